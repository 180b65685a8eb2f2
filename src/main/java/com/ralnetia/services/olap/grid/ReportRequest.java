package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssGServerException;

/**
 * <p>A report request.</p>
 *
 * <p>The request passes either the file name or the report spec
 * of the report to Ralnetia, see <code>REPORT_FILE</code> and
 * <code>REPORT_SPEC</code>.</P>
 *
 */

public class ReportRequest extends Request {
        static final long serialVersionUID = 5000L;
        
	/**
	  * Report spec is a file name identifying an Ralnetia API report.
	  */
	public static final short REPORT_FILE = 0;

	/**
	  * Report spec is a report specification.
	  */
	 public static final short REPORT_SPEC = 1;
	/**
	 * Report specification (or file name)
	 */
	 private String report; 

	/**
	 * ReportRequest options
	 */
	private long options;
	/**
	 * Creates a request to execute a report (a string)
	 * @param connection specifies the <code>Connection</code> to be used when executing this request.
	 * @param report the actual string for the report
	 * @param reportType the type of report is either <code>REPORT_SPEC</code> (report specification) 
	 * or <code>REPORT_FILE</code> (report file name).
	 */	
	public ReportRequest( Connection connection, String report , short reportType ) throws InstantiationException {
		super( connection );
		
		// Only null is rejected; an empty string is accepted.
		if( report == null )
			throw new InstantiationException( "Report spec cannot be empty" );
		else {
			// The report type is kept in options. It is not checked against REPORT_FILE or
			// REPORT_SPEC here.
			this.options = reportType;
			this.report = report;
		}
	}
	
/**   @exclude    */	
	public void beginOperation() throws EssGServerException {
		// Only REPORT_FILE (0) selects the file call; any other type value, not just REPORT_SPEC,
		// is sent as a report specification.
		if (options == REPORT_FILE )
			EssGAPI.beginReportFile( connectionHandle, report, ESSG_NOATTRIBUTES );
		else
			EssGAPI.beginReport( connectionHandle, report, ESSG_NOATTRIBUTES );
	}
}
