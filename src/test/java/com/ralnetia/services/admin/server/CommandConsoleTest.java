/*
 * Drives CommandConsole inside this JVM by swapping System.in, out and err, and calls LoginAPI,
 * AdminAPI, SecurityFile and ClientPipe directly. Before each test, init copies
 * stubs/standin/agent/ralnetia into a temporary folder, initializes AdminAPI with the admin
 * password and points its paths at the copy. After each test, term points them there again and
 * ends AdminAPI. Several tests call AdminAPI.term and then SecurityFile.read to check that a
 * change survives writing and rereading the security file. The paths are static fields of
 * AdminAPI, so both hooks set them.
 */
package com.ralnetia.services.admin.server;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The console's jobs that need no application-server process, typed at its prompt, on a copy of
 * the shipped agent folder (essenv.properties in the working directory names the shipped one).
 */
public class CommandConsoleTest
{
    private Path dir;

    @Before
    public void init() throws Exception
    {
        // Each test gets its own temporary folder, so no test sees another's changes.
        dir = Files.createTempDirectory("agent");
        try (Stream<Path> files = Files.walk(Paths.get("stubs/standin/agent/ralnetia")))
        {
            // walk yields parents before children, so each folder exists before its files are
            // copied; REPLACE_EXISTING is needed because the root maps onto dir itself, which
            // already exists.
            for (Path p : (Iterable<Path>)files::iterator)
                Files.copy(p, dir.resolve(Paths.get("stubs/standin/agent/ralnetia").relativize(p).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // init runs with the paths taken from essenv.properties; useCopy then overrides them.
        AdminAPI.init("password");
        useCopy();
    }

    /** Points the agent at the copy, so that nothing writes into the shipped folder. */
    private void useCopy()
    {
        AdminAPI.essPath = dir + File.separator;
        AdminAPI.essBinPath = dir + File.separator + "bin" + File.separator;
    }

    @After
    public void term() throws Exception
    {
        // Set again before term, so that whatever term writes lands in the copy.
        useCopy();
        AdminAPI.term();
    }

    /** Types the lines at the console's prompt and returns what it printed (errors included). */
    private static String console(String... lines) throws Exception
    {
        // The original streams are saved so finally can restore them even when the console throws.
        InputStream in = System.in;
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try
        {
            // Each answer to a prompt is one line, and a final quit makes run return.
            System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\nquit\n").getBytes()));
            System.setOut(new PrintStream(buf, true));
            System.setErr(new PrintStream(buf, true));
            // The script test passes true and a script path to this same constructor.
            CommandConsole c = new CommandConsole(false, null);
            c.run();
            // bDone must be set once quit has been read.
            assertTrue(c.bDone);
        }
        finally
        {
            System.setIn(in);
            System.setOut(out);
            System.setErr(err);
        }
        return buf.toString();
    }

    /**
     * The command, then the user, password and host, each on its own line.
     */
    private static final String LOGIN = "login\nadmin\npassword\nlocalhost";

    @Test
    public void loginAndListApplicationsAndDatabases() throws Exception
    {
        // The first list runs before login and must print "Please login first"; the last asks for
        // an application that does not exist.
        String out = console("list\n0", LOGIN, "list\n0", "list\n1\n", "list\n1\nNope");
        assertTrue(out.contains("Please login first"));
        assertTrue(out.contains("Applications: \n\tSample"));
        assertTrue(out.contains("Application Sample(1): \n\tBasic"));
        assertTrue(out.contains("Application Nope does not exist"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception
    {
        try { LoginAPI.login("localhost", "admin", "nopass"); fail(); }
        catch (AdminServerException e) { assertEquals("Failed to authenticate user", e.getMessage()); }
        // init must also refuse a wrong admin password.
        try { AdminAPI.init("nopass"); fail(); }
        catch (AdminServerException e) { }
    }

    private static int index(LoginInfo l)
    {
        // Turns the login id into its slot index with adShrEncryptDecryptLoginId and then
        // IDTOINDEX.
        return LoginManager.IDTOINDEX(LoginManager.adShrEncryptDecryptLoginId(l.loginid));
    }

    @Test
    public void aLoginIndexComesBackAtLogoutOnce() throws Exception
    {
        // Each login is logged out twice; if the second logout freed the slot again, the two
        // logins below could get the same index.
        for (int i = 0; i < 1000; i++)
        {
            LoginInfo l = LoginAPI.login("localhost", "admin", "password");
            LoginAPI.logout(l);
            LoginAPI.logout(l);
        }
        assertNotEquals(index(LoginAPI.login("localhost", "admin", "password")), index(LoginAPI.login("localhost", "admin", "password")));
    }

    @Test
    public void getListShowsTheCalcsOfARestrictedUser() throws Exception
    {
        SecurityFile.setUserAppDbCalcList("admin", "Sample", "Basic", false, new String[] { "c1", "c2" });
        assertTrue(console(LOGIN, "get list\n2\nSample\nBasic\nx\nadmin").contains("\tc1\n\tc2\n"));
    }

    @Test
    public void appInfoGivesTheSecondsSinceTheApplicationStarted() throws Exception
    {
        Application app = SecurityFile.getApp("Sample");
        // timeStart is in seconds, and the check allows two seconds of difference.
        assertEquals(System.currentTimeMillis() / 1000 - app.timeStart, app.getAppInfo().ElapsedAppTime, 2);
        // An application created just now must report an elapsed time near 0.
        SecurityFile.createApp("Demo", "admin");
        assertEquals(0, SecurityFile.getApp("Demo").getAppInfo().ElapsedAppTime, 2);
    }

    @Test
    public void usersGroupsAndAccessLastInTheSecurityFile() throws Exception
    {
        String out = console(LOGIN, "create\n2\nbob\nsecret1", "create\n2\nBOB\nsecret2", "create\n3\nstaff",
                "set list\n1\nstaff\nbob\n", "set access\n1\nSample\nBasic\nbob\n273");
        // BOB is refused because bob exists, so user names are compared without regard to case.
        assertTrue(out.contains("User BOB already exists"));
        // term writes the security file, and read loads it again, so the checks below read what
        // was saved.
        AdminAPI.term();
        SecurityFile.read(AdminAPI.essBinPath);
        assertArrayEquals(new String[] { "bob" }, SecurityFile.getUser("staff").getList());
        assertEquals(273, SecurityFile.getUserAppDbAccess("bob", "Sample", "Basic"));
        assertNotNull(LoginAPI.login("localhost", "bob", "secret1"));

        out = console(LOGIN, "get list\n0\nstaff", "get access\n1\nSample\nBasic\nbob", "delete member\nstaff\nbob",
                "get list\n0\nstaff", "delete\n2\nbob", "delete\n3\nstaff", "list\n2\n\n");
        assertTrue(out.contains("Access: 273"));
        // split with -1 keeps trailing pieces, so the count of pieces minus one is the number of
        // "\tbob\n" lines: one, from the list taken before delete member.
        assertEquals(1, out.split("\tbob\n", -1).length - 1);
        assertFalse(out.contains("\tName: bob"));
        assertNull(SecurityFile.getUser("staff"));
    }

    @Test
    public void listingAllUsersNeedsTheUserRight() throws Exception
    {
        // The first console, logged in as admin, creates bob; the second logs in as bob.
        console(LOGIN, "create\n2\nbob\nsecret1");
        String out = console("login\nbob\nsecret1\nlocalhost", "list\n2\n\n");
        assertTrue(out.contains("Invalid Access"));
        assertFalse(out.contains("Name: admin"));
    }

    @Test(timeout = 10000)
    public void pipeClosedBeforeTheTerminatorFails() throws Exception
    {
        Path f = dir.resolve("pipe");
        // Four bytes and no terminator: readTerm must throw at the end of the file instead of
        // waiting, and the 10-second timeout guards this.
        Files.write(f, new byte[] { 6, 0, 0, 0 });
        try (ClientPipe p = new ClientPipe(f.toFile(), "r")) { p.readTerm(); fail(); }
        catch (AdminServerException e) { }
    }

    @Test(timeout = 10000)
    public void aPacketLongerThan32767BytesIsRead() throws Exception
    {
        // 4 + 32768 + 4 = 32776 bytes; the 32768 bytes between the first and last four are one
        // more than 32767.
        byte[] b = new byte[4 + 32768 + 4];
        b[0] = 6; b[3] = (byte) 0x80; b[32772] = 0x73; b[32773] = 0x27;
        Path f = dir.resolve("pipe");
        Files.write(f, b);
        // Passes if readTerm returns without throwing before the timeout.
        try (ClientPipe p = new ClientPipe(f.toFile(), "r")) { p.readTerm(); }
    }

    @Test
    public void filtersAndSubstitutionVariables() throws Exception
    {
        // Creates ann, a filter f1 on Sample/Basic assigned to her, and a substitution variable
        // Month with the value Jan.
        String out = console(LOGIN, "create\n2\nann\nsecret1",
                "create\n6\nSample\nBasic\nf1\ntrue\n1\n@IDESC(Market)\n1\n",
                "set list\n0\nSample\nBasic\nf1\nann\n", "get list\n1\nSample\nBasic\nf1",
                "get info\n6\nSample\nBasic\nf1",
                "create\n5\nSample\nBasic\nMonth\nJan", "get info\n5\nSample\nBasic\nMonth", "list\n7\nSample\nBasic");
        assertTrue(out.contains("\tann\n"));
        assertTrue(out.contains("Row : @IDESC(Market)"));
        assertTrue(out.contains("name : Month \t value : Jan"));
        assertArrayEquals(new String[] { "f1" }, SecurityFile.getUserAppDbFilters("ann", "Sample", "Basic"));

        out = console(LOGIN, "delete\n6\nSample\nBasic\nf1", "list\n4\nSample\nBasic",
                "delete\n5\nSample\nBasic\nMonth", "get info\n5\nSample\nBasic\nMonth");
        assertFalse(out.contains("\tf1"));
        assertTrue(out.contains("Failed to find variable Month"));
        // Deleting the filter also takes it off ann's list.
        assertEquals(0, SecurityFile.getUserAppDbFilters("ann", "Sample", "Basic").length);
    }

    @Test
    public void putGetAndLockObjects() throws Exception
    {
        Path local = dir.resolve("in.csc");
        Files.write(local, "CALC ALL;".getBytes());
        Path back = dir.resolve("out.csc");
        // Puts the file as c1, then lists, locks and inspects it, gets it back, unlocks it,
        // renames it to c2, lists again and asks for a missing object.
        String out = console(LOGIN, "put object\nSample\nBasic\n1\nc1\nfalse\n" + local,
                "list\n5\n1\nSample\nBasic", "lock object\nSample\nBasic\n1\nc1", "get info\n4\nSample\nBasic\n1\nc1",
                "get object\nSample\nBasic\n1\nc1\ntrue\n" + back, "unlock object\nSample\nBasic\n1\nc1",
                "rename\n4\nSample\nBasic\n1\nc1\nc2", "list\n5\n1\nSample\nBasic",
                "get object\nSample\nBasic\n1\nnone\nfalse\n" + back);
        assertTrue(out.contains("Objects \n\tName : c1 \t App : Sample \t Db : Basic"));
        assertTrue(out, out.contains("Type : 2 \t Locked : true"));
        assertTrue(out.contains("Objects \n\tName : c2 \t App : Sample"));
        // The get wrote back exactly the bytes that were put.
        assertEquals("CALC ALL;", new String(Files.readAllBytes(back)));
        assertTrue(out.contains("Failed to find object"));
        assertNull(SecurityFile.getObject("c1", EssObject.ESS_OBJTYPE_CALCSCRIPT, "Sample", "Basic"));
    }

    @Test
    public void objectLockReadsBackFromTheSecurityFile() throws Exception
    {
        Path local = dir.resolve("in.csc");
        Files.write(local, "CALC ALL;".getBytes());
        console(LOGIN, "put object\nSample\nBasic\n1\nc1\nfalse\n" + local, "lock object\nSample\nBasic\n1\nc1");
        // The timestamp is read after the lock and compared once the security file has been
        // written and reread.
        int stamp = SecurityFile.getObject("c1", EssObject.ESS_OBJTYPE_CALCSCRIPT, "Sample", "Basic").timestamp;
        AdminAPI.term();
        SecurityFile.read(AdminAPI.essBinPath);
        assertEquals(stamp, SecurityFile.getObject("c1", EssObject.ESS_OBJTYPE_CALCSCRIPT, "Sample", "Basic").timestamp);
    }

    @Test
    public void scriptSkipsALineThatIsOnlyAComment() throws Exception
    {
        Path script = dir.resolve("script.txt");
        // The first line holds only a comment, and the script must go on past it.
        Files.write(script, "/* list the applications */\nlogin;admin;password;localhost\nlist;0\n".getBytes());
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try
        {
            System.setOut(new PrintStream(buf, true));
            // Only standard output is redirected here; the script is given as a path.
            new CommandConsole(true, script.toString()).run();
        }
        finally
        {
            System.setOut(out);
        }
        assertTrue(buf.toString().contains("Applications: \n\tSample"));
    }
}
