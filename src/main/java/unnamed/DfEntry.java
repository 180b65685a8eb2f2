package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * One row of df output: file system, total, used and available blocks, capacity, mount point.
 * The free size is kept in bytes, from the block unit of the df variant that printed the row.
 */
public class DfEntry implements Volume
{
    private String fileSystem;
    private String mountPoint;
    private long freeBytes;

    /**
     * The available count is the fourth token. With blockSize 1024, an available count of 2048
     * gives 2097152 bytes.
     */
    public DfEntry(String line, int blockSize)
    {
        StringTokenizer st = new StringTokenizer(line, " \t");
        fileSystem = st.nextToken();
        st.nextToken();
        st.nextToken();
        // A missing token throws NoSuchElementException; a value that is not a number throws
        // NumberFormatException.
        freeBytes = Long.parseLong(st.nextToken()) * blockSize;
        st.nextToken();
        // An empty delimiter set returns the rest of the line, so mount points that contain spaces
        // stay whole; trim drops the leading separator.
        mountPoint = st.nextToken("").trim();
    }

    public String getPath()
    {
        return mountPoint;
    }

    /** A file system on a device or a plain name is local; host:path and //host/share are not. */
    public boolean isLocal()
    {
        return fileSystem.indexOf(':') < 0 && !fileSystem.startsWith("//");
    }

    public long getFreeSpace()
    {
        return freeBytes;
    }

    public boolean isOnVolume(File file)
    {
        try
        {
            String path = file.getCanonicalPath();
            // A slash is appended so "/usr" does not claim "/usr2"; the root "/" already ends in
            // one.
            return path.equals(mountPoint) || path.startsWith(mountPoint.endsWith("/") ? mountPoint : mountPoint + "/");
        }
        catch (IOException ioe)
        {
            return false;
        }
    }
}
