/*
 * Decodes and encodes one fixed-size object record of the security file, and maps an object's
 * numeric type to the file extensions used to find, create or overwrite its files under a database
 * directory. createObject and writeObject must keep the same field order and widths, so a change
 * to one needs the matching change in the other. getObjectPath, createObjectPath and
 * getObjectPathForWriting all run checkObjectName first and then build the path as the database
 * directory, a separator, the object name and an extension. getFileFilters turns the same type
 * codes into filename filters instead of a single path. The app, db and user fields are indexes
 * that compare and getUserName resolve through SecurityFile lookups.
 */
package com.ralnetia.services.admin.server;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

/**
 * Object record of the security file, with helpers to locate the files of an object.
 * 
 */
class EssObject extends SecurityObject
{
/**
 * Object type code, one of the single-bit ESS_OBJTYPE_ values below; it picks the extension in the
 * path and filter helpers.
 */
public int type;
/**
 * Index of the owning application, turned into a name by SecurityFile.getApp in compare.
 */
public short app;
/**
 * Index of the owning database, turned into a name by SecurityFile.getDb in compare.
 */
public short db;
public int filesize;
public boolean locked;
/**
 * Index of the user, turned into a name by SecurityFile.getUser in getUserName.
 */
public short user;
public int timestamp;
/**
 * Nodes added through addNode; the raw Vector holds untyped elements, so readers must cast them.
 */
public Vector nodelist = new Vector();
public short reserved1;
public short reserved2;
public short reserved3;
public short reserved4;

/**
 * Each type code is a distinct single bit, so the composite codes below can add them together
 * without carries.
 */
public static final int ESS_OBJTYPE_NONE = 0x00000000; /* None */
public static final int ESS_OBJTYPE_OUTLINE = 0x00000001; /* Outline */
public static final int ESS_OBJTYPE_CALCSCRIPT = 0x00000002; /* Calculation script */
public static final int ESS_OBJTYPE_REPORT = 0x00000004; /* Report script */
public static final int ESS_OBJTYPE_RULES = 0x00000008; /* Rules file */
public static final int ESS_OBJTYPE_ALIAS = 0x00000010; /* Outline alias file */
public static final int ESS_OBJTYPE_STRUCTURE = 0x00000020; /* Structure file */
public static final int ESS_OBJTYPE_REGION = 0x00100000; /* Partition Region */

public static final int ESS_OBJTYPE_ASCBACKUP = 0x00000040; /* ASCII backup of all files in database */
public static final int ESS_OBJTYPE_BINBACKUP = 0x00000080; /* Binary backup of all files in database */

public static final int ESS_OBJTYPE_EXCEL = 0x00000100; /* MS Excel worksheet */
public static final int ESS_OBJTYPE_LOTUS2 = 0x00000200; /* Lotus 1-2-3 .wk1 worksheet */
public static final int ESS_OBJTYPE_LOTUS3 = 0x00000400; /* Lotus 1-2-3 .wk3 worksheet */
public static final int ESS_OBJTYPE_LOTUS4 = 0x00008000; /* Lotus 1-2-3 .wk4 worksheet */
public static final int ESS_OBJTYPE_WIZARD = 0x00010000; /* Excel Wizard file */
public static final int ESS_OBJTYPE_SELECTION = 0x04000000; /* Selection File */
public static final int ESS_OBJTYPE_LRO = 0x08000000; /* Linked Reporting File */

public static final int ESS_OBJTYPE_EQD = 0x10000000; /* Equation Derivation file */

public static final int ESS_OBJTYPE_TEXT = 0x00000800; /* Text file */
public static final int ESS_OBJTYPE_APPLICATION = 0x00001000; /* Application files */
public static final int ESS_OBJTYPE_DATABASE = 0x00002000; /* Database files */
/**
 * The sum equals a bitwise OR of the four worksheet bits: 0x100 + 0x200 + 0x400 + 0x8000 = 0x8700.
 */
public static final int ESS_OBJTYPE_WORKSHEET = 
                            ESS_OBJTYPE_EXCEL +
							ESS_OBJTYPE_LOTUS2 +
							ESS_OBJTYPE_LOTUS3 +
							ESS_OBJTYPE_LOTUS4;
/**
 * ASCII plus binary backup: 0x40 + 0x80 = 0xC0.
 */
public static final int ESS_OBJTYPE_BACKUP = 
							ESS_OBJTYPE_ASCBACKUP +
							ESS_OBJTYPE_BINBACKUP;
/**
 * Text, worksheets and backups together: 0x800 + 0x8700 + 0xC0 = 0x8FC0. No switch in this class
 * has a case for a composite code, so these values get no extension and no filters.
 */
public static final int ESS_OBJTYPE_DATA = 
							ESS_OBJTYPE_TEXT +
							ESS_OBJTYPE_WORKSHEET +
							ESS_OBJTYPE_BACKUP;
/**
 * The highest single type bit, equal to ESS_OBJTYPE_EQD.
 */
public static final int ESS_OBJTYPE_MAX = 0x10000000; /* Upperbound of data transfer types */

/**
 * 0x10000000 * 2 - 1 = 0x1FFFFFFF, which sets every bit up to and including MAX and so covers
 * every type constant above.
 */
public static final int ESS_OBJTYPE_ALL = (ESS_OBJTYPE_MAX*2-1);

/**
 * Appends the node to nodelist with no duplicate check, so adding the same node twice stores it
 * twice.
 */
void addNode(Node node)
{
    nodelist.add(node);
}

/**
 * Decodes one object record laid out as 9-byte name, type(4), index(2), app(2), db(2),
 * filesize(4), locked(1), user(2), timestamp(4), 4 skipped bytes, then four 2-byte reserved
 * fields: 42 bytes in all. The buffer must be at least that long or an index exception is thrown.
 */
static SecurityObject createObject(byte[] buffer)
{
    // The name is read from the start of the buffer, and the cursor then moves past the fixed
    // 9-byte name field whatever the string's length.
    EssObject obj = new EssObject();

    int length = 0;

    obj.name = Utils.getString(buffer, 0);
    length += 9;
   
    // Java evaluates arguments left to right, so the four post-increments hand consecutive bytes
    // to getInt in buffer order.
    obj.type = Utils.getInt(buffer[length++], buffer[length++], buffer[length++], buffer[length++]);
    obj.index = Utils.getShort(buffer[length++], buffer[length++]);
    obj.app = Utils.getShort(buffer[length++], buffer[length++]);
    obj.db = Utils.getShort(buffer[length++], buffer[length++]);
    obj.filesize = Utils.getInt(buffer[length++], buffer[length++], buffer[length++], buffer[length++]);
    obj.locked = Utils.getBoolean(buffer[length++]);
    obj.user = Utils.getShort(buffer[length++], buffer[length++]);
    // timestamp is stored here as a 4-byte int, matching the int-width swrite in writeObject,
    // not as a 2-byte short.
    obj.timestamp = Utils.getInt(buffer[length++], buffer[length++], buffer[length++], buffer[length++]);
    // Skips the 4 bytes that writeObject fills with zeros between timestamp and reserved1.
    length += 4;
    obj.reserved1 = Utils.getShort(buffer[length++], buffer[length++]);
    obj.reserved2 = Utils.getShort(buffer[length++], buffer[length++]);
    obj.reserved3 = Utils.getShort(buffer[length++], buffer[length++]);
    obj.reserved4 = Utils.getShort(buffer[length++], buffer[length++]);

    return obj;
}


/**
 * Serialises the fields in the same order and widths that createObject reads, then loads the bytes
 * into the record.
 */
void writeObject(FileRecord record) throws SecurityFileException
{
        try
        {
            // Four zero bytes that fill the gap createObject skips after the timestamp.
            byte[] info = new byte[4];
            Arrays.fill(info, (byte)0);

            // Write our information out to a stream
            SecFileStream stream = new SecFileStream();

            // The name gets a fixed 9-byte width so that every later field sits at the offset
            // createObject expects.
            stream.swrite(name, 9);
            stream.swrite(type);
            stream.swrite(index);
            stream.swrite(app);
            stream.swrite(db);
            stream.swrite(filesize);
            stream.swrite(locked);
            stream.swrite(user);
            stream.swrite(timestamp);
            stream.write(info);              // Redundant
            stream.swrite(reserved1);
            stream.swrite(reserved2);
            stream.swrite(reserved3);
            stream.swrite(reserved4);

            // The bytes are taken from the stream before it is closed.
            byte[] data = stream.toByteArray();
            stream.close();

            // Set the information about this record
            record.reset();
            // Record type 9 tags this as an object record; the length is cast to short, which
            // holds because the record is a fixed 42 bytes.
            record.setType((short)9);
            // The record carries the index inherited from SecurityObject, the same field written
            // into the data.
            record.setIndex(index);
            record.setLength((short)data.length);
            record.setData(data);
        }
        catch(IOException e)
        {
                // Any I/O failure while building the stream is rethrown as a SecurityFileException
                // carrying only the message text.
                throw new SecurityFileException("Failed to write out the object object: " + e.getMessage());
        }
}


/**
 * Builds one filter per file extension of the given type, and every filter gets the same user,
 * application, database, directory and type. For example, ESS_OBJTYPE_OUTLINE gives a single
 * ".otl" filter.
 */
public static FilenameFilter[] getFileFilters(String username, String application, String db, File objdir, int objtype)
{
    // Stays null for ESS_OBJTYPE_NONE and for composite codes such as ESS_OBJTYPE_DATA, so callers
    // must check for null.
    EssFileFilter[] filters = null;

    // Unknown object types give null
    switch(objtype)
    {
		case ESS_OBJTYPE_OUTLINE:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".otl");
			break;

        case ESS_OBJTYPE_CALCSCRIPT:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".csc");
			break;

		case ESS_OBJTYPE_REPORT:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".rep");
			break;

		case ESS_OBJTYPE_RULES:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".rul");
			break;
        case ESS_OBJTYPE_ALIAS:
                filters = new EssFileFilter[1];
                filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".alt");
                                break;
        case ESS_OBJTYPE_STRUCTURE:
                filters = new EssFileFilter[1];
                filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".str");
                                break;
		
		case ESS_OBJTYPE_ASCBACKUP:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".bka");
			break;

        case ESS_OBJTYPE_BINBACKUP:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".bkb");
			break;

		case ESS_OBJTYPE_EXCEL:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".xls");
			break;

		case ESS_OBJTYPE_LOTUS2:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".wk1");
			break;

		case ESS_OBJTYPE_LOTUS3:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".wk3");
			break;
                
        case ESS_OBJTYPE_LOTUS4:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".wk4");
            break;

		case ESS_OBJTYPE_WIZARD:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".wiz");
			break;

		case ESS_OBJTYPE_TEXT:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".txt");
			break;
                
        case ESS_OBJTYPE_REGION:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".ddb");
            break;

        case ESS_OBJTYPE_SELECTION:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".sel");
            break;

        case ESS_OBJTYPE_LRO:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".lro");
            break;
        case ESS_OBJTYPE_EQD:
            filters = new EssFileFilter[1];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".eqd");
            break;

		case ESS_OBJTYPE_APPLICATION:
            // An application object spans three extensions, so it gets three filters.
            filters = new EssFileFilter[3];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".app");
            filters[1] = new EssFileFilter(username, application, db, objdir, objtype, ".log");
            filters[2] = new EssFileFilter(username, application, db, objdir, objtype, ".apb");
			break;

		case ESS_OBJTYPE_DATABASE:
            // A database object spans eight extensions, and the array length must match the number
            // of filters assigned below.
            filters = new EssFileFilter[8];
            filters[0] = new EssFileFilter(username, application, db, objdir, objtype, ".db");
            filters[1] = new EssFileFilter(username, application, db, objdir, objtype, ".pag");
            filters[2] = new EssFileFilter(username, application, db, objdir, objtype, ".ind");
            filters[3] = new EssFileFilter(username, application, db, objdir, objtype, ".esm");
            filters[4] = new EssFileFilter(username, application, db, objdir, objtype, ".dbb");
			filters[5] = new EssFileFilter(username, application, db, objdir, objtype, ".tct");
                        filters[6] = new EssFileFilter(username, application, db, objdir, objtype, ".ocl");
			filters[7] = new EssFileFilter(username, application, db, objdir, objtype, ".olg");
			break;

        default:
            break;
    }

    return filters;
}



/**
 * Matches this object by name, application name and database name, all ignoring case.
 */
public boolean compare(String objname, String app, String db)
{

    // The stored indexes are resolved to names here, so the comparison uses the application and
    // database names as they are now in SecurityFile.
    String appname = SecurityFile.getApp(this.app).name;
    String dbname = SecurityFile.getDb(this.db).name;

    // equalsIgnoreCase returns false for a null argument, so a null objname, app or db makes the
    // method return false.
    if(name.equalsIgnoreCase(objname) == false ||
       appname.equalsIgnoreCase(app) == false ||
       dbname.equalsIgnoreCase(db) == false)
    {
        return false;
    }
    else
    {
        return true;
    }
}

/**
 * Resolves the object's file as database directory, separator, name and extension. For example,
 * "Sales" with ESS_OBJTYPE_OUTLINE gives "<dbpath>/Sales.otl".
 */
public static File getObjectPath(String objectName,
                                int objtype,
                                String app,
                                String db,
                                boolean allowNonExistantFile)
                                throws AdminServerException
{
    File objStore = null;
    // Rejects the name before it is joined onto the database path.
    checkObjectName(objectName);
    String path = AdminAPI.getDbPath(app, db);
    path = path + File.separator + objectName;

    // Application, database, none and composite codes fall to default and get no extension, so the
    // path ends in the bare object name.
    switch(objtype)
    {
        case ESS_OBJTYPE_OUTLINE:
                path += ".otl";
                break;
        case ESS_OBJTYPE_CALCSCRIPT:
                path += ".csc";
                break;
        case ESS_OBJTYPE_REPORT:
                path += ".rep";
                break;
        case ESS_OBJTYPE_RULES:
                path += ".rul";
                break;
        case ESS_OBJTYPE_ALIAS:
                path += ".alt";
                break;
        case ESS_OBJTYPE_STRUCTURE:
                path += ".str";
                break;
        case ESS_OBJTYPE_ASCBACKUP:
                path += ".bka";
                break;
        case ESS_OBJTYPE_BINBACKUP:
                path += ".bkb";
                break;
        case ESS_OBJTYPE_EXCEL:
                path += ".xls";
                break;
        case ESS_OBJTYPE_LOTUS2:
                path += ".wk1";
                break;
        case ESS_OBJTYPE_LOTUS3:
                path += ".wk3";
                break;
        case ESS_OBJTYPE_LOTUS4:
                path += ".wk4";
                break;
        case ESS_OBJTYPE_WIZARD:
                path += ".wiz";
                break;
        case ESS_OBJTYPE_TEXT:
                path += ".txt";
                break;
        case ESS_OBJTYPE_REGION:
                path += ".ddb";
                break;
        case ESS_OBJTYPE_SELECTION:
                path += ".sel";
                break;
        case ESS_OBJTYPE_LRO:
                path += ".lro";
                break;
        case ESS_OBJTYPE_EQD:
                path += ".eqd";
                break;
        default:
                break;
    }

    objStore = new File(path);
    // With allowNonExistantFile set to true the path is returned whether or not the file exists.
    // With it false, a missing file throws.
    if(allowNonExistantFile == false)
    {
        if(objStore.exists() == false)
        {
            throw new AdminServerException("Failed to find object");
        }
    }
    return objStore;
}

/**
 * Creates a new, empty file for the object and fails if the file is already there.
 */
public static File createObjectPath(String obj,
                            int objtype,
                            String app,
                            String db)
                            throws AdminServerException
{
    File fileHandle = null;
    checkObjectName(obj);

    try
    {
        // Passing true means getObjectPath does not throw just because the file is missing, which
        // is the normal case when creating one.
        fileHandle = EssObject.getObjectPath(obj, objtype, app, db, true);
    }
    catch(AdminServerException e)
    {
    }

    // Checked first so that an existing file gets its own "already exists" message.
    if(fileHandle.exists() == true)
    {
        throw new AdminServerException("File already exists");
    }

    try
    {
        // createNewFile creates the file only when it does not exist and returns false otherwise,
        // so a file created between the exists check and this call still ends in an exception.
        if (fileHandle.createNewFile() == false)
        {
            throw new AdminServerException("Could not create file");
        }
    }
    catch(IOException ioe)
    {
        // The IOException is rewrapped with only its message.
        throw new AdminServerException(ioe.getMessage());
    }
    return fileHandle;
}//EssObject.createObjectPath()

/**
 * Returns the path a new version of the object should be written to. It creates no file and checks
 * existence only for outlines and regions.
 */
public static File getObjectPathForWriting(String obj,
                                int objtype,
                                String app,
                                String db)
                                throws AdminServerException
{
    File fileHandle = null;
    checkObjectName(obj);
    String path = AdminAPI.getDbPath(app, db);
    path += File.separator + obj;

    // Apart from outline and region, each type maps to the same extension as in getObjectPath, so
    // the write goes to the live file.
    switch(objtype)
    {
        case ESS_OBJTYPE_OUTLINE:
                // The existing outline must be there; the new one is written next to it
                if(new File(path + ".otl").exists() == false)
                {
                    throw new AdminServerException("Failed to find object");
                }
                path += ".otn";
                break;
        case ESS_OBJTYPE_CALCSCRIPT:
                path += ".csc";
                break;
        case ESS_OBJTYPE_REPORT:
                path += ".rep";
                break;
        case ESS_OBJTYPE_RULES:
                path += ".rul";
                break;
        case ESS_OBJTYPE_ALIAS:
                path += ".alt";
                break;
        case ESS_OBJTYPE_STRUCTURE:
                path += ".str";
                break;
        case ESS_OBJTYPE_ASCBACKUP:
                path += ".bka";
                break;
        case ESS_OBJTYPE_BINBACKUP:
                path += ".bkb";
                break;
        case ESS_OBJTYPE_EXCEL:
                path += ".xls";
                break;
        case ESS_OBJTYPE_LOTUS2:
                path += ".wk1";
                break;
        case ESS_OBJTYPE_LOTUS3:
                path += ".wk3";
                break;
        case ESS_OBJTYPE_LOTUS4:
                path += ".wk4";
                break;
        case ESS_OBJTYPE_WIZARD:
                path += ".wiz";
                break;
        case ESS_OBJTYPE_TEXT:
                path += ".txt";
                break;
	// Like the outline case, the existing ".ddb" must be present, and the new partition region
	// goes to a ".ddn" file next to it.
	case ESS_OBJTYPE_REGION:
		if(new File(path + ".ddb").exists() == false)
		{
		    throw new AdminServerException("Failed to find object");
		}
		path += ".ddn";
		break;
        case ESS_OBJTYPE_SELECTION:
                path += ".sel";
                break;
        case ESS_OBJTYPE_LRO:
                path += ".lro";
                break;
        case ESS_OBJTYPE_EQD:
                path += ".eqd";
                break;
    default:
                break;
    }

    // For other types the file may or may not exist; the caller decides whether to create or
    // overwrite it.
    fileHandle = new File(path);
    return fileHandle;
}

/**
 * A null name passes. Any name with a forward slash or backslash is rejected on every platform, so
 * the name cannot add a subdirectory to the path.
 */
private static void checkObjectName(String objectName) throws AdminServerException
{
    if(objectName != null &&
       (objectName.indexOf('/') >= 0 || objectName.indexOf('\\') >= 0))
    {
        throw new AdminServerException("Invalid object name");
    }
}

/**
 * Looks up the current user name through the stored user index on each call.
 */
public String getUserName() {
    return SecurityFile.getUser(user).name;
}
/**
 * Synchronised on this object; it is the only synchronised method in the class.
 */
public synchronized void setUser(short user) {
    this.user = user;
}
}
