package com.ralnetia.services.admin.ldap;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The CommandRequest class is used to extract commands from a BufferedReader.
 *
 * @see BufferedReader
 */

public class CommandRequest {

    //
    // Command extracted from stream.
    //
    String commandStr = null;
    //
    // String tokenizer used to extract commands into tokens.
    // Tokenizer is initialized when a command is read.
    //
    StringTokenizer m_st = null;
    //
    // Buffer reader
    //
    BufferedReader m_in = null;
    //
    // Offset into stringtokenizer.
    //
    int offset = 0;
    //
    // Indicates if we are in a comment block.
    //
    /* package */ boolean commentFlag = false;

    /**
     * Returns a CommandRequest object.
     *
     * @param in BufferedReader stream.
     */
    public CommandRequest(BufferedReader in) {
        m_in = in;
    }

    /**
     * Read next real line from buffer reader.
     *
     * return line String.
     *
     * @exception Exception
     */
    private String nextCommandLine() throws Exception {
        // Reads of a missing or empty line return "quit", so an empty line or end of input ends
        // command reading rather than being skipped.
        String line = readLine();

        String preCmdLineStr = "";
        int bphs = -1;          // "//" position
        int bpcs = -1;          // "/*"
        int bpcc = -1;          // "*/"

        //
        // Read lines from input stream until we read something real -
        // neither a comment nor blank.
        //
        while (true) {
            if (commentFlag) {
                //
                // In a comment block.
                //
                bpcc = line.indexOf("*/");

                if (bpcc != -1) {
                    commentFlag = false;
                    //
                    // Noncomment text in the line?
                    //
                    line = preCmdLineStr + line.substring(bpcc + 2);
                    line = line.trim();
                    preCmdLineStr = "";
                    if (line.length() != 0) {
                        // reprocess the remaining text outside the comment block.
                        continue;
                    }
                }
            }
            else {
                //
                // Not in a comment block
                // At least one of the following must be true.
                // - line is entirely blank
                // - line is entirely comment
                // - line contains a "//"
                // - line somehow contains a "/*" and may or may not contain a "*/"
                //
                bphs = line.indexOf("//");
                if (bphs != -1) {
                    // cut out comment line portion
                    line = line.substring(0, bphs);
                    line = line.trim();
                    if (line.length() != 0) {
                        // A line that was only a "//" comment falls through to read the next line.
                        break;
                    }
                }
                else {
                    //
                    // if no "//"  then line must contain a "/*" and may or may not contain
                    // a "*/"
                    //
                    bpcs = line.indexOf("/*");
                    if (bpcs != -1) {
                        //
                        // noncomment portion of line before the "/*".
                        //
                        preCmdLineStr = line.substring(0, bpcs);
                        //
                        // look for the last "*/" in the line.
                        //
                        bpcc = line.lastIndexOf("*/");
                        if (bpcc != -1) {
                            //
                            // before the "/*" and after the "*/"
                            // note that this may be blank.
                            //
                            line = preCmdLineStr + line.substring(bpcc + 2);
                            line = line.trim();
                            // Unlike the other paths this breaks even when the result is blank, so
                            // getCommand may see an empty string and return "quit".
                            break;
                        }
                        else {
                            //
                            // Beginning of mulitiline comment
                            //
                            commentFlag = true;
                        }
                    }
                    else {
                        //
                        // no "/*", break out with real text.
                        //
                        break;
                    }
                }
            }

            // basically we are reading the next line
            line = readLine();
        }
        return line;
    }

    /**
     * Read a real line from input buffer reader.
     *
     * @return line String.
     *
     * @exception IOException
     */
    private String readLine() throws IOException {
        String line = m_in.readLine();
        if (line == null || line.length() == 0) {
            // "quit" stands for both end of stream and an empty line, so callers cannot tell them
            // apart.
            return "quit";
        }
        else {
            line = line.trim();
            // Each new line restarts the offset at zero.
            offset = 0;
            return line;

        }
    }

    /**
     * Get command
     *
     * @exception Exception
     */
    public String getCommand() throws Exception {
        //
        // Read next command.  Use ";\r\n" for delims.
        //
        commandStr = nextCommandLine();
        // The command and its parameters share one line, separated by ';'; for "adduser;bob;pw"
        // the command is "adduser" and the next two parameters are "bob" and "pw".
        m_st = new StringTokenizer(commandStr, ";\r\n");
        if (m_st.countTokens() == 0) {
            return "quit";
        }
        return emptyIfNull(m_st.nextToken());
    }

    /**
     * Get next parameter as String.
     *
     * @return parameter String.
     *
     * @exception Exception
     */
    public String getNextParam() throws Exception {
        // Throws if getCommand has not been called yet; past the last token, StringTokenizer
        // throws NoSuchElementException.
        checkInitialized();
        //
        // Get next token and return it.
        //
        return emptyIfNull(m_st.nextToken());
    }

    /**
     * Get next parameter as a Array.
     *
     * @return parameters String Array.
     *
     * @exception Exception
     */
    public String[] getNextParamArray() throws Exception {
        //
        // If we do not have one initialised, throw an exception.
        //
        checkInitialized();
        //
        // Collect the remaining tokens.
        //
        Vector tempStorage = new Vector();
        // Drains every remaining token, so later getNextParam calls on the same command throw.
        while (m_st.countTokens() != 0) {
            String parameterString = m_st.nextToken();
            //
            // If no more tokens, get out of loop.
            //
            if (parameterString == null || parameterString.length() == 0) {
                break;
            }
            tempStorage.add(parameterString);
        }

        return (String[]) tempStorage.toArray(new String[tempStorage.size()]);
    }

    private String emptyIfNull(String nullString) {
        if (nullString == null || nullString.length() == 0) {
            return "";
        }
        return nullString;
    }

    private void checkInitialized() throws Exception {
        if (m_st == null) {
            throw new Exception("Invalid command request");
        }
    }
}
