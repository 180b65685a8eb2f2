package com.ralnetia.services.admin.server;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The console's application and database jobs, run from CommandConsole main with a script file in
 * its own process, on a copy of the agent folder; the agent starts the application-server
 * stand-in through the stand-in of its native library (stubs/standin/agent, built here with gcc).
 */
public class AgentProcessTest
{
    private static File nativeDir() throws Exception
    {
        File dir = new File("target/native").getAbsoluteFile();
        if (!new File(dir, "libeds.so").exists())
        {
            dir.mkdirs();
            String jdk = System.getProperty("java.home");
            Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-I" + jdk + "/include", "-I" + jdk + "/include/linux",
                    "stubs/standin/agent/eds.c", "-o", dir + "/libeds.so").inheritIO().start();
            assumeTrue(gcc.waitFor() == 0);
        }
        return dir;
    }

    private static String run(Path dir, String script, String... env) throws Exception
    {
        StringBuilder cp = new StringBuilder();
        for (String e : System.getProperty("java.class.path").split(File.pathSeparator))
            cp.append(new File(e).getAbsolutePath()).append(File.pathSeparator);
        Files.write(dir.resolve("script.txt"), script.getBytes());
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Djava.library.path=" + nativeDir(), "-cp", cp.toString(),
                CommandConsole.class.getName(), "password", "-file", "-name", "script.txt");
        pb.environment().put("RALNETIA_CP", cp.toString());
        for (int i = 0; i < env.length; i += 2)
            pb.environment().put(env[i], env[i + 1]);
        Process p = pb.directory(dir.toFile()).redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        return new String(out);
    }

    /** A copy of the agent folder beside its own essenv.properties. */
    private static Path agentFolder() throws Exception
    {
        assumeTrue(System.getProperty("os.name").startsWith("Linux"));
        Path dir = Files.createTempDirectory("agent");
        Files.write(dir.resolve("essenv.properties"), ("ralnetia.path=" + dir.resolve("ess")).getBytes());
        Path bin = Files.createDirectories(dir.resolve("ess/bin"));
        Files.createDirectories(dir.resolve("ess/app/Sample/Basic"));
        Files.copy(Paths.get("stubs/standin/agent/ralnetia/bin/ralnetia.sec"), bin.resolve("ralnetia.sec"));
        Files.copy(Paths.get("stubs/standin/agent/ralnetia/bin/esssvr.exe"), bin.resolve("esssvr.exe")).toFile().setExecutable(true);
        return dir;
    }

    @Test
    public void reportGoesOnToTheOlapStandIn() throws Exception
    {
        Path dir = agentFolder();
        standin.olap.OlapStandIn olap = new standin.olap.OlapStandIn(0, Paths.get("stubs/olap-standin.txt"));
        try
        {
            String out = run(dir, "login;admin;password;localhost\nreport;<COLUMN (Year) <ROW (Measures) !\n"
                    + "set active;Sample;Basic\nreport;<COLUMN (Year) <ROW (Measures) !\nquit\n",
                    "OLAP_STANDIN_PORT", String.valueOf(olap.getPort()));
            assertTrue(out, out.contains("Invalid LoginInfo state"));
            assertTrue(out.contains("Market Scenario"));
        }
        finally
        {
            olap.stop();
        }
    }

    @Test
    public void applicationsAndDatabases() throws Exception
    {
        Path dir = agentFolder();

        String out = run(dir, "login;admin;password;localhost\nload app;Sample\nis loaded;Sample\n"
                + "create;1;Sample;East\nset active;Sample;East\nunload db;Sample;East\nload db;Sample;East\n"
                + "copy;1;Sample;East;Sample;West\nrename;1;Sample;West;North\ndelete;1;Sample;East\n"
                + "create;0;Demo\nrename;0;Demo;Demo2\ncreate;1;Demo2;D1\nunload app;Sample\nis loaded;Sample\n"
                + "load app;Nope\nquit\n");
        assertTrue(out, out.contains("Loaded\n"));
        assertTrue(out.contains("Finished creating db East"));
        assertTrue(out.contains("Finished deleting db East"));
        assertTrue(out.contains("Not Loaded\n"));
        assertTrue(out.contains("Application Nope does not exist"));
        assertTrue(out.contains("Goodbye"));
        assertTrue(Files.isDirectory(dir.resolve("ess/app/Sample/North")));
        assertFalse(Files.exists(dir.resolve("ess/app/Sample/East")));
        assertTrue(Files.isDirectory(dir.resolve("ess/app/Demo2/D1")));

        out = run(dir, "login;admin;password;localhost\nlist;1;Sample\nlist;1;Demo2\ndelete;0;Demo2\nlist;0\nquit\n");
        assertTrue(out, out.contains("Application Sample(2): \n\tBasic\n\tNorth"));
        assertTrue(out.contains("Application Demo2(1): \n\tD1"));
        assertTrue(out.contains("Applications: \n\tSample\n"));
        assertFalse(Files.exists(dir.resolve("ess/app/Demo2")));
    }
}
