/*
 * Builds a DfOutput and checks that its entries are DfEntry objects with non-negative free space,
 * at least one of them the volume holding the working folder.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Test;

public class DfOutputTest
{
    @Test
    public void listsTheVolumeOfTheWorkingFolder() throws Exception
    {
        DfOutput df = new DfOutput();
        assertFalse(df.entries.isEmpty());
        boolean found = false;
        for (Object o : df.entries)
        {
            DfEntry e = (DfEntry) o;
            assertTrue(e.getFreeSpace() >= 0);
            found |= e.isOnVolume(new File("."));
        }
        assertTrue(found);
    }
}
