/*
 * Drives XmlToHtml through its command-line entry and its convert methods. A small XML file and a
 * stylesheet are written to a temporary folder, then converted in "file" mode to an HTML file and
 * in "string" mode to standard output, and both results are checked for the same markup. The
 * second test checks the exception messages for a missing input file and an unparseable
 * stylesheet.
 */
package com.ralnetia.services.xml;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** XML through an XSL stylesheet to HTML, as the XmlToHtml program does it. */
public class XmlToHtmlTest {
    /**
     * TemporaryFolder makes a fresh folder before each test and deletes it afterwards, so both
     * tests can create page.xsl without clashing.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private File write(String name, String text) throws Exception {
        File f = tmp.newFile(name);
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
        return f;
    }

    /**
     * The template matches only a root element named cube; the assertions expect the HTML output
     * to carry § and è as the entity references &sect; and &egrave;.
     */
    private static final String XSL = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
            + "<xsl:output method=\"html\"/><xsl:template match=\"/cube\"><html><body><h1>§<xsl:value-of select=\"@name\"/></h1>"
            + "<xsl:for-each select=\"cell\"><p><xsl:value-of select=\".\"/></p></xsl:for-each></body></html></xsl:template></xsl:stylesheet>";

    @Test
    public void convertsFilesAndStrings() throws Exception {
        File xml = write("in.xml", "<cube name=\"Crème\"><cell>100</cell><cell>200</cell></cube>");
        File xsl = write("page.xsl", XSL);
        File html = new File(tmp.getRoot(), "out.html");
        XmlToHtml.main(new String[] {"file", xml.getPath(), xsl.getPath(), html.getPath()});
        String page = new String(Files.readAllBytes(html.toPath()));
        // Whitespace is stripped first, since the serializer may indent or break lines in the
        // HTML.
        assertTrue(page.replaceAll("\\s", "").contains("<h1>&sect;Cr&egrave;me</h1><p>100</p><p>200</p>"));

        // System.out is swapped for an in-memory stream and restored in finally, so a failing
        // conversion cannot leave later code printing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            // The output path is still passed in "string" mode; only what is printed is checked.
            XmlToHtml.main(new String[] {"string", xml.getPath(), xsl.getPath(), html.getPath()});
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().replaceAll("\\s", "").contains("<h1>&sect;Cr&egrave;me</h1><p>100</p><p>200</p>"));
    }

    @Test
    public void reportsMissingFileAndBadStylesheet() throws Exception {
        File xsl = write("page.xsl", XSL);
        try {
            XmlToHtml.convert(new File(tmp.getRoot(), "none.xml"), xsl, new File(tmp.getRoot(), "out.html"));
            fail("missing file");
        } catch (Exception e) {
            assertTrue(e.getMessage().startsWith("Failed to open file"));
        }
        try {
            // The two-string form takes the XML and stylesheet text themselves; the unclosed tag
            // leaves the stylesheet unparseable.
            XmlToHtml.convert("<cube/>", "<xsl:stylesheet");
            fail("bad stylesheet");
        } catch (Exception e) {
            assertTrue(e.getMessage().startsWith("Failed to perform xsl transform"));
        }
    }
}
