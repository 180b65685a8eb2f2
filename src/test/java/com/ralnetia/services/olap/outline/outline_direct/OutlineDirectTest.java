package com.ralnetia.services.olap.outline.outline_direct;

import static org.junit.Assert.*;

import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.main_direct.EssByteArrayOutputStream;
import com.ralnetia.services.olap.main.main_direct.EssDataInputStream;
import com.ralnetia.services.olap.main.main_direct.EssDataOutputStream;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutError;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;
import java.io.ByteArrayInputStream;
import java.io.File;
import org.junit.Test;

/**
 * An outline edited through EssOtlAPIDir, exported and imported as XML (XMLOtlWriter,
 * XMLOtlReader) and as an outline file (EssOutlineWriter, EssOutlineReader).
 */
public class OutlineDirectTest {
    private static final String TREE = "Year: Qtr2 Qtr1;Market: West;Size: Big;Attribute Calculations: Sum Count Avg Min Max;";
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
        m.setStorage((short) 1);
        return m;
    }

    private static EssOtlMemberInfo attribute(String name) {
        EssOtlMemberInfo m = info(name);
        m.setCategory(EssOtlConstants.ESS_CAT_ATTRIBUTE);
        m.setShare(EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE);
        m.setStorageCategory(EssOtlConstants.ESS_STORECAT_ATTRIBUTE);
        EssAttributeValue v = new EssAttributeValue();
        v.setDataType(Constants.ESS_ATTRMBRDT_STRING);
        v.setStrData(name);
        m.setAttribute(v);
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

    private void assertSameOutline(long h) throws Exception {
        assertEquals(TREE, tree(h));
        assertEquals("Quarter 1", EssOtlAPIDir.essOtlGetMemberAlias(conn, h, EssOtlAPIDir.essOtlFindMember(conn, h, "Qtr1"), "Default"));
        long[] attrs = EssOtlAPIDir.essOtlGetAssociatedAttributes(conn, h, EssOtlAPIDir.essOtlFindMember(conn, h, "West"));
        assertEquals(1, attrs.length);
        assertEquals("Big", EssOtlAPIDir.essOtlGetMemberInfo(conn, h, attrs[0]).getMember());
        assertEquals(0, EssOtlAPIDir.essOtlFindMember(conn, h, "Qtr9"));
    }

    /** Adds, renames, moves and deletes members, sets an alias and associates an attribute. */
    private long editedOutline() throws Exception {
        long h = newOutline();
        EssAttributeSpecs specs = new EssAttributeSpecs();
        specs.setDefaultAttrCalcDimName("Attribute Calculations");
        specs.setDefaultSumMbrName("Sum");
        specs.setDefaultCountMbrName("Count");
        specs.setDefaultAverageMbrName("Avg");
        specs.setDefaultMinMbrName("Min");
        specs.setDefaultMaxMbrName("Max");
        EssOtlAPIDir.essOtlSetAttributeSpecifications(conn, h, specs);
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
        long size = EssOtlAPIDir.essOtlAddDimension(conn, h, attribute("Size"), market, null);
        long big = EssOtlAPIDir.essOtlAddMember(conn, h, attribute("Big"), size, 0);
        EssOtlAPIDir.essOtlAssociateAttributeDimension(conn, h, market, size);
        EssOtlAPIDir.essOtlAssociateAttributeMember(conn, h, west, big);
        EssOtlOutError[] errors = EssOtlAPIDir.essOtlVerifyOutline(conn, h);
        assertTrue(errors == null || errors.length == 0);
        assertSameOutline(h);
        return h;
    }

    @Test
    public void editExportAndImportXml() throws Exception {
        long h = editedOutline();
        File xml = File.createTempFile("outline", ".xml");
        xml.deleteOnExit();
        EssOtlAPIDir.essOtlWriteOutlineInXML(conn, h, xml.getPath());
        long copy = newOutline();
        EssOtlAPIDir.essOtlSaveOutlineFromXML(conn, copy, xml.getPath());
        assertSameOutline(copy);
    }

    @Test
    public void xmlKeepsAmpersandInAliasTableName() throws Exception {
        EssOtlOutlineInfo oi = new EssOtlOutlineInfo();
        oi.setNumAliasTables((short) 1);
        oi.setPAliasTables(new String[] { "R&D" });
        long h = EssOtlAPIDir.essOtlNewOutline(conn, oi);
        long year = EssOtlAPIDir.essOtlAddDimension(conn, h, info("Year"), 0, null);
        EssOtlAPIDir.essOtlSetMemberAlias(conn, h, year, "R&D", "Fiscal Year");
        File xml = File.createTempFile("outline", ".xml");
        xml.deleteOnExit();
        EssOtlAPIDir.essOtlWriteOutlineInXML(conn, h, xml.getPath());
        long copy = EssOtlAPIDir.essOtlNewOutline(conn, oi);
        EssOtlAPIDir.essOtlSaveOutlineFromXML(conn, copy, xml.getPath());
        assertEquals("Fiscal Year", EssOtlAPIDir.essOtlGetMemberAlias(conn, copy, EssOtlAPIDir.essOtlFindMember(conn, copy, "Year"), "R&D"));
    }

    @Test
    public void outlineFileRoundTrip() throws Exception {
        long h = editedOutline();
        File otl = File.createTempFile("outline", ".otl");
        otl.deleteOnExit();
        // what essOtlWriteOutline and essOtlOpenOutline do around the transfer to the server
        conn.getOutline(h).adShrOtlWriteOutline(otl.getPath(), false);
        EssOutlineReader reader = new EssOutlineReader(otl.getPath());
        reader.readOutline();
        conn.addOutline(reader.getOutline());
        assertSameOutline(reader.getOutline().hashCode());
    }

    @Test
    public void anOutlineFileOfRevision5KeepsItsMemberComments() throws Exception {
        long h = newOutline();
        long year = EssOtlAPIDir.essOtlAddDimension(conn, h, info("Year"), 0, null);
        EssOtlAPIDir.essOtlSetMemberCommentEx(conn, h, EssOtlAPIDir.essOtlAddMember(conn, h, info("Qtr1"), year, 0), "closed");
        File otl = File.createTempFile("outline", ".otl");
        otl.deleteOnExit();
        conn.getOutline(h).adShrOtlWriteOutline(otl.getPath(), false);
        byte[] b = java.nio.file.Files.readAllBytes(otl.toPath());
        String s = new String(b, "ISO-8859-1");
        b[s.indexOf("\u00e1\u0005\u0006\u0000") + 2] = 5; // the members record (1505) of an earlier release
        java.nio.file.Files.write(otl.toPath(), b);
        EssOutlineReader reader = new EssOutlineReader(otl.getPath());
        reader.readOutline();
        conn.addOutline(reader.getOutline());
        long copy = reader.getOutline().hashCode();
        assertEquals("closed", EssOtlAPIDir.essOtlGetMemberCommentEx(conn, copy, EssOtlAPIDir.essOtlFindMember(conn, copy, "Qtr1")));
    }

    @Test
    public void movingAnAttributeDimensionDownDropsItsAssociation() throws Exception {
        long h = editedOutline();
        long market = EssOtlAPIDir.essOtlFindMember(conn, h, "Market");
        long size = EssOtlAPIDir.essOtlFindMember(conn, h, "Size");
        long color = EssOtlAPIDir.essOtlAddDimension(conn, h, attribute("Color"), size, null);
        EssOtlAPIDir.essOtlMoveMember(conn, h, size, color, 0);
        long[] attrs = EssOtlAPIDir.essOtlGetAssociatedAttributes(conn, h, market);
        assertTrue(attrs == null || attrs.length == 0);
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

    @Test
    public void aStringWithoutTerminatorIsReadBackWithTheFieldAfterIt() throws Exception {
        EssByteArrayOutputStream b = new EssByteArrayOutputStream();
        EssDataOutputStream out = new EssDataOutputStream(b);
        out.writeEssStringExWithNullTerminator("Qtr1", false);
        out.writeShort(7);
        EssDataInputStream in = new EssDataInputStream(new ByteArrayInputStream(b.toByteArray()));
        assertEquals("Qtr1", in.readEssStringEx());
        assertEquals(7, in.readShort());
    }
}
