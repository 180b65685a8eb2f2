package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs a command line and reads its standard output line by line.
 */
public class CommandOutputReader
{
    private BufferedReader reader;

    public CommandOutputReader(String command) throws IOException
    {
        // exec(String) splits the command on whitespace and runs no shell, so pipes and quotes are
        // not interpreted.
        Process proc = Runtime.getRuntime().exec(command);
        // Closed at once, so a command that reads input sees end of file instead of waiting.
        proc.getOutputStream().close();
        reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
    }

    /** Returns the next line of output, or null when the command has no more. */
    public String readLine() throws IOException
    {
        return reader.readLine();
    }
}
