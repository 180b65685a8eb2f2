/*
 * Serves a WAP phone interface to an OLAP server. Each request builds one WML deck, signs on, may
 * open a cube view, and closes everything again before the deck ends. The action parameter moves
 * the user from login, to a server, application and cube picker, to a menu of report scripts, calc
 * scripts and an ad hoc grid. Sign-on details live in the HTTP session as a SignOnInfo, and the
 * last rendered grid is kept there too, so a later drill request can rebuild it on a fresh cube
 * view. Per-request state sits in instance fields, and the synchronized doGet lets only one
 * request use them at a time.
 */
package com.ralnetia.server;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.dataquery.IEssCell;
import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.dataquery.IEssGridView;
import com.ralnetia.api.dataquery.IEssOpKeepOnly;
import com.ralnetia.api.dataquery.IEssOpPivot;
import com.ralnetia.api.dataquery.IEssOpRemoveOnly;
import com.ralnetia.api.dataquery.IEssOpReport;
import com.ralnetia.api.dataquery.IEssOpRetrieve;
import com.ralnetia.api.dataquery.IEssOpZoomIn;
import com.ralnetia.api.dataquery.IEssOpZoomOut;
import com.ralnetia.api.dataquery.IEssOperation;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapApplication;
import com.ralnetia.api.datasource.IEssOlapFileObject;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.session.IRalnetia;

import java.awt.Point;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class RalnetiaWireless extends HttpServlet {

	private PrintWriter writer = null;
	private IEssCubeView cubeView = null;
	private IEssGridView grid = null;
	private IEssGridView savedGrid = null;
	private IRalnetia ralnetia = null;
	private IEssOpZoomIn.EEssZoomInPreference zoomPreference = null;
	private boolean sessionFlag = false;
	private String reportName = null;
	private String rptScript = null;
	private String calcName = null;
	private String scriptType = null;
	private String lastQuery = null;
	private boolean optionFlag = false;
	private String queryCache = null;
	private String tempText = null;
	private IEssDomain domain = null;
	private IEssOlapServer olapServer = null;
	private IEssCube cube = null;
	/**
	 * Turned into text for SignOnInfo, which parses it back to an int.
	 */
	private int port = 7001;
	/**
	 * This is the orb signOnToEES passes when signing on; the orb stored in SignOnInfo is not used
	 * there.
	 */
	public IRalnetia.EEssOrbPluginType orb = IRalnetia.EEssOrbPluginType.HTTP;
	private static String defaultDomain = "ralnetia";
	private static String defaultEdsServer = "localhost";
	private static String defaultUser = "admin";
	private static String defaultPassword = "password";
	private String defaultServer = "localhost";
	private String defaultApplication = "sample";
	private String defaultCube = "basic";
	/**
	 * x holds the row and y the column of the picked cell, parsed from the r and c parameters.
	 */
	private Point point = null;
	private SignOnInfo signOnInfo = null;
    private HttpSession session = null;

	
	/**
	 * Writes the WML prolog before any action runs, so every branch, including error cards, adds
	 * cards inside one wml element, which is closed after the finally block. A new session object
	 * is created from the factory on every request. The finally block closes the cube view,
	 * disconnects and signs off, each in its own try, so a failure in one step still lets the
	 * later steps run.
	 */
	public synchronized void doGet(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException {

        session = request.getSession(true);
		writer = response.getWriter();

		Object o = null;
		String action = request.getParameter("action");
	
		response.setContentType("text/vnd.wap.wml");
		writer.println("<?xml version=\"1.0\" ?>");
		writer.println("<!DOCTYPE wml PUBLIC \"-//WAPFORUM//DTD WML 1.1//EN\"" + 
			" \"http://www.wapforum.org/DTD/wml_1.1.xml\">");
		
		writer.println("<wml>");
		
		// With forua set, the meta reaches the phone itself and asks it to cache the deck for at
		// most two seconds.
		writer.println("<head>" +
			"<meta forua=\"true\"" + 
			" http-equiv=\"Cache-Control\"" + 
			" content=\"max-age=2\"/>" + 
			"</head>");	
	
		
	
		// With no action, only the welcome and login cards are written; the try block still
		// creates a session object but signs nothing on.
		if (action == null) {
			writer.println("<card title=\"EES\"> " +
				"<p>Powered by Ralnetia</p>");
			writer.println("<p mode=\"nowrap\">");
			writer.println("<select>");
			writer.println("<option onpick=\"#loginScreen\">Login</option>");
			writer.println("</select>");
			writer.println("</p>");
			writer.println("</card>");

			writer.println("<card id=\"loginScreen\" title=\"textbox\">");
			writer.println("<p mode=\"nowrap\">" +
				"User Name:&nbsp;" +
				"<input type=\"text\" name=\"username\" value=\"guest\" />");
			writer.println("Password:&nbsp;<input type=\"password\" name=\"pwd\" value=\"password\" emptyok=\"false\" />");
			// Posts userName and pwd to the signOn action, filled from the WML variables
			// $(username) and $(pwd) that the inputs set.
			writer.println("<do type=\"accept\" label=\"Login\">" + 
				"  <go href=\"?action=signOn\" method=\"post\">" + 
				"   <postfield name=\"userName\" value=\"$(username)\"/>" + 
				"   <postfield name=\"pwd\" value=\"$(pwd)\"/>" + 
				"  </go>" + 
				" </do>");
			writer.println("</p>");
			writer.println("</card>");
		}

		try {
			ralnetia = IRalnetia.Home.create("6.5.1");
			if (action != null) {
				// The session's SignOnInfo is read for every action; signOn replaces it, while
				// setConnect and the other actions rely on one stored by an earlier signOn.
				signOnInfo = (SignOnInfo) session.getAttribute("WAPEESServlet.SignOn.info");
				if (action.equalsIgnoreCase("signOn")) {
					if(signOnInfo != null) {
						session.removeAttribute("WAPEESServlet.SignOn.info");
					}
					// Server, application and cube stay null until setConnect; the port goes in as
					// text and "http" is mapped to an orb type by SignOnInfo.
					signOnInfo = new SignOnInfo(request.getParameter("userName"),
						request.getParameter("pwd"), null, null, defaultDomain, defaultEdsServer, null, String.valueOf(port), "http");
					session.setAttribute("WAPEESServlet.SignOn.info", signOnInfo);
					signOnToEES(signOnInfo);
					// signOn writes only the server, application and cube picker; no cube view is
					// opened.
					writeOlapServers();
				}
				else if (action.equalsIgnoreCase("setConnect")) {
					// These parameters come from the cube option links built in writeOlapServers.
					signOnInfo.olapServer = request.getParameter("olapserver");
					signOnInfo.application = request.getParameter("app");
					signOnInfo.cube = request.getParameter("cube");
					session.setAttribute("WAPEESServlet.SignOn.info", signOnInfo);
					writer.println("<card title=\"EES\"> " +
						"<p>Powered by <big>E</big>ssbase</p>");
					writer.println("<p mode=\"nowrap\">");
					writer.println("<select>");
					writer.println("<option onpick=\"#reports\">My Reports</option>");
					
					writer.println("<option onpick=\"?action=retrieve\">Ad hoc</option>");
					
					writer.println("<option onpick=\"#calcs\">My Calcs</option>");
					writer.println("<option onpick=\"#rptScript\">Run Report Script</option>");
					writer.println("<option onpick=\"#loginScreen\">Login</option>");
					writer.println("</select>");
					writer.println("</p>");
					writer.println("</card>");
		
					writer.println("<card id=\"loginScreen\" title=\"textbox\">");
					writer.println("<p mode=\"nowrap\">" +
						"User Name:&nbsp;" +
						"<input type=\"text\" name=\"username\" value=\"guest\" />");
					writer.println("Password:&nbsp;<input type=\"password\" name=\"pwd\" value=\"password\" emptyok=\"false\" />");
					writer.println("<do type=\"accept\" label=\"Login\">" + 
						"  <go href=\"?action=signOn\" method=\"post\">" + 
						"   <postfield name=\"userName\" value=\"$(username)\"/>" + 
						"   <postfield name=\"pwd\" value=\"$(pwd)\"/>" + 
						"  </go>" + 
						" </do>" +
						"</p>");
					writer.println("</card>");

					writer.println("<card id=\"rptScript\" title=\"Run Script\">");
					writer.println("<p mode=\"nowrap\">" +
						"Enter Script to run:&nbsp;" +
						"<input type=\"text\" name=\"rScript\" value=\"\" />");
					writer.println("<do type=\"accept\" label=\"Run\">" + 
						"  <go href=\"?action=runScript&amp;rptScript=$(rScript) \"/>" + 
						" </do>");
					writer.println("</p>");
					writer.println("</card>");
			
					// listScripts writes the "#reports" and "#calcs" cards this menu points to;
					// scriptType tells it which list to produce, so it must be set before each
					// call.
					signOnToEES(signOnInfo);
					connectToCube(signOnInfo);
					scriptType	= "reportScript";
					listScripts();
					scriptType = "calcScript";
					listScripts();
				}
				else { 
					// Every other action signs on and opens the cube again from the session's
					// SignOnInfo, because the previous request signed off in its finally block.
					signOnToEES(signOnInfo);
					connectToCube(signOnInfo);
					if (action.equalsIgnoreCase("runReport")) {
						reportName = request.getParameter("reportName");
						runGridOperation(action);
					}
					else if (action.equalsIgnoreCase("runScript")) {
						rptScript = request.getParameter("rptScript");
						runGridOperation(action);
					}
					else if (action.equalsIgnoreCase("retrieve")) {
						runGridOperation(action);
					}
					else if(action.equalsIgnoreCase("runCalc")) {
						calcName = request.getParameter("calcName");
						doCalc();
						writer.println("<card title=\"Calc\"> <p>" + "Calculation Completed" + "</p></card>");
					}
					else {
						// Integer.parseInt throws NumberFormatException when r or c is missing or
						// not a number, and the generic handler turns that into an error card.
						point = new Point(Integer.parseInt(request.getParameter("r")),
							Integer.parseInt(request.getParameter("c")));
						// the grid this user saw, on this request's cube view
						savedGrid = (IEssGridView) session.getAttribute("WAPEESServlet.grid");
						grid = cubeView.getGridView();
						// Copies size and values cell by cell; a saved 6 by 5 grid, for example,
						// takes 30 setValue calls.
						grid.setSize(savedGrid.getCountRows(), savedGrid.getCountColumns());
						for (int r = 0; r < savedGrid.getCountRows(); r++)
							for (int c = 0; c < savedGrid.getCountColumns(); c++)
								grid.setValue(r, c, savedGrid.getValue(r, c));
						runGridOperation(action);
					}
				}
			}

	       } 
		catch(EssException essexc) {
			// The message is escaped so markup characters or '$' in it do not break the WML.
			writer.println("<card title=\"Error\"> <p>" + "Error: " + escapeMarkup(essexc.getMessage()) + "</p></card>");
		}
		catch(Exception exc) {
			writer.println("<card title=\"Error\"> <p>" + "Error: " + escapeMarkup(exc.getMessage()) + "</p></card>");
		}
		finally {
			// These fields are reset so the next request, which uses the same servlet instance,
			// starts without a cube, a cube view or a connection.
			lastQuery=null;
			queryCache=null;
			cube=null;
			try{
				if(cubeView!=null)
					cubeView.close();
			}
			catch(EssException essexc) {
				writer.println("<card title=\"Error\"> <p>" + "Error: " + escapeMarkup(essexc.getMessage()) + "</p></card>");
			}
			cubeView=null;
			try{
				if(olapServer!=null && olapServer.isConnected())
					olapServer.disconnect();

			olapServer=null;
			}
			catch(EssException essexc) {
				writer.println("<card title=\"Error\"> <p>" + "Error: " + escapeMarkup(essexc.getMessage()) + "</p></card>");
			}
			olapServer=null;
			try{
				if(ralnetia!=null && ralnetia.isSignedOn())
					ralnetia.signOff();
			}
			catch(EssException essexc) {
				writer.println("<card title=\"Error\"> <p>" + "Error: " + escapeMarkup(essexc.getMessage()) + "</p></card>");
			}
			ralnetia=null;
		}
		// Written after the finally block, so the deck is closed whether the action succeeded or
		// produced an error card.
		writer.println("</wml>");
	}

	 /**
	  * Writes a card of report scripts (id reports) or calc scripts (id calcs), chosen by the
	  * scriptType field; when the cube has no file of that kind, no card is written. It reuses the
	  * olapServer and cube fields when they are already set and otherwise connects to the server
	  * named in signOnInfo and looks up the cube, so the second call in setConnect reuses what the
	  * first opened.
	  */
	 private void listScripts() 
	throws EssException {
		IEssIterator fileList = null;
		IEssOlapFileObject fileObject = null;
		String outStr = null; 
		String tmpStr = null;
		try {

			if (olapServer == null || !olapServer.isConnected()) {
				olapServer = domain.getOlapServer(signOnInfo.olapServer);
				olapServer.connect();
			}
			if (cube == null) {
				cube = olapServer.getApplication(signOnInfo.application).getCube(signOnInfo.cube);
			}
			if(scriptType.equalsIgnoreCase("reportScript")) {
				// 4: report script file objects
				fileList = cube.getOlapFileObjects(4);
				if (fileList != null && fileList.getCount()>0) {
				writer.println("<card id=\"reports\" title=\"Report Scripts\">");
				writer.println("<p mode=\"nowrap\"><select>");
					for(int i = 0; i <fileList.getCount(); i++) {
						fileObject = (IEssOlapFileObject)fileList.getAt(i);
						// For a script named Sales1 this gives
						// "?action=runReport&amp;reportName=Sales1", with the ampersand escaped as
						// WML requires.
						outStr = tmpStr = "?action=runReport&amp;reportName="+ fileObject.getName();
						writer.println("<option onpick=\"" +
							outStr + "\">" + fileObject.getName() + "</option>");
							outStr = tmpStr = null;
					}
							writer.println("</select></p></card>");
				}
			}
			else {
				if(scriptType.equalsIgnoreCase("calcScript")) {
					// 2: calc script file objects
					fileList = cube.getOlapFileObjects(2);
					if (fileList!=null && fileList.getCount()>0) {
						writer.println("<card id=\"calcs\" title=\"Calc Scripts\">");
						writer.println("<p mode=\"nowrap\"><select>");
						for(int i = 0; i <fileList.getCount(); i++) {
							fileObject = (IEssOlapFileObject)fileList.getAt(i);
							outStr =tmpStr=  "?action=runCalc&amp;calcName="+ fileObject.getName();
							writer.println("<option onpick=\"" +
								outStr + "\">" + fileObject.getName() + "</option>");
							outStr = tmpStr = null;
						}
						writer.println("</select></p></card>");
					}
				}
			}
			fileObject = null; 
			outStr = null;
			tmpStr= null;
		}
		catch(EssException exc) {
			throw exc;
		}
	}

	/**
	 * Builds one grid operation from action, performs it on cubeView and writes the resulting grid
	 * as a WML table. Drill operations read the point field, runReport reads reportName and
	 * runScript reads rptScript, so doGet must set these first. Unknown actions throw
	 * EssException, which doGet turns into an error card.
	 */
	private void runGridOperation(String action) 
	throws EssException {
		IEssOperation op = null;
		IEssCube cube = null;
		
		StringBuffer outputBuffer = null;
		try {
			if(action.equals("retrieve")) {
				IEssGridView gridView = cubeView.getGridView();
				// The seed grid puts Product, Market, Sales and Actual down column 1 in rows 0 to
				// 3, and Year at row 4, column 0; the retrieve then fills in the grid from these
				// labels.
				gridView.setSize(6,5); // 6 rows, 5 columns
				gridView.setValue(0,1,"Product");
				gridView.setValue(1,1,"Market");
				gridView.setValue(2,1,"Sales");
				gridView.setValue(3,1,"Actual");
				gridView.setValue(4,0,"Year");
				op = cubeView.createIEssOpRetrieve();
			}
			else if (action.equals("zoomIn")) {
				// Passes the picked row (point.x) and column (point.y), followed by two 1s.
				op = cubeView.createIEssOpZoomIn();
				((IEssOpZoomIn)op).addRange(point.x, point.y, 1 , 1);
			}
			else if (action.equals("zoomOut")) {
				op = cubeView.createIEssOpZoomOut();
				((IEssOpZoomOut)op).addRange(point.x,  point.y, 1 , 1);
			}
			else if (action.equals("keepOnly")) {
				op = cubeView.createIEssOpKeepOnly();
				((IEssOpKeepOnly)op).addRange(point.x, point.y, 1 , 1);
			}
			else if (action.equals("removeOnly")) {
				op = cubeView.createIEssOpRemoveOnly();
				((IEssOpRemoveOnly)op).addRange(point.x, point.y, 1 , 1);
			}
			else if (action.equals("pivot")) {
				op = cubeView.createIEssOpPivot();
				((IEssOpPivot)op).set(point.x, point.y);
			}
			else if(action.equals("runReport")) {
				op = cubeView.createIEssOpReport();
				((IEssOpReport)op).set(reportName, false, false);
				// The report is performed here, then a retrieve is prepared and performed at the
				// shared step below, so runReport performs two operations.
				cubeView.performOperation(op);
				op = cubeView.createIEssOpRetrieve();
			}
			else if(action.equals("runScript")) {//run report script via query
				IEssGridView gridView = cubeView.getGridView();
				op = cubeView.createIEssOpRetrieve();
				// The field itself gets " !" appended before it is used as a query in the RALNETIA
				// grammar.
				rptScript	= rptScript + " !"; 
				((IEssOpRetrieve)op).setQuery(rptScript, IEssCubeView.EEssQueryGrammar.RALNETIA);
			}
			else {
				throw new EssException("Operation not supported.");
			}
	
			cubeView.performOperation(op);
			grid = cubeView.getGridView();
			// The grid stored here is what doGet's drill branch copies back on the next request.
			session.setAttribute("WAPEESServlet.grid", grid);
			java.text.DecimalFormat format = (java.text.DecimalFormat) 
				java.text.NumberFormat.getNumberInstance(new java.util.Locale("en", "US"));
			// The locale is fixed, so separators do not depend on the server's default; 1234.5
			// prints as 1,234.50, 0 as 0.00 and -7 as -7.00.
			format.applyPattern("###,##0.00");
			if (grid != null){
				int rowCount = grid.getCountRows();
				int colCount = grid.getCountColumns();
				writer.println("<card id=\"results\"><p mode=\"nowrap\">" +
					"<table columns=\"" + String.valueOf(colCount + 1)  + "\" >");
				for (int r = 0; r < rowCount; ++r) {
						writer.println("<tr>");
					for (int c = 0; c < colCount; ++c) {
						// Ad hoc and drill results get links and typed formatting; report and
						// script results go to the plainer branch below.
						if (!action.equals("runReport") && !action.equals("runScript")) {
							if (grid.getCellContentType(r, c) != 4
								 && grid.getCellContentType(r, c) != 7
								 && grid.getCellContentType(r, c) != 9)
							{
								// Member cells link to zoomIn with their row and column, the only
								// drill link this class emits; doGet parses r and c back into
								// point.
								if (grid.getCellType(r, c) == IEssCell.EEssCellType.MEMBER)
								{
										String stringX = "<td >" +
										"<a href=\"?action=zoomIn&amp;r=" + r + "&amp;c=" + c + "\">" +
										escapeMarkup(grid.getValue(r, c)) + "</a>" +
										"</td>";
									writer.println(stringX);
									stringX = null;
								} else if (grid.getCellType(r, c) == IEssCell.EEssCellType.DATA)
								{
									String stringX = "<td>" +
										format.format(grid.getValue(r, c).getDouble()) + "</td>";
									writer.println(stringX);
									stringX = null;
								} 
								else if (grid.getCellType(r, c) == IEssCell.EEssCellType.TEXT)
								{
									String stringX = "<td>" + escapeMarkup(grid.getValue(r, c)) + "</td>";
									writer.println(stringX);
									stringX = null;
								}
								else {
									String stringX = "<td>" + escapeMarkup(grid.getValue(r, c)) + "</td>";
									writer.println(stringX);
									stringX = null;
								}
							} else {
								String stringX = "<td>" + escapeMarkup(grid.getValue(r, c)) + "</td>";
								writer.println(stringX);
								stringX = null;
							}
						}
						else { //display as report
							// In report mode only DATA cells with content type 3 are formatted as
							// numbers; every other cell is shown as escaped text.
							if (grid.getCellType(r, c) == IEssCell.EEssCellType.DATA &&
								grid.getCellContentType(r, c) == 3)
							{
								String stringX = "<td>" +
									format.format(grid.getValue(r, c).getDouble()) + "</td>";
									writer.println(stringX);
									stringX = null;
							} else {
									String stringX = "<td>" + escapeMarkup(grid.getValue(r, c)) + "</td>";
									writer.println(stringX);
									stringX = null;
							} 
						}
					}
					writer.println("</tr>");
				}
				writer.println("</table></p></card>");
			}
			else {
				writer.println("<card><p>Your request generatred no results.</p></card>");
			}
			grid = null;
			op = null;
		}
		catch(EssException exc) {
			throw exc;
		}
	}

	/**
	 * Builds three groups of cards and prints them in order. There is one server list, one
	 * application card per server with id "S" plus the server name, and one cube card per server
	 * and application with id "n" plus both names; server alpha with app sample, for example,
	 * gives "nalphasample". Options chain these cards through "#" links, and each cube option
	 * calls setConnect with server, app and cube. Because getApplications switches the olapServer
	 * field from server to server, the field ends up holding the last server listed.
	 */
	private void writeOlapServers()
	throws EssException {
		IEssOlapServer server = null;
		IEssIterator servers = 
			domain.getChildObjects(IEssDomain.EEssDomainObjectType.OLAP_SERVER);
		StringBuffer sbServers = new StringBuffer();
		StringBuffer sbApps = new StringBuffer();
		StringBuffer sbCubes = new StringBuffer();
            	if(servers != null) {
            		sbServers.append("<card title=\"OlapServers\"> <p>Olap Servers</p>");
            		sbServers.append("<p mode=\"nowrap\">");
            		sbServers.append("<select>");
                	for(int i=0; i<servers.getCount(); i++) {
                    		server = null;
                    		server = (IEssOlapServer)servers.getAt(i);
                    		sbServers.append("<option onpick=\"#S" + server.getName() + "\">" + server.getName() + "</option>");
                    		IEssIterator apps = getApplications(server.getName());
                   		sbApps.append("<card id=\"S" + server.getName() + "\" title=\"OlapApplications\"> <p>" +
										server.getName() + ": Applications</p>");
                    		sbApps.append("<p mode=\"nowrap\">");
                    		sbApps.append("<select>");
				for(int j=0; j<apps.getCount(); j++) {
					IEssOlapApplication app = (IEssOlapApplication)apps.getAt(j);
					sbApps.append("<option onpick=\"#n" + server.getName() + app.getName() + "\">" +
						app.getName() + "</option>");
					IEssIterator cubes = app.getCubes();
					sbCubes.append("<card id=\"n" + server.getName() + app.getName() + "\" title=\"OlapCubes\"> <p>" +
									server.getName() + "\\" + app.getName() + ": Cubes</p>");
					sbCubes.append("<p mode=\"nowrap\">");
					sbCubes.append("<select>");
					for(int k=0; k<cubes.getCount(); k++) {
						IEssCube cube = (IEssCube)cubes.getAt(k);
						sbCubes.append("<option onpick=\"?action=setConnect&amp;olapserver=" + server.getName() +
							"&amp;app=" + app.getName() + "&amp;cube=" + cube.getName() + "\">" + cube.getName()
							+ "</option>");
					}
					sbCubes.append("</select>");
					sbCubes.append("</p>");
					sbCubes.append("</card>");
				}
				sbApps.append("</select>");
				sbApps.append("</p>");
				sbApps.append("</card>");
	    		}
	   	 	sbServers.append("</select>");
	    		sbServers.append("</p>");
	    		sbServers.append("</card>");
	    		writer.println(sbServers.toString());
	    		writer.println(sbApps.toString());
	    		writer.println(sbCubes.toString());
		}
		else {
	    		writer.println("<error>" + "No Registered Olap Servers" + "</error>");
		}
	}

	/**
	 * Reconnects only when no server is held, the held one is not connected, or its name differs
	 * from olapServerName ignoring case; otherwise it reuses the current connection.
	 */
	public IEssIterator getApplications(String olapServerName)
	throws EssException {
		
		try {
			if(olapServer == null || !olapServer.isConnected()
				|| !olapServer.getName().equalsIgnoreCase(olapServerName))
			{
				olapServer = domain.getOlapServer(olapServerName);
				olapServer.connect();
			}
			return olapServer.getApplications();
		}
		catch(EssException exc) {
                        throw exc;
                }
	}

	/**
	 * Connects to signOnInfo's server if needed, then looks the cube up again on every call
	 * instead of using the cube field, and runs the calc script named by the calcName field.
	 */
	public void doCalc()
	throws EssException {
		IEssCube cube = null;
		try {
			
			if(olapServer == null || !olapServer.isConnected()){
				olapServer = domain.getOlapServer(signOnInfo.olapServer);
				olapServer.connect();
			}
			cube = olapServer.getApplication(signOnInfo.application).getCube(signOnInfo.cube);
			cube.calculate(false, calcName);
		}
		catch(EssException exc) {
			throw exc;
		}
		cube = null;
	}
	
	/**
	 * Sets the domain field, which every later server and cube lookup uses; the orb passed is the
	 * servlet's field, not signinfo.orb.
	 */
	public void signOnToEES(SignOnInfo signinfo) 
	throws EssException{
		domain = ralnetia.signOn(signinfo.user, 
			signinfo.password, 
			signinfo.domain, 
			signinfo.edsServer,  //eds server
			this.orb,  //orb
			signinfo.portNumber); //port #
	}

	/**
	 * Sets cubeView, which doGet closes in its finally block; needs the domain set by signOnToEES
	 * first.
	 */
	public void connectToCube(SignOnInfo signinfo) 
	throws EssException
	{
		cubeView = domain.openCubeView("WAP Cube", signinfo.olapServer, 
										signinfo.application, signinfo.cube, 
										true, true,
										true, true);
	}

	/**
	 * Escapes the five XML special characters and doubles '$', because WML reads '$' as the start
	 * of a variable reference. Null becomes the text "null" through String.valueOf. For example,
	 * A&B $5 becomes A&amp;B $$5.
	 */
	private static String escapeMarkup(Object value) {
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			switch (ch) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				case '$': sb.append("$$"); break;
				default: sb.append(ch);
			}
		}
		return sb.toString();
	}

	/**
	 * Passes the request to doGet, which the login card needs because its form uses post.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException {
		response.getWriter();
		doGet(request, response);
	}
}
