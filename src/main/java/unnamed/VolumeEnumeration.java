/*
 * Walks an array of volumes in index order, one element per nextElement call.
 */
package unnamed;

import java.util.Enumeration;

public class VolumeEnumeration implements Enumeration
{
    private Volume volumes[];
    private int next = 0;

    public VolumeEnumeration(Volume volumes[])
    {
        // The array is kept as given, not copied, so later changes to it show through the
        // enumeration.
        this.volumes = volumes;
    }

    public boolean hasMoreElements()
    {
        return next < volumes.length;
    }

    public Object nextElement()
    {
        return volumes[next++];
    }
}
