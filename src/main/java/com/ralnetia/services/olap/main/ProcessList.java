package com.ralnetia.services.olap.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is responsible for listing the process(es) running on 
 * distributed (UNIX) machines.
 */
public class ProcessList
{
    private static final String PS_COMMAND = "ps -ef";

    static String[] getUnixProcessList() throws EssMAPIException
    {
        String[] runningProcesses = null;
        Vector processList = new Vector(40);

        try
        {
            Process psProcess = Runtime.getRuntime().exec(PS_COMMAND);

            BufferedReader ps_res = new BufferedReader(new InputStreamReader(psProcess.getInputStream()));
            String v;

            // read the first heading line of the result.
            String v1 = ps_res.readLine();
            if ((v1 == null) || (v1.length() == 0))
                throw new EssMAPIException("GetProcessList() failed.", -1);

            // get the index of the 'CMD' or 'COMMAND' header in the
            // output of the 'ps' command
            StringTokenizer commandParser = new StringTokenizer(v1);
            int index = 0;
            while(commandParser.hasMoreTokens())
            {
                String cmdTest = commandParser.nextToken();

                if ( (cmdTest.compareTo("CMD") == 0) ||     //platform specific
                     (cmdTest.compareTo("COMMAND") == 0) )
                {
                    index = v1.indexOf(cmdTest);
                    break;
                }
            }

			String temp = null;
            v = ps_res.readLine();

            String userName = System.getProperty("user.name");
			

            while (v != null)
            {
                temp = v.substring(index);                    
                commandParser = new StringTokenizer(temp);

                // skip our own 'ps' command
                if (temp.startsWith(PS_COMMAND))
                {
                    if ( (userName != null)	&& (v.indexOf(userName) != -1) )
                    {
                        v = ps_res.readLine();
                        continue;
                    }
                }

                if (commandParser.hasMoreTokens())
                    processList.addElement(commandParser.nextToken());
                else
                    processList.addElement(temp);

                v = ps_res.readLine();
            } // while

            psProcess.waitFor();
            int code = psProcess.exitValue();
            System.out.println("Exit value for ps command = " + code);
    
            ps_res.close();
            psProcess.destroy();

        }
        catch(IOException io)
        {
            System.out.println(io.getMessage());
            io.printStackTrace();
        }
        catch(InterruptedException ie)
        {
            System.out.println(ie.getMessage());
            ie.printStackTrace();
        }

        if (processList.size() > 0)
        {
            runningProcesses = new String[processList.size()];

            for(int i=0; i<processList.size(); i++)
            {
                runningProcesses[i] = ((String)processList.elementAt(i));
            }
            return runningProcesses;
        }
        else
            return runningProcesses;
    }

    /**
     * Check if the process whose name is 'processName' is running on UNIX machine or not.
     *
     * @param 		processName The name of the process to check for
     *
     * @return      true   if this process is running
     *              false  otherwise
     *
     * @throws      EssMAPIException if the 'processName' argument is null or empty,
     *              or if the process list cannot be obtained
     */

    static boolean isUnixProcessRunning(String processName) throws EssMAPIException
    {
        if( (processName == null) || (processName.length() == 0) )
            throw new EssMAPIException("Process name cannot be null.", 0);

        String[] runningProcesses = getUnixProcessList();
        if (runningProcesses == null)
            throw new EssMAPIException("GetProcessList() failed.", 0);

        boolean found = false;

        if (processName.indexOf('.') != -1)
            processName = processName.substring(0, processName.indexOf('.'));

        for(int i=0; i<runningProcesses.length; i++)
        {
            if(runningProcesses[i] != null && runningProcesses[i].endsWith(processName))
            {
                found = true;
                break;
            }
        }

        return found;			
    }

}
