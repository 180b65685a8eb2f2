package com.ralnetia.services.message.email;

/*  The Profile class is a container for the user ID, directory
    and report name of a report.
*/

public class Profile {
	
	private String userId;
	private String dir;
	private String reportName;
	
	
	/**
	 * Fields stay null only when all three arguments are null. Any single non-null argument is
	 * enough to store all three as given.
	 */
	public Profile(String userId, String dir, String reportName){
		if(userId == null && dir == null && reportName == null){
			System.out.println("Could not construct Profile object");
		}else{
		   this.userId = userId;
		   this.dir = dir;
		   this.reportName = reportName;
		}
	}
	
	
	/**
	 * May return null, either because null was passed or because construction was refused.
	 */
	public String getUserID(){
		return userId;
	}
	
	public String getDir(){
		return dir;
	}
	
	public String getReportName(){
		return reportName;
	}
	
	public static void main(String[] args) throws Exception{}
}
