package com.ralnetia.services.olap.outline.outline_direct;

import static org.junit.Assert.*;

import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutError;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;
import java.io.File;
import org.junit.Test;

/**
 * An outline edited through EssOtlAPIDir, exported as XML (XMLOtlWriter) and imported into a new
 * outline (XMLOtlReader).
 */
public class OutlineEditXmlTest {
    private final EssOtlConnection conn = new EssOtlConnection(0, 0, 0, "Sample", "Basic");

    private long newOutline() throws Exception {
        EssOtlOutlineInfo info = new EssOtlOutlineInfo();
        info.setNumAliasTables((short) 1);
        info.setPAliasTables(new String[] { "Default" });
        return EssOtlAPIDir.essOtlNewOutline(conn, info);
    }

    private static EssOtlMemberInfo info(String name) {
        EssOtlMemberInfo m = new EssOtlMemberInfo();
        m.setMember(name);
        return m;
    }

    private String tree(long h) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (long d = EssOtlAPIDir.essOtlGetFirstMember(conn, h); d != 0; d = EssOtlAPIDir.essOtlGetNextSibling(conn, h, d)) {
            sb.append(EssOtlAPIDir.essOtlGetMemberInfo(conn, h, d).getMember()).append(':');
            for (long m = EssOtlAPIDir.essOtlGetChild(conn, h, d); m != 0; m = EssOtlAPIDir.essOtlGetNextSibling(conn, h, m))
                sb.append(' ').append(EssOtlAPIDir.essOtlGetMemberInfo(conn, h, m).getMember());
            sb.append(';');
        }
        return sb.toString();
    }

    @Test
    public void editExportAndImport() throws Exception {
        long h = newOutline();
        long year = EssOtlAPIDir.essOtlAddDimension(conn, h, info("Year"), 0, null);
        long qtr1 = EssOtlAPIDir.essOtlAddMember(conn, h, info("Qtr1"), year, 0);
        long qtr2 = EssOtlAPIDir.essOtlAddMember(conn, h, info("Qtr2"), 0, qtr1);
        long market = EssOtlAPIDir.essOtlAddDimension(conn, h, info("Market"), year, null);
        long east = EssOtlAPIDir.essOtlAddMember(conn, h, info("East"), market, 0);
        long west = EssOtlAPIDir.essOtlAddMember(conn, h, info("Wst"), 0, east);
        EssOtlAPIDir.essOtlRenameMember(conn, h, west, "West");
        EssOtlAPIDir.essOtlMoveMember(conn, h, qtr2, year, 0);
        EssOtlAPIDir.essOtlDeleteMember(conn, h, east);
        EssOtlAPIDir.essOtlSetMemberAlias(conn, h, qtr1, "Default", "Quarter 1");
        assertEquals("Year: Qtr2 Qtr1;Market: West;", tree(h));
        EssOtlOutError[] errors = EssOtlAPIDir.essOtlVerifyOutline(conn, h);
        assertTrue(errors == null || errors.length == 0);

        File xml = File.createTempFile("outline", ".xml");
        xml.deleteOnExit();
        EssOtlAPIDir.essOtlWriteOutlineInXML(conn, h, xml.getPath());
        long copy = newOutline();
        EssOtlAPIDir.essOtlSaveOutlineFromXML(conn, copy, xml.getPath());
        assertEquals("Year: Qtr2 Qtr1;Market: West;", tree(copy));
        long found = EssOtlAPIDir.essOtlFindMember(conn, copy, "Qtr1");
        assertEquals("Quarter 1", EssOtlAPIDir.essOtlGetMemberAlias(conn, copy, found, "Default"));
        assertEquals(0, EssOtlAPIDir.essOtlFindMember(conn, copy, "Qtr9"));
    }

    @Test
    public void refusesBadEdits() throws Exception {
        long h = newOutline();
        long year = EssOtlAPIDir.essOtlAddDimension(conn, h, info("Year"), 0, null);
        long qtr1 = EssOtlAPIDir.essOtlAddMember(conn, h, info("Qtr1"), year, 0);
        try {
            EssOtlAPIDir.essOtlMoveMember(conn, h, year, qtr1, 0);
            fail("move into own subtree");
        } catch (EssOtlServerException e) {
            assertEquals(1060013L, e.code);
        }
        try {
            EssOtlAPIDir.essOtlAddMember(conn, h, info("year"), year, 0);
            fail("duplicate member name");
        } catch (EssOtlServerException e) {
            assertEquals(1060051L, e.code);
        }
        try {
            EssOtlAPIDir.essOtlSetMemberAlias(conn, h, year, "French", "Annee");
            fail("unknown alias table");
        } catch (EssOtlServerException e) {
            assertEquals(1060035L, e.code);
        }
        File bad = File.createTempFile("outline", ".xml");
        bad.deleteOnExit();
        java.nio.file.Files.writeString(bad.toPath(), "<Root><Outline>");
        try {
            EssOtlAPIDir.essOtlSaveOutlineFromXML(conn, h, bad.getPath());
            fail("malformed XML outline");
        } catch (EssOtlServerException expected) {
        }
    }
}
