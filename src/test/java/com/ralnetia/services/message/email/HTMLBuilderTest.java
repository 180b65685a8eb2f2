/*
 * A test checks that HTMLBuilder builds a report frameset from a Store keyed by ids. The profile
 * "target" points to the report "sales", which names the table conf "tbl" and the frame conf
 * "frm". buildHTML writes a frameset page plus head, table and tail pages, each named from the
 * user id, and the test reads them back from the target folder. A null user must make the
 * constructor throw BuilderException.
 */
package com.ralnetia.services.message.email;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The report frameset built from the profiles and configurations of a store. */
public class HTMLBuilderTest {
    /**
     * Files are read with the platform default charset from the target folder, which is where the
     * user id "target" sends the pages.
     */
    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File("target", name).toPath()));
    }

    @Test
    public void buildsReportFrameset() throws Exception {
        // the user id names the folder (under the working directory) the pages go to
        Store store = new Store();
        store.put("target", new Profile("target", "target", "sales"));
        store.put("sales", new ReportConf("sales", "Sales Report", "tbl", "frm"));
        // The three numbers become the row percentages 20%,60%,20% of the frameset.
        store.put("frm", new FrameConf("frm", "Sales", new int[] {20, 60, 20}));
        store.put("tbl", new TableConf("tbl", "Sales table", new String[] {"Jan", "Feb"}, new String[] {"East", "West"}));
        new HTMLBuilder("target", store).buildHTML();

        String frame = read("target.htm");
        assertTrue(frame.contains("<FRAMESET ROWS=\"20%,60%,20%\">"));
        // Each frame page name is the user id followed by "head", the table conf id, or "tail".
        assertTrue(frame.contains("<FRAME SRC=\"targethead.htm\">") && frame.contains("<FRAME SRC=\"targettbl.htm\">")
                && frame.contains("<FRAME SRC=\"targettail.htm\">"));
        assertTrue(read("targethead.htm").contains("Sales Report</H2>"));
        String table = read("targettbl.htm");
        // The second column header and the second row header, the latter with its background
        // color, show that every label was written.
        assertTrue(table.contains("<TH>Feb") && table.contains("<TH BGCOLOR=\"#FFFFCC\">West"));
        assertTrue(read("targettail.htm").contains("For more Info"));
    }

    @Test(expected = BuilderException.class)
    public void refusesMissingUser() throws Exception {
        // The constructor refuses the null user before buildHTML is ever called.
        new HTMLBuilder(null, new Store());
    }
}
