/*
 * Plain holder of public fields summarising one application, filled in and read directly by
 * callers.
 */
package com.ralnetia.services.admin.server;

/**
 * Brief summary of application information. 
 *
 */
public class AppInfo
{
	public String Name ;
	public String Server ;
	public short  Status ;
	public short  nConnects ;
	public int ElapsedAppTime ;
	public short  nDbs ;
	public short   StorageType ;
        public String[] DbNames;

	/**
	 * Only the name, server and database count are printed; status, connections, time, storage
	 * type and DbNames are left out.
	 */
	public String toString() 
	{
		StringBuffer s = new StringBuffer(); 
  		s.append(" Name : " + Name );
  		s.append(" \t Server : " + Server );
  		s.append(" \t nDbs : " + nDbs );
  		return s.toString(); 
  	 }
}
