/*
 * Reads an outline exported as XML into an in-memory EssOtlOutline from the command line. main
 * parses the file with a JAXP DOM builder configured by flags, then walks the top-level sections
 * and hands each known one to a reader method. readHeader, readOutlineCounts and
 * readAttributeSpecs fill header fields, counts and attribute specs of the shared outline field.
 * readMembersTree rebuilds the member hierarchy by recursing through readMember. Sections are
 * processed in document order, element names are matched case-insensitively, text nodes between
 * elements are skipped and unknown elements are ignored.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.LinkedList;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

//
// XMLOtlReaderDOM class
//

class XMLOtlReaderDOM {
   /**
    * The one outline every reader method writes into; main creates a single reader, so one run
    * builds one outline.
    */
   private EssOtlOutline outline = new EssOtlOutline();
   /**
    * Copied from the header's NumOfDimensions element and narrowed to short; readOutlineCounts
    * keeps its own count in the outline counts instead.
    */
   private short numOfDimensions;

   //
   // Usage
   //
   private static void printUsage () {
      System.err.println("Usage: XMLOtlReaderDOM [-opts] <filename>");
      System.err.println("       -v = validation");
      System.err.println("       -ws = do not create whitespace nodes");
      System.err.println("       -co[mments] = do not create comment nodes");
      System.err.println("       -cd[ata] = put CDATA into Text nodes");
      System.err.println("       -e[ntity-ref] = create EntityReference nodes");
      // Exits with status 1, so callers never continue after printing usage.
      System.exit(1);
   }

   //
   // Main
   //

   public static void main(String[] argv) 
      throws Exception {

      //
      // check the flags
      //
      String filename = null;
      boolean validate = false;
      boolean ignoreWhitespace = true;
      boolean ignoreComments   = false;
      boolean putCDATAIntoText = false;
      boolean createEntityRefs = false;

      // Flags may appear in any order; the prefix checks mean both -co and -comments set the
      // comment flag, and any argument starting with -e sets entity references.
      for (int i = 0; i < argv.length; i++) {
         if (argv[i].equals("-v")) {
            validate = true;
         } else if (argv[i].equals("-ws")) {
            ignoreWhitespace = true;
         } else if (argv[i].startsWith("-co")) {
            ignoreComments = true;
         } else if (argv[i].startsWith("-cd")) {
            putCDATAIntoText = true;
         } else if (argv[i].startsWith("-e")) {
            createEntityRefs = true;
         } else {
            filename = argv[i];
            // A non-flag argument is taken as the filename and must be the last argument; for
            // example, "a.xml -v" stops at usage.
            if (i != argv.length-1) {
               printUsage();
            }
         }
      }

      //
      // If filename not set, print usage
      //
      if (filename == null) {
         printUsage();
      }

      //
      // Instantiate a DocumentBuilderFactory
      //
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
   
      //
      //  Set values obtained from the command line
      //
      dbf.setValidating(validate);
      dbf.setIgnoringComments(ignoreComments);
      // The builder drops element-content whitespace only when validating against a content model,
      // so without -v the readers still see whitespace text nodes and skip them by name.
      dbf.setIgnoringElementContentWhitespace(ignoreWhitespace);
      dbf.setCoalescing(putCDATAIntoText);
      // Inverted: -e keeps EntityReference nodes by turning expansion off.
      dbf.setExpandEntityReferences(!createEntityRefs);
   
      //
      //  Create a DocumentBuilder
      //
      DocumentBuilder db = null;
      try {
         db = dbf.newDocumentBuilder();
      } catch (ParserConfigurationException pce) {
         System.err.println(pce);
         System.exit(1);
      }
   
      //
      //  Use an ErrorHandler that will print warnings to System.err
      //
      OutputStreamWriter outWriter = new OutputStreamWriter(System.err, "UTF-8");
      // An autoflush PrintWriter sends each warning to stderr at once; errors and fatal errors are
      // thrown instead and end the parse below.
      db.setErrorHandler( new MyErrorHandler(new PrintWriter(outWriter, true)));
   
      //
      //  Parse the input to obtain a Document.
      //
      Node document = null;
      try {
         document = db.parse( new File(filename) );
      } catch (SAXException se) {
         System.err.println(se.getMessage());
         // Any SAXException, including those MyErrorHandler raises for recoverable errors, ends
         // the program with status 1.
         System.exit(1);
      } catch (IOException ioe) {
         System.err.println(ioe);
         System.exit(1);
      }
   
      OutputStreamWriter outWriterOut = new OutputStreamWriter(System.out, "UTF-8");
   
      //
      // read the outline
      //
      try {      
         XMLOtlReaderDOM xmlOtl = null;

         // Loaded before the reader and its outline are constructed.
         System.loadLibrary("eds");

         xmlOtl = new XMLOtlReaderDOM();
         // Starts from the root element of the document; if that node holds an "Outline" element,
         // the search descends into it, and otherwise its own children are scanned as sections.
         NodeList list = ((Document)document).getDocumentElement().getChildNodes();

         int length = list.getLength();

         // Only the first Outline child is followed; if there is none, list and length still refer
         // to the root's children.
         for (int i = 0; i < length; i++) {
            Node n = list.item(i);
            if (n.getNodeName().equalsIgnoreCase("Outline")) {
               list = n.getChildNodes();
               length = list.getLength();
               break;
            }
         }

         // Sections are dispatched in file order, so the order of calls follows the document;
         // alias records in MembersTree look up tables by name through the outline, whose alias
         // table names readHeader sets. Unrecognized names, comment nodes included, fall through
         // without effect.
         for (int i = 0; i < length; i++) {
            Node n = list.item(i);
            String name = n.getNodeName();
            if (name.equals("#text")) {
               continue;
            }
            if (name.equalsIgnoreCase("OutlineHeader")) {
               xmlOtl.readHeader(n);
            } else if (name.equalsIgnoreCase("OutlineCounts")) {
               xmlOtl.readOutlineCounts(n);
            } else if (name.equalsIgnoreCase("AttributeSpecs")) {
               xmlOtl.readAttributeSpecs(n);
            } else if (name.equalsIgnoreCase("MembersTree")) {
               xmlOtl.readMembersTree(n);
            }
         }

      } catch (Exception e) {
         // Reading failures are printed, and main then returns normally rather than exiting with a
         // status.
         e.printStackTrace();
      }
   }

   /**
    * Copies header elements into the outline field. Values come from each element's first child,
    * its text node, and alias table names are gathered in document order before being stored
    * together.
    */
   private void readHeader(Node header)
      throws EssOtlException {
      int i, length;

      NodeList list = header.getChildNodes();
      length        = list.getLength();

      Node n;
      String text;
      Vector<String> aliasList = new Vector<String>();

      // parse the header elements

      for (i = 0; i < length; i++) {
         n    = list.item(i);
         text = n.getNodeName();
         // Only text nodes are skipped here; comment nodes fall through every name test and are
         // ignored.
         if (text.equals("#text")) {
            continue;
         }

         if (text.equalsIgnoreCase("ServerName")) {
            text = n.getFirstChild().getNodeValue();
            outline.setServerName(text);

         } else if (text.equalsIgnoreCase("Application")) {
            text = n.getFirstChild().getNodeValue();
            outline.setApplication(text);

         } else if (text.equalsIgnoreCase("Database")) {
            text = n.getFirstChild().getNodeValue();
            outline.setDatabase(text);

         } else if (text.equalsIgnoreCase("UserName")) {
            text = n.getFirstChild().getNodeValue();
            outline.setUserName(text);

         } else if (text.equalsIgnoreCase("Time")) {
            outline.setTime(getIntValue(n));

         } else if (text.equalsIgnoreCase("OutlineType")) {
            text = n.getFirstChild().getNodeValue();
            int outlineType = 0;
            // Only CURRENCY, in any case, gives type 1; every other value gives 0.
            if (text != null && text.equalsIgnoreCase("CURRENCY")) {
               outlineType = 1;
            }
            outline.setOutlineType(outlineType);

         } else if (text.equalsIgnoreCase("CaseSensitive")) {
            outline.setCaseSensitive(getBooleanValue(n));

         } else if (text.equalsIgnoreCase("AutoConfigure")) {
            outline.setAutoConfigure(getBooleanValue(n));

         } else if (text.equalsIgnoreCase("WarnNonOptimalOutline")) {
            outline.setWarnNonOptimal(getBooleanValue(n));

         } else if (text.equalsIgnoreCase("NumOfDimensions")) {
            // Stored on this reader only, not on the outline.
            numOfDimensions = (short)getIntValue(n);

         } else if (text.equalsIgnoreCase("AliasTableName")) {
            aliasList.addElement(n.getFirstChild().getNodeValue());
         }

      } // for

      length = aliasList.size();
      // The table count is set even when it is zero, but the names array is assigned only when at
      // least one AliasTableName appeared; for example, two names give count 2 and an array
      // holding them in document order.
      outline.setNumOfAliasTables(length);

      // assign alias names to header
      if (length > 0) {
         String[] aliasNames = new String[length];
         for (i = 0; i < length; i++) {
            aliasNames[i] = aliasList.elementAt(i);
         }
         outline.setAliasTableNames(aliasNames);
      }

   }

   /**
    * Parses the element's text as a decimal int; missing text or a non-number such as "12a" yields
    * 0 rather than an exception.
    */
   private int getIntValue(Node intNode) {
      int intValue = 0;

      String text = intNode.getFirstChild().getNodeValue();
      if (text != null) {
         try {
            intValue = Integer.parseInt(text);
         } catch (NumberFormatException nfe) { }
      }

      return intValue;
   }

   private short getShortValue(Node shortNode) {
      short shortValue = 0;

      String text = shortNode.getFirstChild().getNodeValue();
      if (text != null) {
         try {
            // Parsed as int and then narrowed, so out-of-range values wrap: 70000 becomes 4464
            // (70000 - 65536).
            shortValue = (short)Integer.parseInt(text);
         } catch (NumberFormatException nfe) { }
      }

      return shortValue;
   }

   private boolean getBooleanValue(Node booleanNode) {
      boolean boolValue = false;

      String text = booleanNode.getFirstChild().getNodeValue();

      // Only the word true, in any case, counts; "1" or "yes" give false.
      if (text != null && text.equalsIgnoreCase("true")) {
         boolValue = true;
      }

      return boolValue;
   }

   /**
    * Fills the outline's existing counts object. Entries backed by arrays depend on element order:
    * NumOfDimensions must come before the OTLDimMap elements, and NumOfAliasContexts before the
    * aliasmembers and alias entries, because those elements write into arrays the earlier ones
    * allocate.
    */
   private void readOutlineCounts(Node header)
      throws EssOtlException {
      OTLCounts counts = outline.getOtlCounts();

      int i, length;

      NodeList list = header.getChildNodes();
      length        = list.getLength();

      Node n;
      String text;

      // Next free slot in the alias-members, aliases and dimension-map arrays, in that order; each
      // matching element fills the next slot, so the nth OTLDimMap describes the nth dimension.
      int index1 = 0, index2 = 0, index3 = 0;

      int[] aliasMembers = null, aliases = null;
      OTLDimMap[] dimMaps = null;

      for (i = 0; i < length; i++) {
         n    = list.item(i);
         text = n.getNodeName();
         if (text.equals("#text")
          || text.equals("#comment")) {
            continue;
         }

         if (text.equalsIgnoreCase("NumOfDimensions")) {
            int ndim = getIntValue(n);
            counts.setDimensions(ndim);
            // With NumOfDimensions 3, three empty maps are created and attached; a zero or
            // negative count leaves dimMaps null.
            if (ndim > 0) {
               dimMaps = new OTLDimMap[ndim];
               for (int j = 0; j < ndim; j++) {
                  dimMaps[j] = new OTLDimMap();
               }
               counts.setDimensionMaps(dimMaps);
            }

         } else if (text.equalsIgnoreCase("NumOfStandardDims")) {
            counts.setStandardDims(getIntValue(n));

         } else if (text.equalsIgnoreCase("NumOfMembers")) {
            counts.setMembers(getIntValue(n));

         } else if (text.equalsIgnoreCase("NumOfRealMembers")) {
            counts.setRealMembers(getIntValue(n));

         } else if (text.equalsIgnoreCase("NumOfUniqueMemberNames")) {
            counts.setUniqueMemberNames(getIntValue(n));

         } else if (text.equalsIgnoreCase("NumOfComments")) {
            counts.setComments(getIntValue(n));

         } else if (text.equalsIgnoreCase("NumOfCommentsEx")) {
            counts.setCommentsEx(getIntValue(n));

         } else if (text.equalsIgnoreCase("NumOfMaxMemberBlock")) {
            counts.setMaxMemberBlock(getIntValue(n));

         } else if (text.equalsIgnoreCase("NumOfMaxCommentBlock")) {
            counts.setMaxCommentBlock(getIntValue(n));

         } else if (text.equalsIgnoreCase("NumOfAliasContexts")) {
            int naliasContexts = getIntValue(n);
            counts.setAliasContexts(naliasContexts);
            // Both arrays are allocated with the same length and handed to counts before any entry
            // is read.
            if (naliasContexts > 0) {
               aliasMembers = new int[naliasContexts];
               aliases = new int[naliasContexts];
               counts.setAliasMembers(aliasMembers);
               counts.setAliases(aliases);
            }

         } else if (text.equalsIgnoreCase("aliasmembers")) {
            aliasMembers[index1++] = getIntValue(n);

         } else if (text.equalsIgnoreCase("alias")) {
            aliases[index2++] = getIntValue(n);

         } else if (text.equalsIgnoreCase("OTLDimMap")) {
            NodeList list2 = n.getChildNodes();
            int length2    = list2.getLength();

            for (int j = 0; j < length2; j++) {
               Node n2    = list2.item(j);
               String text2 = n2.getNodeName();
               if (text2.equals("#text")) {
                  continue;
               }

               if (text2.equalsIgnoreCase("NumOfMembers")) {
                  dimMaps[index3].setMembers(getIntValue(n2));

               } else if (text2.equalsIgnoreCase("TotalMembers")) {
                  dimMaps[index3].setTotalMembers(getIntValue(n2));

               } else if (text2.equalsIgnoreCase("DimType")) {
                  dimMaps[index3].setDimType(getIntValue(n2));

               } else if (text2.equalsIgnoreCase("fpAbsolute")) {
                  dimMaps[index3].setfpAbsolute(getIntValue(n2));
               }
            } // for j

            // Advanced once per OTLDimMap even when none of its children matched, which keeps
            // dimension positions aligned.
            index3++;

         } // if
      } // for

   }


   /**
    * Builds a new attribute-spec object from the section and replaces the outline's specs at the
    * end. Keyword values map to small codes, and an unrecognized keyword keeps code 0.
    */
   private void readAttributeSpecs(Node spec)
      throws EssOtlException {
      int i, length;

      EssAttributeSpecs as = new EssAttributeSpecs();

      NodeList list = spec.getChildNodes();
      length        = list.getLength();

      Node n;
      String text;

      for (i = 0; i < length; i++) {
         n    = list.item(i);
         text = n.getNodeName();
         if (text.equals("#text")) {
            continue;
         }

         if (text.equalsIgnoreCase("GenNameBy")) {
            text = n.getFirstChild().getNodeValue();
            int genStyle = 0;
            if (text != null) {
               if (text.equalsIgnoreCase("SUFFIX")) {
                  genStyle = 1;
               }
            }
            // SUFFIX gives 1; any other text gives 0.
            as.setGenNameBy((short)genStyle);
      
         } else if (text.equalsIgnoreCase("UseNameOf")) {
            text = n.getFirstChild().getNodeValue();
            int useNameStyle = 0;
            if (text != null) {
               if (text.equalsIgnoreCase("PARENT")) {
                  useNameStyle = 1;
               } else if (text.equalsIgnoreCase("GRANDPARENTANDPARENT")) {
                  useNameStyle = 2;
               } else if (text.equalsIgnoreCase("ALLANCESTORS")) {
                  useNameStyle = 3;
               } else if (text.equalsIgnoreCase("DIMENSION")) {
                  useNameStyle = 4;
               }
            }
            // Codes are PARENT 1, GRANDPARENTANDPARENT 2, ALLANCESTORS 3 and DIMENSION 4; anything
            // else gives 0.
            as.setUseNameOf((short)useNameStyle);

         } else if (text.equalsIgnoreCase("Delimiter")) {
            text = n.getFirstChild().getNodeValue();
            int delimStyle = 0;
            if (text != null && text.length() > 0) {
               // Only the first character counts, so "|x" still maps to 1; characters other than |
               // and ^ give 0.
               char delim = text.charAt(0);
               if (delim == '|') {
                  delimStyle = 1;
               } else if (delim == '^') {
                  delimStyle = 2;
               }
            }
            as.setDelimiter((byte)delimStyle);

         } else if (text.equalsIgnoreCase("DateFormat")) {
            text = n.getFirstChild().getNodeValue();
            int dateStyle = 0;
            if (text != null) {
               // Both day-first formats share code 1, so the year width is not kept.
               if (text.equalsIgnoreCase("DDMMYYYY")
                || text.equalsIgnoreCase("DDMMYY")) {
                  dateStyle = 1;
               }
            }
            as.setDateFormat((short)dateStyle);
      
         } else if (text.equalsIgnoreCase("BucketingType")) {
            text = n.getFirstChild().getNodeValue();
            int bucketStyle = 0;
            if (text != null) {
               if (text.equalsIgnoreCase("LOWERBOUNDINCLUSIVE")) {
                  bucketStyle = 1;
               } else if (text.equalsIgnoreCase("UPPERBOUNDNONINCLUSIVE")) {
                  bucketStyle = 2;
               } else if (text.equalsIgnoreCase("LOWERBOUNDNONINCLUSIVE")) {
                  bucketStyle = 3;
               }
            }
            // Codes are LOWERBOUNDINCLUSIVE 1, UPPERBOUNDNONINCLUSIVE 2 and LOWERBOUNDNONINCLUSIVE
            // 3; anything else gives 0.
            as.setBucketingType((short)bucketStyle);

         } else if (text.equalsIgnoreCase("DefaultTrueString")) {
            as.setDefaultTrueString(n.getFirstChild().getNodeValue());
         } else if (text.equalsIgnoreCase("DefaultFalseString")) {
            as.setDefaultFalseString(n.getFirstChild().getNodeValue());
         } else if (text.equalsIgnoreCase("DefaultAttrCalcDimName")) {
            as.setDefaultAttrCalcDimName(n.getFirstChild().getNodeValue());
         } else if (text.equalsIgnoreCase("DefaultSumMbrName")) {
            as.setDefaultSumMbrName(n.getFirstChild().getNodeValue());
         } else if (text.equalsIgnoreCase("DefaultCountMbrName")) {
            as.setDefaultCountMbrName(n.getFirstChild().getNodeValue());
         } else if (text.equalsIgnoreCase("DefaultAverageMbrName")) {
            as.setDefaultAverageMbrName(n.getFirstChild().getNodeValue());
         } else if (text.equalsIgnoreCase("DefaultMinMbrName")) {
            as.setDefaultMinMbrName(n.getFirstChild().getNodeValue());
         } else if (text.equalsIgnoreCase("DefaultMaxMbrName")) {
            as.setDefaultMaxMbrName(n.getFirstChild().getNodeValue());
         }

      } // for

      outline.setAttributeSpecs(as);
   }

   /**
    * Reads up to three flag elements in any order, starting at the first child of list, and stops
    * at the first sibling with another name; flags not found stay 0. Returns the first node not
    * consumed, so a caller can continue from there.
    */
   private Node readMemberFlags(Node list, EssOtlMemberInfo info) 
      throws EssOtlException {

      short mFlag = 0, sFlag = 0, aFlag = 0;

      Node child    = list.getFirstChild();
      String text = child.getNodeName();

      for (int i = 0; i < 3; i++) {
         if (text.equalsIgnoreCase("memberflags")) {
            mFlag = getShortValue(child);
         } else if (text.equalsIgnoreCase("shareflags")) {
            sFlag = getShortValue(child);
         } else if (text.equalsIgnoreCase("accountflags")) {
            aFlag = getShortValue(child);
         } else {
            break;
         }

         child = child.getNextSibling();
         text = child.getNodeName();
      }
      
      EssOutlineReader.assignMemberFlags(info, mFlag, sFlag, aFlag);

      return child;
   }

   /**
    * Collects the text of the consecutive UserDefinedAttribute siblings that follow item into the
    * member's list, and returns the first sibling with another name.
    */
   private Node readUserAttributes(EssOtlMbrItem mbr, Node item) {
      LinkedList userList = mbr.getUserAttrList();
      Node child = item.getNextSibling();
      String text = child.getNodeName();
      while (text.equalsIgnoreCase("UserDefinedAttribute")) {
         userList.add(child.getFirstChild().getNodeValue());

         child = child.getNextSibling();
         text = child.getNodeName();
      }

      return child;
   }

   /**
    * Reads one Dimension or Member element into mbr, using mbrID as its generation, and inserts it
    * under parentMbr. Child Member elements recurse only after mbr itself has been inserted, so
    * each child's parent is already in the tree.
    */
   private void readMember(EssOtlMbrItem mbr, int mbrID, EssOtlMbrItem parentMbr, Node item) 
      throws EssOtlException {
      int i, length;
  
      String text = null;
      EssOtlMbrItem dim = null;
      short category = 0;
      short flag = 0,  sFlag = 0;
      boolean isChildAdded = false;

      NodeList list = item.getChildNodes();
      length        = list.getLength();

      Node n;
      EssOtlMemberInfo info = mbr.getMbrInfo();
      // Generation equals nesting depth: a dimension read with mbrID 1 gets gen 1, its Member
      // children gen 2, and theirs gen 3.
      info.setGen((short)mbrID);

      for (i = 0; i < length; i++) {
         n    = list.item(i);
         text = n.getNodeName();

         if (text.equals("#text")) {
            continue;
         }

         if (text.equalsIgnoreCase("memberflags")) {
            // memberflags and shareflags are only held until accountflags arrives, which applies
            // all three; if they come after accountflags, or accountflags is absent, they are not
            // applied.
            flag = getShortValue(n);
         } else if (text.equalsIgnoreCase("shareflags")) {
            sFlag = getShortValue(n);
         } else if (text.equalsIgnoreCase("accountflags")) {
            EssOutlineReader.assignMemberFlags(info, flag, sFlag, getShortValue(n));
         } else if (text.equalsIgnoreCase("MemberName")) {
            info.setMember(n.getFirstChild().getNodeValue());
            // Below the dimension generation, the owning dimension is found from the parent, which
            // is already in the tree; a dimension is its own dimension. The category then decides
            // whether a later CurMember is kept.
            if (info.getGen() > EssOtlConstants.OTL_GEN_DIM) {
               dim = EssOtlOutline.otlGetDim(parentMbr);
            } else {
               dim = mbr;
            }

            category = dim.getMbrInfo().getCategory();
         } else if (!((category == EssOtlConstants.ESS_CAT_COUNTRY 
                       || (category == EssOtlConstants.ESS_CAT_ACCOUNTS && info.getConversion() == EssOtlConstants.ESS_CONV_CATEGORY))
                      && text.equalsIgnoreCase("CurMember"))) {
            // Reached for every element except a CurMember kept by the final branch; a CurMember
            // that arrives before MemberName, or in another category, also lands here, matches
            // nothing and is dropped.
            if (text.equalsIgnoreCase("Calc")) {
               mbr.setCalc(n.getFirstChild().getNodeValue());
            } else if (text.equalsIgnoreCase("LastCalc")) {
               mbr.setLastCalc(n.getFirstChild().getNodeValue());
            } else if (text.equalsIgnoreCase("UserDefinedAttribute")) {
               mbr.getUserAttrList().add(n.getFirstChild().getNodeValue());
            } else if (mbrID == 1 && text.equalsIgnoreCase("LevelNameList")) {
               short nameIndex = getShortValue(n.getFirstChild());
               String name = n.getLastChild().getFirstChild().getNodeValue();
               // false marks a level name; the GenNameList branch passes true.
               mbr.otlAddName(name, false, nameIndex);
            } else if (mbrID == 1 && text.equalsIgnoreCase("GenNameList")) {
               short nameIndex = getShortValue(n.getFirstChild());
               String name = n.getLastChild().getFirstChild().getNodeValue();
               mbr.otlAddName(name, true, nameIndex);
	    } else if (text.equalsIgnoreCase("OtlAliasArrayRecord")) {
               NodeList list2 = n.getChildNodes();
               int length2    = list2.getLength();
   
               Node n2      = null;
               String text2 = null;
   
               String alias = null;
               OtlAliasArrayRecord aliasRec = null;

               // Records are indexed by alias table position, which the outline resolves from each
               // AliasTableName.
               OtlAliasArrayRecord[] recArray = mbr.getAliasArray();
            
               for (int j = 0; j < length2; j++) {
                  n2    = list2.item(j);
                  text2 = n2.getNodeName();
   
                  if (text2.equals("#text")) {
                     continue;
                  } 


                  if (text2.equalsIgnoreCase("AliasTableName")) {
                     String tableName = n2.getFirstChild().getNodeValue();
                     // AliasTableName must come first, because DefName and Member entries write
                     // into the record it selects.
                     aliasRec = recArray[outline.otlGetAliasIndexFromName(tableName)];

		  }else if (text2.equalsIgnoreCase("DefName")) {
                     aliasRec.setDefName(n2.getFirstChild().getNodeValue());
                  } else if (text2.equalsIgnoreCase("Alias")) {
                     alias = n2.getFirstChild().getNodeValue();
                  } else if (text2.equalsIgnoreCase("Member")) {
                     String memberName = n2.getFirstChild().getNodeValue();
                     // Each Member pairs with the most recent non-empty Alias, which is then
                     // cleared, so a Member without a fresh Alias is skipped; for example, Alias
                     // a, Member x, Member y adds only (a, x).
                     if (alias != null && alias.length() != 0) {
                        aliasRec.addAliasRec(alias, memberName);
                        alias = null;
                     }
                  }
               } // for j
            } else if (text.equalsIgnoreCase("Member")) {
               if (!isChildAdded) {
                  // The first child Member inserts mbr as the last child of parentMbr before
                  // recursing, so the child can attach beneath it; later children skip this step.
                  outline.otlAddMember(mbr, parentMbr, parentMbr.getChildCount());
                  isChildAdded = true;
               }
               EssOtlMbrItem newMbr = new EssOtlMbrItem();
               // The new member is one generation deeper and has mbr as its parent.
               readMember(newMbr, mbrID+1, mbr, n);

            } // else

         } else {
            // CurMember is only taken for these dimension categories
            info.setCurMember(n.getFirstChild().getNodeValue());
         }
     
      } // for 

      // Members with no child Member elements are inserted here, after all their fields are read;
      // the flag ensures one insertion per member.
      if (!isChildAdded) {
         outline.otlAddMember(mbr, parentMbr, parentMbr.getChildCount());
         isChildAdded = true;
      }

   }


   /**
    * Reads each Dimension child of item as a top-level member at generation mbrID under parentMbr;
    * a fresh member object is created for every child node but used only for Dimension elements,
    * and other nodes are ignored.
    */
   private void readDimensions(int mbrID, EssOtlMbrItem parentMbr, Node item) 
      throws EssOtlException {
   
      int i, length;
      NodeList list = item.getChildNodes();
      length        = list.getLength();

      Node n;
      String text;

      for (i = 0; i < length; i++) {
         EssOtlMbrItem mbr = new EssOtlMbrItem();
         n    = list.item(i);
         text = n.getNodeName();

         if (text.equalsIgnoreCase("Dimension")) {
            readMember(mbr, mbrID, parentMbr, n);
         } // if

      } // for

   }

   private void readMembersTree(Node members)
      throws EssOtlException {

      // default root name is "Database (undefined)"
      outline.initOutlineMembersTree(EssOtlOutline.RALNETIA_UNIVERSE);

      // The cast requires members to be an Element; readDimensions itself uses only Node methods.
      Element dimensions = (Element)members;

      // Dimensions start at generation 1 beneath the root member set up by the call above.
      readDimensions(1, outline.getRootMember(), dimensions);
   }


  /** 
   * An implementation of the SAX error handler.
   */
   private static class MyErrorHandler implements ErrorHandler {
      /** Writer used to report warnings */
      private PrintWriter out;

      /** Construct an instance with the specified printwriter.*/
      MyErrorHandler(PrintWriter out) {
         this.out = out;
      }

      /** Returns a string describing parse exception details */
      private String getParseExceptionInfo(SAXParseException spe) {
         // A missing system id prints as null, for example "URI=null Line=5: message".
         String systemId = spe.getSystemId();
         if (systemId == null) {
            systemId = "null";
         }

         String info = "URI="+systemId+
            " Line="+spe.getLineNumber()+": " +
            spe.getMessage();

         return info;
      }

      // The following methods are standard SAX ErrorHandler methods.

      public void warning(SAXParseException spe) throws SAXException {
         // Warnings are printed, and parsing continues.
         out.println("Warning: " + getParseExceptionInfo(spe));
      }

      public void error(SAXParseException spe) throws SAXException {
         String message = "Error: " + getParseExceptionInfo(spe);
         // Thrown rather than logged, so a recoverable parse error, such as a validation failure
         // with -v, stops parsing and main exits with status 1.
         throw new SAXException(message);
      }

      public void fatalError(SAXParseException spe) throws SAXException {
         String message = "Fatal Error: " + getParseExceptionInfo(spe);
         throw new SAXException(message);
      }
   }
}
