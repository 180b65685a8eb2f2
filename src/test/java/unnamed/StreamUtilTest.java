/*
 * Checks that StreamUtil.readString decodes a multi-byte character split between two buffer reads
 * as one whole character.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class StreamUtilTest
{
    @Test
    public void aCharacterAcrossTwoReadsComesOutWhole() throws Exception
    {
        byte[] text = ("a".repeat(8191) + "\u00e9").getBytes(); // its last character's bytes straddle the 8192-byte buffer
        assertEquals(new String(text), StreamUtil.readString(new ByteArrayInputStream(text)));
    }
}
