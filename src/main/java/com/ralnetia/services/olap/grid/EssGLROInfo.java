package com.ralnetia.services.olap.grid;

import java.io.Serializable;

/**
 * Linked object info.
 *
 * <P>The <code>EssGLROInfo</code> class holds the
 * object name and description of a linked object.
 *
 */

public class EssGLROInfo implements Serializable {

/**
  * Default constructor
  */
public EssGLROInfo(){
    // Both strings start empty, so getDesc and getObjName return non-null until a setter stores
    // null.
    this.Desc     = new String();
    this.ObjName  = new String();
}

public void setObjName(String ObjName){
    this.ObjName = ObjName;
}

public String getObjName(){
    return ObjName;
}

public void setDesc(String Desc){
    this.Desc = Desc;
}

public String getDesc(){
    return Desc;
}

/**
 * function to initialize invariant fieldIDs
 */
private static native void initFIDs();

/**
 * mirrored attributes 
 */
private String   ObjName;       
/**
 * initFIDs resolves both fields by name and type, so renaming or retyping them breaks the native
 * lookup.
 */
private String   Desc;

static {
  // The field ids serve only the native library; the pure-Java (direct) classes run without it.
  try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
}

}
