package com.ralnetia.services.olap.outline.outline_direct;
import com.ralnetia.api.metadata.EssPropertyInfo;
import com.ralnetia.api.metadata.EssPropertyState;
import com.ralnetia.api.metadata.EssVAValiditySet;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlSmartListInfo;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Random;
import java.util.Vector;

/**
 * Outline Services methods implementation. Each call checks the connection and the
 * mode the outline is opened in, and then forwards the request to the EssOtlNet class
 * when the outline is in server edit mode.
 */
public class EssOtlAPIDir implements Serializable {
	/**
     * Set a smart list
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param memberId   memberId of the member that is being populated with the smart list
     * @param ids        Array of id's to import into new smart list
     * @param texts      Array of texts for id's
     * @param missing    Name of missing place holder
     * @param badRange   Name of BadRange place holder
     */
    public static void essOtlPutSmartList(Connection connection, long otlId, long memberId, 
        long[] ids, String[] texts, String missing, String badRange) throws EssMAPIException{

        final String tag = "EssOtlPutSmartList";
        
        // Every entry point follows the same order. A null connection fails first with 1060001.
        // The outline is then looked up by handle, with the tag naming the call. Query mode is
        // refused with 1060068 before any server traffic.
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        // Outside server edit mode the call silently does nothing. No error tells the caller that
        // the smart list was not stored.
        if (essOtl.isServerEditMode()) {
            EssOtlNet.essOtlPutSmartList(connection, essOtl, memberId, 
                ids, texts, missing, badRange);
        }
        
    }  /* EssOtlPutSmartList() */

    /**
     * Get a smart list
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param memberId   memberId of the member whose smart list is being referenced
     * @return   EssOtlSmartListInfo instance of the smartlist
     */
    public static EssOtlSmartListInfo essOtlGetSmartListInfo(Connection connection, long otlId, long memberId)
        throws EssMAPIException {

        final String tag = "EssOtlGetSmartListInfo";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            return EssOtlNet.essOtlGetSmartListInfo(connection, essOtl, memberId);
        // null here means only that the outline is not in server edit mode. It does not mean the
        // member has no smart list.
        return null;
    } /* EssOtlGetSmartListInfo() */
    
    /**
     * Get a list of all the outline smart lists
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @return   unique identifiers for smart lists in the current outline 
     */
    public static long[] essOtlGetAllSmartLists(Connection connection, long otlId)
        throws EssMAPIException {

        final String tag = "EssOtlGetAllSmartLists";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            return EssOtlNet.essOtlGetAllSmartLists(connection, essOtl);
        return null;
    }  /* EssOtlGetAllSmartLists() */
    
    /**
     * Get a smart list
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param memberId   member id the smartlist
     * @return   smart list for the member
     */
    public static long essOtlGetSmartList(Connection connection, long otlId, long memberId)
        throws EssMAPIException {

        final String tag = "EssOtlGetMemberSmartList";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            return EssOtlNet.essOtlGetSmartList(connection, essOtl, memberId);
        // 0 is returned both outside server edit mode and for whatever the server sends as 0, so
        // callers cannot tell these cases apart from the value alone.
        return 0;
    }  /* EssOtlGetSmartList() */

    /**
     * Assign a smart list to a member
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param memberId   member id the smart list is assigned to
     * @param smartListId smart list for the member
     */
    public static void essOtlSetSmartList(Connection connection, long otlId, long memberId, long smartListId)
        throws EssMAPIException {

        final String tag = "EssOtlSetMemberSmartList";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            EssOtlNet.essOtlSetSmartList(connection, essOtl, memberId, smartListId);

    } /* EssOtlSetSmartList() */

    /**
     * Get a smartlist serialized as file format. Returns null when the outline is not in
     * server edit mode.
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param memberId   member id the smartlist
     * @return   smart list for the member
     */
    public static String essOtlExportSmartList(Connection connection, long otlId, long memberId)
        throws EssMAPIException {

        final String tag = "EssOtlExportSmartList";
        String text = null;
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        // Everything below runs only in server edit mode. Outside it the method returns null
        // instead of an empty string.
        if (essOtl.isServerEditMode()) {
            EssOtlSmartListInfo smartListInfo = null; 
            // The result is used without a null check, so the server call must return an info
            // object.
            smartListInfo = EssOtlNet.essOtlGetSmartListInfo(connection, essOtl, memberId);
            // ids and texts are parallel arrays. The loop below indexes texts by the length of
            // ids, so texts must be at least as long.
            long[] ids = smartListInfo.getIDs();
            String[] texts = smartListInfo.getTexts();
            String missing = smartListInfo.getMissingName();
            String badRange = smartListInfo.getOutOfRangeName();
            
            int countLong = ids.length;
            StringBuffer sb = new StringBuffer();
            // A null placeholder writes no line at all. Importing this text back gives null again,
            // so the round trip keeps the placeholders as they were.
            if (missing != null) {
                sb.append("#MISSING ").append(missing).append("\n");
            }
            if (badRange != null) {
                sb.append("#OUTOFRANGE ").append(badRange).append("\n");
            }
            // Output example: missing "None", out of range "Bad", ids 1 and 2 with texts "Low" and
            // "High" give "#MISSING None\n#OUTOFRANGE Bad\n1 Low\n2 High\n".
            for (int lp = 0; lp < countLong; lp++) {
                // A space separates the id and the text, so fetchSmartListInfo can read back texts
                // that contain spaces.
                sb.append(ids[lp]).append(" ").append(texts[lp]).append("\n");
            }
            text = sb.toString();
        } 
        return text;
    } /* EssOtlExportSmartList() */

    /**
     * Import a smart list format
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param memberId   member id for the smart list being imported
     * @param text       text that represents a smart list
     */
    public static void essOtlImportSmartList(Connection connection, long otlId, long memberId, String text) 
        throws EssMAPIException{

        final String tag = "EssOtlImportSmartList";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        // The text is parsed only in server edit mode. In any other mode a malformed text is
        // ignored and no error is raised.
        if (essOtl.isServerEditMode()) {
            // Parsing finishes before the server call. A rejected line therefore leaves the smart
            // list on the server unchanged.
            EssOtlSmartListInfo smartListInfo = fetchSmartListInfo(text);
            EssOtlNet.essOtlPutSmartList(connection, essOtl, memberId, 
                smartListInfo.getIDs(), smartListInfo.getTexts(), 
                smartListInfo.getMissingName(), smartListInfo.getOutOfRangeName());
        }
    }

    // parses the text produced by essOtlExportSmartList back into a smart list
    private static EssOtlSmartListInfo fetchSmartListInfo(String text) throws EssMAPIException {
        // Parses the text written by essOtlExportSmartList. Each non-empty line is either
        // "#MISSING name", "#OUTOFRANGE name" or "id text", with the first separator being a
        // space, comma or tab. Any bad line rejects the whole text, so nothing is sent to the
        // server. A null text fails at the split below.
        EssOtlSmartListInfo smartListInfo = new EssOtlSmartListInfo();
        Vector longVector = new Vector();
        Vector textVector = new Vector();
        boolean hasMissing = false;
        boolean hasBadRange = false;
        String missing = null;
        String badRange = null;
        // Only "\n" ends a line, and trailing empty lines are dropped by String.split. For "1
        // Low\n\n2 High\n" this gives three entries, and the middle one is skipped below.
        String[] strings = text.split("\n");
        
        for (int lp = 0; lp < strings.length; lp ++) {
            // One space, comma or tab is one separator, so "1  Low" yields tokens "1", "" and
            // "Low".
            String[] tokens = strings[lp].split("[ ,\t]");
            // Only a line with no characters at all gives a single empty token. A line of only
            // spaces splits into no tokens and is rejected as too short.
            if (tokens.length == 1 && tokens[0].trim().length() == 0)
                continue;   // empty line
            // A keyword or id with nothing after it, such as "#MISSING" or "7", is rejected with
            // the whole line as the error argument.
            if (tokens.length<2)
                throw EssMAPIException.create(1060285, strings[lp]);
            // The keywords are case sensitive and must start the line. A leading space makes
            // tokens[0] empty, and the line then fails as an id.
            if (tokens[0].equals("#MISSING")) {
                if (hasMissing)     // only allowed once
                    throw EssMAPIException.create(1060285, tokens[0]);
                hasMissing = true;
                // Everything after the first space, comma or tab is kept as the placeholder name.
                missing = strings[lp].split("[ ,\t]", 2)[1];
            } else if (tokens[0].equals("#OUTOFRANGE")) {
                if (hasBadRange)     // only allowed once
                    throw EssMAPIException.create(1060285, tokens[0]);
                hasBadRange = true;
                badRange = strings[lp].split("[ ,\t]", 2)[1];
            } else {
                try {
                    // The id must fit in a long, and it may be negative. Overflow or non-digits
                    // raise NumberFormatException, which is reported as 1060285 with the token.
                    // Duplicate ids are not checked here.
                    longVector.add(new Long(Long.parseLong(tokens[0].trim())));
                } catch (NumberFormatException nfe) {
                    throw EssMAPIException.create(1060285, tokens[0]);
                }
                // Splitting again with a limit of 2 keeps everything after the first separator as
                // one token. For "3 Very High" the text is "Very High", not "Very".
                tokens = strings[lp].split("[ ,\t]", 2);    // get 2nd token this way
                // A line such as "3 " or "3,," splits into only two tokens, and the trimmed text
                // is empty, so it is rejected with 1060286.
                if (tokens[1] != null && tokens[1].trim().length() > 0)
                    textVector.add(tokens[1].trim());
                else
                    throw EssMAPIException.create(1060286, tokens[0]);
            }
        }
        // An id is added to longVector only when its text is also added to textVector, so both
        // vectors have the same size. ids[i] and texts[i] therefore always belong together.
        int countLong = longVector.size();
        long[] ids = new long[countLong];
        String[] texts = new String[countLong];
        for (int lp = 0; lp < countLong; lp++) {
            ids[lp] = ((Long)longVector.get(lp)).longValue();
            texts[lp] = (String)textVector.get(lp);
        }
        // Placeholders not given in the text stay null, which is what essOtlExportSmartList reads
        // as "do not write the keyword line".
        smartListInfo.setIDs(ids);
        smartListInfo.setTexts(texts);
        smartListInfo.setMissingName(missing);
        smartListInfo.setOutOfRangeName(badRange);
        
        return smartListInfo;
    } /* fetchSmartListInfo() */

    /*
     * Method to generate a random temporary file name.
     * @return String The newly generated temporary file name.
     */
    private static String genTmpFileName(){
        String tmpDir = System.getProperty("java.io.tmpdir");
        StringBuffer tmpfile = 
            new StringBuffer(tmpDir);
        // The separator is added only when java.io.tmpdir lacks a trailing one. This avoids a
        // doubled separator such as "/tmp//ESS42.opg".
        if (!tmpDir.endsWith(File.separator))
            tmpfile.append(File.separator);
        // The mask keeps the low 16 bits, so negative results from nextInt become non-negative.
        // The value lies in 0..65535.
        int nRanNum = new Random().nextInt() & 0xFFFF; 
        // After the increment the number lies in 1..65536. With tmpdir "/tmp" and a masked value
        // of 41, the name is "/tmp/ESS42.opg". With only 65536 possible names, two calls can
        // return the same name.
        nRanNum++;
        tmpfile.append("ESS").append(nRanNum).append(".opg");
        
        return tmpfile.toString();
    }
    
    // internal
    private static EssVAValiditySet essOtlGetValiditySet(Connection connection,
        EssNetClient eNC, EssOtlOutline essOtl)
        throws EssMAPIException, IOException{
        
            // type 2 is set before any data is read. The counts and members are then filled from
            // the open network stream in the order the server sends them.
            EssVAValiditySet validityArray = new EssVAValiditySet();   // set validity type
            validityArray.type = 2;
            
            // The two counts are read in a fixed order: independent dimensions first, then ranges.
            // Swapping the reads would misread the rest of the stream.
            validityArray.countOfIndepDims = (Integer)eNC.adNetReceiveData(
                (short) 6);
            validityArray.countOfIndepRanges = (Integer)eNC.adNetReceiveData(
                (short) 6);
            
            // If either count is 0 or negative, no member structures are read. indepMbrs then
            // keeps whatever EssVAValiditySet starts with.
            if (validityArray.countOfIndepDims > 0 && validityArray.countOfIndepRanges > 0) {
                // The server sends two members per independent dimension per range. For example, 3
                // dimensions and 4 ranges give 24 entries.
                validityArray.indepMbrs = 
                    new Object[validityArray.countOfIndepDims*2*validityArray.countOfIndepRanges];
                EssOtlMbrItem mbrItem;
                for (int lp=0; lp< validityArray.indepMbrs.length; lp++) {
                    // For each entry, the basic member info is read first and then the additional
                    // info. The member is added to the outline before it is stored in the array.
                    // The reads must keep this order to stay aligned with the stream.
                    mbrItem = new EssOtlMbrItem();
                    // get basic info about member from server
                    mbrItem.setMbrInfo( (EssOtlMemberInfo)eNC.adNetReceiveStruct(
                       (short) 83));
                    // get additional info from server about alias tables, udas, etc.
                    otlGetSrvAdditionalMbrInfo(connection, essOtl, eNC, mbrItem);
                    // add member to essOtl structure
                    essOtl.otlAddMember(mbrItem);
                    // Each array slot holds the same EssOtlMbrItem that was added to the outline.
                    validityArray.indepMbrs[lp] = mbrItem;
                }
            }
            return validityArray;
    } /* essOtlGetValiditySet() */

    /**
     * Set the type of a member(ie. storage, dynamic, shared, formula, etc.)
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param memberId   unique id for a member in the outline
     * @param type       type to assign to the member
     */
    public static void essOtlSetMemberType(Connection connection, long otlId, long memberId, short type)
        throws EssMAPIException {

        final String tag = "EssOtlSetMemberType";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        // Property code 0 carries a Short. essOtlGetMemberType reads the same code and casts the
        // result to Short, so the two must keep the same code and type.
        if (essOtl.isServerEditMode())
            EssOtlNet.essOtlSetMemberProperty(connection, essOtl, memberId, 
                (short) 0, new Short(type));
    } /* EssOtlSetMemberType() */

    /**
     * Set the format string for the member whose memberId is provided.
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param memberId   unique id for a member in the outline
     * @param formatString format string to assign to the member
     */
    public static void essOtlSetFormatString(Connection connection, long otlId, long memberId, String formatString)
        throws EssMAPIException {

        final String tag = "EssOtlSetFormatString";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        // Property code 1 carries a String and is read back by essOtlGetFormatString with a String
        // cast.
        if (essOtl.isServerEditMode())
            EssOtlNet.essOtlSetMemberProperty(connection, essOtl, memberId, 
                (short) 1, formatString);
    }   /* EssOtlSetFormatString() */

    /**
     * Get the type of a member(ie. storage, dynamic, shared, formula, etc.)
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param memberId   unique id for a member in the outline
     * @return type      type of the member
     */
    public static short essOtlGetMemberType(Connection connection, long otlId, long memberId)
        throws EssMAPIException {

        final String tag = "EssOtlGetMemberType";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        // The cast expects the server layer to return a Short for code 0. Any other type fails
        // with ClassCastException.
        if (essOtl.isServerEditMode())
            return ((Short)EssOtlNet.essOtlGetMemberProperty(connection, essOtl,
                memberId, (short) 0)).shortValue();
        // 0 is also the result outside server edit mode, so it is not a member type reported by
        // the server.
        return 0;
    }   /* EssOtlGetMemberType() */

    /**
     * Get the format string for the member whose memberId is provided.
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param memberId   unique id for a member in the outline
     * @return formatString
     */
    public static String essOtlGetFormatString(Connection connection, long otlId, long memberId)
        throws EssMAPIException {

        final String tag = "EssOtlGetFormatString";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            return (String) EssOtlNet.essOtlGetMemberProperty(connection, essOtl,
                memberId, (short) 1);
        return null;
    }   /* EssOtlGetFormatString() */
    
    /**
     * Get number of members who reference the given smart list
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param id  smart list id
     * @return number of members who reference the given smart list
     */
    public static int essOtlGetSmartListReferenceCount(Connection connection, long otlId, long id)
        throws EssMAPIException {

        final String tag = "EssOtlGetSmartListReferenceCount";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            return EssOtlNet.essOtlGetObjectReferenceCount(connection, essOtl, id);
        return 0;
    } /* EssOtlGetSmartListReferenceCount() */
    
    /**
     * Get the members who reference the given smart list
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param id  smart list id
     * @param limit      passed on to the server request
     * @return   memberid's of the given smart list
     */
    public static long[] essOtlGetSmartListReferences(Connection connection, long otlId,
        long id, int limit)
        throws EssMAPIException {

        final String tag = "EssOtlGetSmartListReferenceCount";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            return EssOtlNet.essOtlGetObjectReferences(connection, essOtl, id, limit);
        return null;
    } /* EssOtlGetSmartListReferences() */

    /**
     * Returns the format string to be used to format smartlist dates that are required
     * to be stored into the outline(OPG).
     * 
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @return String    representing the smartlist date format
     */
    public static String essOtlGetSMDateFormatString(Connection connection, long otlId)
        throws EssMAPIException {

        final String tag = "EssOtlGetSMDateFormatString";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            return EssOtlNet.essOtlGetSMDateFormatString(connection, essOtl);
        return null;
    }    /* EssOtlGetSMDateFormatString() */

    /**
     * Sets the format string to be used to format smartlist dates that are required
     * to be stored into the outline(OPG).
     * 
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param dateString the smartlist date format
     */
    public static void essOtlSetSMDateFormatString(Connection connection, long otlId, String dateString)
        throws EssMAPIException {

        final String tag = "EssOtlSetSMDateFormatString";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            EssOtlNet.essOtlSetSMDateFormatString(connection, essOtl, dateString);
    }    /* EssOtlSetSMDateFormatString() */

    /**
     * Assigns the member (Alias) table a language
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param tableName  name of alias table
     * @param language   language to assign to alias table
     */
    public static void essOtlSetAliasTableLanguage(Connection connection, long otlId,
        String tableName, String language)
        throws EssMAPIException {

        final String tag = "EssOtlSetAliasTableLanguage";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            EssOtlNet.essOtlSetAliasTableLanguage(connection, essOtl, tableName, language);
    }    /* EssOtlSetAliasTableLanguage() */

    /**
     * Returns an array of the languages assigned to a member (Alias) table
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param tableName  name of alias table
     * @return   String[] array of language names
     */
    public static String[] essOtlGetAliasTableLanguages(Connection connection, long otlId,
        String tableName)
        throws EssMAPIException {

        final String tag = "EssOtlGetSMDateFormatString";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            return EssOtlNet.essOtlGetAliasTableLanguages(connection, essOtl, tableName);
        return null;
    }    /* EssOtlGetAliasTableLanguages() */
    
    /**
     * Clears a language attached to a table
     * @param connection Connection object
     * @param otlId      otlHandle of outline that is opened 
     * @param tableName  name of alias table
     */
    public static void essOtlClearAliasTableLanguage(Connection connection, long otlId,
        String tableName) throws EssMAPIException{

        final String tag = "EssOtlClearAliasTableLanguage";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            EssOtlNet.essOtlClearAliasTableLanguage(connection, essOtl, tableName);
        
    }   /* EssOtlClearAliasTableLanguage() */

    /**
     * Returns the non-renegade member for the shared parent(renegade) member
     * @param connection Connection object
     * @param otlId      otlHandle of outline that is opened 
     * @param mbrId      member id of shared parent
     * @return long mbrId of the base member; 0 when the outline is not in server edit mode
     */
    public static long essOtlGetRenegadeMember(Connection connection, long otlId, long mbrId)
        throws EssMAPIException{

        final String tag = "EssOtlGetRenegadeMember";

        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);

        if (essOtl.isServerEditMode())
            return EssOtlNet.essOtlGetRenegadeMember(connection, essOtl, mbrId);
        return 0;
    }   /* EssOtlGetRenegadeMember() */

    /**
     * Sets the shared member to be a substitute for another non-shared or renegade member.
     * This is the reverse of EssOtlGetRenegadeMember().
     * @param connection Connection object
     * @param otlId      otlHandle of outline that is opened 
     * @param base       member id of shared parent/ base member
     * @param shared     member id of new shared member
     */
    public static void essOtlSetRenegadeMember(Connection connection, long otlId, long base, long shared)
        throws EssMAPIException{

        final String tag = "EssOtlSetRenegadeMember";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            EssOtlNet.essOtlSetRenegadeMember(connection, essOtl, base, shared);

    }   /* EssOtlSetRenegadeMember() */


    /**
     * Return the base dimension for a given attribute member. 0 is returned when the
     * outline is not in server edit mode.
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed 
     * @param memberId   Associated attribute member to get base dimension member for
     * @return memberId  memberId for outline base dimension 
     */
    public static long essOtlGetAssociatedBaseDimension(Connection connection, long otlId, long memberId)
        throws EssMAPIException {
        
        final String tag = "EssOtlGetAssociatedBaseDimension";

        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        // This call has no query-mode check, so it also runs for an outline opened as query. It
        // passes the server outline handle rather than the outline object.
        if (essOtl.isServerEditMode())
            return EssOtlNet.essOtlGetAttrBaseDim(connection, essOtl.getServerOtlHandle(), memberId);

        return 0;
        
    }   /* EssOtlGetAssociatedBaseDimension() */
    
    /**
     * Return the name space that defines the meaning of EssMemberInfo.getName().
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @return short     constant defining member name space
     */
    public static short essOtlGetOutlineNameType(Connection connection, long otlId)
        throws EssMAPIException {

        final String tag = "EssOtlGetOutlineNameType";
        
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            return EssOtlNet.essOtlGetOutlineNameType(connection, essOtl);
        return 0;
    } /* EssOtlGetOutlineNameType() */

    /**
     * Set the name space that defines the meaning of EssMemberInfo.getName().
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param nameType   constant defining member name space
     */
    public static void essOtlSetOutlineNameType(Connection connection, long otlId, short nameType)
        throws EssMAPIException {

        final String tag = "EssOtlSetOutlineNameType";

        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            EssOtlNet.essOtlSetOutlineNameType(connection, essOtl, nameType);
    } /* EssOtlSetOutlineNameType() */

    /**
     * Turn implied sharing on or off.
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param impliedShareOn short constant to turn on/off the setting
     */
    public static void essOtlSetImpliedShare(Connection connection, long otlId, short impliedShareOn)
        throws EssMAPIException {

        final String tag = "EssOtlSetImpliedShare";

        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            EssOtlNet.essOtlSetImpliedShare(connection, essOtl, impliedShareOn);
    } /* EssOtlSetImpliedShare() */

    /**
     * Return the outline version; i.e. the number of times it has been saved
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @return int       Value of the current outline version
     */
    public static int essOtlGetOutlineVersion(Connection connection, long otlId)
        throws EssMAPIException {

        final String tag = "EssOtlGetOutlineVersion";

        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);
        
        // The version is requested whatever mode the outline is in. There is no query-mode or
        // server-edit-mode check here, unlike the editing calls.
        return EssOtlNet.essOtlGetOutlineVersion(connection, essOtl);
    } /* EssOtlGetOutlineVersion() */

    /**
     * Return the outline page group file, or opg file, version. This version is not
     * the outline version, which is the number of times the outline has been saved.
     * 
     * @param connection Connection object
     * @param otlId      otlHandle for the outline being accessed
     * @return int       Value of the opg version
     */
    public static int essOtlGetOPGVersion(Connection connection, long otlId)
        throws EssMAPIException {

        final String tag = "EssOtlGetOPGVersion";

        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl = connection.getOutline(otlId, tag);

        // As with the outline version, the request goes out in every mode.
        return EssOtlNet.essOtlGetOPGVersion(connection, essOtl);
        
    } /* EssOtlGetOPGVersion() */

    /**
     ** Create a user-defined property.
     *
     * Note : This method does not refresh cached data for server/client
     * edit mode.
     *
     * @param connection the connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param info       the outline property being created
     * @param memberName the name of the member on which property is to be
     * created. An empty string, "", indicates that this property is dimension property
     *
     * @exception EssMAPIException
     *
     */
    public static void essOtlCreateProperty(Connection connection, long otlId,
                                            EssPropertyInfo info, String memberName)
        throws EssMAPIException {

        final String tag = "EssOtlCreateProperty";

        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl =
            connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            EssOtlNet.essOtlCreateProperty(connection, essOtl, info, memberName);

    } /* EssOtlCreateProperty() */

    /**
     ** Delete a user-defined property.
     *
     * Note : This method does not refresh cached data for server/client
     * edit mode.
     *
     * @param connection the connection object
     * @param otlId       otlHandle for the outline being accessed
     * @param propertyName the name of the property being deleted
     * @param memberName the name of the member. An empty string,
     * "", indicates that this property is dimension property
     *
     * @exception EssMAPIException
     *
     */
    public static void essOtlDeleteProperty(Connection connection, long otlId,
                                            String propertyName, String memberName)
        throws EssMAPIException {

        final String tag = "EssOtlDeleteProperty";

        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl =
            connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        // The member name is passed through as given. An empty string selects the dimension
        // property, as documented above.
        if (essOtl.isServerEditMode())
            EssOtlNet.essOtlDeleteProperty(connection, essOtl, propertyName, memberName);
        
    } /* EssOtlDeleteProperty() */

    /**
     ** Update a user-defined property.
     * 
     * Note : This method does not refresh cached data for server/client
     * edit mode.
     *
     * @param connection the connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param propertyName the name of property to modify
     * @param memberName the name of the member. An empty string, "",
     * indicates that this property is dimension property
     * @param newState the new state of the property
     *
     * @exception EssMAPIException
     *
     */
    public static void essOtlUpdateProperty(Connection connection, long otlId,
                                            String propertyName, String memberName,
                                            EssPropertyState newState)
        throws EssMAPIException {
        
        final String tag = "EssOtlSetPropertyDefaultValue";

        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl =
            connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        
        if (essOtl.isServerEditMode())
            EssOtlNet.essOtlUpdateProperty(connection, essOtl, 
                propertyName, memberName, newState);
        
    } /* EssOtlUpdateProperty() */

    /**
     ** Set the system user-defined property states.
     * 
     * Note : This method does not refresh cached data for server/client
     * edit mode.
     *
     * @param connection the connection object
     * @param otlId      otlHandle for the outline being accessed
     * @param baseMemberId id of the member whose system properties are set
     * @param systemPropertyIDs the system property IDs to enable
     *
     * @exception EssMAPIException
     *
     */
    public static void essOtlEnableSystemProperties(Connection connection, long otlId,
                                                    long baseMemberId,
                                                    int[] systemPropertyIDs)
        throws EssMAPIException {

        final String tag = "EssOtlEnableSystemProperties";

        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline essOtl =
            connection.getOutline(otlId, tag);
        if (essOtl.getIfOpenAsQuery())      // not allowed in query mode
            throw new EssMAPIException(1060068);
        // The property IDs are passed through unchanged. An empty or null array is not rejected
        // here, and what it does is up to the server call.
        if (essOtl.isServerEditMode()) {
            EssOtlNet.essOtlEnableSystemProperties(connection, essOtl, baseMemberId,
                systemPropertyIDs);
        }
    } /* EssOtlEnableSystemProperties() */
}
