/*
 * Reads, deletes, exports and imports rows of the data and metadata audit-trail tables over JDBC.
 * The read and delete methods use a Connection supplied by the caller. The read methods first
 * count the matching rows with a separate query. They then page through the rows ordered by
 * SEQ_NUM descending and map each one onto an EssAuditData or EssAuditMetaData, decoding
 * CSV-packed member lists with parseCsvRecord. Export and import obtain their own connection from
 * EssDatabaseHelper and release it in finally blocks. Export writes result columns from the third
 * onward, except the sixth, to a CSV file, replacing commas inside values with a token; import
 * restores that token, deletes the existing rows for the application and database, then inserts
 * the CSV lines with JAGENT_ID, DATABASE_ID and a sequence value prepended.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssAuditData;
import com.ralnetia.api.datasource.EssAuditMetaData;
import com.ralnetia.api.datasource.EssAuditQuery;
import com.ralnetia.server.framework.EssDatabaseHelper;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * All members are static except isDataAuditTableExist, which needs an instance.
 */
public class EssAuditTrailQuery {
    /**
     * The count is only read to confirm the table can be queried; its value matters only through
     * the non-negative check in isDataAuditTableExist.
     */
    private static final String DATA_AUDIT_TABLE_EXIST_SQL =
            "SELECT count(*) FROM RALNETIA_DATA_AUDIT_TRAIL";
    /**
     * Pages with Oracle ROWNUM: the inner query orders matching rows by SEQ_NUM descending, the
     * middle one numbers them from 1, and the outer filter keeps rowNumber in the range (start,
     * end]; parameters bind as user, application name, database name, start, end.
     */
    private static final String QUERY_RECORDS_RALNETIA_DATA_AUDIT_TRAIL =
            "select * from (select data.*, ROWNUM AS rowNumber from (select * from RALNETIA_DATA_AUDIT_TRAIL where USER_NAME=? and DATABASE_ID=" +
                    "(SELECT Id FROM RALNETIA_DATABASE where APPLICATION=(SELECT Id FROM RALNETIA_APPLICATION where APPLICATION_NAME=?) " +
                    "and DATABASE_NAME=?) ORDER BY SEQ_NUM DESC) data) where  rowNumber > ? AND rowNumber <= ?";
    /**
     * Same paging shape and parameter order as the data query, over the metadata audit table.
     */
    private static final String QUERY_RECORDS_RALNETIA_METADATA_AUDIT_TRAIL =
            "select * from (select metadata.*, ROWNUM AS rowNumber from (select * from RALNETIA_METADATA_AUDIT_TRAIL where USER_NAME=? and DATABASE_ID=" +
                    "(SELECT Id FROM RALNETIA_DATABASE where APPLICATION=(SELECT Id FROM RALNETIA_APPLICATION where APPLICATION_NAME=?) " +
                    "and DATABASE_NAME=?) ORDER BY SEQ_NUM DESC) metadata) where rowNumber > ? AND rowNumber <= ?";
    /**
     * Binds user, application name and database name in the same order as the paging queries, so
     * getNumberOfRecords can run either count statement.
     */
    private static final String DATA_AUDIT_TABLE_COUNT_SQL =
            "SELECT count(*) FROM RALNETIA_DATA_AUDIT_TRAIL where USER_NAME=? and DATABASE_ID=(SELECT Id FROM RALNETIA_DATABASE where APPLICATION=(SELECT Id FROM RALNETIA_APPLICATION where APPLICATION_NAME=?) and DATABASE_NAME=?)";
    private static final String METADATA_AUDIT_TABLE_COUNT_SQL =
            "SELECT count(*) FROM RALNETIA_METADATA_AUDIT_TRAIL where USER_NAME=? and DATABASE_ID=(SELECT Id FROM RALNETIA_DATABASE where APPLICATION=(SELECT Id FROM RALNETIA_APPLICATION where APPLICATION_NAME=?) and DATABASE_NAME=?)";
    /**
     * %1, %2 and %3 are text placeholders for application, database and user name, filled in by
     * exportAudit; the whole user clause is removed when no user name is given.
     */
    private static String AUDIT_METADATA_FIELDS_TO_EXPORT =
            "SELECT * FROM RALNETIA_METADATA_AUDIT_TRAIL B WHERE B.APPLICATION_NAME='%1'" +
                    " AND B.DATABASE_NAME='%2'  AND B.USER_NAME='%3'";
    private static String AUDIT_DATA_FIELDS_TO_EXPORT =
            "SELECT * FROM RALNETIA_DATA_AUDIT_TRAIL B WHERE B.APPLICATION_NAME='%1'" +
                    " AND B.DATABASE_NAME='%2'  AND B.USER_NAME='%3'";
    private static String DATA_AUDIT_TABLE = "RALNETIA_DATA_AUDIT_TRAIL";
    private static String METADATA_AUDIT_TABLE = "RALNETIA_METADATA_AUDIT_TRAIL";
    /**
     * Yields JAGENT_ID and ID of the database row named %2 under the application named %1.
     */
    private static String QUERY_TO_FETCH_DB_ID =
            "select d.JAGENT_ID, d.ID from RALNETIA_DATABASE d, RALNETIA_APPLICATION A" +
                    " where D.DATABASE_NAME='%2' and A.APPLICATION_NAME='%1' AND d.APPLICATION=A.ID";
    /**
     * %2 receives the column list and %1 the value list built in readAndImportFromCSV.
     */
    private static String INSERT_RALNETIA_METADATA_AUDIT_TRAIL =
            "INSERT INTO RALNETIA_METADATA_AUDIT_TRAIL (%2) values (%1)";
    private static String INSERT_RALNETIA_DATA_AUDIT_TRAIL =
            "INSERT INTO RALNETIA_DATA_AUDIT_TRAIL (%2) VALUES (%1)";
    private static String JAGENT_ID_COL = "JAGENT_ID";
    private static String SEQ_NUM_COL = "SEQ_NUM";
    private static String DATABASE_ID_COL = "DATABASE_ID";
    /**
     * %1 is the table name, %2 the application name and %3 the database name; importAudit clears
     * these rows before inserting from the file.
     */
    private static String DELETE_AUDIT_RECORDS = "DELETE FROM %1 WHERE APPLICATION_NAME='%2' AND DATABASE_NAME='%3'";
    /**
     * The fourth parameter is an inclusive upper bound on TIMESTAMP, so only rows at or before it
     * are removed.
     */
    private static final String DELETE_RECORDS_RALNETIA_DATA_AUDIT_TRAIL =
            "Delete from RALNETIA_DATA_AUDIT_TRAIL where USER_NAME=? and DATABASE_ID=(SELECT Id FROM RALNETIA_DATABASE where APPLICATION=(SELECT Id FROM RALNETIA_APPLICATION where APPLICATION_NAME=?) and DATABASE_NAME=?) and TIMESTAMP<=?";
    private static final String DELETE_RECORDS_RALNETIA_METADATA_AUDIT_TRAIL =
            "Delete from RALNETIA_METADATA_AUDIT_TRAIL where USER_NAME=? and DATABASE_ID=(SELECT Id FROM RALNETIA_DATABASE where APPLICATION=(SELECT Id FROM RALNETIA_APPLICATION where APPLICATION_NAME=?) and DATABASE_NAME=?) and TIMESTAMP<=?";
    /**
     * Replaces commas inside exported values so each CSV line can later be split on every comma;
     * import turns it back into a comma.
     */
    private static final String COMMA_REPACLEMENT_TOKEN = "%#%";

    /*  Special cell values  */
    private static final double INVALCELL = -1e-15;
    /**
     * essValToStr compares doubles against these constants by exact equality and maps each to the
     * display string of matching name.
     */
    private static final double MISSGCELL = -2e-15;
    private static final double NOACCESSCELL = -7e-15;

    /**
     * Package-visible, so other classes in this package can share the same display strings.
     */
    static final String INVALCELLSTR = "#INVALID";
    static final String MISSGCELLSTR = "#MISSING";
    static final String NOACCESSCELLSTR = "#NOACCESS";

    /**
     * deletes the RALNETIA_DATA_AUDIT_TRAIL records for the specified
     * user/datasource/application for records less than or equal -to the
     * timestamp
     *
     * @param con
     * @param userName
     * @param databaseName
     * @param applicationName
     * @param timestamp
     * @throws SQLException
     */
    public static boolean deleteAuditDataRecords(Connection con, String userName,
                                                 String databaseName, String applicationName, long timestamp)
            throws SQLException {
        PreparedStatement pStmt = null;
        ResultSet resultSet = null;
        boolean deleteSuccessfull = false;

        try {
            pStmt = con.prepareStatement(DELETE_RECORDS_RALNETIA_DATA_AUDIT_TRAIL);
            pStmt.setNString(1, userName);
            pStmt.setNString(2, applicationName);
            pStmt.setNString(3, databaseName);
            pStmt.setLong(4, timestamp);

            int result = pStmt.executeUpdate();
            // executeUpdate returns a row count of zero or more, so this is true even when no rows
            // matched; only a caught SQLException leaves it false.
            deleteSuccessfull = (result < 0) ? (false) : (true);

        } catch (SQLException ex) {
            // The failure is logged and turned into a false return rather than thrown; exceptions
            // from the closes in the finally block can still propagate.
            DsfLoggingService.sm_logError("Error deleteAuditDataRecords : Delete failed : " + ex.getMessage());
        } finally {
            if (resultSet != null)
                resultSet.close();
            if (pStmt != null)
                pStmt.close();
        }
        return deleteSuccessfull;
    }

    /**
     * deletes the RALNETIA_METADATA_AUDIT_TRAIL records for the specified
     * user/datasource/application for records less than or equal -to the
     * timestamp
     *
     * @param con
     * @param userName
     * @param databaseName
     * @param applicationName
     * @param timestamp
     * @throws SQLException
     */
    public static boolean deleteAuditMetaDataRecords(Connection con,
                                                     String userName, String databaseName, String applicationName,
                                                     long timestamp) throws SQLException {
        PreparedStatement pStmt = null;
        ResultSet resultSet = null;
        boolean deleteSuccessfull = false;

        try {
            pStmt = con.prepareStatement(DELETE_RECORDS_RALNETIA_METADATA_AUDIT_TRAIL);
            pStmt.setNString(1, userName);
            pStmt.setNString(2, applicationName);
            pStmt.setNString(3, databaseName);
            pStmt.setLong(4, timestamp);

            int result = pStmt.executeUpdate();
            // Same contract as the data variant: true for any row count, including zero, and false
            // only after a caught SQLException.
            deleteSuccessfull = (result < 0) ? (false) : (true);

        } catch (SQLException ex) {
            DsfLoggingService.sm_logError("Error deleteAuditMetaDataRecords : Delete failed : " + ex.getMessage());
        } finally {
            if (resultSet != null)
                resultSet.close();
            if (pStmt != null)
                pStmt.close();
        }

        return deleteSuccessfull;
    }

    /**
     * Returns the RALNETIA_METADATA_AUDIT_TRAIL records for the specified
     * user/database/application
     *
     * @param con
     * @param userName
     * @param databaseName
     * @param applicationName
     * @return ArrayList<EssAuditMetaData>, empty if no records found.
     * @throws SQLException
     */
    public static ArrayList<EssAuditMetaData> getAuditMetaDataRecords(Connection con,
                                                                      String userName, String databaseName, String applicationName, EssAuditQuery auditQuery)
            throws SQLException {
        PreparedStatement pStmt = null;
        ResultSet auditMetaDataRecordRs = null;

        ArrayList<EssAuditMetaData> metaDataAuditRecords = new ArrayList<EssAuditMetaData>();

        try {
            long totalCountOfRecords = 0;
            // The total comes from a separate count over all matching rows, not just this page,
            // and is copied onto every returned record so callers can page.
            totalCountOfRecords = getNumberOfRecords(con, userName, databaseName, applicationName, METADATA_AUDIT_TABLE_COUNT_SQL);

            int startIndex = 0;
            // A null query or negative start falls back to 0, which begins at the row with the
            // highest SEQ_NUM.
            if (auditQuery != null && auditQuery.getStartIndex() >= 0)
                startIndex = auditQuery.getStartIndex();


            // The default end bound is absolute, not offset by startIndex; with an explicit count,
            // start 10 and count 20 give rows 11 through 30 of the descending order.
            int endIndex = 5000; // by default 5000 records needs to returned.
            if (auditQuery != null && auditQuery.getNumQueryRecords() >= 0)
                endIndex = startIndex + auditQuery.getNumQueryRecords();

            pStmt = con.prepareStatement(QUERY_RECORDS_RALNETIA_METADATA_AUDIT_TRAIL);

            // Binding order must match the placeholders: user, application, database, start, end.
            pStmt.setNString(1, userName);
            pStmt.setNString(2, applicationName);
            pStmt.setNString(3, databaseName);
            pStmt.setInt(4, startIndex);
            pStmt.setInt(5, endIndex);

            auditMetaDataRecordRs = pStmt.executeQuery();

            // One EssAuditMetaData per row; an empty page yields an empty list.
            while (auditMetaDataRecordRs.next()) {
                EssAuditMetaData anEssAuditMetaData = new EssAuditMetaData();
                anEssAuditMetaData.setTotalCountOfRecords(totalCountOfRecords);
                anEssAuditMetaData.setTimestamp(auditMetaDataRecordRs.getLong("TIMESTAMP"));
                anEssAuditMetaData.setUserName(auditMetaDataRecordRs.getString("USER_NAME"));
                anEssAuditMetaData.setDimension(auditMetaDataRecordRs.getString("DIMENSION"));
                anEssAuditMetaData.setMemberName(auditMetaDataRecordRs.getString("MEMBER_NAME"));
                anEssAuditMetaData.setMemberId(auditMetaDataRecordRs.getString("MEMBER_ID"));
                anEssAuditMetaData.setReqOrigin(auditMetaDataRecordRs.getString("REQ_ORIGIN"));
                anEssAuditMetaData.setOperationType(auditMetaDataRecordRs.getString("OPER_TYPE"));
                anEssAuditMetaData.setDescription(auditMetaDataRecordRs.getString("DESCRIPTION"));
                metaDataAuditRecords.add(anEssAuditMetaData);
            }
        } finally {
            if (auditMetaDataRecordRs != null)
                auditMetaDataRecordRs.close();
            if (pStmt != null)
                pStmt.close();
        }
        return metaDataAuditRecords;
    }

    /**
     * @param con
     * @param userName
     * @param databaseName
     * @param applicationName
     * @return totalCountOfRecords, 0 if no records found.
     * @throws SQLException
     */
    public static long getNumberOfRecords(Connection con, String userName, String databaseName, String applicationName, String sql) throws SQLException {
        PreparedStatement pStmt = null;
        ResultSet countRs = null;

        try {
            // sql must take exactly three parameters in user, application, database order, as both
            // count constants do.
            pStmt = con.prepareStatement(sql);

            pStmt.setNString(1, userName);
            pStmt.setNString(2, applicationName);
            pStmt.setNString(3, databaseName);
            countRs = pStmt.executeQuery();

            // A count query returns a single row; the 0 fallback covers a result with no row at
            // all.
            if (countRs.next()) {
                return countRs.getLong(1);
            }
        } finally {
            if (countRs != null)
                countRs.close();
            if (pStmt != null)
                pStmt.close();
        }
        return 0;
    }

    /**
     * Returns the RALNETIA_DATA_AUDIT_TRAIL records for the specified
     * user/datasource/application
     *
     * @param con
     * @param userName
     * @param databaseName
     * @param applicationName
     * @return ArrayList<EssAuditData>, empty if no records found.
     * @throws SQLException
     */
    public static ArrayList<EssAuditData> getAuditDataRecords(Connection con,
                                                              String userName, String databaseName, String applicationName, EssAuditQuery auditDataQuery)
            throws SQLException {
        PreparedStatement pStmt = null;
        ResultSet auditDataRs = null;

        ArrayList<EssAuditData> essauditDataList = new ArrayList<EssAuditData>();

        try {
            long totalCountOfRecords = 0;
            // Counted before paging so every record carries the full total, as in the metadata
            // variant.
            totalCountOfRecords = getNumberOfRecords(con, userName, databaseName, applicationName, DATA_AUDIT_TABLE_COUNT_SQL);
            int startIndex = 0;

            if (auditDataQuery != null && auditDataQuery.getStartIndex() >= 0)
                startIndex = auditDataQuery.getStartIndex();


            // The same paging rules apply as for metadata: start 0 by default, and end 5000 unless
            // a non-negative count is given, in which case end is start plus count.
            int endIndex = 5000; // by default 5000 records needs to returned.
            if (auditDataQuery != null && auditDataQuery.getNumQueryRecords() >= 0)
                endIndex = startIndex + auditDataQuery.getNumQueryRecords();

            pStmt = con.prepareStatement(QUERY_RECORDS_RALNETIA_DATA_AUDIT_TRAIL);

            pStmt.setNString(1, userName);
            pStmt.setNString(2, applicationName);
            pStmt.setNString(3, databaseName);
            pStmt.setInt(4, startIndex);
            pStmt.setInt(5, endIndex);

            auditDataRs = pStmt.executeQuery();
            String delimiter = ",";
            // Member id and name lists may span up to four columns each, MBRIDSPOV_1..4 and
            // MBRNAMESPOV_1..4, which are joined without a separator before parsing.
            int maxPovFields = 4;
            String tempMbrIdPov = "";
            String tempMbrNamePov = "";
            while (auditDataRs.next()) {
                EssAuditData anEssAuditData = new EssAuditData();
                anEssAuditData.setTotalCountOfRecords(totalCountOfRecords);
                anEssAuditData.setJagent_id(auditDataRs.getString("JAGENT_ID"));
                anEssAuditData.setDatabase_id(auditDataRs.getString("DATABASE_ID"));
                anEssAuditData.setTime(auditDataRs.getLong("TIMESTAMP"));
                anEssAuditData.setSeq_num(auditDataRs.getLong("SEQ_NUM"));
                anEssAuditData.setUser(auditDataRs.getString("USER_NAME"));
                anEssAuditData.setOperationType(auditDataRs.getString("OPER_TYPE"));
                anEssAuditData.setNum_dims(auditDataRs.getInt("NUM_DIMS"));

                /* CSV member id array */
                tempMbrIdPov = auditDataRs.getString("MBRIDSPOV_1");
                // Columns 2 to 4 are appended only when non-null, so a list held in one column
                // passes through unchanged.
                StringBuilder mbrIdPovBuilder = new StringBuilder(tempMbrIdPov);
                for (int index = 2; index <= maxPovFields; index++) {
                    tempMbrIdPov = auditDataRs.getString("MBRIDSPOV_" + Integer.toString(index));
                    if (tempMbrIdPov != null) {
                        mbrIdPovBuilder.append(tempMbrIdPov);
                    }
                }
                String aLogicalString = mbrIdPovBuilder.toString();
                anEssAuditData.setMbridspovstr(aLogicalString);
                // The joined text is split by parseCsvRecord; for example 101,"a,b",103 gives
                // three ids.
                anEssAuditData.setMbridspovarr(parseCsvRecord(aLogicalString).toArray(new String[]{}));

                /* CSV member name array */
                tempMbrNamePov = auditDataRs.getString("MBRNAMESPOV_1");
                // Member names are joined the same way; the parsed array also feeds the display
                // text below.
                StringBuilder mbrNamePovBuilder = new StringBuilder(tempMbrNamePov);
                for (int index = 2; index <= maxPovFields; index++) {
                    tempMbrNamePov = auditDataRs.getString("MBRNAMESPOV_" + Integer.toString(index));
                    if (tempMbrNamePov != null) {
                        mbrNamePovBuilder.append(tempMbrNamePov);
                    }
                }
                aLogicalString = mbrNamePovBuilder.toString();
                anEssAuditData.setMbrnamespovstr(aLogicalString);

                ArrayList<String> records = parseCsvRecord(aLogicalString);
                String[] membersArrayTemp = records.toArray(new String[]{});
                anEssAuditData.setMembers(membersArrayTemp);
                // The display text starts with the member names in parentheses; names Jan and
                // Sales give the prefix "(Jan,Sales) ".
                StringBuilder displayTextBuffer = new StringBuilder();
                displayTextBuffer.append("(");
                for (int i = 0; i < membersArrayTemp.length; i++) {
                    if (i > 0) {
                        displayTextBuffer.append("" + delimiter);
                    }
                    displayTextBuffer.append(membersArrayTemp[i]);
                }
                displayTextBuffer.append(") ");

                String cellNote = auditDataRs.getString("LRO_STR");
                // A non-empty LRO_STR replaces the value-change wording: the note is appended, the
                // numeric old and new values are kept, and their string forms are set empty.
                if (cellNote != null && !cellNote.isEmpty()) {
                    displayTextBuffer.append(cellNote);
                    anEssAuditData.setCellNote(cellNote);
                    anEssAuditData.setOldValNum(auditDataRs.getDouble("OLD_VALUE"));
                    anEssAuditData.setOldVal("");
                    anEssAuditData.setNewValNum(auditDataRs.getDouble("NEW_VALUE"));
                    anEssAuditData.setNewVal("");
                } else {
                    // Without a note, old 5.0 and new 7.5 give "(Jan,Sales) Value changed from 5.0
                    // to 7.5"; the special cell constants print as #INVALID, #MISSING or
                    // #NOACCESS.
                    anEssAuditData.setCellNote("");
                    displayTextBuffer.append("Value changed from ");
                    double old = auditDataRs.getDouble("OLD_VALUE");
                    anEssAuditData.setOldValNum(old);
                    anEssAuditData.setOldVal(essValToStr(old));
                    displayTextBuffer.append(anEssAuditData.getOldVal());
                    displayTextBuffer.append(" to ");
                    double neww = auditDataRs.getDouble("NEW_VALUE");
                    anEssAuditData.setNewValNum(neww);
                    anEssAuditData.setNewVal(essValToStr(neww));
                    displayTextBuffer.append(anEssAuditData.getNewVal());
                }
                anEssAuditData.setDisplayText(displayTextBuffer.toString());
                anEssAuditData.setScenarioName(auditDataRs.getString("SCENARIO_NAME"));
                anEssAuditData.setTxnID(auditDataRs.getLong("TID"));

                essauditDataList.add(anEssAuditData);
            }
        } finally {
            if (auditDataRs != null)
                auditDataRs.close();
            if (pStmt != null)
                pStmt.close();
        }
        return essauditDataList;
    }

    /**
     * Matches the three special cell constants by exact equality; any other value uses
     * Double.toString, so 5 becomes "5.0".
     */
    private static String essValToStr(double value) {
        String retV = "";
        if (value == INVALCELL) {
            retV = INVALCELLSTR;
        } else if (value == MISSGCELL) {
            retV = MISSGCELLSTR;
        } else if (value == NOACCESSCELL) {
            retV = NOACCESSCELLSTR;
        } else {
            retV = Double.toString(value);
        }
        return retV;
    }

    /**
     * Splits one CSV line into trimmed fields. Outside quotes, a comma ends a field, a carriage
     * return is dropped and a line feed stops parsing. Inside quotes, commas are kept, a doubled
     * backslash gives one backslash, backslash-n gives a line feed, and any other backslash pair
     * is kept as written. For a,"b,c",d the result is a, b,c and d.
     */
    private static ArrayList<String> parseCsvRecord(String record) {
        ArrayList<String> result = new ArrayList<String>();
        boolean quoted = false, wasQuoted = false, quoteSeen = false, backslashSeen = false;
        StringBuffer value = new StringBuffer();

        // Null or empty input gives an empty list; any other input gives at least one field, since
        // the last field is added after the loop, so "a," yields "a" and "".
        if (record == null || record.isEmpty()) {
            return result;
        }

        for (char ch : record.toCharArray()) {
            if (quoted) {
                // wasQuoted records that the current field already had a quoted part, so a quote
                // that reopens it is kept as a literal character.
                wasQuoted = true;
                if (ch == '\"') {
                    quoted = false;
                    quoteSeen = false;
                } else if (ch == '\"') {
                    if (!quoteSeen) {
                        value.append(ch);
                        quoteSeen = true;
                    }
                } else if (ch == '\\' && !backslashSeen) {
                    backslashSeen = true;
                } else if (ch == '\\' && backslashSeen) {
                    value.append(ch);
                    backslashSeen = false;
                } else if (ch == 'n' && backslashSeen) {
                    value.append('\n');
                    backslashSeen = false;
                } else if (backslashSeen) {
                    value.append('\\');
                    value.append(ch);
                    backslashSeen = false;
                } else {
                    value.append(ch);
                }
            } else {
                if (ch == '\"') {
                    quoted = true;
                    // Reopening quotes right after a closed quoted part writes a literal quote:
                    // "a""b" parses to a"b.
                    if (wasQuoted) {
                        value.append('\"');
                    }
                } else if (ch == ',') {
                    // Trimming happens before quote stripping, so only quotes at the very ends of
                    // the trimmed text are removed. wasQuoted is then reset so the doubled-quote
                    // rule does not carry into the next field.
                    String trimmedString = removeQuotesFromStartEndString(value.toString().trim());
                    result.add(trimmedString);
                    value = new StringBuffer();
                    wasQuoted = false;
                } else if (ch == '\r') {
                } else if (ch == '\n') {
                    // Anything after an unquoted line feed is ignored; a line feed inside quotes
                    // is kept as part of the value.
                    break;
                } else {
                    value.append(ch);
                }
            }
        }
        // add the left out value as it wont be added as there is no more comas.
        String trimmedString = removeQuotesFromStartEndString(value.toString().trim());
        result.add(trimmedString);
        return result;
    }

    /**
     * Removes at most one double quote at the start and one at the end; inner quotes stay.
     */
    private static String removeQuotesFromStartEndString(String ipString) {
        return ipString.replaceAll("^\"|\"$", "");
    }

    // Escapes single quotes for use inside an SQL string literal.
    private static String escapeSqlLiteral(String value) {
        // Doubles each single quote, so O'Neil becomes O''Neil, for text placed between single
        // quotes in built SQL; null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    // Checks that every name in the CSV header is a column of the given table.
    private static String toKnownColumnList(Connection con, String tableName, String header) throws SQLException {
        Set<String> knownColumns = new HashSet<String>();
        Statement stmt = con.createStatement();
        try {
            // WHERE 1=0 returns no rows but still exposes column metadata, so the table's columns
            // are learned without fetching data. tableName reaches here from importAudit as one of
            // the two table constants.
            ResultSet rs = stmt.executeQuery("SELECT * FROM " + tableName + " WHERE 1=0");
            ResultSetMetaData meta = rs.getMetaData();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                // Names are upper-cased with Locale.ROOT so matching ignores case without
                // locale-specific rules.
                knownColumns.add(meta.getColumnName(i).toUpperCase(Locale.ROOT));
            }
            rs.close();
        } finally {
            stmt.close();
        }
        StringBuilder columnList = new StringBuilder();
        // A split limit of -1 keeps empty entries, so a trailing comma or an empty header produces
        // an empty name that fails the check; a null header is treated as empty and fails too.
        for (String name : (header == null ? "" : header).split(",", -1)) {
            String column = name.trim();
            if (!knownColumns.contains(column.toUpperCase(Locale.ROOT))) {
                // This propagates out of readAndImportFromCSV, which runs after importAudit has
                // already issued its delete.
                throw new SQLException("Unknown column in import file header: " + column);
            }
            if (columnList.length() > 0) {
                columnList.append(",");
            }
            // Names keep their spelling from the file; only the check ignores case. The header "
            // TIMESTAMP ,user_name" gives "TIMESTAMP,user_name".
            columnList.append(column);
        }
        return columnList.toString();
    }

    /**
     * checks for the existence of the RALNETIA_DATA_AUDIT_TRAIL table.
     *
     * @param con
     * @return true if the RALNETIA_DATA_AUDIT_TRAIL table exists
     * @throws SQLException
     */
    public boolean isDataAuditTableExist(Connection con) throws SQLException {
        Statement stmt = null;
        ResultSet countRs = null;

        try {
            stmt = con.createStatement();
            // count(*) returns one row with a non-negative value, so reaching it means the table
            // is queryable; any SQLException, such as a missing table, gives false.
            countRs = stmt.executeQuery(DATA_AUDIT_TABLE_EXIST_SQL);

            if (countRs.next()) {
                int count = countRs.getInt(1);
                return (count >= 0);
            }
        } catch (SQLException ex) {
            if (countRs != null)
                countRs.close();
            if (stmt != null)
                stmt.close();
            return false;
        }
        return false;
    }

    /**
     * Exports data audit trail records to a CSV file.
     *
     * @param appName
     * @param dbName
     * @param username
     * @param targetFileName
     * @throws EssException
     */
    public static void exportDataAudit(String appName, String dbName, String username, String targetFileName) throws EssException {
        try {
            // Any Throwable, including SQL and I/O errors, is logged and rethrown as EssException
            // carrying only its message.
            exportAudit(appName, dbName, username, true, targetFileName);
        } catch (Throwable e) {
            DsfLoggingService.sm_logError(e);
            throw new EssException(e.getMessage());
        }
    }

    /**
     * Exports metadata audit trail records to a CSV file.
     *
     * @param appName
     * @param dbName
     * @param username
     * @param targetFileName
     * @throws EssException
     */
    public static void exportMetaDataAudit(String appName, String dbName, String username, String targetFileName) throws EssException {
        try {
            // Same wrapping as the data export; only the table chosen inside exportAudit differs.
            exportAudit(appName, dbName, username, false, targetFileName);
        } catch (Throwable e) {
            DsfLoggingService.sm_logError(e);
            throw new EssException(e.getMessage());
        }
    }

    /**
     * Generates the metadata/data Audit report to a CSV file.
     *
     * @param appName
     * @param dbName
     * @param username
     * @param dataAudit
     * @param targetFileName
     * @throws SQLException
     * @throws IOException
     */
    private static void exportAudit(String appName, String dbName, String username,
                                    boolean dataAudit, String targetFileName) throws SQLException, IOException {

        Connection con = null;
        ResultSet resultSet = null;

        File csvFile = null;
        EssDatabaseHelper databaseHelper = new EssDatabaseHelper();

        try {
            csvFile = new File(targetFileName);
            con = databaseHelper.getDBConnection();
            // Placeholders are filled by regex replaceAll, and each value is quote-escaped first
            // because it lands inside a SQL string literal.
            String exportQuery = dataAudit ? (AUDIT_DATA_FIELDS_TO_EXPORT.replaceAll("%1", escapeSqlLiteral(appName)))
                    : (AUDIT_METADATA_FIELDS_TO_EXPORT.replaceAll("%1", escapeSqlLiteral(appName)));
            if (username != null) {
                // A null user name removes the user clause, so rows for every user of that
                // application and database are exported.
                exportQuery = exportQuery.replaceAll("%3", escapeSqlLiteral(username));
            } else {
                exportQuery = exportQuery.replaceAll("AND B.USER_NAME='%3'", "");
            }
            exportQuery = exportQuery.replaceAll("%2", escapeSqlLiteral(dbName));
            // false selects query mode, so an open ResultSet comes back for writing.
            resultSet = executeStatement(exportQuery, false, con);

            // write ResultSet to csv file
            writeResultSetToCSVFile(resultSet, csvFile.getAbsolutePath());
        } finally {
            // The ResultSet is closed and the connection released only when a connection was
            // obtained.
            if (con != null) {
                if (resultSet != null) {
                    resultSet.close();
                }
                databaseHelper.releaseDBConnection(con);
            }
        }
    }

    /**
     * Executes a query (returning its result set) or an update (returning null).
     *
     * @param sqlStatementString
     * @param queryOrUpdate
     * @param con
     * @throws SQLException
     */
    private static ResultSet executeStatement(String sqlStatementString, boolean queryOrUpdate, Connection con)
            throws SQLException {
        // In query mode the Statement stays open because its ResultSet depends on it; callers
        // close it, as getJAgentAndDatabaseId does through getStatement. For SQL with no result
        // set, such as the DELETE in importAudit, getResultSet returns null.
        Statement dbStmt = con.createStatement();

        if (!queryOrUpdate) { // Query statement
            dbStmt.execute(sqlStatementString);
            return (dbStmt.getResultSet());
        } else { // Update statement
            // Update mode discards the row count and closes the statement at once, then returns
            // null.
            dbStmt.executeUpdate(sqlStatementString);
            dbStmt.close();
        }
        return null;
    }

    /**
     * Writes a result set to a CSV file
     *
     * @param resultSet     a result set of audit records
     * @param csvFileName   a string of csv file path
     * @throws SQLException a sql exception
     * @throws IOException  an I/O exception
     */
    private static void writeResultSetToCSVFile(ResultSet resultSet, String csvFileName)
            throws SQLException, IOException {
        final String COMMA_DELIMITER = ",";
        // Lines end with the platform separator; BufferedReader.readLine on import accepts \n, \r
        // or \r\n.
        final String NEW_LINE_SEPARATOR = System.getProperty("line.separator");

        ResultSetMetaData meta = resultSet.getMetaData();
        FileWriter fileWriter = new FileWriter(csvFileName);

        // Columns 1 and 2 are left out as well; import prepends JAGENT_ID, DATABASE_ID and SEQ_NUM
        // to the header's columns itself.
        try {
            // write header line containing column names
            for (int i = 3; i <= meta.getColumnCount(); i++) {
                // column 6 is not exported
                if (i != 6) {
                    String columnName = meta.getColumnName(i);
                    fileWriter.append(columnName);
                    // The delimiter is omitted only after the last result column, so the header
                    // and data lines use the same separators.
                    if (i != meta.getColumnCount()) {
                        fileWriter.append(COMMA_DELIMITER);
                    }
                    fileWriter.flush();
                }
            }
            fileWriter.append(NEW_LINE_SEPARATOR);

            // write each record in result set to the file
            while (resultSet.next()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 3; i <= meta.getColumnCount(); i++) {
                    if (i != 6) {
                        // null column values are written as the literal null
                        if (resultSet.getObject(i) != null) {
                            String objectString = resultSet.getObject(i).toString();
                            // replaceAll treats "," as a regex matching a literal comma; every
                            // comma becomes %#%, so a,b is written as a%#%b, which import turns
                            // back.
                            objectString = objectString.replaceAll(COMMA_DELIMITER, COMMA_REPACLEMENT_TOKEN);
                            sb.append(objectString);
                        } else {
                            // Import reads an unquoted null, in any letter case, as SQL NULL.
                            sb.append("null");
                        }
                        if (i != meta.getColumnCount()) {
                            sb.append(COMMA_DELIMITER);
                        }
                    }
                }
                sb.append(NEW_LINE_SEPARATOR);

                fileWriter.append(sb);
            }
        } finally {
            if (fileWriter != null) {
                fileWriter.flush();
                fileWriter.close();
            }
        }
    }

    /**
     * Imports data audit trail records from a CSV file
     *
     * @param appName
     * @param dbName
     * @param sourceFileName
     * @throws EssException
     */
    public static void importDataAudit(String appName, String dbName, String sourceFileName)
            throws EssException {
        try {
            importAudit(appName, dbName, true, sourceFileName);
        } catch (Throwable e) {
            DsfLoggingService.sm_logError(e);
            throw new EssException(e.getMessage());
        }
    }

    /**
     * Imports the metadata audit trail records from a CSV file
     *
     * @param appName
     * @param dbName
     * @param sourceFileName
     * @throws EssException
     */
    public static void importMetaDataAudit(String appName, String dbName, String sourceFileName)
            throws EssException {
        try {
            importAudit(appName, dbName, false, sourceFileName);
        } catch (Throwable e) {
            DsfLoggingService.sm_logError(e);
            throw new EssException(e.getMessage());
        }
    }

    /**
     * Imports the metadata/data Audit report from a CSV file.
     *
     * @param appName
     * @param dbName
     * @param dataAudit
     * @param sourceFileName
     * @throws SQLException
     * @throws IOException
     */
    private static void importAudit(String appName, String dbName, boolean dataAudit, String sourceFileName)
            throws SQLException, IOException {

        Connection con = null;

        EssDatabaseHelper databaseHelper = new EssDatabaseHelper();

        try {

            con = databaseHelper.getDBConnection();

            String tableName;
            // A null result means no database row matched; then nothing is deleted or imported and
            // the call returns quietly.
            String dbIdStringFetchedFromDB = getJAgentAndDatabaseId(con, appName, dbName);

            if (dbIdStringFetchedFromDB != null) {
                tableName = dataAudit ? DATA_AUDIT_TABLE : METADATA_AUDIT_TABLE;

                // Existing rows for this application and database are removed before the file is
                // read, so the import replaces them instead of merging with them. false selects
                // query mode, so execute runs the DELETE and the null result is discarded.
                executeStatement(DELETE_AUDIT_RECORDS.replace("%1", tableName).replace("%2", escapeSqlLiteral(appName)).replace("%3", escapeSqlLiteral(dbName)), false, con);

                readAndImportFromCSV(sourceFileName, tableName, con, dbIdStringFetchedFromDB);
            }
        } finally {
            if (con != null) {
                databaseHelper.releaseDBConnection(con);
            }
        }
    }

    /**
     * Gets the JAGENT_ID and DATABASE_ID from the details of DATABASE and APPLICATION names
     *
     * @param con
     * @param appName
     * @param dbName
     * @return the jagentId-database_id string from DB
     * @throws IOException
     * @throws SQLException
     */
    private static String getJAgentAndDatabaseId(Connection con, String appName, String dbName) throws IOException, SQLException {

        ResultSet resultSet = executeStatement(QUERY_TO_FETCH_DB_ID.replace("%1", escapeSqlLiteral(appName)).replace("%2", escapeSqlLiteral(dbName)), false, con);
        String jagent_id = null, database_id = null;
        if (resultSet != null && resultSet.next()) {
            // Only the first matching row is used.
            jagent_id = resultSet.getObject(1).toString();
            database_id = resultSet.getObject(2).toString();
            (resultSet.getStatement()).close();
            resultSet.close();
            // returns a String like : '<jagent_id>','<database_id>  (closing quote is added by the caller)
            return ("'" + jagent_id + "','" + database_id);
        }
        // null tells importAudit that no matching database was found.
        return null;
    }

    /**
     * Reads the header, checks it against the table, then builds one INSERT per later line by text
     * substitution and runs it at once.
     */
    private static void readAndImportFromCSV(String csvFileName, String tableName,
                                             Connection con, String jagentAndDatabaseId) throws IOException, SQLException {
        FileReader fileReader = new FileReader(csvFileName);
        BufferedReader bufferedReader = new BufferedReader(fileReader);
        String stringLine;
        String insertQuery;
        String sequenceExampleQuery;

        // The table name picks both the INSERT template and the sequence whose NextVal fills
        // SEQ_NUM.
        if (tableName.equals(DATA_AUDIT_TABLE)) {
            insertQuery = INSERT_RALNETIA_DATA_AUDIT_TRAIL;
            sequenceExampleQuery = "RALNETIA_DATA_AUDIT_SEQ" + ".NextVal";
        } else {
            insertQuery = INSERT_RALNETIA_METADATA_AUDIT_TRAIL;
            sequenceExampleQuery = "RALNETIA_METADATA_AUDIT_SEQ" + ".NextVal";
        }


        // The first line must be a header of column names, as written by export; they are checked
        // against the table's real columns.
        String columns = toKnownColumnList(con, tableName, bufferedReader.readLine());
        columns = JAGENT_ID_COL + "," + DATABASE_ID_COL + "," + SEQ_NUM_COL + ","
                + columns;

        // This closes the quote left open by getJAgentAndDatabaseId. For ids 7 and 12 the prefix
        // becomes '7','12',RALNETIA_DATA_AUDIT_SEQ.NextVal, which matches JAGENT_ID, DATABASE_ID
        // and SEQ_NUM in the column list.
        String appendStringAutoGeneratedValues = jagentAndDatabaseId + "\'," + sequenceExampleQuery + ",";

        String sql = insertQuery.replace("%2", columns);

        stringLine = bufferedReader.readLine();

        // Integers and plain decimals such as -12 and 3.5 are inserted unquoted; forms like 1e5 or
        // .5 are quoted as text.
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?"); //matches any numeric values like 124 or 123.456

        while (stringLine != null) {
            String insertStatement = sql;

            // split drops trailing empty entries: "a,," yields one value, and a line of only
            // commas yields none and is skipped, while an empty line yields one empty value.
            String[] valuesInCurrentRow = stringLine.split(",");
            StringBuilder sb = new StringBuilder();
            for (int counter = 0; counter < valuesInCurrentRow.length; counter++) {
                String values = valuesInCurrentRow[counter];
                // Unquoted null text in any letter case becomes SQL NULL, and numbers go in bare.
                if (values == null || values.equalsIgnoreCase("null") || pattern.matcher(values).matches()) {
                    sb.append(values);
                } else {
                    sb.append("\'");
                    // Other text has the comma token restored, its quotes escaped and single
                    // quotes added, so Updated %#% note becomes 'Updated , note'.
                    sb.append(escapeSqlLiteral(values.replace(COMMA_REPACLEMENT_TOKEN, ",")));
                    sb.append("\'");
                }
                if (counter + 1 != valuesInCurrentRow.length) {
                    sb.append(",");
                }
            }

            if (valuesInCurrentRow.length != 0) {
                insertStatement = insertStatement.replace("%1", appendStringAutoGeneratedValues + sb.toString());

                // true selects update mode, so each insert's statement is closed right after it
                // runs.
                executeStatement(insertStatement, true, con);
            }
            stringLine = bufferedReader.readLine();
        }
        // Closing the BufferedReader also closes the FileReader it wraps.
        bufferedReader.close();
    }
}
