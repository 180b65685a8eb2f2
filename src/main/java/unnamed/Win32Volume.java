/*
 * Represents one Windows volume by its root path string. It answers locality, free space and
 * membership through the native Win32File helpers and plain string comparison. isOnVolume treats a
 * file as on this volume when its path, ignoring case, begins with the volume path.
 */
package unnamed;

import com.zerog.util.nativelib.win32.Win32File;

import java.io.File;
import java.io.IOException;

public class Win32Volume implements Volume
{

    public Win32Volume(String path)
    {
        this.path = path;
    }

    public String getPath()
    {
        return path;
    }

    public boolean isLocal()
    {
        int driveType = Win32File.getDriveType(path);
        // Every drive type except 4 counts as local.
        return driveType != 4;
    }

    public long getFreeSpace()
    {
        try
        {
            return Win32File.freeSpace(path);
        }
        catch(IOException ioe)
        {
            System.err.println((new StringBuffer()).append("Could not determine the free space on the disk: ").append(path).toString());
            ioe.printStackTrace();
        }
        // -1 is the failure value callers get when the native free-space query throws.
        return -1L;
    }

    public boolean isOnVolume(File rawFile)
    {
        File file;
        String parentPath;
        try
        {
            // walk up to the nearest existing ancestor
            for(file = rawFile; Platform.isJView && !file.exists(); file = new File(parentPath))
            {
                parentPath = file.getParent();
                if(parentPath == null)
                    break;
            }

            if(file != null && file.exists())
                rawFile = file;
            // Case-insensitive prefix test: the volume "C:\" matches "c:\temp\a.txt".
            return rawFile.getCanonicalPath().toLowerCase().startsWith(path.toLowerCase());
        }
        catch(IOException ioe)
        {
            System.err.println((new StringBuffer()).append("Could not get the canonical path of file: ").append(rawFile.getPath()).toString());
            ioe.printStackTrace();
        }
        // If canonicalising fails, the absolute path is compared instead.
        return rawFile.getAbsolutePath().toLowerCase().startsWith(path.toLowerCase());
    }

    public String toString()
    {
        return (new StringBuffer()).append("Win32Volume: ").append(path).toString();
    }

    private String path;
}
