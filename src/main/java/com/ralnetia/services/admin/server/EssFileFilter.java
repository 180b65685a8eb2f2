/*
 * Accepts a file name only when the file sits directly in loc, ends with ext, and the user passes
 * the database access check. The part of the name before the first dot is used as the object name.
 */
package com.ralnetia.services.admin.server;

import java.io.File;
import java.io.FilenameFilter;

//---------------------------------------
//
// EssFileFilter class file
//
//---------------------------------------
public class EssFileFilter implements FilenameFilter{

    String ext = "";
    File loc;
    String userName;
    int type;
    String app;
    String db;

    public EssFileFilter(String userName,String appName,String dbName,File loc, int type,String extention)
    {
        ext = extention;
        this.loc = loc;
        this.userName = userName;
        this.type = type;
        this.app = appName;
        this.db = dbName;
    }

    public boolean accept(File dir,String name)
    {
        int compresult = dir.compareTo(loc);
        if (compresult == 0 && name.endsWith(ext))
        {
            int equal = name.indexOf(".");
            String temp = name.substring(0,equal);
            try {
                // A true result from checkUserCalcAccess rejects the file, and either security
                // exception also rejects it instead of propagating.
                if (SecurityFile.checkUserCalcAccess(userName,app,db,temp)) return false;
                int access = 0;
                // Required database access depends on the object type
                if (type == 2) {
                    // Type 2 requires access 4, types 8 and 36800 require 2, and any other type
                    // checks with 0; for "budget.txt" the name passed is "budget".
                    access = 4;
                }   else if (type == 8 || type == 36800) {
                    access = 2;
                }
                EssSecManager.checkDbAccess(userName,app,db,(short)access);
                return true;
            }  catch (SecurityAccessException e) {
                return false;
            }  catch (SecurityFileException e){
                return false;
            }
        }
        return false;
     }
}
