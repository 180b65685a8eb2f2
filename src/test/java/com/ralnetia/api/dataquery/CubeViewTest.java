package com.ralnetia.api.dataquery;

import static org.junit.Assert.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.ralnetia.api.OlapTestServer;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.IEssCube;

import javax.mail.internet.MimeMessage;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cube view jobs as a caller runs them: API, TCP/IP, the server's grid service, the pure-Java grid
 * client (grid_direct) and the OLAP stand-in.
 */
public class CubeViewTest
{
    /**
     * One cube is shared by every test, so a test that changes data must put it back.
     */
    static IEssCube cube;

    @BeforeClass
    public static void start() throws Exception
    {
        cube = OlapTestServer.cube();
    }

    /** East/Actual on the page, Sales and COGS across, Jan down, retrieved. */
    static IEssCubeView view() throws Exception
    {
        IEssCubeView cv = cube.openCubeView("v");
        IEssGridView g = cv.getGridView();
        g.setSize(3, 3);
        g.setValue(0, 0, "East");
        g.setValue(0, 1, "Actual");
        g.setValue(1, 1, "Sales");
        g.setValue(1, 2, "COGS");
        g.setValue(2, 0, "Jan");
        cv.performOperation(cv.createIEssOpRetrieve());
        return cv;
    }

    /**
     * Cells are joined by single spaces and each row ends with '|'; empty cells give "", so blanks
     * show as double spaces.
     */
    static String rows(IEssCubeView cv) throws Exception
    {
        IEssGridView g = cv.getGridView();
        StringBuilder b = new StringBuilder();
        for (int r = 0; r < g.getCountRows(); r++) {
            for (int c = 0; c < g.getCountColumns(); c++)
                b.append(c == 0 ? "" : " ").append(g.getStringValue(r, c));
            b.append('|');
        }
        return b.toString();
    }

    /**
     * Passes only if op throws an EssException whose message contains text.
     */
    static void fails(String text, IEssCubeView cv, IEssOperation op)
    {
        try {
            cv.performOperation(op);
            fail(text);
        } catch (EssException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(text));
        }
    }

    @Test
    public void retrieveZoomKeepRemovePivot() throws Exception
    {
        IEssCubeView cv = view();
        // Retrieve also puts Actual above COGS, so every layout below starts with these two header
        // rows.
        String head = "East Actual Actual| Sales COGS|";
        assertEquals(head + "Jan 678.0 271.0|", rows(cv));
        IEssOpZoomOut out = cv.createIEssOpZoomOut();
        // The Jan cell (row 2, column 0) zooms out to Qtr1, which holds no data here, so both
        // values are #Missing.
        out.addRange(2, 0, 1, 1);
        cv.performOperation(out);
        assertEquals(head + "Qtr1 #Missing #Missing|", rows(cv));
        IEssOpZoomIn in = cv.createIEssOpZoomIn();
        // Zooming in on Qtr1 keeps it and adds Jan, Feb and Mar below it.
        in.addCell(2, 0);
        cv.performOperation(in);
        assertEquals(head + "Qtr1 #Missing #Missing|Jan 678.0 271.0|Feb 645.0 258.0|Mar 675.0 270.0|", rows(cv));
        IEssOpKeepOnly keep = cv.createIEssOpKeepOnly();
        // Keeps rows 3 and 4 (Jan, Feb) and drops Qtr1 and Mar.
        keep.addRange(3, 0, 2, 1);
        cv.performOperation(keep);
        assertEquals(head + "Jan 678.0 271.0|Feb 645.0 258.0|", rows(cv));
        IEssOpRemoveOnly remove = cv.createIEssOpRemoveOnly();
        // Removes Jan, now at row 2, leaving Feb alone.
        remove.addRange(2, 0, 1, 1);
        cv.performOperation(remove);
        assertEquals(head + "Feb 645.0 258.0|", rows(cv));
        IEssOpPivot pivot = cv.createIEssOpPivot();
        // Moves Sales (row 1, column 1) from the columns to the rows, so Sales and COGS each get
        // their own row next to Feb.
        pivot.set(1, 1);
        cv.performOperation(pivot);
        assertEquals("East  Actual|Feb Sales 645.0|Feb COGS 258.0|", rows(cv));
        assertTrue(cv.getHtmlOutput().contains("<TD >645.0</TD>"));
        // Feb to the columns, then Sales, the only row dimension left: the columns' innermost (Feb) takes its place
        pivot.set(1, 0);
        cv.performOperation(pivot);
        pivot.set(2, 0);
        cv.performOperation(pivot);
        // The two pivots bring back the layout from before the first pivot.
        assertEquals(head + "Feb 645.0 258.0|", rows(cv));
        cv.close();
    }

    /** A page on the top row, right of the row headers, stays on that row: the zoom acts on the cell where the user put Qtr1. */
    @Test
    public void pageOnTheTopRowKeepsTheHeadersInPlace() throws Exception
    {
        IEssCubeView cv = cube.openCubeView("p");
        IEssGridView g = cv.getGridView();
        g.setSize(3, 3);
        g.setValue(0, 1, "East");
        g.setValue(0, 2, "Actual");
        g.setValue(1, 1, "Qtr1");
        g.setValue(2, 0, "Sales");
        cv.performOperation(cv.createIEssOpRetrieve());
        IEssOpZoomIn in = cv.createIEssOpZoomIn();
        // Qtr1 sits at row 1, column 1; its children are added to its right and the grid grows to
        // five columns.
        in.addCell(1, 1);
        cv.performOperation(in);
        assertEquals(" East Actual  | Qtr1 Jan Feb Mar|Sales #Missing 678.0 645.0 675.0|", rows(cv));
        cv.close();
    }

    @Test
    public void unknownMemberAndBadRangeAreRefused() throws Exception
    {
        IEssCubeView cv = view();
        // Jan is replaced by a name the outline lacks; both retrieve and zoom refuse it.
        cv.getGridView().setValue(2, 0, "Nosuch");
        fails("Unknown Member", cv, cv.createIEssOpRetrieve());
        IEssOpZoomIn in = cv.createIEssOpZoomIn();
        in.addCell(2, 0);
        fails("Unknown Member", cv, in);
        IEssOpZoomOut out = cv.createIEssOpZoomOut();
        out.addRange(0, 306783378, 1, 1); // past the grid client's column limit
        fails("Invalid range passed to [beginZoomOut]", cv, out);
        // the API has no undo of its own: a caller keeps earlier grids (the console does)
        fails("Operation not supported.", cv, cv.createIEssOpUndo());
        cv.close();
    }

    @Test
    public void lockUpdateUnlockAndALockedCell() throws Exception
    {
        IEssCubeView a = view(), b = view();
        // Jan Sales becomes 700.0 in a; it is locked and sent before b tries.
        a.getGridView().setValue(2, 1, 700.0);
        a.performOperation(a.createIEssOpLock());
        a.performOperation(a.createIEssOpUpdate());
        // b is another connection: a's cells stay locked to it until a unlocks
        fails("Members Currently Locked by another transaction", b, b.createIEssOpLock());
        fails("Members Currently Locked by another transaction", b, b.createIEssOpUpdate());
        a.performOperation(a.createIEssOpUnlock());
        // b sees a's value only after a unlocks.
        b.performOperation(b.createIEssOpRetrieve());
        assertTrue(rows(b).endsWith("|Jan 700.0 271.0|"));
        b.performOperation(b.createIEssOpLock());
        // b puts back 678.0 so the other tests on the shared cube still see the original Jan
        // Sales.
        b.getGridView().setValue(2, 1, 678.0);
        b.performOperation(b.createIEssOpUpdate());
        b.performOperation(b.createIEssOpUnlock());
        a.close();
        b.close();
    }

    @Test
    public void conditionalRetrieveAndZoomReportXmlDataPointAndLinkedObjects() throws Exception
    {
        IEssCubeView cv = view();
        IEssDataCell cell = (IEssDataCell) cv.getGridView().getCell(2, 1);
        // The order is the row member, the column member, then the page members.
        assertArrayEquals(new String[] { "Jan", "Sales", "East", "Actual" }, cell.getMemberCombination());
        // linked objects (cell notes, URLs, drill-through) need the OLAP server's licence for them
        try {
            cell.getLinkedObjects();
            fail("linked objects");
        } catch (EssException e) {
            assertTrue(e.getMessage().contains("not licensed with the Linked Object option"));
        }
        try {
            cell.createLinkedObject(IEssLinkedObject.EEssLinkedObjectType.CELL_NOTE, "note", "a cell note");
            fail("cell note");
        } catch (EssException e) {
            assertTrue(e.getMessage().contains("not licensed with the Linked Object option"));
        }
        IEssOpRetrieve conditional = cv.createIEssOpRetrieve();
        // The query replaces the row members with Qtr1 and its children, and the page row splits
        // into its own line.
        conditional.setQuery("<ICHILDREN Qtr1", IEssCubeView.EEssQueryGrammar.RALNETIA);
        cv.performOperation(conditional);
        assertEquals("East  | Actual Actual| Sales COGS|Qtr1 #Missing #Missing|Jan 678.0 271.0|Feb 645.0 258.0|Mar 675.0 270.0|", rows(cv));
        IEssOpZoomIn conditionalZoom = cv.createIEssOpZoomIn();
        // Row 3 holds Jan; the query puts Qtr2's children in its place, and none of them has data.
        conditionalZoom.addCell(3, 0);
        conditionalZoom.setQuery(true, "<CHILDREN Qtr2", IEssCubeView.EEssQueryGrammar.RALNETIA);
        cv.performOperation(conditionalZoom);
        assertEquals("East  | Actual Actual| Sales COGS|Apr #Missing #Missing|May #Missing #Missing|Jun #Missing #Missing|", rows(cv));
        IEssOpReport report = cv.createIEssOpReport();
        // without {TABDELIMIT}: the grid takes its cells from tabs all the same
        report.set(false, "<PAGE (Market, Scenario) East Actual <COLUMN (Measures) <ROW (Year) Sales <ICHILDREN Qtr1 !", false);
        cv.performOperation(report);
        // The report text is parsed into grid cells.
        assertEquals("East Actual| Sales|Qtr1 #Missing|Jan 678.0|Feb 645.0|Mar 675.0|", rows(cv));
        // no parsing: the server runs the report through the main API and the view keeps its text
        report.set(true, "{TABDELIMIT} <PAGE (Market, Scenario) East Actual <COLUMN (Measures) <ROW (Year) Sales Jan !", false);
        cv.performOperation(report);
        // The report is kept as raw text, so the grid has no rows and toString returns the
        // tab-delimited text.
        assertEquals(0, cv.getGridView().getCountRows());
        assertEquals("East\tActual\n\tSales\nJan\t678\n", cv.getGridView().toString());
        cv.close();
        // the XML report runs on the view's own cube: Demo Basic's Product, which Sample Basic has not
        cv = cube.getApplication().getOlapServer().getApplication("Demo").getCube("Basic").openCubeView("d");
        report = cv.createIEssOpReport();
        report.set(false, "<OUTXML <PAGE (Market, Scenario, Product) East Actual Colas <COLUMN (Measures) <ROW (Year) Sales COGS Jan Feb !", true);
        ((EssOpReport) report).setXmlaReport(true);
        cv.performOperation(report);
        assertEquals(" Sales COGS|Jan 678.0 271.0|Feb 645.0 258.0|", rows(cv));
        assertTrue(((EssCubeView) cv).getXmlOutput().contains("<Caption>COGS</Caption>"));
        // its HTML output, through the stylesheet in the server's working folder
        assertTrue(cv.getHtmlOutput().replaceAll("\\s", "").contains("<th>Feb</th><td>645</td><td>258</td>"));
        cv.close();
    }

    /** The server mails the view's cells as an HTML table (to, cc, bcc, subject) through its messaging service. */
    @Test
    public void emailOutput() throws Exception
    {
        IEssCubeView cv = view();
        // the server's EmailImpl names only the host, so the test server takes the SMTP port (25)
        GreenMail smtp = new GreenMail(new ServerSetup(25, "localhost", "smtp"));
        smtp.start();
        try {
            cv.emailOutput("ann@site.example", "bob@site.example", "", "Cube view");
            MimeMessage[] got = smtp.getReceivedMessages();
            // GreenMail keeps one copy per recipient: the to and cc addresses give two, and the
            // empty bcc adds none.
            assertEquals(2, got.length);
            assertEquals("Cube view", got[0].getSubject());
            // 678.0 relies on the lock test having put Jan Sales back.
            assertTrue(String.valueOf(got[0].getContent()).contains("<TD >678.0</TD>"));
        } finally {
            // Runs even when a check fails, so port 25 is freed and the view is closed.
            smtp.stop();
            cv.close();
        }
    }
}
