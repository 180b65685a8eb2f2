package com.ralnetia.services.olap.grid;

import java.io.Serializable;

/**
 * Linked object description.
 *
 */

public class EssGLRODesc implements Serializable 
{

/**
  * Default constructor
  */
public EssGLRODesc(){
    // Username, Note and lroInfo start non-null. LastUpdate and usLinkObjType start at 0.
    this.Username = new String();
    this.Note     = new String();
    this.lroInfo  = new EssGLROInfo();
}

public void setUsLinkObjType(short usLinkObjType){
    this.usLinkObjType = usLinkObjType;
}

public short getUsLinkObjType(){
    return usLinkObjType;
}

public void setUsername(String Username){
    this.Username = Username;
}

public String getUsername(){
    return Username;
}

/**
 * LastUpdate is a long here, but EssGLROCellNote and EssGLROURL cast it to int when they copy it.
 */
public void setLastUpdate(long LastUpdate){
    this.LastUpdate = LastUpdate;
}

public long getLastUpdate(){
    return LastUpdate;
}

public void setLroInfo(EssGLROInfo lroInfo){
    this.lroInfo = lroInfo;
}

public EssGLROInfo getLroInfo(){
    return lroInfo;
}

public void setNote(String Note){
    this.Note = Note;
}

public String getNote(){
    return Note;
}

/*
* function to initialize invariant fieldIDs
*/

private static native void initFIDs();

/*
* mirrored attributes
*/

    private short        usLinkObjType;
    /**
     * initFIDs looks these fields up by name and type for the native library, so keep both when
     * editing.
     */
    private String       Username;
    private long         LastUpdate;
    private EssGLROInfo  lroInfo;
    private String       Note;
    
    static {
      // The field ids serve only the native library; the pure-Java (direct) classes run without it.
      try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
    }

}
