/*
 * Contract for a mounted volume: its path, locality, free space and which files it holds.
 */
package unnamed;

import java.io.File;

public interface Volume
{
    public String getPath();

    public boolean isLocal();

    public long getFreeSpace();

    public boolean isOnVolume(File file);
}
