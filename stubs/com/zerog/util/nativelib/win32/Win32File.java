/*
 * Stand-in for the installer library's native Win32 file helper (not to be had here): only the
 * members the project calls, answered from java.io.File for the roots of this machine.
 */
package com.zerog.util.nativelib.win32;

import java.io.File;
import java.io.IOException;

public class Win32File
{
    /** Drive type as the Win32 call numbers it: 3 = fixed disk, 1 = no such root. */
    public static int getDriveType(String path)
    {
        return new File(path).exists() ? 3 : 1;
    }

    public static long freeSpace(String path) throws IOException
    {
        File f = new File(path);
        if (!f.exists())
            throw new IOException("no such volume: " + path);
        return f.getUsableSpace();
    }

    public static String[] getAllVolumes()
    {
        File roots[] = File.listRoots();
        String paths[] = new String[roots.length];
        for (int i = 0; i < roots.length; i++)
            paths[i] = roots[i].getPath();
        return paths;
    }
}
