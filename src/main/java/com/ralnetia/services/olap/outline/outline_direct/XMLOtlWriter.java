/*
 * Serializes an in-memory outline into an indented XML file: the header settings, the attribute
 * specifications, and the member tree hung under the head item. The constructor opens the output
 * file. writeOutline then works in a fixed order: XML declaration, Root and Outline blocks,
 * header, two EssOutlineWriter passes on the outline, attribute specs, and finally a recursive
 * walk. In that walk, writeMember emits each child's heading element, the child's data through
 * writeMemberData, and then the child's own subtree. Every helper prints through the shared
 * PrintWriter m_out, and nesting depth lives in m_indent, so each increment must be matched by a
 * decrement. Most settings are left out when they equal their default unless m_bWriteDefaultValues
 * is set, and static helpers at the end run a command-line export and a console dump.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssObjectDef;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.TimeZone;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Package-private, and each instance writes one file: the constructor opens the stream and
 * writeOutline closes it.
 */
class XMLOtlWriter
{
    private String m_filename;
    private EssOtlOutline m_outline;
    /**
     * Buffered output for the whole document, created by the constructor and flushed and closed at
     * the end of writeOutline; every write helper prints through it.
     */
    private PrintWriter m_out;

    /**
     * When false, which is its starting value and the only value this class gives it, the setting
     * writers leave out any element whose value equals its default, as do parts of the header and
     * attribute-spec sections.
     */
    private boolean m_bWriteDefaultValues = false;
    private boolean m_bIndent = true; // indent XML file
    private int m_indent = 0; // keeps track of indentation

    /**
     * Both counters change only when m_bIndent is set, so with indentation off m_indent stays 0
     * and printIndent prints nothing; callers still pair every increment with a decrement so
     * nesting depth stays correct.
     */
    private void incrementIndent() { if ( m_bIndent ) m_indent++; };
    private void decrementIndent() { if ( m_bIndent ) m_indent--; };

    /**
     * Prints one tab per nesting level before a start tag or a block end tag; inline end tags skip
     * it because they follow a value on the same line.
     */
    private void printIndent() {
        for ( int i = 0; i < m_indent; i++ )
            m_out.print('\t');
        }

    /**
     * setOutline changes which outline writeOutline reads, but the output file stays the one
     * opened by the constructor.
     */
    EssOtlOutline getOutline() { return m_outline; }
    void setOutline( EssOtlOutline outline ) { m_outline = outline; }

    /**
     * Makes sure the file exists and is writable before opening it. FileWriter then truncates any
     * existing content, so an earlier file at this path is overwritten. A missing parent directory
     * makes createNewFile throw IOException, and a read-only file raises the explicit IOException
     * below.
     */
    XMLOtlWriter( EssOtlOutline outline, String filename ) throws IOException
    {
        // Constructor
        //

        m_outline = outline;
        
        // Check to see if the file exists, and try to create it if it doesn't
        //
        File file = new File( filename );

        if (!file.exists())
        {
            file.createNewFile();
        }


        // Check if we can write into the file
        //
        if (!file.canWrite())
        {
            throw new IOException("Cannot write into file: " + filename);
        }

        // Create a BufferedWriter stream with the specified filename
        //
        m_out = new PrintWriter(new BufferedWriter(new FileWriter(filename)));
    }

    /**
     * Generic writer for leaf data. A node with neither a value nor attributes produces nothing,
     * so absent optional fields vanish from the output instead of appearing empty. With attributes
     * but a null value, it writes a start and end tag with nothing between them on one indented
     * line.
     */
    private void write( Node_XMLOtlWriter node )
    {
        // write a generic node with optional attributes
        //

        String value = node.getValue();
        String name = node.getName();
        AttrNode_XMLOtlWriter[] attrs = node.getAttrs();

        // Both checks are needed: heading nodes carry attributes but no value, and plain fields
        // carry a value but no attributes.
        if (value != null || attrs != null)
        {
            writeStartElement(name, attrs, false);
            writeElementValue( value );
            writeEndElement( name );
        }
    }

    /**
     * Used for block elements such as Root, Outline and OutlineHeader, whose children start on the
     * next line.
     */
    private void writeStartElement(String elementName, boolean bWriteNewLine)
    {
        // Write a start element on a line
        //
        writeStartElement(elementName, null, bWriteNewLine);
    }

    private void writeStartElement(String elementName)
    {
        // Write a start element without a new line. Useful to write a start element
        // followed immediately by an element value
        //
        writeStartElement(elementName, null, false);
    }

    /**
     * A null element name writes nothing at all. Attribute text comes from each attribute node's
     * own write method; element names are printed as given, with no escaping.
     */
    private void writeStartElement(String elementName, AttrNode_XMLOtlWriter[] attrs, boolean bWriteNewLine)
    {
        // Write a start element, with the possibility for attributes
        //
        if (elementName != null)
        {
            // The start tag is always indented. Only the closing tag's indentation depends on
            // which writeEndElement overload the caller picks.
            printIndent();
            if ( attrs!=null ) {
                m_out.print( "<" + elementName );
                for ( int i=0; i<attrs.length; i++ )
                    attrs[ i ].write( m_out );
                m_out.print( ">" );
            } else {
                m_out.print( "<" + elementName + ">" );
            }
            // Inline fields pass false so the value and end tag follow on the same line, e.g. a
            // tab, <Time>, the value, then </Time>.
            if (bWriteNewLine) m_out.println();
        }
    }

    /**
     * Escapes & first so the ampersands introduced by the later &lt; and &gt; replacements are not
     * escaped again; for example a<b&c becomes a&lt;b&amp;c. Only values passed through here are
     * escaped; the header and attribute-spec helpers print their text straight to m_out.
     */
    private void writeElementValue(String value)
    {
        // Write an element value, without a new line
        //
        if (value != null) m_out.print ( value.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ) );
    }

    /**
     * Closing tag without indentation, for elements whose start tag and value sit on one line.
     * Also used for Outline and Root, where m_indent has already returned to 0.
     */
    private void writeEndElement(String elementName)
    {
        // Write an end element
        //
        if (elementName != null)
        {
            m_out.print ( "</" + elementName + ">" );
            m_out.println();
        }
    }

    /**
     * Overload for multi-line blocks: with indent true, the closing tag lines up under its start
     * tag, as writeMember does for each heading element.
     */
    private void writeEndElement(String elementName, boolean indent)
    {
        if (elementName != null)
        {
            if ( indent )
                printIndent();
            m_out.print ( "</" + elementName + ">" );
            m_out.println();
        }
    }

    /**
     * Must be the first output, since an XML declaration is only valid at the very start of a
     * document.
     */
    private void writeXMLFileHeader()
    {
        // the <?xml line at the top of the file
        m_out.println( "<?xml version=\"1.0\"?>" );
    }
    
    /**
     * Writes the complete document in a fixed order and then closes m_out, so it can run only once
     * per instance. The head item is the tree root rather than a dimension; its children are the
     * dimensions. The two EssOutlineWriter calls run after the header and before the attribute
     * specs and any member is written.
     */
    void writeOutline() throws EssOtlServerException
    {
        EssOtlMbrItem rootDim = m_outline.getHeadItem();

        try
        {
            writeXMLFileHeader();
            // Root encloses Outline, and both are closed at the end with the unindented overload,
            // because every helper in between restores m_indent to 0.
            writeStartElement( "Root", true );

            writeStartElement( "Outline", true );
            writeXMLOtlHeader();
            // updates the renumbering that is done when an outline is built
            EssOutlineWriter.otlUpdateMemno( m_outline, rootDim );
            EssOutlineWriter.otlReconstructBitMaps( m_outline );
            
            writeXMLOtlAttrSpecs();
            
            // The null and child-count checks keep an outline with no dimensions from producing an
            // empty MembersTree element; the header and attribute specs are still written.
            if ( rootDim!=null && rootDim.getChildCount() > 0 )
                otlWriteMembers ( rootDim );

            writeEndElement( "Outline" );
            writeEndElement( "Root" );

            // Clean up and return
            m_out.flush();
            // After close, PrintWriter silently drops further prints. This is why a writer
            // instance handles only one outline.
            m_out.close();
        }
        catch( IOException ioex )
        {
            // The message goes to standard output, and callers receive only the server exception
            // with its fixed codes and text.
            System.out.println(ioex.getMessage());
            throw new EssOtlServerException(1060047L,
                                    4L,
                                    "Could not read from or otlWrite to file");
        }
    }
    
    // Write the whole member hierarchy
    //
    private void otlWriteMembers(EssOtlMbrItem mbrItem)
        throws IOException
    {
        // Wraps the whole walk in one MembersTree block. mbrItem is the head item, whose own data
        // is never written: writeMember writes only its descendants.
        writeStartElement( "MembersTree", true );

        writeMember (mbrItem);

        writeEndElement( "MembersTree" );
    }

    // writeMember
    //
    // Write out a member and his/her children's information
    //
    private void writeMember ( EssOtlMbrItem mbrItem )
        throws IOException
    {
        // Each recursion level adds one tab. For the head item, the dimension headings sit at
        // depth 1 and their data at 2; a dimension's members then sit at 2 with data at 3, and so
        // on. The final decrement restores the caller's depth even when the loop runs zero times,
        // as it does for leaf members.
        incrementIndent();

        EssOtlMbrItem pMbrItem = null;
        int numChildren = 0;

        // Process this member
        //

        // Number of children
        //
        numChildren = mbrItem.getChildCount();

        // Under the head item, a last dimension of category 7 (attribute calculations) is not
        // written: reading the attribute dimensions back creates it again.
        if ( mbrItem==m_outline.getHeadItem() && numChildren > 0
             && ((EssOtlMbrItem) mbrItem.getLastChild()).getMbrInfo().getCategory() == EssOtlConstants.ESS_CAT_ATTRCALC)
            numChildren--;
        
        // Loop over children
        //
        for (int i = 0; i < numChildren; i++)
        {
            // Children are visited by index from first to last, so the XML keeps the outline's
            // sibling order.
            pMbrItem = (EssOtlMbrItem) mbrItem.getChildAt(i);

            // heading
            Node_XMLOtlWriter headingNode = getMemberHeadingNode(pMbrItem);
            // The heading is written directly rather than through write(): its value is null, and
            // for non-attribute members its attributes are null too, so write() would skip it
            // entirely.
            writeStartElement( headingNode.getName(), headingNode.getAttrs(), true );

            // Write member record to file
            incrementIndent();
            // The extra level places the member's own data one tab below its heading. It is undone
            // before recursing, and writeMember adds it back, so the children's headings line up
            // with the data.
            writeMemberData(pMbrItem);
            decrementIndent();

            // Write children info to file
            //
            writeMember(pMbrItem);

            // Closed only after all descendants are written, so the nesting of heading elements
            // mirrors the tree.
            writeEndElement( headingNode.getName(), true );
        }
        
        decrementIndent();
    }

    // writeMemberData
    //
    // Write out the member information, excluding children.
    //
    private void writeMemberData(EssOtlMbrItem pMbrItem)
        throws IOException
    {
        EssOtlMemberInfo mbrInfo = pMbrItem.getMbrInfo();
        short gen = mbrInfo.getGen();
        String strName = null;
        EssAttributeValue attrValue = null;
        short lAttrType = 0;

        short category = mbrInfo.getCategory();

        // Starts from the stored member name; only the attribute branch below may replace it.
        String szMemberName = mbrInfo.getMember();
        
        // Substitution applies only to attribute members below their dimension, and only when the
        // attribute specs say names are built from other names (UseNameOf not NONE).
        if ( category==EssOtlConstants.ESS_CAT_ATTRIBUTE &&
             m_outline.getAttributeSpecs().getUseNameOf()!=Constants.ESS_USENAMEOF_NONE &&
             gen!=EssOtlConstants.OTL_GEN_DIM
           )// this stuff doesn't apply to the attribute dim itself
        {
            // non-string attribute members are written with their short name
            attrValue = mbrInfo.getAttribute();

            if (attrValue != null)
            {
                lAttrType = attrValue.getDataType();
            }

            // String-typed and NONE-typed attribute values keep the stored name. Numeric, boolean
            // and date members are written with their recorded short name.
            if ((lAttrType != Constants.ESS_ATTRMBRDT_NONE) && (lAttrType != Constants.ESS_ATTRMBRDT_STRING))
            {
                // get pAttrMbr
                _attrmbr attrmbr = pMbrItem.getOTLMbrAttrMap().m_attrmbr;
                // Falls back to the stored name when the map has no attribute-member record or no
                // short name.
                if ((attrmbr != null) && (attrmbr.m_szShortName != null))
                {
                    szMemberName = attrmbr.m_szShortName;
                }
            }
        }

        // One Node object is reused below for each single-value field. write() reads its name and
        // value immediately, so overwriting them for the next field does not affect text already
        // written.
        Node_XMLOtlWriter node = new Node_XMLOtlWriter( "MemberName", szMemberName );
        write( node );

        // If it is a dimension
        //
        if ( gen==EssOtlConstants.OTL_GEN_DIM )
        {
            // Storage, category and storage category are written only on dimension entries, never
            // on members below them.
            writeStorage( mbrInfo );
            writeCategory( mbrInfo );
            writeStorageCategory( mbrInfo );
        }

        writeShare( mbrInfo );
        writeConsolidation( mbrInfo );
        writeIfTwoPass( mbrInfo );
        writeConversion( mbrInfo );

        // The extra fields depend on the category of the member's dimension, not the member's own.
        // Value 1 adds expense, time balance and skip. Value 3, or value 1 together with category
        // conversion, adds the currency member name when one is set.
        EssOtlMbrItem dim = EssOtlOutline.otlGetDim( pMbrItem );
        short dimensionType = dim.getMbrInfo().getCategory();
        
        if ( dimensionType==1 )
        {
            writeIfExpense( mbrInfo );
            writeTimeBalance( mbrInfo );
            writeSkip( mbrInfo );
        }
        
        if ( dimensionType==3 || (dimensionType==1 && mbrInfo.getConversion()==EssOtlConstants.ESS_CONV_CATEGORY) )
        {
            String curMember = mbrInfo.getCurMember();
            if ( curMember!=null )
            {
                node.setName( "CurMember" ); 
                node.setValue( curMember );
                write( node );
            }
        }

        // Calc and LastCalc are written whenever they are non-null, even when empty, whereas a
        // comment is dropped when its text is empty.
        if (pMbrItem.getCalc() != null)
        {
            node.setName( "Calc" ); 
            node.setValue( pMbrItem.getCalc() );
            write( node );
        }
        
        if (pMbrItem.getLastCalc() != null)
        {
            node.setName( "LastCalc" ); 
            node.setValue( pMbrItem.getLastCalc() );
            write( node );
        }

        String szComment = mbrInfo.getComment();
        if (szComment != null && szComment.length() > 0)
        {
            node.setName( "Comment" ); 
            node.setValue( szComment );
            write( node );
        }

        if (pMbrItem.getCommentEx() != null)
        {
            node.setName( "CommentEx" ); 
            node.setValue( pMbrItem.getCommentEx() );
            write( node );
        }

        // Each non-null user-defined attribute becomes its own element, in list order; null
        // entries are skipped without affecting the rest. The list itself must be non-null because
        // its size is read directly.
        LinkedList userAttrList = pMbrItem.getUserAttrList();
        int size = userAttrList.size();
        
        for (int idxAttr = 0; idxAttr < size; idxAttr++)
        {
            String szAttr = (String) userAttrList.get(idxAttr);
            
            if (szAttr != null)
            {
                node.setName( "UserDefinedAttribute" ); 
                node.setValue( szAttr );
                write( node );
            }
        }
        
        AttrNode_XMLOtlWriter attr_node = null;
        // Gen and level names come after the user-defined attributes and before aliases;
        // writeGenLevelNames writes nothing for members below dimension level.
        writeGenLevelNames( pMbrItem );
        
        // Assumes the member's alias array and the outline's table-name array each hold at least
        // nAliasTables entries; a shorter array throws ArrayIndexOutOfBoundsException inside the
        // loop.
        int nAliasTables = m_outline.getNumOfAliasTables();
        String[] aliasTableNames = m_outline.getAliasTableNames();
        OtlAliasArrayRecord[] alias_array = pMbrItem.getAliasArray();
        
        // there might be names in alias tables other than the default,
        // therefore, we need to check all of them for names
        for (int idxAliasTable = 0; idxAliasTable < nAliasTables; idxAliasTable++)
        {
            OtlAliasArrayRecord aliasData = alias_array[idxAliasTable];
            
            strName = aliasData.getDefName();
            if (strName != null)
            {
                attr_node = new AttrNode_XMLOtlWriter( "Table", aliasTableNames[idxAliasTable] );
                // A fresh node is built because the alias needs a Table attribute; from here on,
                // node no longer refers to the reused single-value node.
                node = new Node_XMLOtlWriter( "AliasName", strName, attr_node );
                write( node );
            }

            ArrayList aliasRec = aliasData.getAliasRec();
            // A null record list counts as zero aliases.
            int nAlias = aliasRec != null ? aliasRec.size() : 0;
            
            for (int idxAlias = 0; idxAlias < nAlias; idxAlias++)
            {
                OtlAliasRec otlAliasRec = (OtlAliasRec) aliasRec.get(idxAlias);

                strName = otlAliasRec.getAlias();
                String aliasCombination = otlAliasRec.getCombination();

                // Aliases with an empty name or no combination are skipped. Each kept alias
                // carries the table and alias as attributes and the combination as text; for
                // example, table T, alias A and combination C give an AliasCombination element
                // with Table T, Alias A and text C.
                if (strName != null && strName.length()>0 && aliasCombination!= null )
                {
                    AttrNode_XMLOtlWriter[] attrs = new AttrNode_XMLOtlWriter[]
                    {
                        new AttrNode_XMLOtlWriter( "Table", aliasTableNames[idxAliasTable] ),
                        new AttrNode_XMLOtlWriter( "Alias", strName )
                    };
                    node = new Node_XMLOtlWriter( "AliasCombination", aliasCombination, attrs );
                    write( node );
                }
            }
        }
        
        // Attribute dimensions and attribute members end their data with the base members
        // associated with them.
        if (category == EssOtlConstants.ESS_CAT_ATTRIBUTE)
        {
            writeAssociatedBaseMemberNames( pMbrItem );
        }
    }
    
    /**
     * Writes one AssociatedBaseName per base member linked to this attribute dimension or member.
     * It finds which slot of the base dimension's attribute-dimension list belongs to this
     * attribute dimension, and reads the member's attribute handle. It then scans every member of
     * the base dimension and emits those whose handle in that slot matches. A handle of 0 means no
     * association, and then only the dimension-level name can appear.
     */
    private void writeAssociatedBaseMemberNames( EssOtlMbrItem mbr )
        // similarly, we need to output the associated base names for this attribute member
        // the base dimension name is written for the attribute dimension only
    {
        EssOtlMemberInfo mbrInfo = mbr.getMbrInfo();
        short gen = mbrInfo.getGen();
        
        short category = mbrInfo.getCategory();

        String szBaseName = null;
        EssOtlMbrItem pBaseMember = null;
        // For the attribute dimension itself, the base dimension's own name is written first,
        // before any member matches.
        if (category == EssOtlConstants.ESS_CAT_ATTRIBUTE && gen == EssOtlConstants.OTL_GEN_DIM)
        {
            if ( mbr.getOTLMbrAttrMap().m_attrdim != null )
                pBaseMember = mbr.getOTLMbrAttrMap().m_attrdim.m_basedim;
            if ( pBaseMember != null )
                szBaseName = pBaseMember.getMbrInfo().getMember();

            if ( szBaseName!=null )
            {
                Node_XMLOtlWriter node = new Node_XMLOtlWriter( "AssociatedBaseName", szBaseName );
                write( node );
            }
        }

        EssOtlMbrItem pAttrDim = EssOtlOutline.otlGetDim(mbr);

        // The containing dimension's attribute-dimension map must be non-null here; only a missing
        // base dimension is handled, by returning early.
        EssOtlMbrItem pBaseDim = pAttrDim.getOTLMbrAttrMap().m_attrdim.m_basedim;

        if (pBaseDim == null)
            return;
                  
        // get the _basedim pointer
        _basedim pBaseDimPtr = pBaseDim.getOTLMbrAttrMap().m_basedim;
        
        // first find the attr dim that this attr base member maps to
        int iLocalAttrDim;
        // Linear search by reference identity over the base dimension's attribute dimensions.
        // Example: if the base dimension has two attribute dimensions and this one is stored
        // second, the loop stops at 1. If it is not listed at all, the index reaches m_usAttrDims
        // and the method returns.
        for (iLocalAttrDim = 0; iLocalAttrDim < pBaseDimPtr.m_usAttrDims; iLocalAttrDim++)
        {
            if (pAttrDim == pBaseDimPtr.m_pAttrs[iLocalAttrDim].m_pDimPtr)
                break;
        }
        if ( iLocalAttrDim == pBaseDimPtr.m_usAttrDims )
            return;

        // we now have the iLocalAttrDim
        
        // hAttr will be 0 if there is no attribute association
        // for this member.
        
        int hAttr;
        // Dimensions and members keep their handle in different map records, so the generation
        // decides which record is read.
        if (gen == EssOtlConstants.OTL_GEN_DIM) // dim
        {
            hAttr = mbr.getOTLMbrAttrMap().m_attrdim.m_hAttr;
        }
        else // mbr
        {
            hAttr = mbr.getOTLMbrAttrMap().m_attrmbr.m_hAttr;
        }
        if ( hAttr==0 )
            return; // if it doesn't have an attribute association, we don't need to output associated base names
        
        // ok, now look in all members for a match on the iAttr (which should be attrdim to attr mbr)
        
        EssOtlMbrItem node = null;
        // Preorder visits each member of the base dimension parent before children, so the output
        // follows the outline top-down. Every visited member must have a non-null base-member
        // record.
        for (Enumeration e = pBaseDim.preorderEnumeration(); e.hasMoreElements();)
        {
            node = (EssOtlMbrItem)e.nextElement();
            if ( node==pBaseDim ) continue; // skip the base dim itself
            _basembr basembr = node.getOTLMbrAttrMap().m_basembr;
            // Example: with iLocalAttrDim 1 and hAttr 9, a member whose array is {5, 9} is
            // written, one with {5} fails the length check, and one with {9, 5} does not match.
            if ( basembr.m_hAttrArray != null )
            {
                // we'll depend on short circuiting here so we don't index out into oblivion
                if (   basembr.m_hAttrArray.length > iLocalAttrDim
                       && basembr.m_hAttrArray[ iLocalAttrDim ] == hAttr
                   )
                {
                    // do our write
                    szBaseName = node.getMbrInfo().getMember();

                    Node_XMLOtlWriter outputNode = new Node_XMLOtlWriter( "AssociatedBaseName", szBaseName );
                    write( outputNode );
                }
            }
        }
    }

    /**
     * Writes each named generation or level of a dimension as a GenName or LevelName element, with
     * the number in an attribute called level for both kinds. Example: a record with the gen flag
     * set, number 2 and name N yields a GenName with level 2 and text N. Members below dimension
     * level produce nothing, and for dimensions the name list must be non-null.
     */
    private void writeGenLevelNames (EssOtlMbrItem pMbrItem)
    {
        // write names at levels and gens

        short gen = pMbrItem.getMbrInfo().getGen();
        String name = null;
        Node_XMLOtlWriter node = null;
        
        // Only do this for dimensions
        
        if (gen == EssOtlConstants.OTL_GEN_DIM)
        {
            LinkedList nameList = pMbrItem.getNameList();
            int nSize = nameList.size();
            
            for (int idxNames = 0; idxNames < nSize; idxNames++)
            {
                // Get the levels and gens
                //
                NameList nameListRecord = (NameList) nameList.get(idxNames);
                
                short genOrLevel = nameListRecord.getGenOrLevel();
                
                name = nameListRecord.getName();
                
                // skip entries without a name or without a gen/level number
                if ((name != null) && (genOrLevel != -1))
                {
                    AttrNode_XMLOtlWriter attr = new AttrNode_XMLOtlWriter(
                        "level", String.valueOf( genOrLevel ) );
                        
                    if ( !nameListRecord.getIfGen() )
                        node = new Node_XMLOtlWriter( "LevelName", name, attr );
                    else
                        node = new Node_XMLOtlWriter( "GenName", name, attr );
                        
                    write( node );
                }
            }
        }
    }
    
    /**
     * Chooses the heading element: AttributeDimension for a dimension of attribute category,
     * Dimension for any other dimension, Member otherwise. Any attribute-category entry, dimension
     * or member, also gets an AttributeType attribute taken from its attribute value. With no
     * value, attr stays null and the heading has no attributes. The node's value is always null,
     * so it is written through writeStartElement.
     */
    private Node_XMLOtlWriter getMemberHeadingNode(EssOtlMbrItem pMbrItem)
    {
        String headingName = null;
        AttrNode_XMLOtlWriter attr = null;

        EssOtlMemberInfo info = pMbrItem.getMbrInfo();

        short gen = info.getGen();
        short category = info.getCategory();
        
        // Check if it is a dimension or not
        //
        boolean bIfDimension = (gen == EssOtlConstants.OTL_GEN_DIM);

        // Check if it is an attribute dimension or not
        //
        boolean bIfAttrDim = false;
        // The labeled blocks are plain blocks with no break to their label; reusing the same label
        // is legal because the two blocks do not nest.
        spagettijumpout:
        {
            if (bIfDimension && category == EssOtlConstants.ESS_CAT_ATTRIBUTE)
                bIfAttrDim = true;
        }

        // Check if it is an attribute member or not
        //
        boolean bIfAttrMbr = false;
        spagettijumpout:
        {
            if (category == EssOtlConstants.ESS_CAT_ATTRIBUTE)
                bIfAttrMbr = true;
        }

        // Set the member header string
        //
        if (bIfAttrDim)
            headingName = "AttributeDimension";
        else if (bIfDimension)
            headingName = "Dimension";
        else
            headingName = "Member";

        if ( bIfAttrMbr )
        {
            // the attribute type goes into the heading's attributes
            attr = getAttributeTypeNode( info.getAttribute() );
        }
        
        // build the node
        return new Node_XMLOtlWriter( headingName, null, attr );
    }

    /**
     * Writes the OutlineHeader block. Server, application, database and user appear only when
     * non-null. Time, CaseSensitive, AutoConfigure and WarnNonOptimalOutline are always written.
     * All of this text is printed without the escaping that writeElementValue applies.
     */
    private void writeXMLOtlHeader() throws IOException
    {
        String  ServerName = m_outline.getServerName();
        String  Application = m_outline.getApplication() ;
        String  Database = m_outline.getDatabase();
        String  UserName = m_outline.getUserName();

        // Write the header
        writeStartElement( "OutlineHeader", true );
        incrementIndent();

        if (ServerName != null)
        {
            writeStartElement( "ServerName" );
            m_out.print ( ServerName );
            writeEndElement( "ServerName" );
        }

        if (Application != null)
        {
            writeStartElement( "Application" );
            m_out.print ( Application );
            writeEndElement( "Application" );
        }

        if (Database != null)
        {
            writeStartElement( "Database" );
            m_out.print ( Database );
            writeEndElement( "Database" );
        }

        if (UserName != null )
        {
            writeStartElement( "UserName" );
            m_out.print ( UserName );
            writeEndElement( "UserName" );
        }


        writeStartElement( "Time" );
        m_out.print ( m_outline.getTime() );
        writeEndElement( "Time" );

        short domType = m_outline.getOutlineType();
        // Any type other than normal is written as ESS_DBTYPE_CURRENCY; the normal type appears
        // only when defaults are written.
        if (m_bWriteDefaultValues || domType != Constants.ESS_DBTYPE_NORMAL)
        {
            writeStartElement( "OutlineType" );
            if (domType == Constants.ESS_DBTYPE_NORMAL)
            {
                m_out.print ( "ESS_DBTYPE_NORMAL" );
            }
            else
            {
                m_out.print ( "ESS_DBTYPE_CURRENCY");
            }
            writeEndElement( "OutlineType" );
        }

        writeStartElement( "CaseSensitive" );
        m_out.print ( m_outline.getCaseSensitive() );
        writeEndElement( "CaseSensitive" );

        writeStartElement( "AutoConfigure" );
        m_out.print ( m_outline.getAutoConfigure() );
        writeEndElement( "AutoConfigure" );

        writeStartElement( "WarnNonOptimalOutline" );
        m_out.print ( m_outline.getWarnNonOptimal() );
        writeEndElement( "WarnNonOptimalOutline" );
        
        
        // The loop below starts at 1 because the table at index 0 is written only when defaults
        // are. Example: names {D, L} write only L, and a single table writes no AliasTableName at
        // all.
        int nAliasTableNames = 1;

        String [] strAliasTableNames = m_outline.getAliasTableNames();

        nAliasTableNames = strAliasTableNames.length;

        // The first (default) alias table name is only written when default values are written

        if (m_bWriteDefaultValues)
        {
            writeStartElement( "AliasTableName" );
            m_out.print ( strAliasTableNames[0] );
            writeEndElement( "AliasTableName" );
        }
        
        for (int i = 1; i < nAliasTableNames; i++)
        {
            writeStartElement( "AliasTableName" );
            m_out.print ( strAliasTableNames[i] );
            writeEndElement( "AliasTableName" );
        }
        decrementIndent();
        writeEndElement( "OutlineHeader" );
    }
    
    /**
     * Writes the AttributeSpecs block: five coded settings, each left out when equal to its
     * default unless defaults are written, then eight name strings that are always written. A null
     * name string prints as the text null, since PrintWriter.print does that for a null String.
     */
    private void writeXMLOtlAttrSpecs() throws IOException
    {
        EssAttributeSpecs attrSpecs = m_outline.getAttributeSpecs();
        
        // Write the the attribute specs
        //
        writeStartElement( "AttributeSpecs", true );
        incrementIndent();

        short genBy = attrSpecs.getGenNameBy();
        // Any value other than the prefix code is written as suffix.
        if (m_bWriteDefaultValues || genBy != Constants.ESS_GENNAMEBY_PREFIX)
        {
            writeStartElement( "GenNameBy" );
            if (genBy == Constants.ESS_GENNAMEBY_PREFIX) {
                m_out.print ( "ESS_GENNAMEBY_PREFIX" );
            }
            else {
                m_out.print ( "ESS_GENNAMEBY_SUFFIX" );
            }
            writeEndElement( "GenNameBy" );
        }

        short usenameof = attrSpecs.getUseNameOf();
        // A code matching none of the five names still opens and closes the element, leaving
        // UseNameOf empty.
        if (m_bWriteDefaultValues || usenameof != Constants.ESS_USENAMEOF_NONE)
        {
            writeStartElement( "UseNameOf" );
            if (usenameof == Constants.ESS_USENAMEOF_NONE) {
                m_out.print ( "ESS_USENAMEOF_NONE" );
            }
            else if (usenameof == Constants.ESS_USENAMEOF_PARENT) {
                m_out.print ( "ESS_USENAMEOF_PARENT" );
            }
            else if (usenameof == Constants.ESS_USENAMEOF_GRANDPARENTANDPARENT) {
                m_out.print ( "ESS_USENAMEOF_GRANDPARENTANDPARENT" );
            }
            else if (usenameof == Constants.ESS_USENAMEOF_ALLANCESTORS) {
                m_out.print ( "ESS_USENAMEOF_ALLANCESTORS" );
            }
            else if (usenameof == Constants.ESS_USENAMEOF_DIMENSION) {
                m_out.print ( "ESS_USENAMEOF_DIMENSION" );
            }
            writeEndElement( "UseNameOf" );
        }
        
        char delimiter = attrSpecs.getDelimiterChar();
        // Underscore is the default. Only _, ^ and | are printed, so any other delimiter character
        // gives an empty Delimiter element.
        if (m_bWriteDefaultValues || delimiter != '_')
        {
            writeStartElement( "Delimiter" );
            if (delimiter == '_') {
                m_out.print ( '_' );
            }
            else if (delimiter == '^') {
                m_out.print ( '^' );
            }
            else if (delimiter == '|') {
                m_out.print ( '|' );
            }
            writeEndElement( "Delimiter" );
        }
        
        short dateType = attrSpecs.getDateFormat();
        // Any format other than MMDDYYYY is written as DDMMYYYY.
        if (m_bWriteDefaultValues || dateType != Constants.ESS_DATEFORMAT_MMDDYYYY)
        {
            writeStartElement( "DateFormat" );
            if (dateType == Constants.ESS_DATEFORMAT_MMDDYYYY) {
                m_out.print ( "ESS_DATEFORMAT_MMDDYYYY" );
            }
            else {
                m_out.print ( "ESS_DATEFORMAT_DDMMYYYY" );
            }
            writeEndElement( "DateFormat" );
        }
        
        short bucketingType = attrSpecs.getBucketingType();
        // As with UseNameOf, a code matching none of the four names leaves BucketingType empty.
        if (m_bWriteDefaultValues || bucketingType != Constants.ESS_UPPERBOUNDINCLUSIVE)
        {
            writeStartElement( "BucketingType" );
            if (bucketingType == Constants.ESS_UPPERBOUNDINCLUSIVE) {
                m_out.print ( "ESS_UPPERBOUNDINCLUSIVE" );
            }
            else if (bucketingType == Constants.ESS_LOWERBOUNDINCLUSIVE) {
                m_out.print ( "ESS_LOWERBOUNDINCLUSIVE" );
            }
            else if (bucketingType == Constants.ESS_UPPERBOUNDNONINCLUSIVE) {
                m_out.print ( "ESS_UPPERBOUNDNONINCLUSIVE" );
            }
            else if (bucketingType == Constants.ESS_LOWERBOUNDNONINCLUSIVE) {
                m_out.print ( "ESS_LOWERBOUNDNONINCLUSIVE" );
            }
            writeEndElement( "BucketingType" );
        }
        
        writeStartElement( "DefaultTrueString" );
        m_out.print ( attrSpecs.getDefaultTrueString() );
        writeEndElement( "DefaultTrueString" );

        writeStartElement( "DefaultFalseString" );
        m_out.print ( attrSpecs.getDefaultFalseString() );
        writeEndElement( "DefaultFalseString" );
        
        writeStartElement( "DefaultAttrCalcDimName" );
        m_out.print ( attrSpecs.getDefaultAttrCalcDimName() );
        writeEndElement( "DefaultAttrCalcDimName" );
        
        writeStartElement( "DefaultSumMbrName" );
        m_out.print ( attrSpecs.getDefaultSumMbrName() );
        writeEndElement( "DefaultSumMbrName" );
        
        writeStartElement( "DefaultCountMbrName" );
        m_out.print ( attrSpecs.getDefaultCountMbrName() );
        writeEndElement( "DefaultCountMbrName" );
        
        writeStartElement( "DefaultAverageMbrName" );
        m_out.print ( attrSpecs.getDefaultAverageMbrName() );
        writeEndElement( "DefaultAverageMbrName" );
        
        writeStartElement( "DefaultMinMbrName" );
        m_out.print ( attrSpecs.getDefaultMinMbrName() );
        writeEndElement( "DefaultMinMbrName" );
        
        writeStartElement( "DefaultMaxMbrName" );
        m_out.print ( attrSpecs.getDefaultMaxMbrName() );
        writeEndElement( "DefaultMaxMbrName" );
        
        decrementIndent();
        writeEndElement( "AttributeSpecs" );
    }

    /**
     * Maps an attribute value's data type code to the AttributeType attribute used on headings.
     * Null input gives null, and a code matching no case keeps the NONE name.
     */
    private AttrNode_XMLOtlWriter getAttributeTypeNode( EssAttributeValue value )
    {
        AttrNode_XMLOtlWriter node = null;
        if ( value==null )
            return node;
        String attType = "ESS_ATTRMBRDT_NONE";
        short type = value.getDataType();
        switch ( type )
        {
            case Constants.ESS_ATTRMBRDT_DOUBLE: attType = "ESS_ATTRMBRDT_DOUBLE";
                    break;
            case Constants.ESS_ATTRMBRDT_BOOL: attType = "ESS_ATTRMBRDT_BOOL";
                    break;
            case Constants.ESS_ATTRMBRDT_STRING: attType = "ESS_ATTRMBRDT_STRING";
                    break;
            case Constants.ESS_ATTRMBRDT_DATETIME: attType = "ESS_ATTRMBRDT_DATETIME";
                    break;
        }
        node = new AttrNode_XMLOtlWriter( "AttributeType", attType );
        return node;
    }

    /**
     * Writes the value as AttributeValue text chosen by data type; a type matching no case gives
     * an empty element. The argument must be non-null, since its type is read first.
     */
    private void writeAttributeValue( EssAttributeValue attrValue )
    {
        short type = attrValue.getDataType();
        writeStartElement( "AttributeValue" );
        switch ( type )
        {
            case Constants.ESS_ATTRMBRDT_STRING:
                m_out.print ( attrValue.getStrData() );
                break;
            case Constants.ESS_ATTRMBRDT_DOUBLE:
                m_out.print ( attrValue.getDblData() );
                break;
            case Constants.ESS_ATTRMBRDT_BOOL:
                m_out.print ( attrValue.getBoolData() );
                break;
            case Constants.ESS_ATTRMBRDT_DATETIME:
            {
                EssAttributeSpecs attrSpecs = m_outline.getAttributeSpecs();
                // The stored date is read as seconds since 1970 UTC, and multiplying by 1000L
                // keeps the millisecond product in long arithmetic. Example: 86400 gives 2 January
                // 1970, so month 01, day 02 and year 1970, printed 01-02-1970 for MMDDYYYY or
                // 02-01-1970 for DDMMYYYY.
                Date dateData = new Date( attrValue.getDtData() * 1000L );
                // Using UTC keeps the written day independent of the machine's time zone.
                Calendar cal = Calendar.getInstance( TimeZone.getTimeZone( "UTC" ) );
                cal.setTime( dateData );
                String year = (new Integer( cal.get( Calendar.YEAR ) )).toString();
                String month = (new Integer( cal.get( Calendar.MONTH ) + 1 )).toString();
                    // Jan = 0, Dec = 11 hence we add 1
                String day = (new Integer( cal.get( Calendar.DAY_OF_MONTH ) )).toString();
                
                // Month and day are padded to two digits; the year is printed as is.
                if ( month.length()==1 ) month = "0" + month;
                if ( day.length()==1 ) day = "0" + day;
                
                // A date format matching neither case prints nothing between the tags.
                switch ( attrSpecs.getDateFormat() )
                {
                    case Constants.ESS_DATEFORMAT_DDMMYYYY:
                        m_out.print ( day + "-" + month + "-" + year );
                        break;
                    case Constants.ESS_DATEFORMAT_MMDDYYYY:
                        m_out.print ( month + "-" + day + "-" + year );
                        break;
                }
            }
        }
        writeEndElement( "AttributeValue" );
    }

    // methods for writing the file codes corresponding to bit values

    private void writeStorage( EssOtlMemberInfo memberInfo )
    {
        // Same pattern as the other setting writers: skip the default (dense) unless defaults are
        // written, then print the code's name. A code matching no case leaves an empty Storage
        // element.
        short storage = memberInfo.getStorage();
        if ( m_bWriteDefaultValues || storage!=Constants.ESS_DIMTYPE_DENSE )
        {
            writeStartElement( "Storage" );
            switch ( storage )
            {
                case Constants.ESS_DIMTYPE_DENSE : m_out.print ( "ESS_DIMTYPE_DENSE" );
                        break;
                case Constants.ESS_DIMTYPE_SPARSE : m_out.print ( "ESS_DIMTYPE_SPARSE" );
                        break;
            }
            writeEndElement( "Storage" );
        }
    }
    
    /**
     * Called only for dimensions. ESS_CAT_NONE is the omitted default; each listed code prints its
     * own name, and any other code gives an empty element.
     */
    private void writeCategory( EssOtlMemberInfo memberInfo )
    {
        short category = memberInfo.getCategory();
        if ( m_bWriteDefaultValues || category!=EssOtlConstants.ESS_CAT_NONE )
        {
            writeStartElement( "Category" );
            switch ( category )
            {
                case EssOtlConstants.ESS_CAT_NONE: m_out.print ( "ESS_CAT_NONE" );
                        break;
                case EssOtlConstants.ESS_CAT_ACCOUNTS: m_out.print ( "ESS_CAT_ACCOUNTS" );
                        break;
                case EssOtlConstants.ESS_CAT_TIME: m_out.print ( "ESS_CAT_TIME" );
                        break;
                case EssOtlConstants.ESS_CAT_COUNTRY: m_out.print ( "ESS_CAT_COUNTRY" );
                        break;
                case EssOtlConstants.ESS_CAT_TYPE: m_out.print ( "ESS_CAT_TYPE" );
                        break;
                case EssOtlConstants.ESS_CAT_CURPARTITION: m_out.print ( "ESS_CAT_CURPARTITION" );
                        break;
                case EssOtlConstants.ESS_CAT_ATTRIBUTE: m_out.print ( "ESS_CAT_ATTRIBUTE" );
                        break;
                case EssOtlConstants.ESS_CAT_ATTRCALC: m_out.print ( "ESS_CAT_ATTRCALC" );
                        break;
            }
            writeEndElement( "Category" );
        }
    }

    /**
     * Called for every member; ESS_SHARE_DATA is the default that is omitted.
     */
    private void writeShare( EssOtlMemberInfo memberInfo )
    {
        short share = memberInfo.getShare();
        if (m_bWriteDefaultValues || share != EssOtlConstants.ESS_SHARE_DATA)
        {
            writeStartElement( "Share" );
            switch ( share )
            {
                case EssOtlConstants.ESS_SHARE_DATA:
                    m_out.print ( "ESS_SHARE_DATA" );
                    break;
                case EssOtlConstants.ESS_SHARE_NEVER:
                    m_out.print ( "ESS_SHARE_NEVER" );
                    break;
                case EssOtlConstants.ESS_SHARE_LABEL:
                    m_out.print ( "ESS_SHARE_LABEL" );
                    break;
                case EssOtlConstants.ESS_SHARE_SHARE:
                    m_out.print ( "ESS_SHARE_SHARE" );
                    break;
                case EssOtlConstants.ESS_SHARE_DYNCALCSTORE:
                    m_out.print ( "ESS_SHARE_DYNCALCSTORE" );
                    break;
                case EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE:
                    m_out.print ( "ESS_SHARE_DYNCALCNOSTORE" );
                    break;
            }
            writeEndElement( "Share" );
        }
    }

    /**
     * Called only for dimensions; ESS_STORECAT_OTHER is the omitted default, and an unlisted code
     * gives an empty element.
     */
    private void writeStorageCategory( EssOtlMemberInfo memberInfo )
    {
        short stgCategory = memberInfo.getStorageCategory();
        
        if ( m_bWriteDefaultValues || stgCategory!=EssOtlConstants.ESS_STORECAT_OTHER )
        {
            writeStartElement( "StorageCategory" );
            switch ( stgCategory )
            {
                case EssOtlConstants.ESS_STORECAT_OTHER: m_out.print ( "ESS_STORECAT_OTHER" );
                    break;
                case EssOtlConstants.ESS_STORECAT_TIME: m_out.print ( "ESS_STORECAT_TIME" );
                    break;
                case EssOtlConstants.ESS_STORECAT_UNITS: m_out.print ( "ESS_STORECAT_UNITS" );
                    break;
                case EssOtlConstants.ESS_STORECAT_SCENARIO: m_out.print ( "ESS_STORECAT_SCENARIO" );
                    break;
                case EssOtlConstants.ESS_STORECAT_ACCOUNTS: m_out.print ( "ESS_STORECAT_ACCOUNTS" );
                    break;
                case EssOtlConstants.ESS_STORECAT_PRODUCT: m_out.print ( "ESS_STORECAT_PRODUCT" );
                    break;
                case EssOtlConstants.ESS_STORECAT_ORGAN: m_out.print ( "ESS_STORECAT_ORGAN" );
                    break;
                case EssOtlConstants.ESS_STORECAT_MARKET: m_out.print ( "ESS_STORECAT_MARKET" );
                    break;
                case EssOtlConstants.ESS_STORECAT_CUSTOMER: m_out.print ( "ESS_STORECAT_CUSTOMER" );
                    break;
                case EssOtlConstants.ESS_STORECAT_DIST: m_out.print ( "ESS_STORECAT_DIST" );
                    break;
                case EssOtlConstants.ESS_STORECAT_BUSUNIT: m_out.print ( "ESS_STORECAT_BUSUNIT" );
                    break;
                case EssOtlConstants.ESS_STORECAT_GEOG: m_out.print ( "ESS_STORECAT_GEOG" );
                    break;
                case EssOtlConstants.ESS_STORECAT_ATTRIBUTE: m_out.print ( "ESS_STORECAT_ATTRIBUTE" );
                    break;
                case EssOtlConstants.ESS_STORECAT_ATTRCALC: m_out.print ( "ESS_STORECAT_ATTRCALC" );
                    break;
            }
            writeEndElement( "StorageCategory" );
        }
    }
    
    /**
     * Called only for members whose dimension has category value 1; ESS_TIMEBAL_NONE is omitted
     * unless defaults are written.
     */
    private void writeTimeBalance( EssOtlMemberInfo memberInfo )
    {
        short timeBalance = memberInfo.getTimeBalance();
        
        if ( m_bWriteDefaultValues || timeBalance!=EssOtlConstants.ESS_TIMEBAL_NONE )
        {
            writeStartElement( "TimeBalance" );
            switch ( timeBalance )
            {
                case EssOtlConstants.ESS_TIMEBAL_NONE: m_out.print ( "ESS_TIMEBAL_NONE" );
                    break;
                case EssOtlConstants.ESS_TIMEBAL_FIRST: m_out.print ( "ESS_TIMEBAL_FIRST" );
                    break;
                case EssOtlConstants.ESS_TIMEBAL_LAST: m_out.print ( "ESS_TIMEBAL_LAST" );
                    break;
                case EssOtlConstants.ESS_TIMEBAL_AVG: m_out.print ( "ESS_TIMEBAL_AVG" );
                    break;
            }
            writeEndElement( "TimeBalance" );
        }
    }
    
    /**
     * Same condition as writeTimeBalance; ESS_SKIP_NONE is the omitted default.
     */
    private void writeSkip( EssOtlMemberInfo memberInfo )
    {
        short skip = memberInfo.getSkip();
        
        if ( m_bWriteDefaultValues || skip!=EssOtlConstants.ESS_SKIP_NONE )
        {
            writeStartElement( "Skip" );
            switch ( skip )
            {
                case EssOtlConstants.ESS_SKIP_NONE: m_out.print ( "ESS_SKIP_NONE" );
                    break;
                case EssOtlConstants.ESS_SKIP_MISSING: m_out.print ( "ESS_SKIP_MISSING" );
                    break;
                case EssOtlConstants.ESS_SKIP_ZEROS: m_out.print ( "ESS_SKIP_ZEROS" );
                    break;
                case EssOtlConstants.ESS_SKIP_BOTH: m_out.print ( "ESS_SKIP_BOTH" );
                    break;
            }
            writeEndElement( "Skip" );
        }
    }
    
    /**
     * Called for every member; ESS_CONV_NONE is omitted, and a category conversion also brings in
     * CurMember when the dimension's category allows it.
     */
    private void writeConversion( EssOtlMemberInfo memberInfo )
    {
        short conversion = memberInfo.getConversion();
        
        if ( m_bWriteDefaultValues || conversion!=EssOtlConstants.ESS_CONV_NONE )
        {
            // default values are skipped unless they are to be written
            writeStartElement( "Conversion" );
            
            switch ( conversion )
            {
                case EssOtlConstants.ESS_CONV_NONE: m_out.print ( "ESS_CONV_NONE" );
                        break;
                case EssOtlConstants.ESS_CONV_CATEGORY: m_out.print ( "ESS_CONV_CATEGORY" );
                        break;
                case EssOtlConstants.ESS_CONV_NOCONV  : m_out.print ( "ESS_CONV_NOCONV" );
                        break;
            }
            writeEndElement( "Conversion" );
        }
    }
    
    /**
     * Called for every member; addition is the omitted default, so only subtract, multiply,
     * divide, percent and no-op consolidations usually appear.
     */
    private void writeConsolidation( EssOtlMemberInfo memberInfo )
    {
        short consolidation = memberInfo.getConsolidation();
        
        if ( m_bWriteDefaultValues || consolidation!=EssOtlConstants.ESS_UCALC_ADD )
        {
            writeStartElement( "Consolidation" );
            
            switch ( consolidation )
            {
                case EssOtlConstants.ESS_UCALC_ADD: m_out.print ( "ESS_UCALC_ADD" );
                        break;
                case EssOtlConstants.ESS_UCALC_SUB: m_out.print ( "ESS_UCALC_SUB" );
                        break;
                case EssOtlConstants.ESS_UCALC_MULT: m_out.print ( "ESS_UCALC_MULT" );
                        break;
                case EssOtlConstants.ESS_UCALC_DIV: m_out.print ( "ESS_UCALC_DIV" );
                        break;
                case EssOtlConstants.ESS_UCALC_PERCENT: m_out.print ( "ESS_UCALC_PERCENT" );
                        break;
                case EssOtlConstants.ESS_UCALC_NOOP: m_out.print ( "ESS_UCALC_NOOP" );
                        break;
            }
            writeEndElement( "Consolidation" );
        }
    }
    
    /**
     * Booleans print as true or false. False is the default and is omitted unless defaults are
     * written.
     */
    private void writeIfExpense( EssOtlMemberInfo memberInfo )
    {
        boolean expense = memberInfo.getIfExpense();
        
        if ( m_bWriteDefaultValues || expense!=false )
        {
            writeStartElement( "Expense" );
            m_out.print( expense );
            writeEndElement( "Expense" );
        }
    }
    
    /**
     * Same rule as writeIfExpense: only a true two-pass flag appears unless defaults are written.
     */
    private void writeIfTwoPass( EssOtlMemberInfo memberInfo )
    {
        boolean twopass = memberInfo.getIfTwoPass();
        
        if ( m_bWriteDefaultValues || twopass!=false )
        {
            writeStartElement( "TwoPass" );
            m_out.print( twopass );
            writeEndElement( "TwoPass" );
        }
    }
    
    /**
     * Command-line entry point. It loads the native eds library, opens a connection and an outline
     * through EssOtlAPIDir, writes the outline to outline2.xml in the working directory, then
     * closes the outline and the connection. Only IOException is caught, and it exits with status
     * 1; other exceptions leave main through its throws clause.
     */
    public static void main ( String[] argv ) throws Exception
    {
        try
        {
            Constants.setDebug();
            // The native library must load before any EssOtlAPIDir call; a missing library throws
            // UnsatisfiedLinkError, which the IOException handler does not catch.
            System.loadLibrary("eds");
            
            String appname = "Sample";
            String dbname = "Basic";
            String olname = "Basic";
            
            String user = "admin";
            String password = "password";
            String server = "localhost";
            
            EssOtlConnection conn = EssOtlAPIDir.openConnection( user, password,server);
            EssObjectDef objDef = new EssObjectDef( 0, appname, dbname, olname, 1 );

            long hOline = EssOtlAPIDir.essOtlOpenOutline( conn, objDef, false, false );
            // The outline is fetched with the handle the open call returned, and writeOutline
            // closes its own file before the outline is closed.
            XMLOtlWriter xmlWriter = new XMLOtlWriter( conn.getOutline( hOline), "outline2.xml" );
            xmlWriter.writeOutline();

            EssOtlAPIDir.essOtlCloseOutline( conn, hOline);
            EssOtlAPIDir.closeConnection( conn );
        }
        catch ( java.io.IOException ex )
        {
            System.err.println( ex );
            ex.printStackTrace();
            System.exit( 1 );
        }

        System.exit( 0 );
    }


    /**
     * Prints the command syntax to standard error and ends the process with status 1, so it never
     * returns to its caller.
     */
    private static void usage()
    {
        System.err.println( "Usage: XMLOtlWriter [-v] <filename>" );
        System.err.println( "       -v = validation" );
        System.exit( 1 );
    }

    /**
     * Console dump: walks the tree in preorder from the head item, printing Database for the head
     * item and a detailed block for every other entry.
     */
    private static void printOutline( EssOtlOutline outline )
    {

        // Print the nodes in pre-order traversal.
        DefaultMutableTreeNode rootDim = outline.getHeadItem();
        PrintStream out = System.out;
        if ( rootDim!=null )
        {
            for (Enumeration n = rootDim.preorderEnumeration(); n.hasMoreElements();)
            {
                EssOtlMbrItem mbrItem = (EssOtlMbrItem)n.nextElement();
                if ( mbrItem==rootDim )
                    out.println( "Database" );
                else
                    printMbrItem( mbrItem );
            }
        }
    }

    /**
     * Prints a member's name and generation, then each coded setting with both its name and
     * number. Output is indented by generation: the header line gets gen tabs and each field gen
     * plus one. Example: a generation-2 member's fields start with three tabs.
     */
    private static void printMbrItem( EssOtlMbrItem mbrItem )
    {
        PrintStream out = System.out;
        EssOtlMemberInfo info = mbrItem.getMbrInfo();

        short gen = info.getGen();

        short storage = info.getStorage();
        short stgCategory = info.getStorageCategory();
        short category = info.getCategory();
        short consolidation = info.getConsolidation();
        short share = info.getShare();
        short timeBalance = info.getTimeBalance();
        short skip = info.getSkip();
        short conversion = info.getConversion();
        boolean if_expense = info.getIfExpense();
        boolean if_twopass = info.getIfTwoPass();
        boolean bIfAttrDim = false;

        //Attribute related information
        //
        if (category == EssOtlConstants.ESS_CAT_ATTRIBUTE)
        {
            bIfAttrDim = true;
        }

        printIndent( gen );

        String szName = info.getMember();
        String szParentName = null;

        out.println( "\n**********" );
        out.println( "Member = " + szName + ", ParentName = " + szParentName +
                     ", Gen = " + gen );

        printIndent( gen + 1 );
        out.print( "Storage: " );
        switch ( storage )
        {
            case Constants.ESS_DIMTYPE_DENSE:
                out.println( "ESS_DIMTYPE_DENSE  = 0" );
                break;
            case Constants.ESS_DIMTYPE_SPARSE:
                out.println( "ESS_DIMTYPE_SPARSE  = 1" );
                break;
        }

        printIndent( gen + 1 );
        out.print( "Category: " );
        switch ( category )
        {
            case EssOtlConstants.ESS_CAT_NONE:
                out.println( "ESS_CAT_NONE  = 0" );
                break;
            case EssOtlConstants.ESS_CAT_ACCOUNTS:
                out.println( "ESS_CAT_ACCOUNTS  = 1" );
                break;
            case EssOtlConstants.ESS_CAT_TIME:
                out.println( "ESS_CAT_TIME  = 2" );
                break;
            case EssOtlConstants.ESS_CAT_COUNTRY:
                out.println( "ESS_CAT_COUNTRY  = 3" );
                break;
            case EssOtlConstants.ESS_CAT_ATTRIBUTE:
                out.println( "ESS_CAT_ATTRIBUTE  = 6" );
                break;
            case 32:
                out.println( "ESS_OTL_CUR_TYPE  = 32" );
                break;
            case 64:
                out.println( "ESS_OTL_CUR_PARTITION  = 64" );
                break;
        }

        printIndent( gen + 1 );

        out.print( "Share: " );

        switch ( share )
        {
            // The default case comes first but only catches values not listed below, so any
            // unlisted share code prints as ESS_SHARE_DATA.
            default:
                out.println( "ESS_SHARE_DATA  = 0" );
                break;

            case EssOtlConstants.ESS_SHARE_NEVER:
                out.println( "ESS_SHARE_NEVER  = 1" );
                break;

            case EssOtlConstants.ESS_SHARE_LABEL:
                out.println( "ESS_SHARE_LABEL  = 2" );
                break;

            case EssOtlConstants.ESS_SHARE_SHARE:
                out.println( "ESS_SHARE_SHARE  = 3" );
                break;

            case EssOtlConstants.ESS_SHARE_DYNCALCSTORE:
                out.println( "ESS_SHARE_DYNCALCSTORE  = 4" );
                break;

            case EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE:
                out.println( "ESS_SHARE_DYNCALCNOSTORE  = 5" );
                break;
        }

        printIndent( gen + 1 );
        out.print( "StorageCategory: " );

        switch ( stgCategory )
        {
            case EssOtlConstants.ESS_STORECAT_OTHER:
                out.println( "ESS_STORECAT_OTHER  = 0" );
                break;
            case EssOtlConstants.ESS_STORECAT_TIME:
                out.println( "ESS_STORECAT_TIME  = 1" );
                break;
            case EssOtlConstants.ESS_STORECAT_UNITS:
                out.println( "ESS_STORECAT_UNITS  = 2" );
                break;
            case EssOtlConstants.ESS_STORECAT_SCENARIO:
                out.println( "ESS_STORECAT_SCENARIO  = 3" );
                break;
            case EssOtlConstants.ESS_STORECAT_ACCOUNTS:
                out.println( "ESS_STORECAT_ACCOUNTS  = 4" );
                break;
            case EssOtlConstants.ESS_STORECAT_PRODUCT:
                out.println( "ESS_STORECAT_PRODUCT  = 5" );
                break;
            case EssOtlConstants.ESS_STORECAT_ORGAN:
                out.println( "ESS_STORECAT_ORGAN  = 6" );
                break;
            case EssOtlConstants.ESS_STORECAT_MARKET:
                out.println( "ESS_STORECAT_MARKET  = 7" );
                break;
            case EssOtlConstants.ESS_STORECAT_CUSTOMER:
                out.println( "ESS_STORECAT_CUSTOMER  = 8" );
                break;
            case EssOtlConstants.ESS_STORECAT_DIST:
                out.println( "ESS_STORECAT_DIST  = 9" );
                break;
            case EssOtlConstants.ESS_STORECAT_BUSUNIT:
                out.println( "ESS_STORECAT_BUSUNIT  = 10" );
                break;
            case EssOtlConstants.ESS_STORECAT_GEOG:
                out.println( "ESS_STORECAT_GEOG  = 11" );
                break;
            case EssOtlConstants.ESS_STORECAT_ATTRIBUTE:
                out.println( "ESS_STORECAT_ATTRIBUTE  = 12" );
                break;

        }

        // Consolidation is printed only below dimension level, and unlisted codes print as
        // ESS_UCALC_ADD through the default case.
        if ( gen>EssOtlConstants.OTL_GEN_DIM)
        {
            printIndent( gen + 1 );
            out.print( "Consolidation: " );

            switch ( consolidation )
            {
                case EssOtlConstants.ESS_UCALC_ADD:
                    out.println( "ESS_UCALC_ADD  = 0" );
                    break;
                case EssOtlConstants.ESS_UCALC_SUB:
                    out.println( "ESS_UCALC_SUB  = 1" );
                    break;
                case EssOtlConstants.ESS_UCALC_MULT:
                    out.println( "ESS_UCALC_MULT  = 2" );
                    break;
                case EssOtlConstants.ESS_UCALC_DIV:
                    out.println( "ESS_UCALC_DIV  = 3" );
                    break;
                case EssOtlConstants.ESS_UCALC_PERCENT:
                    out.println( "ESS_UCALC_PERCENT  = 4" );
                    break;
                case EssOtlConstants.ESS_UCALC_NOOP:
                    out.println( "ESS_UCALC_NOOP  = 5" );
                    break;
                default:
                    out.println( "ESS_UCALC_ADD  = 0" );
                    break;
            }
        }
        printIndent( gen + 1 );
        out.println( "TwoPass: " + ( if_twopass ? "TRUE" : "FALSE" ) );
        printIndent( gen + 1 );
        out.println( "Expense: " + ( if_expense ? "TRUE" : "FALSE" ) );

        printIndent( gen + 1 );
        out.print( "TimeBalance: " );

        switch ( timeBalance )
        {
            case EssOtlConstants.ESS_TIMEBAL_NONE:
                out.println( "ESS_TIMEBAL_NONE  = 0" );
                break;
            case EssOtlConstants.ESS_TIMEBAL_FIRST:
                out.println( "ESS_TIMEBAL_FIRST  = 1" );
                break;
            case EssOtlConstants.ESS_TIMEBAL_LAST:
                out.println( "ESS_TIMEBAL_LAST  = 2" );
                break;
            case EssOtlConstants.ESS_TIMEBAL_AVG:
                out.println( "ESS_TIMEBAL_AVG  = 3" );
                break;
        }
        printIndent( gen + 1 );
        out.print( "skip: " );
        switch ( skip )
        {
            case EssOtlConstants.ESS_SKIP_NONE:
                out.println( "ESS_SKIP_NONE  = 0" );
                break;
            case EssOtlConstants.ESS_SKIP_MISSING:
                out.println( "ESS_SKIP_MISSING  = 1" );
                break;
            case EssOtlConstants.ESS_SKIP_ZEROS:
                out.println( "ESS_SKIP_ZEROS  = 2" );
                break;
            case EssOtlConstants.ESS_SKIP_BOTH:
                out.println( "ESS_SKIP_BOTH  = 3" );
                break;
        }

        printIndent( gen + 1 );
        out.print( "conversion: " );
        switch ( conversion )
        {
            case EssOtlConstants.ESS_CONV_NONE:
                out.println( "ESS_CONV_NONE  = 0" );
                break;
            case EssOtlConstants.ESS_CONV_CATEGORY:
                out.println( "ESS_CONV_CATEGORY  = 1" );
                break;
            case EssOtlConstants.ESS_CONV_NOCONV:
                out.println( "ESS_CONV_NOCONV  = 2" );
                break;
        }

        printIndent( gen + 1 );
        out.print( "AttrCode: " );
        // Only the exact codes 0, 1, 2, 4, 8 and 16 print a name; any other value prints only the
        // label.
        switch ( mbrItem.getAttrCode() )
        {
            case 0:
                out.println( "ESS_OTL_ATTR_DONE  = 0" );
                break;
            case 1:
                out.println( "ESS_OTL_ATTR_DIMMAP  = 1" );
                break;
            case 2:
                out.println( "ESS_OTL_BASETOATTR_MAP  = 2" );
                break;
            case 4:
                out.println( "ESS_OTL_ATTRTOBASE_MAP  = 4" );
                break;
            case 8:
                out.println( "ESS_OTL_ATTR_VALUE  = 8" );
                break;
            case 16:
                out.println( "ESS_OTL_ATTR_DIMTYPE  = 16" );
                break;
        }

        // Is the member or dimension "attributed"?
        //
        printIndent( gen + 1 );

        out.println( "IfAttributed: " + info.getIfAttributed() );
    }

    /**
     * Static counterpart of the instance printIndent: takes the depth as a parameter for the
     * console dump instead of reading m_indent.
     */
    private static void printIndent( int gen )
    {
        for ( int i = 0; i < gen; i++ )
        {
            System.out.print( '\t' );
        }
    }

}
