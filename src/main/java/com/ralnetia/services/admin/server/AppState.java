/*
 * Plain holder of an application's settings, where each public field matches the upper-case key in
 * its trailing comment, with no checks on the values.
 */
package com.ralnetia.services.admin.server;

public class AppState
{
   public String  	 Description;		// DESCRIPTION
   public boolean 	 Loadable;		// LOADABLE
   public boolean	 Autoload ;		// AUTOLOAD
   public short Access;		// ACCESS
   public boolean	 Connects;	// CONNECTS
   public boolean 	 Commands;		// COMMANDS
   public boolean 	 Updates;		// UPDATES
   public boolean	 Security;		// SECURITY
   public int	 LockTimeout;		// LOCKTIMEOUT
   public int	 lroSizeLimit;		// LROSIZELIMIT
   
  /**
   * Every field is printed on one line with a space-tab separator, and a null Description prints
   * as the text null through string concatenation.
   */
  public String toString(){
	StringBuffer s = new StringBuffer(); 
  	s.append(" Description " + Description );
  	s.append(" \t loadable " + Loadable );
  	s.append(" \t Autoload " + Autoload );
  	s.append(" \t Access " + Access);
  	s.append(" \t Connects " + Connects );
  	s.append(" \t Commands " + Commands );
   	s.append(" \t Updates " + Updates);
   	s.append(" \t Security " + Security);
   	s.append(" \t LockTimeout " + LockTimeout);
   	s.append(" \t lroSizeLimit " + lroSizeLimit);   	
  	return s.toString(); 
  }
   
}
