/*
 * Runs the platform's df command once, while the object is being built, and turns each data line
 * into a DfEntry held in the public entries vector. A chain of Platform flags picks both the
 * command and the unit of its size columns. That unit is passed to every DfEntry so it can read
 * the counts. If no flag matches, plain 'df -k' is tried through the search path.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public class DfOutput
{
    private String dfCommand = null;
    /**
     * Holds DfEntry objects in df output order. The read loop stops adding once 50 entries are
     * stored.
     */
    public Vector entries = new Vector(10);
    /**
     * Bytes per block in df's size columns: 1024 for every -k variant and 512 for plain -P.
     */
    private int blockSize = 0;
    private boolean pending = false;
    /**
     * Read once when the class loads. Because the constructor clears it at the end, only the first
     * DfOutput built prints debug output.
     */
    private static boolean debug = System.getProperty("lax.debug.all", "").equals("true");

    public DfOutput() throws IOException
    {
        // The first matching flag wins, so the order of this chain matters where flags could
        // overlap. On BSD, when no flag is set, the os.name check picks '/bin/df -k'.
        if (Platform.usrBinDfKFlavor)
        {
            dfCommand = "/usr/bin/df -k";
            blockSize = 1024;
        } else
        if (Platform.usrBinDfPFlavor)
        {
            dfCommand = "/usr/bin/df -P";
            blockSize = 512;
        } else
        if (Platform.binDfKPFlavor)
        {
            dfCommand = "/bin/df -kP";
            blockSize = 1024;
        } else
        if (Platform.binDfKFlavor)
        {
            dfCommand = "/bin/df -k";
            blockSize = 1024;
        } else
        if (Platform.usrBinDfKSecondFlavor)
        {
            dfCommand = "/usr/bin/df -k";
            blockSize = 1024;
        } else
        if (Platform.usrBinDfKThirdFlavor)
        {
            dfCommand = "/usr/bin/df -k";
            blockSize = 1024;
        } else
        if (Platform.binDfKSecondFlavor)
        {
            dfCommand = "/bin/df -k";
            blockSize = 1024;
        } else
        if (Platform.binDfKThirdFlavor)
        {
            dfCommand = "/bin/df -k";
            blockSize = 1024;
        } else
        if (Platform.binDfPkFlavor)
        {
            dfCommand = "/bin/df -Pk";
            blockSize = 1024;
        } else
        if (Platform.binDfKFourthFlavor)
        {
            dfCommand = "/bin/df -k";
            blockSize = 1024;
        } else
        if (System.getProperty("os.name", "").toLowerCase().indexOf("bsd") > -1)
        {
            dfCommand = "/bin/df -k";
            blockSize = 1024;
        }
        // Reached when no flag matched. A bare 'df' depends on the process search path.
        if (dfCommand == null)
        {
            System.err.println("#### Cannot match UNIX flavor to a filesystem table: attempting 'df -k'");
            dfCommand = "df -k";
            blockSize = 1024;
        }
        try
        {
            String line = "";
            String me = "[DFOutPut] ";
            if (debug)
                System.err.println((new StringBuffer()).append(me).append("dfCmd: \"").append(dfCommand).append("\"").toString());
            CommandOutputReader dfProc = new CommandOutputReader(dfCommand);
            // the first line is skipped (df header)
            for (dfProc.readLine(); (line = dfProc.readLine()) != null && entries.size() < 50;)
            {
                // an entry wrapped onto two lines is joined back together
                if (line.indexOf(" ") < 0 && line.indexOf("\t") < 0)
                    line = (new StringBuffer()).append(line).append("\t").append(dfProc.readLine()).toString();
                // Each entry gets the same unit. With '/usr/bin/df -P', a size column of 2048
                // means 2048 × 512 = 1,048,576 bytes.
                entries.addElement(new DfEntry(line, blockSize));
                if (debug)
                    System.err.println((new StringBuffer()).append(me).append("\"").append(line).append("\"").toString());
            }

        }
        catch(Exception e)
        {
            System.err.println("Cannot get disk information from 'df'!");
            e.printStackTrace();
            // Any failure reaches the caller only as an IOException with no message. The cause
            // goes to stderr just before this.
            throw new IOException();
        }
        debug = false;
    }
}
