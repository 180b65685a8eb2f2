/*
 * Runs outline jobs against a cube from a shared test server: browsing dimensions and members,
 * member-selection queries, an edit–verify–save–restructure cycle, an XML export and import
 * through the low-level outline client, and a property-flag bit check. Most tests read the one
 * cube fetched before any test runs. The edit test deletes its added member in a second pass, so
 * the other tests still see Qtr1 with only Jan, Feb and Mar. The two helpers turn an iterator into
 * one space-joined string, so a whole child list is compared in one assertion.
 */
package com.ralnetia.api.metadata;

import static org.junit.Assert.*;

import com.ralnetia.api.OlapTestServer;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.outline.EssObjectDef;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlAPIDir;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlConnection;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Outline jobs as a caller runs them: API, TCP/IP, the server's outline service, the pure-Java
 * outline client (outline_direct) and the OLAP stand-in.
 */
public class CubeOutlineTest
{
    /**
     * Set once by start() before any test runs.
     */
    static IEssCube cube;

    @BeforeClass
    public static void start() throws Exception
    {
        cube = OlapTestServer.cube();
    }

    /**
     * Joins each element's name with single spaces, e.g. children Jan, Feb, Mar give "Jan Feb Mar"
     * and an empty iterator gives "". Every element must be an EssObject, or the cast throws.
     */
    static String names(IEssIterator it) throws Exception
    {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < it.getCount(); i++)
            b.append(i == 0 ? "" : " ").append(((EssObject) it.getAt(i)).getName());
        return b.toString();
    }

    /**
     * An unknown member name throws from findMember before any children are read.
     */
    static String kids(IEssCubeOutline otl, String member) throws Exception
    {
        return names(otl.findMember(member).getChildMembers());
    }

    @Test
    public void browseDimensionsAndMembers() throws Exception
    {
        IEssCubeOutline otl = cube.openOutline();
        assertEquals("Year Measures Market Scenario", names(otl.getDimensions()));
        IEssMember qtr1 = otl.findMember("Qtr1");
        assertEquals("Jan Feb Mar", names(qtr1.getChildMembers()));
        assertEquals("Year", qtr1.getParentMemberName());
        // Qtr1 sits one step above its leaf months and one step below the dimension Year, which
        // the expected 1 and 2 reflect.
        assertEquals(1, qtr1.getLevelNumber());
        assertEquals(2, qtr1.getGenerationNumber());
        // The alias "Net Profit" in the Default alias table resolves to the member Profit.
        assertEquals("Profit", otl.findAlias("Default", "Net Profit").getName());
        try {
            otl.findMember("Nosuch");
            fail("unknown member");
        } catch (EssException e) {
            assertEquals("Cannot find member. Object not found.", e.getMessage());
        }
        otl.close();
    }

    @Test
    public void memberSelectionAndQueries() throws Exception
    {
        IEssMemberSelection ms = cube.openMemberSelection("s");
        // The test cube's Year holds only Qtr1 and Qtr2, so the count is 2.
        ms.executeQuery("Year", IEssMemberSelection.QUERY_TYPE_CHILDREN, IEssMemberSelection.QUERY_OPTION_MEMBERSONLY, null, null, null);
        assertEquals(2, ms.getCountMembers());
        assertEquals("Qtr1 Qtr2", names(ms.getMembers()));
        ms.executeQuery("Jan", IEssMemberSelection.QUERY_TYPE_PARENT, IEssMemberSelection.QUERY_OPTION_MEMBERSONLY, null, null, null);
        assertEquals("Qtr1", names(ms.getMembers()));
        // @ICHILDREN includes the member itself before its children, so Qtr2 comes first.
        ms.executeQuery("@ICHILDREN(Qtr2)", "");
        assertEquals("Qtr2 Apr May Jun", names(ms.getMembers()));
        try {
            ms.executeQuery("Nosuch", IEssMemberSelection.QUERY_TYPE_CHILDREN, IEssMemberSelection.QUERY_OPTION_MEMBERSONLY, null, null, null);
            fail("unknown member");
        } catch (EssException e) {
            // Only the phrase is matched, so other text in the message may vary.
            assertTrue(e.getMessage().contains("Unknown Member"));
        }
        ms.close();
    }

    @Test
    public void aRefreshedMemberStillNamesItsParent() throws Exception
    {
        IEssCubeOutline otl = cube.openOutline();
        IEssMember qtr1 = otl.findMember("Qtr1");
        qtr1.refreshPropertyValues();
        assertEquals("Year", qtr1.getParentMemberName());
        otl.close();
    }

    @Test
    public void aReopenedSelectionHoldsOnlyTheNewQuery() throws Exception
    {
        IEssMemberSelection ms = cube.openMemberSelection("s");
        ms.executeQuery("Year", IEssMemberSelection.QUERY_TYPE_CHILDREN, IEssMemberSelection.QUERY_OPTION_MEMBERSONLY, null, null, null);
        ms.close();
        // The same selection object is reopened; the assertion shows the earlier children query
        // leaves nothing behind.
        ms.open();
        ms.executeQuery("Jan", IEssMemberSelection.QUERY_TYPE_PARENT, IEssMemberSelection.QUERY_OPTION_MEMBERSONLY, null, null, null);
        assertEquals("Qtr1", names(ms.getMembers()));
        ms.close();
    }

    @Test
    public void editVerifySaveAndRestructure() throws Exception
    {
        // The three-flag form opens the outline for the edit passes; the reads use the no-argument
        // form.
        IEssCubeOutline otl = cube.openOutline(false, false, false);
        otl.findMember("Qtr2").createChildMember("Jul");
        otl.findMember("Jul").rename("July");
        // A null sibling places July first under Qtr1, giving "July Jan Feb Mar", while Qtr2 keeps
        // "Apr May Jun".
        otl.moveMember(otl.findMember("July"), otl.findMember("Qtr1"), null);
        assertEquals("July Jan Feb Mar", kids(otl, "Qtr1"));
        assertEquals("Apr May Jun", kids(otl, "Qtr2"));
        // Verify, save, then restructure, all before close; reopening the outline shows the change
        // was kept.
        otl.verify();
        otl.save();
        otl.restructureCube(IEssCube.EEssRestructureOption.KEEP_ALL_DATA);
        otl.close();
        // the saved outline opens again, and the restructured cube has the member
        otl = cube.openOutline();
        assertEquals("July Jan Feb Mar", kids(otl, "Qtr1"));
        assertEquals("Qtr1", otl.findMember("July").getParentMemberName());
        otl.close();
        // Second edit pass removes July, so the cube ends with the outline it started with.
        otl = cube.openOutline(false, false, false);
        otl.findMember("July").delete();
        otl.save();
        otl.restructureCube(IEssCube.EEssRestructureOption.KEEP_ALL_DATA);
        otl.close();
        otl = cube.openOutline();
        assertEquals("Jan Feb Mar", kids(otl, "Qtr1"));
        otl.close();
    }

    /** XMLOtlWriter and XMLOtlReader through the outline client: export to the server and import back. */
    @Test
    public void exportAndImportOutlineAsXml() throws Exception
    {
        int agentPort = EssMAPIDir.getDefaultAgentPort();
        EssMAPIDir.setDefaultAgentPort(OlapTestServer.olapPort);
        // createTempFile reserves a unique name; deleting it leaves a free path for ESSBASEIDPATH,
        // removed on exit if something creates it.
        File id = File.createTempFile("ralnetia", ".id");
        id.delete();
        id.deleteOnExit();
        Constants.ESSBASEIDPATH = id.getPath();
        EssOtlConnection conn = EssOtlAPIDir.openConnection("admin", "password", "localhost", "Sample", "Basic");
        long h = EssOtlAPIDir.essOtlOpenOutline(conn, new EssObjectDef(0, "Sample", "Basic", "Basic", Constants.ESS_OBJTYPE_OUTLINE), false, false);
        EssObjectDef xml = new EssObjectDef(0, "Sample", "Basic", "BasicXml", 131072);
        EssOtlAPIDir.essOtlWriteOutlineInXML(conn, h, xml);
        EssOtlOutlineInfo info = new EssOtlOutlineInfo();
        info.setNumAliasTables((short) 1);
        info.setPAliasTables(new String[] { "Default" });
        // Empty outline with one alias table, named Default, to receive the XML copy.
        long copy = EssOtlAPIDir.essOtlNewOutline(conn, info);
        EssOtlAPIDir.essOtlSaveOutlineFromXML(conn, copy, xml);
        StringBuilder b = new StringBuilder();
        // Walks the top-level members from the first one through next siblings until a handle of
        // 0; each name gets a trailing space, hence the space at the end of the expected string.
        for (long d = EssOtlAPIDir.essOtlGetFirstMember(conn, copy); d != 0; d = EssOtlAPIDir.essOtlGetNextSibling(conn, copy, d))
            b.append(EssOtlAPIDir.essOtlGetMemberInfo(conn, copy, d).getMember()).append(' ');
        assertEquals("Year Measures Market Scenario ", b.toString());
        long qtr1 = EssOtlAPIDir.essOtlFindMember(conn, copy, "Qtr1");
        assertEquals("Jan", EssOtlAPIDir.essOtlGetMemberInfo(conn, copy, EssOtlAPIDir.essOtlGetChild(conn, copy, qtr1)).getMember());
        EssOtlAPIDir.essOtlCloseOutline(conn, h);
        EssOtlAPIDir.essOtlCloseOutline(conn, copy);
        EssMAPIDir.setDefaultAgentPort(agentPort);
    }

    @Test
    public void aMemberPropertyFlagTestsOnlyItsOwnBit()
    {
        // UNIQUE ANDed with the OR of INDEXED and SHARE must be 0, so UNIQUE shares no bit with
        // either flag.
        long indexedShared = IEssMemberProperty.ESS_MBRPROPFLAG_PROPERTY_INDEXED | IEssMemberProperty.ESS_MBRPROPFLAG_PROPERTY_SHARE;
        assertEquals(0, indexedShared & IEssMemberProperty.ESS_MBRPROPFLAG_PROPERTY_UNIQUE);
    }
}
