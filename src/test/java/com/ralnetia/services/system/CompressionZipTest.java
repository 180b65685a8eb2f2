/*
 * Tests check CompressionUtility and ZipUtility. CompressionUtility.main reads in.txt and writes
 * out.txt in the working directory, so that test creates and deletes those fixed files itself.
 * ZipUtility is tested in a temporary folder: it zips two files and extracts them to a new folder,
 * fails on a missing zip, and recreates a subfolder from a zip entry.
 */
package com.ralnetia.services.system;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** CompressionUtility's round trip (in.txt to out.txt in the working directory) and ZipUtility. */
public class CompressionZipTest {
    /**
     * The rule gives each test a fresh folder and removes it afterwards; the compression test
     * cannot use it because its file names are fixed.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * FileWriter and read both use the default charset, so the "è" in the text compares equal
     * after the round trip.
     */
    private static void write(File f, String text) throws Exception {
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()));
    }

    @Test
    public void compressionRoundTrip() throws Exception {
        File in = new File("in.txt"), out = new File("out.txt");
        // Each line ends with the utility's own NEWLINE, so the expected output uses the same line
        // break.
        String nl = CompressionUtility.NEWLINE;
        String text = "";
        for (int i = 0; i < 50; i++)
            text += "East Crème Sales Actual " + i + nl;
        try {
            write(in, text);
            CompressionUtility.main(new String[0]);
            // The 50-line text comes back with two extra NEWLINEs added at the end.
            assertEquals(text + nl + nl, read(out));
            // a short text, whose compressed form is longer than itself
            write(in, "Q7x");
            CompressionUtility.main(new String[0]);
            // The short text "Q7x" comes back with three trailing NEWLINEs, one more than the long
            // text.
            assertEquals("Q7x" + nl + nl + nl, read(out));
            assertTrue(in.delete());
            try {
                // With in.txt deleted, main must throw IllegalArgumentException.
                CompressionUtility.main(new String[0]);
                fail("missing in.txt");
            } catch (IllegalArgumentException e) {
            }
        } finally {
            // The fixed files are removed in finally, so a failed assertion does not leave them in
            // the working directory.
            in.delete();
            out.delete();
        }
    }

    @Test
    public void zipAndExtract() throws Exception {
        File a = tmp.newFile("a.txt"), b = tmp.newFile("b.txt");
        write(a, "alpha");
        write(b, "beta");
        Vector names = new Vector();
        names.add(a.getPath());
        names.add(b.getPath());
        String zip = new File(tmp.getRoot(), "files.zip").getPath();
        // The entries are stored under bare file names, since extraction puts a.txt and b.txt
        // straight into the target folder.
        ZipUtility.makeZip(zip, names);
        // The "out" folder does not exist yet, so extractAllFiles must create it. The path ends
        // with a separator because it is passed as a prefix.
        String dir = new File(tmp.getRoot(), "out").getPath() + File.separator;
        ZipUtility.extractAllFiles(zip, dir);
        assertEquals("alpha", read(new File(dir, "a.txt")));
        assertEquals("beta", read(new File(dir, "b.txt")));
        try {
            // A zip path that does not exist raises FileNotFoundException.
            ZipUtility.extractAllFiles(new File(tmp.getRoot(), "none.zip").getPath(), dir);
            fail("missing zip");
        } catch (FileNotFoundException e) {
        }
    }

    @Test
    public void extractsFilesInSubfolders() throws Exception {
        File zip = new File(tmp.getRoot(), "tree.zip");
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            // A directory entry comes before the file inside it, so extraction must create "sub"
            // and then write c.txt into it.
            zos.putNextEntry(new ZipEntry("sub/"));
            zos.closeEntry();
            zos.putNextEntry(new ZipEntry("sub/c.txt"));
            zos.write("gamma".getBytes());
            zos.closeEntry();
        }
        String dir = new File(tmp.getRoot(), "tree").getPath() + File.separator;
        ZipUtility.extractAllFiles(zip.getPath(), dir);
        assertEquals("gamma", read(new File(dir, "sub/c.txt")));
    }
}
