package unnamed;

import java.util.Enumeration;

/**
 * Subclasses supply the list; callers cast each element to Volume.
 */
public abstract class VolumeManager
{
    /** The volumes of this machine, as Volume objects. */
    public abstract Enumeration getVolumes();
}
