package com.ralnetia.services.message.email;

/*  The ReportConf class is a container for useful information
    required to create the components of the HTML report.
    e.g Report name, Report Title, Table name, Frame name, etc.
    
*/

public class ReportConf {
	
	private String reportName;
	private String reportTitle;
	private String tableName;
	private String frameName;
	
	/**
	 * Unlike Profile, a single null argument is enough to leave every field null, so all getters
	 * return null together.
	 */
	public ReportConf(String reportName, String reportTitle, String tableName, String frameName){
		if(reportName == null || reportTitle == null || tableName == null || frameName == null){
			System.out.println("Could not construct ReportConf object");
		}else{
			this.reportName = reportName;
			this.reportTitle = reportTitle;
			this.tableName = tableName;
			this.frameName = frameName;
		}
	}
	
	/**
	 * Null when any constructor argument was null.
	 */
	public String getReportName(){
		return reportName;
	}
	
	public String getReportTitle(){
		return reportTitle;
	}
	
	public String getTableName(){
		return tableName;
	}
	
	public String getFrameName(){
		return frameName;
	}
	
	public static void main(String[] args) throws Exception{}
}
