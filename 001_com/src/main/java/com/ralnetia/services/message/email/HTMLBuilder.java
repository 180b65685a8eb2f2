/*
 * Builds one user's report pages from configurations kept in a Store. The constructor looks up the
 * user's Profile, and buildHTML follows its report name to a ReportConf. That report names the
 * FrameConf and TableConf which buildFiles hands to the head, table, tail and frame builders, all
 * writing under the profile's user ID. A missing entry is printed and ends the build without an
 * exception.
 */
package com.ralnetia.services.message.email;

public class HTMLBuilder
{
  private Store store;
  private Profile profile;

  
  /**
   * Null arguments throw BuilderException.
   */
  public HTMLBuilder(String userId, Store store) throws BuilderException
  {
  	if ((userId == null) || (store == null))
  	{
  		throw new BuilderException("Exception from HTMLBuilder");
  	}
  	else
  	{
    Store templateStore = store;
    // If no profile is found, it stays null and buildHTML builds nothing.
    if (templateStore.retrive(userId) != null)
      this.profile = ((Profile)templateStore.retrive(userId));
    else
      System.out.println("Profile of " + userId + "not stored");

    this.store = store;
  	}
  }
	
  
  public void buildHTML()
  {
	    if (this.profile == null) {
	      System.out.println("Profile is null in HTML Builder");
	      return;
	    }
	    String reportName = this.profile.getReportName();
	    if (reportName != null) {
	      makeReport(reportName);
	    }
	    else
	      System.out.println("Report Name is null in HTML Builder");

  }

  private void makeReport(String reportName)
  {
	    if (reportName != null) {
	      // If no report is stored under the name, nothing is built.
	      ReportConf report = (ReportConf)getStore().retrive(reportName);
	      if (report == null) {
	        System.out.println("Report " + reportName + " not stored");
	        return;
	      }
	      String title = report.getReportTitle();

	      // Both names are looked up in the same store; an entry of another type makes the cast
	      // throw ClassCastException.
	      buildFiles((FrameConf)getStore().retrive(report.getFrameName()), (TableConf)getStore().retrive(report.getTableName()), title);
	    }
	    else
	      System.out.println("Report Name is null in HTML Builder");
 } 
  
  
  
  private void buildFiles(FrameConf frameConf, TableConf tableConf, String title) {
    if ((frameConf == null) || (tableConf == null)) {
      System.out.println("null object in HTLMBuilder");
    }
    else
    {
      if (title == null) {
        title = "Report Title";
      }
      // The frame page is written last because it frames the three pages written before it; a
      // BuilderException from any builder skips the builders after it.
      try
      {
        new HeadBuilder().prepareHead(getProfile().getUserID(), title);

        new TableBuilder().prepareTable(getProfile().getUserID(), tableConf);

        new TailBuilder().prepareTail(getProfile().getUserID());

        new FrameBuilder().prepareFrame(getProfile().getUserID(), tableConf.getTableName(), frameConf);
      }
      catch (BuilderException e)
      {
        System.out.println("Builder Exception in HTMLBuilder" + e.getMessage());
      }
    }
  }
  
  public Profile getProfile()
  {
    return profile;
  }
  public Store getStore()
  {
    return store;
  }
  public static void main(String[] args) throws Exception
  {
	  
  }
}
