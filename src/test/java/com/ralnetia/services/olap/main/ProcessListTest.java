package com.ralnetia.services.olap.main;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import java.util.Arrays;

import org.junit.Test;

/** The process list of a Unix machine, read from ps. */
public class ProcessListTest
{
    /** A process with a long command line makes the ps output longer than a pipe holds. */
    @Test(timeout = 20000)
    public void longProcessListIsReadWhole() throws Exception
    {
        assumeTrue(!System.getProperty("os.name").startsWith("Windows"));
        char[] arg = new char[100000];
        Arrays.fill(arg, 'a');
        Process p = new ProcessBuilder("sh", "-c", "sleep 30; true", "longlist", new String(arg)).start();
        try
        {
            assertTrue(Arrays.asList(ProcessList.getUnixProcessList()).contains("sh"));
        }
        finally
        {
            p.destroy();
        }
    }
}
