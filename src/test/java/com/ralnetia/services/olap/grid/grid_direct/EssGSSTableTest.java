package com.ralnetia.services.olap.grid.grid_direct;

import static org.junit.Assert.*;

import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGLROURL;
import com.ralnetia.services.olap.grid.EssGLROWinApp;
import com.ralnetia.services.olap.main.EssLRODESC;

import java.nio.ByteBuffer;

import org.junit.Test;

/**
 * The element a linked-object create sends: a new object has no handle yet, and the element must
 * still hold as many bytes as its declared length, for each of the three kinds.
 */
public class EssGSSTableTest
{
    @Test
    public void newLinkedObjectsWriteTheLengthTheyDeclare() throws Exception
    {
        EssLRODESC note = new EssLRODESC();
        note.setUserName("ab");
        note.setNote("xyz");
        EssGLROWinApp app = new EssGLROWinApp();
        EssGLROURL url = new EssGLROURL();
        // EssGLROWinApp is handled as an EssGLROURL here, so both kinds get the same fields.
        for (EssGLROURL o : new EssGLROURL[] { app, url }) {
            o.setUserName("ab");
            o.setDesc("desc");
            o.setObjName("http://x");
        }
        for (EssLRODESC lro : new EssLRODESC[] { note, app, url }) {
            // A fresh table for each kind, so each element is measured on its own.
            EssGSSTable table = new EssGSSTable(new EssGDataRange(0L, 0L, 1, 1), null);
            if (lro == note)
                table.writeLROCellNote(lro);
            else if (lro == app)
                table.writeLROApp(lro);
            else
                table.writeLROURL(lro);
            byte[] element = table.getAsByteArray2();
            // Bytes 2 and 3 hold the declared length as a big-endian short, counting everything
            // after the first four bytes: a 30-byte element must declare 26.
            assertEquals(element.length - 4, ByteBuffer.wrap(element, 2, 2).getShort());
        }
    }
}
