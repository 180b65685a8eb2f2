/*
 * A single lazily created manager lists Windows volumes by wrapping each native volume path in a
 * Win32Volume.
 */
package unnamed;

import com.zerog.util.nativelib.win32.Win32File;

import java.util.Enumeration;

public class Win32VolumeManager extends VolumeManager
{
    private static Win32VolumeManager instance;
    private Volume volumes[] = null;

    public static VolumeManager getInstance()
    {
        if(instance == null)
        {
            instance = new Win32VolumeManager();
        }
        return instance;
    }

    public Enumeration getVolumes()
    {
        // The stored array is reused only under JView. Everywhere else each call asks the native
        // layer again and replaces it.
        if(Platform.isJView && volumes != null)
        {
            System.err.println("*** Win32VolumeManager (jview): Returning cached Win32 System Volumes");
            return new VolumeEnumeration(volumes);
        }
        String raw[] = Win32File.getAllVolumes();
        if(raw != null)
        {
            volumes = new Win32Volume[raw.length];
            for(int i = 0; i < raw.length; i++)
            {
                volumes[i] = new Win32Volume(raw[i]);
            }

            return new VolumeEnumeration(volumes);
        } else
        {
            // Callers must handle null when the native layer returns no list.
            return null;
        }
    }
}
