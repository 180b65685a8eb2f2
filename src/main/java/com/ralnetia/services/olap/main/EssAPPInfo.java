/*
 * Carries the status of one application on a server: its name, server, status code, connection
 * count, elapsed time, database count, storage type and database names. Values come in through a
 * constructor or the setters and go out through the getters. Database names are appended one at a
 * time to a Vector that getDBNames returns as is, so callers see the same list and can change it.
 * nDbs is stored separately and is not kept equal to the list's size.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;
import java.util.Vector;

public class EssAPPInfo implements Serializable {


 String Name;
 String Server;
 short Status;
 short nConnects;
 long ElapsedAppTime;
 short  nDbs;
 short  StorageType;
 Vector DbNames;

 
 /**
  * Strings start empty rather than null, and the numeric fields are left at zero.
  */
 public EssAPPInfo() {
     Name = "";
     Server = "";
     DbNames = new Vector();
     }
 public EssAPPInfo(String Name, String Server, short Status, short nConnects, long ElapsedTime, short nDbs, short StorageType) {
     this.Name = Name;
     this.Server = Server;
     this.Status = Status;
     this.nConnects = nConnects;
     this.ElapsedAppTime = ElapsedTime;
     this.nDbs = nDbs;
     this.StorageType = StorageType;
     DbNames = new Vector();
  }
 
 public void setName(String Name) {
     this.Name = Name;
     }
 public String getName() {
     return Name;
     }
 
 public void setServer(String Server) {
     this.Server = Server;
     }
 public String getServer() {
      return Server;
      }
 public void setStatus(short Status) {
     this.Status = Status;
     }
 public short getStatus() {
     return Status;
     }
 /**
  * Has the same effect as setConnects.
  */
 public void nConnects(short nConnects) {
	  this.nConnects = nConnects;
	  }
 public void setConnects(short nConnects) {
  this.nConnects = nConnects;
  }
 public short getnConnects() {
  return nConnects;
  }   

 public void setElapsedAppTime(long ElapsedTime) {
     this.ElapsedAppTime = ElapsedTime;
     }
 public long getElapsedAppTime() {
     return ElapsedAppTime;
     }

  public void setnDbs(short nDbs) {
     this.nDbs = nDbs;
     }
 public short getnDbs() {
     return nDbs;
     }
  public void setStorageType(short StorageType) {
     this.StorageType = StorageType;
     }
 public short getStorageType() {
     return StorageType;
     }
 public void addDBNames(String dbName) {
     DbNames.addElement(dbName);
     }
 public Vector getDBNames() {
 	return DbNames;
 	}    
 public void printInfo(){
       // Writes one space-separated line to standard output, with the database list printed in
       // Vector's own toString form.
       System.out.println(Name + " "+ Server + "  " + nConnects + "  " + DbNames + "   " + ElapsedAppTime);
  }
}
