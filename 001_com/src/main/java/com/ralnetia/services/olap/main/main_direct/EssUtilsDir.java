/*
 * Collects static helpers for the OLAP client layer: argument validators that throw
 * EssMAPIException with numeric message codes, local file and directory copy, open and delete
 * routines, decoding of NUL-separated name buffers, and resolution of a cluster URL or logical
 * cluster name to an active server node. Node resolution flows from resolveLogicalName to
 * getRalnetiaNode. In embedded mode getRalnetiaNode posts an XML request to an HTTP endpoint
 * through getRalnetiaNodeInfo; in 3-tier mode it asks EssClusterHandler for the active node
 * locally. getRalnetiaNodeFromLogicalName builds the /Ralnetia?ClusterName=...&SecureMode=... URLs
 * fed into that path, generateAPSRequest writes the request tags and parseAPSResponse reads the
 * reply tags. Shared state is limited to the locale bundle loaded at class initialization and
 * string constants; every other value lives within a single call.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssCustObjDefinition;
import com.ralnetia.api.datasource.EssCustObjState;
import com.ralnetia.api.datasource.EssPart;
import com.ralnetia.api.datasource.IEssCustomObject;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.server.framework.EssClusterHandler;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssRalnetiaNodeInfo;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssUtils;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Final and static-only: the nested FileCopy and every helper are called without an instance, and
 * no state is kept between calls apart from the static bundle and constants.
 */
public final class EssUtilsDir {
    
    /**
     * Recursive copier used by eSSCopyDirectory; it creates missing destination directories one
     * level at a time with mkdir and copies file bytes in 1 KB chunks.
     */
    private static final class FileCopy {
                
        /**
         * A missing or unreadable source throws an IOException whose message is just the source
         * path. A file source is written to dst itself, or into dst when dst is an existing
         * directory; a directory source has each child copied into dst under the same name,
         * recursing for subdirectories.
         */
        static void copy(File src, File dst) throws IOException {

            InputStream  in = null; 
            OutputStream out = null; 

            if (!src.exists()) {                
                throw new IOException("" + src); 
            } else if (!src.canRead()) { // check file permissions
                throw new IOException("" + src); 
            } else if (src.isFile()) {

                // Only the immediate parent is created (mkdir, not mkdirs), so the grandparent
                // must already exist; otherwise opening the FileOutputStream below throws.
                if (!dst.exists()) { // make sure the parent directory exists
                    File dstParent = parent(dst); 

                    if (!dstParent.exists()) {
                        dstParent.mkdir();
                    }
                } else if (dst.isDirectory()) { // if file is directory
                    // The whole path text of src is appended, not just its name: src "a/b.txt"
                    // with an existing dst directory "out" gives "out/a/b.txt".
                    dst = new File(dst + File.separator + src);
                }               
            } else if (src.isDirectory()) {

                // A directory cannot be copied onto an existing regular file.
                if (dst.isFile()) {
                    throw new IOException( "cannot copy directory " + src + " to file " + dst); 
                }
                // An existing destination directory is reused, so files with the same names are
                // overwritten and other files in it are kept.
                if (!dst.exists()) { // create the destination directory if it does not exist
                    dst.mkdir();
                }
            }

            // A source that is neither a regular file nor a directory passes the checks above and
            // is then skipped here without error.
            if (src.isFile()) {
                try {  
                    in = new FileInputStream(src);
                    // FileOutputStream truncates an existing dst file before the new bytes are
                    // written.
                    out = new FileOutputStream(dst);

                    // Transfer 1 KB at a time
                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 only at end of file; len may be less than 1024, so only the
                    // first len bytes of buf are written each time.
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    // Each stream is closed in its own try so a close failure on the input does
                    // not stop the output from being closed; close errors are swallowed.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                            ;  // No need
                        }
                    }
                    if (out != null) {
                        try { 
                            out.close(); 
                        } catch (IOException ignored) { 
                            ; // No need 
                        } 
                    }
                }
            } else if (src.isDirectory()) {
                // list() gives bare child names, which are joined below to both the source and the
                // destination directory paths.
                String[] children = src.list();
                for (int i = 0; i < children.length; i++) {                    
                    String fn = children[i];                    

                    // full sub path - source                    
                    String fns = src + File.separator + fn;

                    // full sub path - destination
                    String fnd = dst + File.separator + fn;

                    File child = new File(fns);

                    // Subdirectories recurse through copy, which creates the matching destination
                    // directory; files are streamed inline here with the same 1 KB loop.
                    if (child.isDirectory()) {          
                        copy(new File(fns), new File(fnd));
                    } else {
                        // in and out are reused across iterations; the finally closes the pair for
                        // this child before the next child's streams are opened.
                        try {
                            in = new FileInputStream(fns);                                             
                            out = new FileOutputStream(fnd);                       

                            // Transfer 1 KB at a time
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = in.read(buf)) != -1) {
                                out.write(buf, 0, len);
                            }
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException ignored) {
                                    ;  // No need
                                }
                            }
                            if (out != null) {
                                try { 
                                    out.close(); 
                                } catch (IOException ignored) { 
                                    ; // No need 
                                } 
                            }
                        } 
                    }
                }
            }
        }

        // internal method to get the parent of a given File
        private static File parent(File dir) {
            // getParent is null for a single-name path: an absolute one such as "/" maps to the
            // root separator, a relative one such as "x.txt" to the working directory from
            // user.dir.
            String dirName = dir.getParent(); //Return parent of abstract pathname

            if (dirName == null) {
                if (dir.isAbsolute()) {
                    return new File(File.separator);
                } else {
                    return new File(System.getProperty("user.dir"));
                }
            } else {
                return new File(dirName);
            }
        }
    }

    /**
     * Either argument null gives -1, never 0. Case-sensitive mode returns String.compareTo's
     * ordering; case-insensitive mode only tests equality and returns 0 or -1, so "abc" vs "ABC"
     * gives 0 but "b" vs "A" gives -1 rather than a positive number.
     */
    static int compareStrings(String str1, String str2, boolean caseSensitive) {

        if ((str1 == null) || (str2 == null)) {
            return -1;
        }

        if (caseSensitive) {
            return str1.compareTo(str2);
        }
        else {                   
            if (str1.equalsIgnoreCase(str2)) { 
                return 0;
            }
            else {
                return -1;
            }
        }
    }

    /**
     * True for an existing file or directory; a null pathName makes the File constructor throw
     * NullPointerException.
     */
    static boolean fileExists(String pathName) {

        File f = new File(pathName);
        return(f.exists());         
    }

    /**
     * The four-argument checkAppName and checkDbName pass nationalEncoding false, so length is
     * counted in chars and the 30-char limit applies.
     */
    static void checkAppName(Connection conn, String inpName, String methodName,
                             int applicationLevel) 
        throws EssMAPIException {

        checkFileName(conn, inpName, methodName, applicationLevel, false);
    }

    static void checkDbName(Connection conn, String inpName, String methodName,
            int dbLevel)
            throws EssMAPIException {

        checkFileName(conn, inpName, methodName, dbLevel, false);
    }

    /**
     * structureVersion is boxed and decides the length limit through isHigherMaxLengthApplicable:
     * 1 keeps the 30-char limit, any other value allows 255. National encoding is off here.
     */
    static void checkObjectName(Connection conn, String inpName, String methodName,
            int objLevel, long structureVersion)
            throws EssMAPIException {

        checkFileName(conn, inpName, methodName, objLevel, false,
                new Long(structureVersion));
    }

    /**
     * With nationalEncoding true and a Unicode connection, the name's length is measured with
     * EssUtils.getLength in the connection's native charset instead of in chars.
     */
    static void checkAppName(Connection conn, String inpName, String methodName,
                             int applicationLevel, boolean nationalEncoding) 
        throws EssMAPIException {

        checkFileName(conn, inpName, methodName, applicationLevel, nationalEncoding);
    }

    static void checkDbName(Connection conn, String inpName, String methodName,
                            int dbLevel, boolean nationalEncoding) 
        throws EssMAPIException {

        checkFileName(conn, inpName, methodName, dbLevel, nationalEncoding);       
    }

    static void checkObjectName(Connection conn, String inpName, String methodName,
                            int objLevel, boolean nationalEncoding) 
        throws EssMAPIException {

        checkFileName(conn, inpName, methodName, objLevel, nationalEncoding);       
    }

    /**
     * Rules, in order: null or empty throws 1030008 with the level; a name containing ".xml" after
     * its first char returns at once with no further checks; then the length limit (1030009); then
     * each char is tested for space characters (1030010) and for control chars below 0x20 or any
     * listed delimiter (1030011).
     */
    public static void checkFileName(Connection conn, String inpName, String methodName,
            int level, boolean nationalEncoding,
            Long additionalParams)
            throws EssMAPIException {

        // Both path separators, the dot and the colon are in the set, so a checked name can hold
        // no directory part or extension.
        final String delimiters = ":;.,=+*?[]|<>\"'\\/";
        final String fileExtn = ".xml";

        // Check if name null
        if ((inpName == null) || (inpName.length() == 0)) {
            //raise an exception

            throw new EssMAPIException(new EssMessage(1030008, 
                    4,
                    Integer.toString(level),
                    methodName));

        } else {
            // indexOf(...) > 0 means a name beginning with ".xml" is still checked: "cube.xml"
            // returns here, while ".xml" itself goes on and fails on the dot.
            if (inpName.indexOf(fileExtn) > 0) {
                return;
            } else {
                //check if too long:
                int numberOfValidBytes = 0;
                int maximumNumberOfValidBytes = 0;

                if (nationalEncoding) {
                    // Only an application of type 2 on a non-null connection counts as Unicode; a
                    // null conn falls back to the char-count path below.
                    boolean isUnicode = (conn != null) && (conn.getAppType() == 2);
                    String encoding = (conn != null) ? conn.getNativeCharset()
                            : Constants
                                    .getEncoding();
                    if (isUnicode) {
                        numberOfValidBytes = EssUtils.getLength(inpName,
                                isUnicode, encoding);
                        // The Unicode byte limit for file names is 8, so a name measured at 9
                        // bytes fails even though it would pass the 30-char limit of the other
                        // path.
                        maximumNumberOfValidBytes = 8;
                    }
                }

                // maximumNumberOfValidBytes is still 0 whenever the Unicode branch was skipped,
                // which selects the plain char-count rule.
                if (maximumNumberOfValidBytes == 0) {
                    numberOfValidBytes = inpName.length();
                    // Example: additionalParams null or 1 gives a 30-char limit, so a 31-char name
                    // throws 1030009; with 2 the limit is 255 and it passes.
                    maximumNumberOfValidBytes = isHigherMaxLengthApplicable(
                            additionalParams) ? 255 : 30;
                }
                if (numberOfValidBytes > maximumNumberOfValidBytes) {
                    throw new EssMAPIException(new EssMessage(1030009,
                            4, inpName, methodName));
                }

                int delimeterBytes = delimiters.length();

                for (int i = 0; i < inpName.length(); i++) {
                    char npchar = inpName.charAt(i);

                    // Character.isSpaceChar matches Unicode space separators such as U+0020 and
                    // U+00A0 but not tab; tab is caught by the below-0x20 test instead.
                    if (Character.isSpaceChar(npchar)) {
                        throw new EssMAPIException(new EssMessage(1030010,
                                4, inpName, methodName));
                    }

                    for (int j = 0; j < delimeterBytes; j++) {
                        char delim = delimiters.charAt(j);
                        // The control-char test sits inside the delimiter loop, so any char below
                        // 0x20 is rejected on the first pass, j = 0.
                        if (npchar < 0x20 || npchar == delim) {
                            //Name cannot contain delimiters or spaces or control characters
                            throw new EssMAPIException(new EssMessage(1030011,
                                    4, inpName, methodName));
                        }
                    }
                }
            }
        }
    }

    /**
     * Overload with no structure version, so the 30-char limit applies on the char-count path.
     */
    public static void checkFileName(Connection conn, String inpName, String methodName,
            int level, boolean nationalEncoding)
            throws EssMAPIException {
        checkFileName(conn, inpName, methodName, level, nationalEncoding, null);
    }

    /**
     * Uses the low 32 bits of the version: null or 1 means the short limit, anything else,
     * including 0, the long one.
     */
    private static boolean isHigherMaxLengthApplicable(Long version) {
        if (version == null || version.intValue() == 1) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Returns whether the client directory, client/appName or client/appName/dbName exists under
     * ARBORPATH (trimmed, or a fixed default path when it is null), going only as deep as the
     * non-empty names allow; dbName is ignored when appName is empty.
     */
    static boolean adCheckDbPath(Connection conn, String appName, String dbName)
            throws EssMAPIException {

        // The walk starts at the client folder under ARBORPATH, as in EssMAPIDir.adGetDbPath.
        final String home = (Constants.ARBORPATH != null) ? Constants.ARBORPATH.trim() : "C:\\Hyperion\\Ralnetia70";
        // The trailing separator lets appName be appended directly below.
        String pathName = home + File.separator + "client" + File.separator;

        //first check if application name is:
        if (appName == null || appName.length() == 0) {
            return (fileExists(pathName));
        }
        pathName = pathName + appName;

        // Check on database name:
        if (dbName == null || dbName.length() == 0) {
            return (fileExists(pathName));
        }

        pathName = pathName + File.separator + dbName;
        return (fileExists(pathName));
    }

    /**
     * Same checks as checkFileName but without the ".xml" shortcut and with a delimiter set that
     * leaves out colon, dot, slash and backslash, so a path like "C:\data\file.txt" passes the
     * character test while spaces are still rejected.
     */
    static void checkPathName(Connection conn, String inpName, String methodName,
            int level, boolean nationalEncoding)
            throws EssMAPIException {

        //check for valid path
        final String delimiters = ";,=+*?[]|<>\"'";
        //check if name is null
        if ((inpName == null) || (inpName.length() == 0)) {
            throw new EssMAPIException(new EssMessage(1030008,
                    4,
                    Integer.toString(level),
                    methodName));
        } else {
            //check if too long:

            int numberOfValidBytes = 0;
            int maximumNumberOfValidBytes = 0;

            if (nationalEncoding) {
                boolean isUnicode = (conn != null) && (conn.getAppType() == 2);
                String encoding = (conn != null) ? conn.getNativeCharset()
                        : Constants
                                .getEncoding();
                if (isUnicode) {
                    numberOfValidBytes = EssUtils
                            .getLength(inpName, isUnicode, encoding);
                    // Unicode paths are limited to 255 measured bytes; the char-count path below
                    // uses Constants.ESS_PATHLEN instead.
                    maximumNumberOfValidBytes = 255;
                }
            }

            if (maximumNumberOfValidBytes == 0) {
                numberOfValidBytes = inpName.length();
                maximumNumberOfValidBytes = Constants.ESS_PATHLEN;
            }
            if (numberOfValidBytes > maximumNumberOfValidBytes) {
                throw new EssMAPIException(new EssMessage(1030009,
                        4, inpName, methodName));
            }

            for (int i = 0; i < inpName.length(); i++) {
                char npchar = inpName.charAt(i);

                if (Character.isSpaceChar(npchar)) {
                    throw new EssMAPIException(new EssMessage(1030010,
                            4, inpName, methodName));
                }

                //check for delimiters
                int delimeterBytes = delimiters.length();
                for (int j = 0; j < delimeterBytes; j++) {
                    char delim = delimiters.charAt(j);
                    if (npchar < 0x20 || npchar == delim) {
                        //Name cannot contain delimiters or spaces or control characters
                        throw new EssMAPIException(new EssMessage(1030011,
                                4, inpName, methodName));
                    }
                }
            }
        }
    }

    /**
     * Unlike checkFileName, space characters are allowed, and both the Unicode byte limit and the
     * char limit are 30.
     */
    static void checkAliasName(Connection conn, String inpName, String methodName,
            int level , boolean nationalEncoding)
            throws EssMAPIException {
        /*
         * Checks that an alias name is not empty, not too long and contains
         * no delimiters or control characters. Throws an exception otherwise.
         */

        final String delimiters = ":;.,=+*?[]|<>\"'\\/";

        //check if name is null
        if ((inpName == null) || (inpName.length() == 0)) {
            throw new EssMAPIException(new EssMessage(1030008,
                    4,
                    Integer.toString(level),
                    methodName));
        } else {
            int numberOfValidBytes = 0;
            int maximumNumberOfValidBytes = 0;

            if (nationalEncoding) {
                boolean isUnicode = (conn != null) && (conn.getAppType() == 2);
                String encoding = (conn != null) ? conn.getNativeCharset()
                        : Constants
                                .getEncoding();
                if (isUnicode) {
                    numberOfValidBytes = EssUtils
                            .getLength(inpName, isUnicode, encoding);
                    maximumNumberOfValidBytes = 30;
                }
            }

            if (maximumNumberOfValidBytes == 0) {
                numberOfValidBytes = inpName.length();
                maximumNumberOfValidBytes = 30;
            }
            if (numberOfValidBytes > maximumNumberOfValidBytes) {
                throw new EssMAPIException(new EssMessage(1030009,
                        4, inpName, methodName));
            }

            for (int i = 0; i < inpName.length(); i++) {
                char npchar = inpName.charAt(i);

                //check for delimiters
                int delimeterBytes = delimiters.length();
                for (int j = 0; j < delimeterBytes; j++) {
                    char delim = delimiters.charAt(j);
                    if (npchar < 0x20 || npchar == delim) {
                        //Name cannot contain delimiters or control characters
                        throw new EssMAPIException(new EssMessage(1030011,
                                4, inpName, methodName));
                    }
                }
            }
        }
    }

    /**
     * Delegates with national encoding off.
     */
    static void checkServerName(Connection conn, String inpName, String methodName,
            int level) throws EssMAPIException {

        checkServerName(conn, inpName, methodName, level, false);
    }

    /**
     * The name is trimmed before the empty test and the length test, so "  srv  " is measured as
     * "srv"; all spaces throws 1030011 while null throws 1030008. No character filtering is done.
     */
    static void checkServerName(Connection conn, String inpName, String methodName,
            int level, boolean nationalEncoding)
            throws EssMAPIException {

        if (inpName == null) {
            throw new EssMAPIException(new EssMessage(1030008,
                    4,
                    Integer.toString(level),
                    methodName));
        }

        String nName = inpName.trim();

        if (nName.length() == 0) {
            throw new EssMAPIException(new EssMessage(1030011,
                    4,
                    Integer.toString(level),
                    methodName));
        } else {
            int numberOfValidBytes = 0;
            int maximumNumberOfValidBytes = 0;
            if (nationalEncoding) {
                boolean isUnicode = (conn != null) && (conn.getAppType() == 2);
                String encoding = (conn != null) ? conn.getNativeCharset()
                        : Constants
                                .getEncoding();
                if (isUnicode) {
                    numberOfValidBytes = EssUtils
                            .getLength(nName, isUnicode, encoding);
                    // The Unicode byte limit depends on conn.getServerVersion(): below 725504 it
                    // is 30, otherwise 1024. conn is non-null here, because isUnicode requires it.
                    if ((conn != null) && (conn.getServerVersion() < 725504))
                        maximumNumberOfValidBytes = 30;
                    else
                        maximumNumberOfValidBytes = 1024;
                }
            }

            if (maximumNumberOfValidBytes == 0) {
                numberOfValidBytes = nName.length();
                // On the char-count path the limit is 50 for servers below 725504 and 1024
                // otherwise, including when conn is null; a 60-char name passes on a newer server
                // and fails on an older one.
                if ((conn != null) && (conn.getServerVersion() < 725504))
                    maximumNumberOfValidBytes = 50;
                else
                    maximumNumberOfValidBytes = 1024;
            }
            if (numberOfValidBytes > maximumNumberOfValidBytes) {
                throw new EssMAPIException(new EssMessage(1030009,
                        4, nName, methodName));
            }
        }
    }

    /**
     * Null or empty throws 1030008; otherwise only the trimmed length is bounded at 1024, so an
     * identity of only spaces passes. The too-long error names "CheckIdentity" instead of
     * methodName.
     */
    static void checkIdentity(Connection conn, String inpName, String methodName,
                              int level) 
        throws EssMAPIException {

        if ((inpName == null) || (inpName.length() == 0)) {
            throw new EssMAPIException(new EssMessage(1030008,
                    4,
                    Integer.toString(level),
                    methodName));
        }

        String nName = inpName.trim();

        if (nName.length() > 1024) {
            throw new EssMAPIException(new EssMessage(1030009,
                    4, nName, "CheckIdentity"));
        }
    }

    /**
     * The empty test uses the raw text and the 256-char limit uses the trimmed text, so "   "
     * passes, and 256 letters with surrounding spaces pass as well.
     */
    static void checkUserName(Connection conn, String inpName, String methodName,
                              int level) 
        throws EssMAPIException {

        if ((inpName == null) || (inpName.length() == 0)) {
            throw new EssMAPIException(new EssMessage(1030008,
                    4,
                    Integer.toString(level),
                    methodName));
        } else {
            String nName = inpName.trim();

            if (nName.length() > 256) {
                throw new EssMAPIException(new EssMessage(1030009,
                        4, nName, methodName));
            }
        }
    }

    /**
     * Three outcomes: null or empty gives 1030008, only whitespace gives 1030011, more than 100
     * chars after trimming gives 1030009; leading and trailing spaces do not count toward the
     * limit.
     */
    static void checkPassword(Connection conn, String inpName, String methodName,
                              int level) 
        throws EssMAPIException {

        if ((inpName == null) || (inpName.length() == 0)) {
            throw new EssMAPIException(new EssMessage(1030008,
                    4,
                    Integer.toString(level),
                    methodName));
        }

        String nName = inpName.trim();

        if (nName.length() == 0) {
            throw new EssMAPIException(new EssMessage(1030011,
                    4,
                    Integer.toString(level),
                    methodName));
        } else if (nName.length() > 100) {
            throw new EssMAPIException(new EssMessage(1030009,
                    4, nName, methodName));
        }
    }


    /**
     * Among characters, only a backslash is rejected, with 1030011, the same code as a name that
     * is blank after trimming; the length limit is 256 trimmed chars.
     */
    static void checkFilterName(Connection conn, String inpName, String methodName,
                                int level) 
        throws EssMAPIException {

        final String delimiters = ":;.,=+*?[]|<>\"'\\/";

        if ((inpName == null) || (inpName.length() == 0)) {
            throw new EssMAPIException(new EssMessage(1030008,
                    4,
                    Integer.toString(level),
                    methodName));
        }

        String nName = inpName.trim();
        int length = nName.length();
        if (length == 0 || nName.indexOf("\\") >= 0) {
            throw new EssMAPIException(new EssMessage(1030011,
                    4,
                    Integer.toString(level),
                    methodName));
        } else { 
            if (length > 256) {
                throw new EssMAPIException(new EssMessage(1030009,
                        4, nName, methodName));
            }
        }
    }

    /**
     * For non-management types the value must lie in 1..OBJ_MAXVALID_TYPE and then be either a
     * single bit or one of the listed combined values; management types only need to be non-zero.
     */
    static void checkObjectType(Connection conn, long inpObjType, boolean mgmObjType,
                                String methodName, int level) 
        throws EssMAPIException {

        // 536870912 is 2^29, the highest bit the loop below inspects.
        long OBJ_MAXVALID_TYPE = 536870912;
        // objectType = app, db, loc, task.

        long keyWord = 0;
     
        if (mgmObjType == false) {

            // potential accessible object: will only check for valid range:
            if (inpObjType == 0 || inpObjType > OBJ_MAXVALID_TYPE) {
                // raise error: invalid object type
                throw new EssMAPIException(new EssMessage(1030014,
                        4,
                        methodName,
                        null));
            } else {
                // The loop walks bits 1, 2, 4, ... up to 2^29 and tests the whole value at each
                // set bit, so a single-bit value such as 512 passes, and a mixed value must be in
                // the list: 257 (bits 256 and 1) passes, 3 (bits 1 and 2) throws 1030015 at bit 1.
                long i = 1;
                for (; i <= OBJ_MAXVALID_TYPE; i *= 2) {
                    if ((inpObjType & i) != 0) {

                        if ((inpObjType == i) || (inpObjType == 33280) ||
                            (inpObjType == 257) ||
                            (inpObjType == 258) ||
                            (inpObjType == 259) || 
                            (inpObjType == 260) || 
                            (inpObjType == 261) || 
                            (inpObjType == 262) || 
                            (inpObjType == 263) || 
                            (inpObjType == 264) || 
                            (inpObjType == 265) || 
                            (inpObjType == 272) ||
                            (inpObjType == 273)) {
                            // valid object type
                        } else {
                            throw new EssMAPIException(new EssMessage(1030015,
                                    4,
                                    methodName,
                                    null));
                        }
	    
                        if (i == OBJ_MAXVALID_TYPE) {
                            break;
                        }
                    }
                }
            }
        } else {

            if (inpObjType == 0) {
                // raise error: invalid object type
                throw new EssMAPIException(new EssMessage(1030014,
                        4,
                        methodName,
                        null));
            } // end if(ObjType== 0)
        }
    }

    /**
     * Raises 1030008 with the field number as text and the method name when the object is null.
     */
    static void checkNull(Connection conn, Object objValue,
                          String methodName, int fieldName) 
        throws EssMAPIException {
	
	if (objValue == null) {
	    // raise exception
	    throw EssMAPIException.create(1030008, Integer.toString(fieldName), methodName); 
	}
    }

    /**
     * Same null test but raises 1060001, passing the method name first and the field number as an
     * int, the reverse order of checkNull.
     */
    public static void otlCheckNull(Connection conn, Object objValue,
                          String methodName, int fieldName) 
        throws EssMAPIException {

        if (objValue == null) {
            // raise exception
            throw EssMAPIException.create(1060001, methodName, fieldName); 
        }
    }

    /**
     * For long handles a value of 0 is rejected, with the same message as a null object.
     */
    static void checkNull(Connection conn, long objValue,
                          String methodName, int fieldName) 
        throws EssMAPIException {
        
        if (objValue == 0) {
            // raise exception
            throw EssMAPIException.create(1030008, Integer.toString(fieldName), methodName); 
        }
    }

    public static void otlCheckNull(Connection conn, long objValue,
                          String methodName, int fieldName)
        throws EssMAPIException {

        if (objValue == 0) {
            // raise exception
            throw EssMAPIException.create(1060001, methodName, fieldName);
        }
    }

    /**
     * Splits NUL-terminated strings out of charArray until numOfObjs strings are collected or the
     * array ends. Runs of NULs between strings are skipped, but a NUL at index 0 yields an empty
     * first string. Example: "ab\0\0c\0" with numOfObjs 2 gives ["ab", "c"]; with numOfObjs 5 it
     * still gives those two, since the array runs out.
     */
    static String[] convertCharArrayToStringArray(char[] charArray, long numOfObjs) {
        
        if (charArray == null || charArray.length == 0) {
            return null;
        }

        int maxLen = charArray.length;
        String[] stringArray = null;
        Vector strVector = new Vector(10);
        StringBuffer strBuf = new StringBuffer();

        int i=0;
        char charcurrent;

        // numOfObjs must be positive and below 33554431 / Constants.ESS_MBRNAMELEN; otherwise null
        // comes back, just as for a null or empty array.
        if (numOfObjs <= 0 || numOfObjs >= 33554431 / 
            Constants.ESS_MBRNAMELEN) {
            return null;
        }

        // The outer loop stops at whichever comes first, the count or the end of data, so the
        // result may hold fewer than numOfObjs strings but never more.
        while (i < maxLen && strVector.size() < numOfObjs) {
            // copy contents until a null terminator is encountered.

            while (i < maxLen && (charcurrent = charArray[i++]) != 0) {
                strBuf.append(charcurrent);
            }

            strVector.add(new String(strBuf));
            // Clears the buffer so the next string starts empty.
            strBuf.setLength(0);
        
            // skip any further null terminators
            while (i < maxLen && (charcurrent = charArray[i]) == 0) {
                // i is left on the first non-NUL char, which the inner copy loop reads next.
                i++;
            }
        }

        stringArray = new String[strVector.size()];
        strVector.toArray(stringArray);
        
        return stringArray;
    }
     
    /**
     * Same parsing as the char version, but each byte is cast straight to char with no charset
     * decoding: bytes 0x01..0x7F keep their value, while a byte such as 0xE9 is sign-extended to
     * char 0xFFE9.
     */
    static String[] convertByteArrayToStringArray(byte[] charArray, long numOfObjs) {
        
        if (charArray == null || charArray.length == 0) {
            return null;
        }

        int maxLen = charArray.length;
        String[] stringArray = null;
        Vector strVector = new Vector(10);
        StringBuffer strBuf = new StringBuffer();

        int i=0;
        byte charcurrent;

        if (numOfObjs <= 0 || numOfObjs >= 33554431 / 
            Constants.ESS_MBRNAMELEN) {
            return null;
        }

        while (i < maxLen && strVector.size() < numOfObjs) {
            // copy contents until a null terminator is encountered.

            while (i < maxLen && (charcurrent = charArray[i++]) != 0) {
                strBuf.append((char)charcurrent);
            }

            strVector.add(new String(strBuf));
            strBuf.setLength(0);
  
            // skip any further null terminators
            while (i < maxLen && (charcurrent = charArray[i]) == 0) {
                i++;
            }
        }

        stringArray = new String[strVector.size()];
        strVector.toArray(stringArray);
        
        return stringArray;
    }

    /**
     * Cuts the text at its first NUL: "abc\0def" gives "abc". A NUL at index 0 is not cut, because
     * the test is index > 0, so "\0abc" comes back unchanged.
     */
    static String removeNullCharacters(String name) {
        if (name == null) {
            return null;
        }

        int index = name.indexOf((char)0);

        if (index > 0) {
            return name.substring(0,index);
        }
        return name;
    }


    /**
     * Copies bytes in 1 KB chunks and replaces any existing content of destFile; it is called from
     * eSSCopyFile after the checks there.
     */
    private static void copyFile(File srcFile, File destFile) throws Exception {
        InputStream inputStream = new FileInputStream(srcFile);
        OutputStream outputStream = new FileOutputStream(destFile);
        byte[] buffer = new byte[1024]; 

        int length;
        
        while ((length = inputStream.read(buffer)) != -1)
            outputStream.write(buffer, 0, length); 

        inputStream.close(); 
        outputStream.close();
    }

    /**
     * Host text used in 3-tier logical-name URLs; getRalnetiaNode recognizes this host and reads
     * the cluster from the query instead of contacting it.
     */
    private static final String DUMMY = "dummy";

    /**
     * Checks run in order: source exists and is readable (1030200 with the source), destination
     * created empty if missing (1030201), destination writable (1030200 with the destination),
     * then the copy.
     */
    static void eSSCopyFile(Connection conn, String srcFile, String dstFile) throws EssMAPIException
    {
        try {
            File sFile = new File(srcFile);
            File dFile = new File(dstFile);

            if (!sFile.exists() || !sFile.canRead()) { // checks for existance of hte src file and read mode.
                throw new EssMAPIException(new EssMessage(1030200,
                        4, srcFile, null));
            }

            // check for the existance of dst file...
            if (!dFile.exists()) {
                if (!dFile.createNewFile()) { // if unsuccessful....
                    throw new EssMAPIException(new EssMessage(1030201,
                            4, 
                            dstFile, null));
                }
            }

            if (!dFile.canWrite()) { // dst file has no write permissions.
                throw new EssMAPIException(new EssMessage(1030200,
                        4, 
                        dstFile, null));
            }

            // copy the file..
            copyFile(sFile, dFile);

        } catch (Exception e) {
            // Every exception, including the EssMAPIExceptions raised above, is caught here and
            // replaced by a new EssMAPIException carrying only the message text.
            throw new EssMAPIException(e.getMessage());
        }
    }

    // removes the specified file.
    static boolean removeFile(String srcFile) {
        // Returns false when the file is missing or cannot be deleted; a directory is removed only
        // if it is empty, as File.delete requires.
        File sFile = new File(srcFile);
        
        return sFile.delete();
    }

    // opens a text file and returns the file handler
    static RandomAccessFile eSSOpenTextFile(Connection conn,
            String appName, String dbName,
            String fileName)
            throws EssMAPIException {
        // Opens read-only. Lookup order: an absolute name as given, a relative name that exists
        // from the current directory, otherwise the name appended to the database directory from
        // EssMAPIDir.adGetDbPath with no separator added. The caller owns the returned file and
        // must close it.
        RandomAccessFile txtFile = null;
        try {
            File fHandle = new File(fileName);
        
            if (fHandle.isAbsolute()) {
                txtFile = new RandomAccessFile(fileName, "r");
            } else { // file name is a relative path.
                if (fHandle.exists()) {
                    // relative path is with respect to current dir.
                    txtFile = new RandomAccessFile(fileName, "r");
                } else { // relative path is with respect to db dir.
                    String dbPath = EssMAPIDir.adGetDbPath(conn,
                            appName, dbName, false);
                    String dbFileName = dbPath + fileName;
                    txtFile = new RandomAccessFile(dbFileName, "r");
                }
            }
        } catch (IOException ioe) {
            // Any IOException, including a missing file, ends in the 1030100 error below, which
            // names the file as passed in rather than the resolved path.
            txtFile = null;
        }

        if (txtFile == null) {
            throw new EssMAPIException(new EssMessage(1030100,
                    4,
                    fileName,
                    null));
        }

        return txtFile;
    }
    
    // to delete a non-empty directory:
    static void eSSDeleteDirectory(Connection conn,
                                   String dirToDelete) 
        throws EssMAPIException {
        
        // A path that does not exist is accepted silently; a file or a whole tree is removed
        // through deleteDirectory, and any exception becomes an EssMAPIException with the same
        // message.
        try {
            File dirHandle = new File(dirToDelete);

            if (dirHandle != null && dirHandle.exists()) {
                deleteDirectory(dirHandle);
            }
        } catch (Exception e) {
            throw new EssMAPIException(e.getMessage());
        }
    }

    // recursive method to delete a non-empty directory and any sub-directories.
    private static void deleteDirectory(File f) throws Exception {
        // Children are deleted before their directory, since File.delete removes only empty
        // directories; a child that cannot be removed leaves its parent non-empty, so the parent
        // stays as well, without an error.
        if (f.isDirectory()) {
            // listFiles returns null if the directory cannot be read, and that case is skipped.
            File[] c = f.listFiles();
            if (c != null) {
                for (int ii=0; ii<c.length; ii++) {
                    deleteDirectory(c[ii]);
                }
            }
        }

        f.delete();
    }

    /* Method to copy  source directory to destination directory */
    static void eSSCopyDirectory(Connection conn, String srcFile,
                                 String dstFile) throws EssMAPIException {

        // Unlike eSSCopyFile, a missing destination is created with mkdirs. The source may also be
        // a single file, which FileCopy.copy then places inside the destination directory.
        try {
            File sFile = new File(srcFile);
            File dFile = new File(dstFile);

            //checks for existance of the src file and read mode.
            if (!sFile.exists() || !sFile.canRead()) {
                throw new EssMAPIException(new EssMessage(1030200,
                        4,
                        srcFile,
                        null));
            }

            // check for the existance of dst dir...
            if (!dFile.exists()) {
                // A missing destination directory is created, along with any missing parents.
                if (!dFile.mkdirs()) { // if unsuccessful....
                    throw new EssMAPIException(new EssMessage(1030201,
                            4,
                            dstFile,
                            null));
                }
            }

            if (!dFile.canWrite()) { // dst file has no write permissions.
                throw new EssMAPIException(new EssMessage(1030200,
                        4,
                        dstFile,
                        null));
            }

            // copy the directory..
            FileCopy.copy(sFile, dFile);

        } catch (Exception e) {
            throw new EssMAPIException(e.getMessage());
        }
    }

    /**
     * Takes the text between the first '.' and the first '@', upper-cases it and looks it up as a
     * key in essLocales; for example "lang_area.abc@sort" looks up "ABC". A null locale, a missing
     * '.' or '@', '@' before '.', or a key absent from the bundle all give
     * Constants.getEncoding().
     */
    public static String getCharsetForEssLocale(String essLocale) {
        if(essLocale == null) return Constants.getEncoding();

        int dotIdx = essLocale.indexOf('.');
        int atIdx = essLocale.indexOf('@');

        if(dotIdx < 0 || atIdx < 0 || dotIdx > atIdx) { //Ideally, dotIdx should be less than atIdx
            return Constants.getEncoding();
        }

        String charsetName = essLocale.substring(dotIdx+1, atIdx);
        charsetName = charsetName.toUpperCase();

        try {
            // getString throws MissingResourceException for an unknown key, which the handler
            // below turns into the default encoding.
            String charset = essLocales.getString(charsetName);
            return charset;
        } catch(Exception e) { //trap all the exceptions and just return the default, instead of throwing an exception
            return Constants.getEncoding();
        }
    }
    
    /**
     * Loaded once during class initialization; if the bundle cannot be found, initializing
     * EssUtilsDir fails with an error and the class cannot be used.
     */
    private static ResourceBundle essLocales = ResourceBundle.getBundle("com.ralnetia.services.olap.EssLocales");
    /**
     * Cluster name given to the local lookup when an agent URL points at this machine.
     */
    private static final String RALNETIA_CLUSTER = "RalnetiaCluster";
    /**
     * URL path that marks an agent URL in getRalnetiaNode.
     */
    private static final String RALNETIA_AGENT = "/ralnetia/agent";
    /**
     * URL path that marks a logical-name URL in getRalnetiaNode; the 3-tier URL built in
     * getRalnetiaNodeFromLogicalName ends in this path.
     */
    private static final String APS_RALNETIA = "/aps/Ralnetia";
    
    //Constants for GET_ACTIVE_RALNETIA_NODE call to APS.
    public static final String GET_ACTIVE_RALNETIA_NODE = "GET_ACTIVE_RALNETIA_NODE";

    /**
     * Path segment put before the query in logical-name URLs.
     */
    public static final String APS_RALNETIA_URL_CONTEXT_NAME = "Ralnetia";
    
    /**
     * system property used to identify the environment as EssCS or non-EssCS.
     */
    private static final String DISCOVERY_URL = "DISCOVERY_URL";

    /**
     * True only when the DISCOVERY_URL system property holds a non-empty value; the property is
     * read again on every call.
     */
    public static boolean isEssCs() {       
        String discoveryURL = System.getProperty(DISCOVERY_URL);
        
        if (discoveryURL != null && discoveryURL.length() > 0) {        
            return true;
        } else {
            return false;
        }
    }   

    /**
     * utility method to retrieve the Host where the Ralnetia Access Tier is running.
     * 
     * In EssCS Env, localHost is Host embedded in "discoveryURL", otherwise (non-EssCS Env) it is
     * the name of the local host.
     * 
     * @return String 
     */
    public static String getEssCsLocalHost() {
        // Stays empty if the discovery URL cannot be parsed or the local host name cannot be
        // resolved; both failures are logged, not thrown.
        String extHostPort = "";
        
        if (isEssCs()) {
            DsfLoggingService.sm_logDebug("EssMAPIDir#getEssCsLocalHost - executing in EssCS Env");
            String discoveryURL = System.getProperty(DISCOVERY_URL);
            try {               
                    DsfLoggingService.sm_logDebug("EssUtilsDir#getEssCsLocalHost : discoveryURL = " + discoveryURL);
                    URL url = new URL(discoveryURL);
                    // Only the host is taken; any port in the discovery URL is dropped.
                    extHostPort = url.getHost();
            } catch (MalformedURLException e) {
                DsfLoggingService.sm_logError("EssUtilsDir#getEssCsLocalHost : Discovery URL Error : " + e.getMessage());
            }           
        } else { // when discoveryURL is null in EssCS Env or otherwise.
            InetAddress inetHost;
            try {
                DsfLoggingService.sm_logDebug("EssMAPIDir#getEssCsLocalHost - executing in Non EssCS Env");
                inetHost = InetAddress.getLocalHost();
                DsfLoggingService.sm_logDebug("EssUtilsDir#getEssCsLocalHost (no discover url found): inetHost = " + 
                            inetHost.getHostName());
                extHostPort = inetHost.getHostName();
            } catch (UnknownHostException e) {
                DsfLoggingService.sm_logError("EssUtilsDir#getEssCsLocalHost : inet Host Error : " + e.getMessage());
            }
        }

        DsfLoggingService.sm_logDebug("EssUtilsDir#getEssCsLocalHost : extHostPort = " + extHostPort);
        return extHostPort;
    }

    /**
     * This is a master method to identify if the "clusterURL" is a simple physical URL or a logical one and 
     * then take necessary actions for retrieving APS. 
     * If clusterURL is a simple URL, "RalnetiaNodeInfo" is retrieved through it. 
     * If clusterURL is a *logical name* without a port, it is sent to APS in order to retrieve RalnetiaNodeInfo.
     * @param loginName
     * @param password
     * @param cssToken
     * @param clusterURL
     * @param newArchitecture
     * @return EssRalnetiaNodeInfo returns an RalnetiaNodeInfo instance 
     * @throws EssException
     */
    public static EssRalnetiaNodeInfo resolveLogicalName(String loginName, String password, String cssToken, 
            String clusterURL, boolean newArchitecture) throws EssMAPIException, EssException {   

        // A MalformedURLException from getRalnetiaNode means clusterURL is not a URL at all, so it
        // is retried as a logical name; any other EssException propagates unchanged.
        boolean MalformedURLExceptionFlag=false;
        EssRalnetiaNodeInfo ENI = null;
        
        try {
            // The first attempt treats clusterURL as a full URL; only MalformedURLException is
            // caught here, so other failures propagate to the caller.
            ENI = getRalnetiaNode(loginName, password, cssToken, clusterURL, newArchitecture);
        }catch (MalformedURLException e) {
            ///This migth actually be a logical URL
            MalformedURLExceptionFlag=true;
        }
        
        //This shouldn't have ip address or port
        if(MalformedURLExceptionFlag) {
            //check if the url is logical url
            String [] hostDetails = EssUtilsDir.extractHostAndPort(clusterURL);            
            // Example: "host:1423" is not a valid URL, and since extractHostAndPort finds port
            // "1423" nothing is resolved and null is returned; "sales" or "sales:secure" has no
            // port and goes on to getRalnetiaNodeFromLogicalName.
            if(hostDetails != null && hostDetails[1] != null && hostDetails[1].length() != 0) {                
                //logical name doesn't have a port, so there is nothing to resolve
            } else {
                //resolve the logical name            
                ENI = getRalnetiaNodeFromLogicalName(loginName, password,
                        cssToken, clusterURL, newArchitecture);
            }
        }
        // Null when clusterURL was malformed but carried a port, or when the logical lookup found
        // nothing.
        return ENI;
    }
    
    /**
     *  Method to get the RalnetiaNodeInfo from Logical Name
     *      1. gets the APS URLs resolverUrls from ralnetia.properties
     *      2. make a request for logical cluster name, so that we can get the output back.
     *      3. return the reply of the first APS that answers
     *
     */
    public static EssRalnetiaNodeInfo getRalnetiaNodeFromLogicalName(String loginName,
            String password,
            String cssToken,
            String clusterURL,
            boolean newArchitecture) 
            throws EssMAPIException, EssException {
        // Returns null for a null or empty name; failed lookups are logged and also end in null,
        // except the secure-version check, which throws.
        EssRalnetiaNodeInfo ESNI = null;
        
        if((clusterURL==null) || (clusterURL.length()==0)) {
            return ESNI;
        }
        
        String aps = null;
        boolean secure = false;        
        //for logical name, the cluster name may have port or secure indicator attached, so get them seperate
        String [] hostPort = EssUtilsDir.extractHostAndPort(clusterURL);
        String clusterName = hostPort[0];
        
        // extractHostAndPort sets element 2 to "secure" when the name ends in ":secure", with case
        // ignored.
        if(hostPort [2] != null && hostPort [2].equalsIgnoreCase("secure") ) {
            secure = true;
        }
        String bSecure = (secure) ? "yes" : "no";			
        // Example: "sales:secure" yields "/Ralnetia?ClusterName=sales&SecureMode=yes". The cluster
        // name is inserted without URL encoding.
        String query =
            "/" + EssUtilsDir.APS_RALNETIA_URL_CONTEXT_NAME + "?" + "ClusterName" + "=" + clusterName + "&" +
            "SecureMode" + "=" + bSecure;
    
        ///get the properties for connecting to aps when it is embedded type
        if(newArchitecture) {
            RalnetiaProperties props = RalnetiaProperties.getInstance();
            String resolverUrls = (String)props.getStringValue("aps.resolver.urls");//contains apss seperated by ; {protocol://host:port}
            if(resolverUrls == null || resolverUrls.length() == 0)
                return null;
            String [] urls = resolverUrls.split(";");

            for(int i = 0 ; i < urls.length ; i ++) {
                String url = urls[i] + query;
                DsfLoggingService.sm_logDebug("Retrieving active Ralnetia node using URL: " + url);
                
                // Any exception moves on to the next resolver URL; the first URL that answers ends
                // the loop.
                try {
                    ESNI = getRalnetiaNode(loginName, password, cssToken, url,
                            newArchitecture);
                } catch (Exception e) {
                    DsfLoggingService.sm_logDebug("Error in EssUtilsDir.getRalnetiaNode(): " + e);

                    continue;
                }

                // Secure mode needs server version 725520 or later.
                if (ESNI.getVersion() < 725520 && secure) {
                    // The check applies to the node that answered, so an older node ends the
                    // search with this exception instead of moving on to the next URL.
                    throw new EssException(new EssMAPIException(1030804));
                }
                
                break;
            }
        } else {//ignore hostname and port, it will be replaced with dummy
            // In 3-Tier mode the host part is never contacted; getRalnetiaNode spots the "dummy"
            // host and reads ClusterName and SecureMode from the query instead.
            aps = DUMMY;
            aps = "http://" + aps + ":" + 80 + "/aps";
            String url = aps + query;
            
            try {
                ESNI = getRalnetiaNode(loginName, password, cssToken, url,
                        newArchitecture);
            } catch (Exception e) {
                // In this branch errors are only logged and null is returned.
                DsfLoggingService.sm_logDebug("Error in EssUtilsDir.getRalnetiaNode(): " + e);
            }
        }
    
        return ESNI;
    }
    
    /**
     *  Method to get the RalnetiaNodeInfo, which is Active under the ClusterURL (Logical Name/Failover Cluster URL).
     *      In embedded mode the APS at the given URL is asked for it.
     *      In 3-Tier mode the active node of the cluster is looked up locally.
     */
    public static EssRalnetiaNodeInfo getRalnetiaNode(String loginName,
            String password,
            String cssToken,
            String clusterURL,
            boolean newArchitecture) throws MalformedURLException, EssException{
        // Parsing comes first, so a malformed clusterURL leaves through the MalformedURLException
        // handler below, which resolveLogicalName relies on to retry as a logical name.
        URL url = null;
        
        if(DsfLoggingService.sm_isLogDebug()) {
            // The debug line shows the user name but only whether a CSS token is present, not its
            // value.
            DsfLoggingService.sm_logDebug("Entered EssUtilsDir.getRalnetiaNode():: " +
                "ClusterURL=" + clusterURL +
                ((loginName != null) ? ", user=" + loginName + "," : "") +
                " isCssTokenAuth=" + (cssToken != null) +
                ", isEmbedded(Will connect to this URL)=" + newArchitecture);
        }
        
        try {
            url = new URL(clusterURL);
            
            // In embedded mode the URL is contacted directly over HTTP and no local lookup
            // happens.
            if(newArchitecture) { //EmbeddedAPS type
                //clusterURL - protocol://aps-host-or-ip:port/aps
                //Connect to APS and get the ActiveRalnetiaNodeInfo and CSSToken
                return getRalnetiaNodeInfo(url, loginName, password, cssToken, clusterURL);
            }

            //3Tier client
            DsfLoggingService.sm_logDebug("EssUtilsDir.getRalnetiaNode:: Since this is a 3-Tier mode, active Ralnetia will be retrieved using local call: getActiveEsbaseNodeDirect().");
            String query = url.getQuery();
            String clusterName = null;
            String secure = null;
            // The host from getEssCsLocalHost is resolved to an IP so it can be compared with the
            // agent URL's host below.
            String localHost = InetAddress.getByName(EssUtilsDir.getEssCsLocalHost()).getHostAddress();  // IP of the local host
            DsfLoggingService.sm_logDebug("EssUtilsDir.getRalnetiaNode:: The localhost IP is " + localHost);

            String urlPath = url.getPath();

            try {
                if(urlPath.equalsIgnoreCase(EssUtilsDir.APS_RALNETIA) || url.getHost().equals(DUMMY)) {// in the case of 3-Tier, we replaced host with dummy
                    String[] indParam = query.split("&");
                    for(int i=0; i < indParam.length; i++) {
                        String[] keysValue = indParam[i].split("=");

                        // Pairs without '=' are skipped; for "a=b=c" only "b" is taken as the
                        // value.
                        if(keysValue.length >= 2 && keysValue[0].equalsIgnoreCase("ClusterName")) {
                            clusterName = keysValue[1];
                        }

                        if(keysValue.length >= 2 && keysValue[0].equalsIgnoreCase("SecureMode")) {
                            secure = keysValue[1];
                        } 
                    }
                    if(secure == null || secure.length() == 0)
                        secure = "no";

                    if(secure.equalsIgnoreCase("yes"))
                        clusterName += ":secure";
                } else if(urlPath.equalsIgnoreCase(EssUtilsDir.RALNETIA_AGENT)) {
                    // An agent URL whose host resolves to a different IP than this machine is sent
                    // to that host over HTTP; a local one uses the fixed RalnetiaCluster name.
                    if(!localHost.equals(InetAddress.getByName(url.getHost()).getHostAddress())) {
                        DsfLoggingService.sm_logDebug("EssUtilsDir.getRalnetiaNode:: The localhost IP and the given host IP in URL are not matching");
                        return getRalnetiaNodeInfo(url, loginName, password, cssToken, clusterURL);
                    }
                    DsfLoggingService.sm_logDebug("EssUtilsDir.getRalnetiaNode:: The localhost IP and the given host IP in URL are matching");
                    clusterName = EssUtilsDir.RALNETIA_CLUSTER;
                }
            } catch (Throwable t) {
                // Any failure while reading the query or resolving the agent host is logged and
                // the local lookup below still runs; clusterName may then be null, as it also is
                // when the path matches neither branch.
                DsfLoggingService.sm_logError(t);
            }

            // Query for the "Active Ralnetia" under the cluster through local access.
            DsfLoggingService.sm_logDebug("EssUtilsDir.getRalnetiaNode:: Retrieving active ralnetia for cluster '" +
                clusterName + '\'');
            
            // Element 0 must be non-null for a usable result, and element 1 holds the port of the
            // active node.
            String [] nodeDetails = EssClusterHandler.getInstance().getActiveEsbaseNodeDirect(clusterName);
            
            if ((nodeDetails != null) && (nodeDetails.length > 0) && (nodeDetails[0] != null)) {
                    String port = nodeDetails[1];
                    DsfLoggingService.sm_logDebug("EssUtlisDir.getRalnetiaNode:: Active Ralnetia = " + port);
                    if(port == null) {
                        EssException apsEssExp = new EssException("No_Active_Ralnetia_In_Failover_Cluster", null, 1, 5);
                        DsfLoggingService.sm_logError(apsEssExp);
                        throw apsEssExp;
                    }
                    // In 3-tier mode the node info carries no CSS token, and its version is the
                    // same constant that generateAPSRequest sends as Version.
                    return new EssRalnetiaNodeInfo(794897, null, port);
            }
            // There is no valid nodes to connect to
            EssException apsEssExp = new EssException("1040043", new Object[]{clusterName}, 7, 5);
            // Logged at info level only, then thrown with the cluster name as its argument.
            DsfLoggingService.sm_logInfo(apsEssExp.getMessage());                                               
            throw apsEssExp;
        } catch (MalformedURLException e) {
            DsfLoggingService.sm_logDebug("Olap server is not APS URL. " + e.toString());
            throw e;
        } catch (Exception e){
            // EssExceptions raised above pass through unchanged; anything else is logged and
            // wrapped.
            if (e instanceof EssException)
                throw ((EssException)e);
            DsfLoggingService.sm_logError(e);
            throw new EssException(e);
        }
    }

    //this method retrieves the Ralnetia port & CssToken from entry port(APS).
    //1. Connect to APS through the given clusterURL, 
    //2. Send XML request containing UserName & Password
    //3. Then receive reply from APS, which contains clustername & Ralnetia Port & Css token.
    private static EssRalnetiaNodeInfo getRalnetiaNodeInfo(URL url, String loginName,
            String password,
            String cssToken,
            String clusterURL) throws EssException {
        // Sequence: open the connection, send the XML from generateAPSRequest in UTF-8, read the
        // status and declared length, read exactly that many body bytes, parse the tags with
        // parseAPSResponse, and turn Status, Version, CssToken and Ralnetia into the result.
        HttpURLConnection conn = null;
        int responseCode = -1;
        String responseMessage = null;
        BufferedWriter wr = null;
        StringBuffer outString = null;
        
        try {
            conn = (HttpURLConnection) url.openConnection();
            // set the connection parameters

            conn.setDoInput(true);
            // setDoOutput(true) makes HttpURLConnection send the body as a POST.
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty(GET_ACTIVE_RALNETIA_NODE, "ON");

            wr = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            // Inform server about the APS properties
            outString = new StringBuffer(generateAPSRequest(loginName, password,
                    cssToken, url));
            if(DsfLoggingService.sm_isLogDebug()){
                // The masking applies only to the logged copy of the request.
                String sLog = maskCredentialContent(outString.toString(), "CssToken");
                // mask the password in XML as well.
                sLog = maskCredentialContent(sLog, "Password");                
                DsfLoggingService.sm_logDebug("XML Request to APS: " + sLog);
            }         
            wr.write(outString.toString());
            wr.flush();
            // The whole body is written and closed before getResponseCode reads the status of the
            // reply.
            wr.close();
            
            // Get a response from the server
            responseCode = conn.getResponseCode();
            responseMessage = conn.getResponseMessage();
            // getContentLength is -1 when the reply has no Content-Length header, for instance a
            // chunked reply; that case is treated as a failure below even with status 200.
            int length = conn.getContentLength();

            //get a stream from the socket and extract the error data
            byte buffer[] = null;
            InputStream is = null;
            int bytesRead = 0;
            String errDescription = null;
            
            //verify the content length is non-negative and 200 == 'ok'
            if ((responseCode != 200) || (length < 0)) {
                // An error body is read only when a positive length was declared; its text becomes
                // the fourth argument of the exception.
                if(length > 0) {
                    //read the error message from the stream
                    try{
                        buffer = new byte [length];
                        is = conn.getErrorStream();
                        is = new BufferedInputStream(is);
                        is.read(buffer, 0, length); //read from the remote to the local array
                    } catch (Exception e){
                        DsfLoggingService.sm_logError(e);
                    }
                }
                errDescription = (buffer != null) ? new String(buffer) : null;
                throw new EssException("Unable_to_get_Ralnetia_node", new Object[] {new Integer(responseCode), responseMessage, new Integer(length), errDescription}, 3, 5);
            }
            
            //
            //APS sends the reply saying about the Ralnetia port(Active) and ClusterName for the provided ClusterURL
            //try to retrieve the Ralnetia port & Ralnetia Cluster Name from the response
            //
            //setup an array to hold the data
            buffer=new byte[length];
            
            //read noninteractively, i.e. read the entire data packet
            is = conn.getInputStream();
            // Reads until the declared content length is reached; an end of stream before that
            // is reported as an error.
            while(bytesRead < length) {
                // read may return fewer bytes than asked for, so the loop keeps advancing
                // bytesRead until the declared length is filled.
                int n = is.read(buffer, bytesRead, (length - bytesRead));
                if (n < 0)
                    throw new IOException("Unexpected end of stream after " + bytesRead + " of " + length + " bytes");
                bytesRead += n;
            }
            
            conn.disconnect();

            // The body is decoded as UTF-8, the same encoding the request was written in.
            String reply = new String(buffer, "UTF-8");
            
            if(DsfLoggingService.sm_isLogDebug()) {
                String newReply = maskCredentialContent(reply, "CssToken");
                DsfLoggingService.sm_logDebug("Failover cluster lookup response from APS: " +
                    "Size-" + bytesRead +"; " + newReply);            
            }
            

            // parseAPSResponse keys use the tag spelling found in the reply, so the lookups below
            // need the reply's tags spelled exactly Status, ErrorArgs, Version, CssToken and
            // Ralnetia.
            Map<String, String> hmReply = parseAPSResponse(reply);
            
            String status = (String) hmReply.get("Status");

            // An empty map or a missing Status tag is reported as a wrong cluster URL, with
            // clusterURL as the only argument.
            if (hmReply.isEmpty() || (status == null)){
                // Failed to get the reply from the APS with the given ClusterURL
                String [] argClURL = new String [1];
                argClURL [0] = clusterURL; // Input ClusterURL.
                EssException apsEssExp = new EssException("Unable_to_get_Ralnetia_node_WrongClusterURL", argClURL, 3, 5);                        
                throw apsEssExp;    
            }

            // Any Status other than "0" is used as the message key, with ErrorArgs split on ';' as
            // its arguments; ErrorArgs "a;b" gives two arguments.
            if(!status.equals("0")) {
                // Since Status Msg is available, get it and throw an EssEXception                              
                String [] errArgs = null;
                String ErrorArgs = (String) hmReply.get("ErrorArgs");
                if(ErrorArgs != null)               
                    errArgs = ErrorArgs.split(";");
                EssException apsEssExp = new EssException(status, errArgs, 7, 5); 
                throw apsEssExp;                                                 
            }              
            
            String version = (String) hmReply.get("Version");
            // A missing or non-numeric Version makes parseInt throw NumberFormatException, which
            // the handler below logs and wraps in an EssException.
            EssRalnetiaNodeInfo ENI = new EssRalnetiaNodeInfo(Integer.parseInt(version), 
                    (String) hmReply.get("CssToken"), 
                    (String) hmReply.get("Ralnetia"));

            return ENI;
        } catch(Exception e){
            if(e instanceof EssException)
                throw ((EssException)e);
            DsfLoggingService.sm_logError(e);
            throw new EssException(e);
        } 
    }
    
    //this method constructs XML request for the APS.
    public static String generateAPSRequest(String loginName, String password,
            String cssToken,URL url) {
        // Builds a flat sequence of six tags with no root element, in the order Version, UserName,
        // Password, CssToken, ClusterName, SecureMode.
        StringBuffer sb = new StringBuffer();
        /**
        <Version></Version>
        <UserName></UserName>
        <Password></Password>
        <CssToken></CssToken>
        <ClusterName></ClusterName>
        <SecureMode></SecureMode>
        **/
        sb.append("<Version>");
        // The same version number is used for the 3-tier node info in getRalnetiaNode.
        sb.append(794897);
        sb.append("</Version>");
        sb.append("<UserName>");
        // User name, password and cluster name are form-encoded with URLEncoder, so a space
        // becomes '+' and '<' becomes %3C; a null value leaves its tag empty.
        try {
            if (loginName != null)
                sb.append(URLEncoder.encode(loginName, "UTF-8"));          
        } catch (UnsupportedEncodingException e) {
            DsfLoggingService.sm_logError(e);
        }
        sb.append("</UserName>");
        sb.append("<Password>");
        try {   
            if (password != null)
                sb.append(URLEncoder.encode(password, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            DsfLoggingService.sm_logError(e);
        }
        sb.append("</Password>");
        sb.append("<CssToken>");         
        // The token is written as-is, without encoding; null gives an empty tag.
        sb.append((cssToken!=null)? cssToken : "");
        sb.append("</CssToken>");

        // ClusterName and SecureMode come from the URL's query; a URL without a query yields an
        // empty ClusterName and SecureMode no. Example: "?ClusterName=sales&SecureMode=yes" gives
        // <ClusterName>sales</ClusterName><SecureMode>yes</SecureMode>.
        String query = url.getQuery();
        //send all the other params of the clusterURL   like <protocol>://host[:port][<context>][<extra>]?<aps-params> 
        String[] indParam = null;
        String clusterName = null;
        
        String secureMode = null;       
        if(query != null) {
            indParam = query.split("&");
            for(int i=0; i < indParam.length; i++) {
                String[] keysValue = indParam[i].split("=");
                if(keysValue.length >= 2 && keysValue[0].equalsIgnoreCase("ClusterName"))
                    clusterName = keysValue[1];
                if(keysValue.length >= 2 && keysValue[0].equalsIgnoreCase("SecureMode"))
                    secureMode = keysValue[1];
            }
        }

        sb.append("<ClusterName>");                
        try{
            if (clusterName != null)
                sb.append(URLEncoder.encode(clusterName, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            DsfLoggingService.sm_logError(e);
        }
        sb.append("</ClusterName>");

        sb.append("<SecureMode>");
        if(secureMode == null || secureMode.length() == 0)
            secureMode = "no";  
        try { 
            // secureMode is non-null by now, so the value is always encoded; a value like "Yes"
            // passes through with its case unchanged.
            sb.append((secureMode != null) ? URLEncoder.encode(secureMode, "UTF-8") : null);
        } catch (UnsupportedEncodingException e) {
            DsfLoggingService.sm_logError(e);
        }
        sb.append("</SecureMode>");

        return sb.toString();
    }

    //This method parses the string request/reply and constructs a map.
    public static Map<String,String> parseAPSResponse(String strReply) {
         // Each of these tag names is looked up once, ignoring case; tags not listed are ignored,
         // and a listed tag absent from the text is absent from the map.
         final String[] headers = new String[]{"Version" , 
                "UserName", 
                "Password", 
                "CssToken",
                "ClusterName",
                "Ralnetia",
                "Status", 
                "ErrorArgs", 
                "SecureMode", 
                "ClusterType"};
        
        Map<String,String> mapData = new HashMap<String, String>();       
        for(int i=0; i < headers.length ; i++){
            // The pattern is greedy and uses DOTALL, so it spans from the first opening tag to the
            // last closing tag, across line breaks.
            Pattern p = Pattern.compile("<" + headers[i] + ">.*</" + headers[i] + ">", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
            Matcher m = p.matcher(strReply);
            
            if(m.find()){
                String val = null;
                String str = m.group();
                // Within that span the value runs from the end of the first opening tag to the
                // first closing tag, so repeated tags yield the first value:
                // "<Status>0</Status><Status>5</Status>" gives "0".
                Pattern sp = Pattern.compile("<" + headers[i] + ">", Pattern.CASE_INSENSITIVE);
                Matcher sm = sp.matcher(str);
                sm.find();
                String tagVal = sm.group();
                // The key is the tag text as it appears in the reply, without the angle brackets:
                // "<STATUS>" gives key "STATUS", not "Status".
                String e =  tagVal.substring(1, tagVal.length() - 1);                               
                int valStart = sm.end();
                sp = Pattern.compile("</" + headers[i] + ">", Pattern.CASE_INSENSITIVE);
                sm = sp.matcher(str);
                sm.find();
                val = str.substring(valStart, sm.start());
                // An empty element is stored with a null value, so containsKey is true but get
                // returns null.
                if(val.length() ==  0) val = null;
                mapData.put(e,val);
            }
        }  
        return mapData;
    }   
    
   //	 This method is used to check if the given IP address is IPv6 format.
    public static boolean isIPv6Address(String hostname) {
        // A null hostname throws NullPointerException at trim. Bracketed text such as "[::1]" or
        // "[::1]:1423" counts as IPv6; unbracketed text does when splitting on ':' gives more than
        // two parts, e.g. "fe80::1" gives three while "srv:1423" gives two.
        String trimmedHostName = hostname.trim();
        if ((trimmedHostName != null && trimmedHostName.startsWith("[")) &&
            (trimmedHostName.endsWith("]") || trimmedHostName.indexOf("]:") > 0)) {
            return true;
        } else if ((trimmedHostName != null) && (trimmedHostName.split(":").length > 2)) {
            return true;
        }
        return false;
    }    
        
        
    
    // use this method to get Host-Port/or secure indictor. 
    // When we deal with IPv6 type URL the extraction of hostname alone is an issue.
    public static String[] extractHostAndPort(String str) {
        // Returns {host, port, secure}; any element may be null, and all three are null for a null
        // input.
        String[] nameVal = new String[3];
               
        if(str != null) {   
            String address = str.trim();
            //check for secure index first
            String secure = "secure";
            String[] tokens = address.split(":");
            // Only a final token equal to "secure", case ignored, is stripped with its colon;
            // element 2 is then the lower-case text "secure".
            if((tokens.length > 0) && tokens[tokens.length - 1].equalsIgnoreCase(secure)) {
                // startIndex drops the last seven characters, the ':' plus "secure":
                // "srv:1423:SECURE" becomes "srv:1423".
                int startIndex = address.length() - (secure.length() + 1);                                    
                address = address.substring(0, startIndex); //get the formatted url by trimming
                nameVal[2] = secure;                       
            }           
            
            int i=-1;
                              
            //If the address is IPv6 format, its split is not consistent.
            if(isIPv6Address(address)) {
                // IPv6 cases: "[fe80::1]" is the host with no port; "[fe80::1]:1423" splits after
                // the ']' into "[fe80::1]" and "1423"; a bare "fe80::1" is wrapped as "[fe80::1]"
                // with no port.
                if(address.endsWith("]")) {
                    nameVal[0] = address;                      
                } else if((i=address.indexOf(ENDS_W_COLUMN)) > 0) {                      
                    nameVal[0] = address.substring(0, i+1);
                    nameVal[1] = address.substring(i+2);                       
                } else {
                    nameVal[0] = "[" + address + "]";
                }                       
            } else {
                // Otherwise the first ':' splits host and port, so "srv:1423" gives "srv" and
                // "1423"; a ':' at index 0 is not a split point and the whole text becomes the
                // host.
                if((i=address.indexOf((int)':')) > 0) {
                    nameVal[0] = address.substring(0, i);
                    nameVal[1] = address.substring(i+1); //till end                        
                } else {
                    nameVal[0] = address; 
                }
            }                                       
        }
        
        return nameVal;
    }
    
    /**
     * A static final String constant, so being declared after extractHostAndPort does not change
     * the value seen there.
     */
    private static final String ENDS_W_COLUMN = "]:";

    /**
     * Checks in order type, name (1030803) and schema name (1030804); the first failure throws.
     * objState must not be null.
     */
    public static void checkCustomObject(EssCustObjState objState) throws EssMAPIException 
    {
        EssUtilsDir.checkIfCustomObjectTypeIsValid(objState.type);
        EssUtilsDir.checkIfCustomObjectFieldNull(objState.name, 1030803); //object name
        EssUtilsDir.checkIfCustomObjectFieldNull(objState.schemaName, 1030804); //schema name    
    }
    
    /**
     * A null state or definition skips every check. Otherwise the first failing rule throws: valid
     * type, non-empty name of at most 80 chars, non-empty schema name, description of at most 1024
     * chars, non-empty expression of at most 65536 chars, dimensionality no longer than
     * Constants.ESS_MBRNAMELEN, and for layouts a non-empty dimensionality.
     */
    public static void checkCustomObjectEditMode(EssCustObjState objState , EssCustObjDefinition objDefinition) throws EssMAPIException {
        if(objState == null || objDefinition == null)
        {
            return;
        }
        
        EssUtilsDir.checkIfCustomObjectTypeIsValid(objState.type);
        EssUtilsDir.checkIfCustomObjectFieldNull(objState.name, 1030803); //object name
        EssUtilsDir.checkIfCustomObjectFieldLength(objState.name, 80, 1030802); //object name max len
        EssUtilsDir.checkIfCustomObjectFieldNull(objState.schemaName, 1030804); //schema name
        // The length checks accept null, so a null description passes.
        EssUtilsDir.checkIfCustomObjectFieldLength(objDefinition.description, 1024, 1030806); //object description
        EssUtilsDir.checkIfCustomObjectFieldNull(objDefinition.expression, 1030807); //object expression
        EssUtilsDir.checkIfCustomObjectFieldLength(objDefinition.expression, 65536, 1030808); //object expression max len
        EssUtilsDir.checkIfCustomObjectFieldLength(objDefinition.dimensionality, Constants.ESS_MBRNAMELEN, 1030809); //object dimensionality
        if (objState.type == IEssCustomObject.CustomObjectType.CUSTOBJ_LAYOUTS)
        {
            EssUtilsDir.checkIfCustomObjectFieldNull(objDefinition.dimensionality, 1030810); //object dimensionality
        }
    }
       
    /**
     * null and "" are both rejected with the given message code.
     */
    public static void checkIfCustomObjectFieldNull(String objectField, int objectFieldId) throws EssMAPIException {
    
        if(objectField == null || objectField.length() == 0)
        {
            throw new EssMAPIException(new EssMessage(objectFieldId,
                                    4));
        }
    }
    
    /**
     * Boundary example: with maxLength 80 an 80-char value passes and an 81-char one throws, with
     * the value and the limit as message arguments.
     */
    public static void checkIfCustomObjectFieldLength(String objectField, int maxLength, int objectFieldId) throws EssMAPIException {
    
        if(objectField == null || objectField.length() <= maxLength)
        {
            return;
        }
        
        throw new EssMAPIException(new EssMessage(objectFieldId,
                4, 
                new Object[] {objectField, new Integer(maxLength)}));
    }
    
    /**
     * Only the four listed types are accepted; null and every other type give 1030801.
     */
    public static void checkIfCustomObjectTypeIsValid(IEssCustomObject.CustomObjectType objectType) throws EssMAPIException {
    
        if(objectType == null)
        {
            throw new EssMAPIException(new EssMessage(1030801,
                                                      4)); 
        }
        
        if(!(objectType == IEssCustomObject.CustomObjectType.CUSTOBJ_CUSTOMSETS || 
                objectType == IEssCustomObject.CustomObjectType.CUSTOBJ_CUSTOMMEASURES || 
                objectType == IEssCustomObject.CustomObjectType.CUSTOBJ_CUSTOMAGGREGATES || 
                objectType == IEssCustomObject.CustomObjectType.CUSTOBJ_LAYOUTS))
        {
            throw new EssMAPIException(new EssMessage(1030801,
                                                      4)); 
        }
    }

    /**
     * Replaces the tag's contents with "****" unless an empty pair of that tag appears. Matching
     * is case-sensitive and greedy across lines: "<Password>pw</Password>" becomes
     * "<Password>****</Password>", and with two such tags everything from the first opening to the
     * last closing tag becomes one masked element. Text without the tag comes back unchanged; null
     * content throws NullPointerException.
     */
    public final static String maskCredentialContent(String xmlContent, String tagName) {       
        String maskedContent = xmlContent;              
        // only when the content is not empty, we do the masking job!
        if(!xmlContent.contains("<" + tagName + "></" +tagName+ ">")) { 
            Pattern p = Pattern.compile("<" + tagName + ">.*</" + tagName + ">" , Pattern.DOTALL);
            Matcher m = p.matcher(xmlContent);
            maskedContent = m.replaceAll("<" + tagName + ">****</" + tagName + ">");
        }
        return maskedContent;                       
    }
    
    // this method will compare two host names and returns the status
    public static boolean compareHosts(String oldHostName, String newhostName){
        // Three tests, any of which returns true: the whole strings through
        // EssUtils.compareStrings without case sensitivity, the cluster names through
        // compareClusterNames, and the hosts alone after extractHostAndPort. Ports play no part in
        // the third test, so "srv:1423" and "srv:1424" reach it as "srv" and "srv".
        String oldHost = null;
        String newHost = null;
        String oldPort = null;
        String newPort = null;
        
        if (EssUtils.compareStrings(oldHostName, newhostName,false) == 0){
            // there is no difference b/w old host and new host
            return true;
        }
        
        
        // Now compare Cluster Names in the URL.
        if (EssUtilsDir.compareClusterNames(oldHostName, newhostName)){
                return true;
        }
        
        // strip the port and compare the hosts only.
        String [] hostPort = EssUtilsDir.extractHostAndPort(oldHostName);       
        oldHost = hostPort[0];
        oldPort = hostPort[1];
                
        hostPort = EssUtilsDir.extractHostAndPort(newhostName);     
        newHost = hostPort[0];
        newPort = hostPort[1];
        
        if (EssUtils.compareStrings(oldHost, newHost, false) == 0) {
            // there is no difference b/w old host and new host            
            return true;                        
        }
        
        return false;
    }

    /**
     * Only servers from version 710 on and partitions whose first part has operation type 1 are
     * checked; operation types 4 and 22, and any other, pass. The part must hold at least one
     * sub-part, since element 0 is read before the version test.
     */
    public static void compareAppStorageType(EssPart part, short version, short destStorageType , short srcStorageType) throws EssMAPIException{

        String methodName = "compareAppType";

        //Storage types are only checked from server version 710 on
        short directionType = part.getParts()[0].getTypedata().getDirectionType();
        
        if (version >= 710)
        {   
           if (part.getParts()[0].getTypedata().getOperationType() == 1)
           {
               // From version 930, direction 1 or 2 passes only when the source or destination
               // storage type is 1: source 4 with destination 4 throws 1051105, source 4 with
               // destination 1 passes. Other directions are not checked.
               if (version >= 930)
               {
                   if (directionType == 1)
                   {   
                       if ((srcStorageType == 4 && destStorageType == 1) ||
                           (srcStorageType == 1) || (destStorageType == 1))
                           {
                                    /* do nothing */
                           }
                       else
                           {
                                    throw new EssMAPIException(new EssMessage(1051105,4,
                                                                         "ASO app can only be target of replicated partn with BSO app being source", methodName));
                           }
                   }                                     
                   else if (directionType == 2) //update from source
                   {
                      if ((destStorageType == 4 && srcStorageType == 1) ||
                          (srcStorageType == 1) || (destStorageType == 1))
                           {
                                    /* do nothing */
                           }
                       else
                           {
                                    throw new EssMAPIException(new EssMessage(1051105,4,
                                                                         "ASO app can only be target of replicated partn with BSO app being source", methodName));
                           }
                   }
               } else /* older versions */
               {
                   // Versions 710 to 929 reject the pair when either storage type is 4, whatever
                   // the direction.
                   if (destStorageType != 4 && srcStorageType != 4)
                   {
                       /* do nothing */
                   }
                   else
                       throw new EssMAPIException(new EssMessage(1051105,4,
                                                             "ASO app can only be target of replicated partn", methodName));
               }
           }
           else if (part.getParts()[0].getTypedata().getOperationType() == 4 || part.getParts()[0].getTypedata().getOperationType() == 22)
           {
               if (directionType == 1)
               {  /* do nothing */ }
               else if (directionType == 2)
               { /* do nothing */ }
           }
        }

    }

    /**
     * Returns the operation type unchanged when it is 1, 2, 4, 8 or 22 and throws for any other
     * value, so the call also validates that set.
     */
    public static short getOperationType(EssPart part) throws EssMAPIException {
        short operationType = 0;
        switch (part.getParts()[0].getTypedata().getOperationType()) {
            case 1 :
                operationType = 1;
                break;
            case 2 :
                operationType = 2;
                break;
            case 4 :
                operationType = 4;
                break;
            case 8 :
                operationType = 8;
                break;
            case 22 :
                operationType = 22;
                break;
            default :
                throw new EssMAPIException("Invalid Partition Type");
        }
        return operationType;
    }

    /**
     * Both partitions need direction and meta-direction types in 1..3; the checks run part
     * direction, parts direction, part meta, parts meta, and the first bad value throws.
     */
    public static void validateDirType(EssPart part, EssPart parts) throws EssMAPIException {
        switch (part.getParts()[0].getTypedata().getDirectionType()) {
            case 1 :
            case 2 :
            case 3 :
                //Correct Values
                break;
            default :
                throw new EssMAPIException(
                    "Invalid Partition Dir Type");
        }

        switch (parts.getParts()[0].getTypedata().getDirectionType()) {
            case 1 :
            case 2 :
            case 3 :
                //Correct Values
                break;
            default :
                throw new EssMAPIException(
                    "Invalid Partition Dir Type");
        }

        switch (part.getParts()[0].getTypedata().getMetaDirectionType()) {
            case 1 :
            case 2 :
            case 3 :
                //Correct Values
                break;
            default :
                throw new EssMAPIException(
                    "Invalid Partition Meta Dir Type");
        }

        switch (parts.getParts()[0].getTypedata().getMetaDirectionType()) {
            case 1 :
            case 2 :
            case 3 :
                //Correct Values
                break;
            default :
                throw new EssMAPIException(
                    "Invalid Partition Meta Dir Type");
        }
    }
    
    // this will compare two cluster names and return a boolean value
    public static boolean compareClusterNames(String host1, String host2){
        
        boolean ret = false;
        String clusterName1 = null;
        String clusterName2 = null;
    
        if(isURL(host1)){
            clusterName1 = getClusterName(host1);
            if(isURL(host2)){
                clusterName2 = getClusterName(host2);
                if (EssUtils.compareStrings(clusterName1, clusterName2,false) == 0){
                    ret = true;
                }else{
                    ret = false;
                }
            }else{
                if (EssUtils.compareStrings(clusterName1, host2,false) == 0){
                    ret = true;
                }else{
                    ret = false;
                }
            }
        }else if(isURL(host2)){
            clusterName2 = getClusterName(host2);
            if (EssUtils.compareStrings(host1, clusterName2,false) == 0){
                ret = true;
            }else{
                ret = false;
            }
        }
        
    
        return ret;
    }
    
    // this method will return if the string is URL or not
    public static boolean isURL(String host){
        boolean ret = false;
        if (host.startsWith("http:") || host.startsWith("https:")){
            ret = true;
        }else {
            ret = false;
        }
        return ret;
    }
    
    // this method will return whether a URL is a cluster name URL
    // This looks for 'Ralnetia?clusterName=' in the URL
    public static boolean isLogicalNameURL(String host)
    {   
        // The match is case-sensitive on the exact text "Ralnetia?clusterName=", with a lower-case
        // c.
        if (isURL(host))
        {
            return (host.contains("Ralnetia?clusterName="));
        }
        return false;
    }
    
    // method to get the cluster name from the url
    public static String getClusterName(String host){
        
        String clusterName = null;

        String secureMode = null;    
        if(host != null) {
            // Only the text after '?' is split on '&', so the URL path is not part of the
            // first pair.
            String[] indParam = host.substring(host.indexOf('?') + 1).split("&");
            String[] keysValue = null ; 
            for(int i=0; i < indParam.length; i++) {
                keysValue = indParam[i].split("=");
                if(keysValue.length >= 2 && keysValue[0].equalsIgnoreCase("ClusterName"))
                    clusterName = keysValue[1];
                if(keysValue.length >= 2 && keysValue[0].equalsIgnoreCase("SecureMode"))
                    secureMode = keysValue[1];
            }       
        }
            
        return clusterName;
    }
}
