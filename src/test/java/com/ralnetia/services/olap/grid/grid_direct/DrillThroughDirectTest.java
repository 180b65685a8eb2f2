package com.ralnetia.services.olap.grid.grid_direct;

import static org.junit.Assert.*;

import com.ralnetia.server.framework.EssOlapMainService;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.grid.EssGLROAISDT;
import com.ralnetia.services.olap.grid.EssGLinkedObject;
import com.ralnetia.services.olap.grid.exception.EssGServerException;

import java.util.ArrayList;

import org.junit.Test;

/**
 * A drill-through of the pure-Java grid client on a cell with a drill-through link: with the
 * direct OLAP client it is refused as not supported; it must not reach the native library.
 */
public class DrillThroughDirectTest
{
    @Test
    public void drillThroughIsRefusedWithTheDirectClient() throws Exception
    {
        // s_model is static, so it is saved here and restored in finally, leaving other tests
        // their own model.
        int model = EssOlapMainService.s_model;
        EssOlapMainService.s_model = EssOlapMainService.MODEL_DIRECT;
        try {
            EssGLROAISDT his = new EssGLROAISDT();
            his.setEMC(new String[] { "Sample", "Basic" });
            his.setConnection("his");
            EssGLinkedObject link = new EssGLinkedObject();
            link.setUsLinkObjType((short) 5);
            link.setLro(his);
            ArrayList links = new ArrayList();
            links.add(link);
            EssGConnection conn = new EssGConnection(10, 10, 10, 10);
            conn.setLinkedObjects(links);
            // With the direct model this must throw EES_FUNCTION_NOT_SUPPORTED, not call into the
            // native library.
            EssGAPIDir.dtRequestDrillThrough(conn, null);
            // fail throws an AssertionError, which the catch below does not take, so a missing
            // refusal still fails the test.
            fail("drill-through");
        } catch (EssGServerException e) {
            assertEquals(EssMessage.EES_FUNCTION_NOT_SUPPORTED, e.code);
        } finally {
            EssOlapMainService.s_model = model;
        }
    }
}
