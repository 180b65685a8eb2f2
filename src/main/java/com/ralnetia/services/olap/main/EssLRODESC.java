/*
 * Mutable base descriptor for linked reporting objects. Its eleven fields each have a plain getter
 * and setter, and they start at zero or null. Callers fill them, or subclass constructors do, such
 * as EssGLROURL's, which copies type, user and update date from an EssGLRODesc. Subclasses add
 * their own fields beside these, so a serialized subclass carries both sets.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Description of a linked reporting object (cell note, file or URL) attached to a cell.
 */
public class EssLRODESC implements Serializable {

    private short ObjType;
    private short Status;
    private EssLROHANDLE HObject;
    private String UserName;
    /**
     * An int. EssGLROCellNote and EssGLROURL narrow getLastUpdate's value with an (int) cast, so a
     * value beyond the int range does not survive intact.
     */
    private int UpdateDate;
    private short AccessLevel;
    /**
     * Set independently of MemComb; nothing here keeps it equal to MemComb's length.
     */
    private int MemCount;
    private String Note;
    private String[] Info;
    private String[] MemComb;
    private short StorageOpt;

    public EssLRODESC() {
    }

    public short getObjType() {
        return ObjType;
    }

    public void setObjType(short objType) {
        this.ObjType = objType;
    }

    public short getStatus() {
        return Status;
    }

    public void setStatus(short status) {
        this.Status = status;
    }

    public EssLROHANDLE getHObject() {
        return HObject;
    }

    public void setHObject(EssLROHANDLE hObject) {
        this.HObject = hObject;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public int getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(int updateDate) {
        this.UpdateDate = updateDate;
    }

    public short getAccessLevel() {
        return AccessLevel;
    }

    public void setAccessLevel(short accessLevel) {
        this.AccessLevel = accessLevel;
    }

    public int getMemCount() {
        return MemCount;
    }

    public void setMemCount(int memCount) {
        this.MemCount = memCount;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        this.Note = note;
    }

    public String[] getInfo() {
        return Info;
    }

    /**
     * The Info and MemComb arrays are stored and returned by reference, so a caller who changes an
     * array also changes this descriptor.
     */
    public void setInfo(String[] info) {
        this.Info = info;
    }

    public String[] getMemComb() {
        return MemComb;
    }

    public void setMemComb(String[] memComb) {
        this.MemComb = memComb;
    }

    public short getStorageOpt() {
        return StorageOpt;
    }

    public void setStorageOpt(short storageOpt) {
        this.StorageOpt = storageOpt;
    }
}
