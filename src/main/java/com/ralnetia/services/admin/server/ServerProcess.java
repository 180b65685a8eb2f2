/*
 * Launches and controls a native server process for one application. The constructor records the
 * executable path, command and port; start builds the launch command line, starts the process
 * through a native method, then opens the process's named pipe and sends it two ports. stop closes
 * that pipe, kill and isProcessAlive go to native code with the handle and id stored by
 * setProcessInfo, and the static block loads the native library these methods need.
 */
package com.ralnetia.services.admin.server;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Vector;

public class ServerProcess
{

    public ServerProcess(String s, String s1, String s2, int i)
    {
        adminUser = "admin";
        adminPassword = "password";
        cpipe = null;
        server = "localhost";
        serverPort = 0;
        portInc = 5;
        dbsLoaded = new Vector();
        monitor = new Object();
        command = s1;
        // s is used directly as a directory prefix, so it must end with a path separator.
        exePath = String.valueOf(String.valueOf(s)).concat("esssvr.exe");
        server = s2;
        serverPort = i;
    }

    void start(int i, Application application)
            throws AdminServerException
    {
        String s = "NOCREATE";
        // Bit 2 of i selects CREATE: i=3 gives CREATE, i=1 gives NOCREATE.
        if((i & 2) == 2)
            s = "CREATE";
        serialNumber = Utils.readSerialNumber(exePath);
        Utils.logMsg("Serial Number ".concat(String.valueOf(String.valueOf(serialNumber))));
        // Argument order: command, serial number, CREATE or NOCREATE, 1000, MAX_USERS, quoted
        // admin user, quoted admin password, 1, the application's login id.
        String s1 = new StringBuffer(String.valueOf(String.valueOf(command))).append(" ").append(serialNumber).append(" ").append(s).append(" ").append(1000).append(" ").append(MAX_USERS).append(" \"").append(adminUser).append("\"").append(" \"").append(adminPassword).append("\" ").append(1).append(" ").append(application.x.safe_loginid).toString();
        // exePath is overwritten with the full command line, so a second start call would append
        // another argument list.
        exePath = String.valueOf(String.valueOf(exePath)).concat(String.valueOf(String.valueOf(" ".concat(String.valueOf(String.valueOf(s1))))));
        try
        {
            startProcess(exePath, s1);
        }
        catch(Exception exception)
        {
            // A failed launch is printed and reported to the caller, without connecting the pipe.
            exception.printStackTrace();
            throw new AdminServerException("Unable to start server process");
        }

        // Set only after a successful launch and before the pipe is connected.
        application.x.agtsvrnet_name = "_agt_".concat(String.valueOf(String.valueOf(application.name)));
        connectPipe();
    }

    private void connectPipe()
            throws AdminServerException
    {
        // The pipe is named by processId in the local pipe namespace, so processId must already
        // have been set through setProcessInfo; otherwise it is 0.
        cpipe = openPipe("\\\\.\\pipe\\".concat(String.valueOf(String.valueOf(processId))));
        byte packet[] = Utils.getBytes((short)2);
        // Each port is preceded by a type-3 packet holding 2 and sent as type 1; with serverPort
        // 1423 and portInc 5 the ports sent are 1423 and 1428.
        cpipe.writePacket((short)3, packet);
        packet = Utils.getBytes((short)serverPort);
        cpipe.writePacket((short)1, packet);
        packet = Utils.getBytes((short)2);
        cpipe.writePacket((short)3, packet);
        packet = Utils.getBytes((short)(serverPort + portInc));
        cpipe.writePacket((short)1, packet);
    }

    private void findPort(int i)
            throws AdminServerException
    {
        while(true)
        {
            try
            {
                InetAddress.getByName(server);
                new Socket(server, i);
            }
            catch(IOException ioexception)
            {
                i += portInc;
                continue;
            }
            catch(Exception exception)
            {
                throw new AdminServerException("Socket creation for server machine or port failed");
            }
            serverPort = i;
            return;
        }
    }

    public int getPort()
    {
        return serverPort;
    }

    // Retries once a second until the named pipe can be opened
    private static ClientPipe openPipe(String s)
    {
        Utils.logMsg("Connecting to server...");
        int i = 0;
        while(true)
            try
            {
                return new ClientPipe(s);
            }
            catch(FileNotFoundException filenotfoundexception)
            {
                try
                {
                    Thread.sleep(1000L);
                }
                catch(Exception exception) { }
                // The counter equals DOT_INTERVAL only once, so one dot is logged on the 301st
                // failed attempt, about five minutes in; retries go on without limit.
                if(i++ == DOT_INTERVAL)
                    Utils.logMsg(".");
            }
    }

    void stop()
            throws AdminServerException
    {
        try
        {
            // Requires start to have connected the pipe first; cpipe is null before that.
            cpipe.close();
        }
        catch(IOException ioexception)
        {
            throw new AdminServerException("Unable to close named pipe");
        }
    }

    void kill()
            throws AdminServerException
    {
        killProcess(processHandle);
    }

    public boolean isProcessAlive()
    {
        return isAlive(processId);
    }

    void setProcessInfo(int i, int j)
    {
        processHandle = i;
        processId = j;
    }

    void setDbLoaded(String s)
    {
        dbsLoaded.add(s);
    }

    boolean isDbLoaded(String s)
    {
        return true;
    }

    private native boolean startProcess(String s, String s1)
            throws AdminServerException;

    private native boolean killProcess(int i)
            throws AdminServerException;

    private native boolean isAlive(int i);

    private int processId;
    private String exePath;
    private String command;
    private String serialNumber;
    private String adminUser;
    private String adminPassword;
    private static final String SERVER_EXE = "esssvr.exe";
    private static final short MAX_USERS = 20;
    ClientPipe cpipe;
    String server;
    int serverPort;
    short portInc;
    private int processHandle;
    private Vector dbsLoaded;
    private static int DOT_INTERVAL = 300;
    Object monitor;

    static
    {
        // Runs when the class is initialised, before any native method can be called.
        System.loadLibrary("eds");
    }
}
