/*
 * Logs messages to standard output and, when enabled, to a log file through one shared instance.
 * The static logMsg and debugLogMsg variants print only to standard output, under the public
 * s_okToLogMsg and s_okToLogDebugMsg switches, while the sm_ methods forward to the shared
 * instance, whose per-category flags come from configuration. sm_initialize and sm_terminate
 * reference-count that instance: the first initialize builds it and opens the file, and the
 * matching last terminate closes the file and drops it. The sm_ wrappers catch every exception, so
 * they never throw to callers.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.spi.IEssLoggingService;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;

/////////////////////////////////////////////////////////////////////////////
//
//
// EssLoggingService 
//
//
// Application message and error logging service. Sends messages and errors
// to standard output and, if enabled, to a log file.
public class EssLoggingService implements IEssLoggingService
{
    //
    // data
    //
    public static boolean           s_okToLogMsg = true;
    public static boolean           s_okToLogDebugMsg = false;
    /**
     * Null before the first sm_initialize and after the last sm_terminate; sm_ calls made then
     * fail inside their catch blocks and print only the exception message.
     */
    public static EssLoggingService s_msgLog;
    
    /**
     * Count of sm_initialize calls not yet matched by sm_terminate; only the moves from 0 to 1 and
     * from 1 to 0 create or close the instance.
     */
    private static int              tmp_initCount = 0;
    private static Boolean          tmp_initLock = new Boolean(true);
    private        boolean          tmp_loggingEnabled;
    private        boolean          tmp_requestLoggingEnabled;
    private        boolean          tmp_errorLoggingEnabled;
    private        boolean          tmp_sriniLoggingEnabled;

    private        EssEngineContext context;
    private        boolean          tmp_logFileEnabled = false;
    private        String           tmp_logFileName;
    private        OutputStream     tmp_logFileStream;
    /**
     * A value above 0 wraps the file in a buffer of that many bytes; 0 or less writes straight to
     * the file.
     */
    private        int              tmp_logFileBufferSize;
    /**
     * 0 truncates the log file when it is opened; any other value appends to it.
     */
    private        int              tmp_logFileOption;

    //
    // methods
    //
    // Static API
    public static void debugLogErrMsg(final Exception i_exp)
    {
        debugLogErrMsg(i_exp.getMessage());
    }

    public static void debugLogErrMsg(final String i_msg)
    {
        String localMsg = "Error: " + i_msg + "\n";
        debugLogMsg(localMsg);
    }

    public static void debugLogMsg(final String i_msg)
    {
        if (s_okToLogDebugMsg)
        {
            EssLoggingService.logMsg("" + i_msg);
        }
    }
    
    public static void logMsgWithTimestamp(final String i_msg)
    {
        EssLoggingService.logMsg(new Date() + ": " + i_msg);
    }

    public static void logErrMsg(final Exception i_exp)
    {
        logErrMsg(i_exp.getMessage());
    }

    public static void logErrMsg(final String i_msg)
    {
        // The trailing newline plus println's own line end leaves a blank line after each error.
        EssLoggingService.logMsg("Error: " + i_msg + "\n");
    }

    public static void logMsg(final String i_msg)
    {
        if (s_okToLogMsg)
        {
            System.out.println(i_msg);
        }
    }
    
    public void log(final String i_msg)
    throws EssException
    {
        // Unlike logInfo, this instance method ignores every enable flag and never writes to the
        // log file.
        System.out.println(i_msg);
    }
    
    public static void sm_initialize(EssEngineContext context)
    throws EssException
    {
        synchronized (tmp_initLock)
        {
            // Only the first caller's context builds the instance; contexts passed to later calls
            // are ignored until the count returns to 0.
            if (tmp_initCount == 0)
            {
                s_msgLog = new EssLoggingService(context);
                s_msgLog.initialize();
            }
            tmp_initCount++;
        }
    }

    public static void sm_terminate()
    throws EssException
    {
        synchronized (tmp_initLock)
        {
            if (tmp_initCount == 0)
            {
                // An unmatched terminate is rejected, so the count never goes negative.
                throw new EssException("Cannot terminate logging service as it is not initialized.");
            }

            tmp_initCount--;

            if (tmp_initCount == 0)
            {
                // Closing here flushes any buffered file output; dropping the instance makes the
                // next sm_initialize read configuration afresh.
                s_msgLog.terminate();
                s_msgLog = null;
            }
        }
    }

    public static void sm_logForSrini(String msg)
    {
        try
        {
            s_msgLog.logForSrini(msg);
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
    }

    public static void sm_logInfo(String msg)
    {
        try
        {
            s_msgLog.logInfo(msg);
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
    }

    public static boolean sm_isLogRequest()
    throws EssException
    {
        try
        {
            return s_msgLog.isLogRequest();
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            // Reports false when the shared instance is missing, so request logging counts as off
            // before initialization.
            return false;
        }
    }

    
    public static void sm_logRequest(String msg)
    {
        try
        {
            s_msgLog.logRequest(msg);
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
    }
      
    public static void sm_logError(String msg)
    {
        try
        {
            s_msgLog.logError(msg);
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
    }
    
    public static void sm_logError(EssException ee)
    {
        try
        {
            s_msgLog.logError(ee.getMessage());
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
    }
    
    public static void sm_logError(Throwable t)
    {
        try
        {
            s_msgLog.logError(t.getMessage());
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
    }

    //
    // constructors
    //
    public EssLoggingService(EssEngineContext _context)
    throws EssException
    {
        this.context = _context;
        // All settings are read once here; later configuration changes have no effect until a new
        // instance is built.
        this.tmp_loggingEnabled = context.config.getBooleanValue("system.log.info");
        this.tmp_requestLoggingEnabled = context.config.getBooleanValue("system.log.request");
        this.tmp_errorLoggingEnabled = context.config.getBooleanValue("system.log.error");
        this.tmp_sriniLoggingEnabled = context.config.getBooleanValue("srini.log");
        this.tmp_logFileEnabled = context.config.getBooleanValue("system.log.file.enable");
        this.tmp_logFileName =  context.config.getStringValue("system.log.file.name");
        this.tmp_logFileBufferSize = context.config.getIntValue("system.log.file.buffer.size");
        this.tmp_logFileOption = context.config.getIntValue("system.log.file.option");
    }
    
    
    //
    // interface methods
    //
    public void initialize()
    throws EssException
    {
        // Without the file flag no stream is opened, so writeToLogFile does nothing and messages
        // go only to standard output.
        if (tmp_logFileEnabled == true)
        {
            try
            {
                System.out.println("\nSetting up logging service...");
    
                System.out.println("Log file name: " + tmp_logFileName);
                // Example: option 1 appends to an existing file, option 0 starts it empty.
                tmp_logFileStream = new FileOutputStream(tmp_logFileName,
                                                         tmp_logFileOption == 0 ? false : true);
                if (tmp_logFileBufferSize > 0)
                {
                    System.out.println("Log file buffer size (bytes): " + tmp_logFileBufferSize);
                    tmp_logFileStream = new BufferedOutputStream(tmp_logFileStream,
                                                                 tmp_logFileBufferSize);
                }
            }
            catch (Throwable t)
            {
                // File logging is optional; setup failures are ignored.
            }
        }
    }

    private void writeToLogFile(String data)
    throws EssException
    {
        if (tmp_logFileStream != null)
        {
            try
            {
                // Each entry ends with CR LF, and getBytes uses the platform default charset.
                data = data + "\r\n";
                byte[] bytes = data.getBytes();
                tmp_logFileStream.write(bytes);
            }
            catch (Throwable t)
            {
                // Write failures are ignored.
            }
        }
    }
    
    
    public void terminate()
    throws EssException
    {
        if (tmp_logFileStream != null)
        {
            try
            {
                tmp_logFileStream.close();
            }
            catch (Throwable t)
            {
                // Close failures are ignored.
            }
            // Nulling the stream makes a second terminate do nothing and turns later writes into
            // no-ops.
            tmp_logFileStream = null;
        }
    }

    
    public void logForSrini(final String i_message)
    throws EssException
    {
        try
        {
            // Each category method checks its own flag, then writes the same text to standard
            // output and the log file.
            if (tmp_sriniLoggingEnabled == true)
            {
                System.out.println(i_message);
                this.writeToLogFile(i_message);
            }
        }
        catch (Exception e)
        {
            // Dont throw exception from logging.
            System.out.println("Cannot log message. " + e.getMessage());
        }
    }

    
    public void logInfo(final String i_message)
    throws EssException
    {
        try
        {
            if (tmp_loggingEnabled == true)
            {
                System.out.println(i_message);
                this.writeToLogFile(i_message);
            }
        }
        catch (Exception e)
        {
            // Dont throw exception from logging.
            System.out.println("Cannot log message. " + e.getMessage());
        }
    }
    

    public boolean isLogRequest()
    throws EssException
    {
        // Lets callers test whether logRequest would output anything before building a message.
        return tmp_requestLoggingEnabled;
    }

    
    public void logRequest(final String i_message)
    throws EssException
    {
        try
        {
            if (tmp_requestLoggingEnabled == true)
            {
                System.out.println(i_message);
                this.writeToLogFile(i_message);
            }
        }
        catch (Exception e)
        {
            // Dont throw exception from logging.
            System.out.println("Cannot log message. " + e.getMessage());
        }
    }

    
    public void logError(final String i_message)
    throws EssException
    {
        try
        {
            if (tmp_errorLoggingEnabled == true)
            {
                // Both outputs get the Error: prefix; the static logErrMsg adds its own prefix
                // separately and never reaches the file.
                System.out.println("Error: " + i_message);
                this.writeToLogFile("Error: " + i_message);
            }
        }
        catch (Exception e)
        {
            // Dont throw exception from logging.
            System.out.println("Cannot log message. " + e.getMessage());
        }
    }
}
