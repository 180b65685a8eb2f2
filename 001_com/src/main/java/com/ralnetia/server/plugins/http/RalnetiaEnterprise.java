/*
 * Servlet that acts as an HTTP front end to a server framework. A POST body holds a
 * Java-serialized array whose first element is an integer command code; the framework runs the
 * command and sends back its result, or the EssException it raised, serialized the same way. init
 * creates one framework instance, doPost uses it for each request, and destroy terminates it.
 * Before any deserialization, doPost checks a special header; when it matches, the body is read as
 * UTF-8 text, handed to the cluster handler, and the handler's text is written back as XML. GET
 * returns a fixed HTML page, and a failure in GET or POST is logged and answered with a 500.
 */
package com.ralnetia.server.plugins.http;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssGeneralMessage;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.server.framework.EssClusterHandler;
import com.ralnetia.server.framework.EssServerFramework;
import com.ralnetia.server.framework.HASSession;
import com.ralnetia.server.framework.HASSessionManager;
import com.ralnetia.services.olap.main.main_direct.EssUtilsDir;
import com.brinera.dsf.server.framework.DsfLoggingService;
import com.brinera.dsf.server.framework.DsfResourceBundle;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class RalnetiaEnterprise extends HttpServlet {

    /**
     * Key for a generated session id stored as an HttpSession attribute, used only when app-server
     * scaling is enabled in the framework config.
     */
    private static final String JSESSIONID = "JSESSIONID";
    /**
     * Name of the header that marks a cluster-node lookup; its value is compared with the expected
     * value below ignoring case, so "on" also matches.
     */
    private final String SPCL_PURPOSE_ESB_CLUSTER_INFO_REQUEST = "GET_ACTIVE_RALNETIA_NODE";
    private final String SPCL_PURPOSE_ESB_CLUSTER_INFO_REQUEST_EXPECTED_VALUE = "ON";


    // EssServerFramework object
    private EssServerFramework s_frameWork = null;

    /**
	 * initialize the RalnetiaEnterprise servlet
	 */
	public void init(ServletConfig config) throws ServletException {
		super.init(config);

	    // initialize the properties file name
        RalnetiaProperties.initPropertiesFileName( getInitParameter( "ralnetia.properties" ), false );

        // A framework that already exists is kept rather than rebuilt, but the properties file
        // name above is still set on every init call.
        if (s_frameWork != null) {
            return;
       }

        try {
            // Any Throwable here is logged and rethrown as ServletException, so the container does
            // not put the servlet into service.
            s_frameWork = new EssServerFramework(
                    IRalnetia.EEssOrbPluginType.HTTP,
                    IRalnetia.EEssOrbPluginType.sm_fromString("DIRECT")
            );
        } catch (Throwable t) {
            DsfLoggingService.sm_logError(t);
            throw new ServletException(DsfResourceBundle.sm_getString("Cannot_initialize_ralnetia_deployment_server_framework."));
        }
    }

    /**
	 * Process the HTTP Get request.
	 * Simply echo back a simple HTML page
	 */
	public void doGet (HttpServletRequest request, HttpServletResponse response) {
	  try {
	    //Send the page
	    response.setContentType("text/html");
	    PrintWriter out = new PrintWriter (response.getOutputStream());
        out.println ("<html>");
        out.println ("<head><title>Hyperion Provider Services</title></head>");
        out.println ("<body>");
        out.println("<h2>Hyperion Provider Services</h2>");
        out.println ("</body></html>");
        out.close();
      } catch (Throwable e) { //catch all exceptions
        try {
          DsfLoggingService.sm_logError(e);
          // sendError has its own try because it throws when the response is already committed;
          // the setStatus below is still attempted either way.
          response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,EssGeneralMessage.getSystemMessageString("Provider_Server_Error_Contact_Admin",new Object[] {"Internal Server Error."}, 3));
        } catch (Throwable t2) {
        }
        //ensure we set no additional information after exception occured
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      }
    }

    /**
	 * Process the HTTP Post request.
     * Read in the posted command arguments from the client.
     * Execute the command and send the result back to the client.
	 */
	public void doPost (HttpServletRequest request, HttpServletResponse response) {
      try {
        // process special request for cluster node information
        if (doGetActiveEsbaseNode(request, response)) {
            return;
        }

        ObjectInputStream in  = null;
        ObjectOutputStream out = null;
        try {
          Object res = null;
          in  = new ObjectInputStream(request.getInputStream());
          // The filter is set before the first readObject, so every object read from the request
          // stream passes through it.
          in.setObjectInputFilter(EssServerFramework.REQUEST_FILTER);
          // Building the ObjectOutputStream writes its stream header to the response before the
          // command runs.
          out = new ObjectOutputStream(response.getOutputStream());

          //read in the parameters
          Serializable[] args = (Serializable[])(Serializable[])in.readObject();
          //execute the command
          try {
              // args[0] must be an Integer; an empty array or another type throws an exception
              // that is not an EssException, so it reaches the outer catch and becomes a 500.
              int cmd = ((Integer)args[0]).intValue();
              res = s_frameWork.invokeMethod(cmd, args, false, null, false);
          } catch (EssException eE) {
              DsfLoggingService.sm_logError(eE);
              // The EssException becomes the reply object, so the client gets the failure through
              // the normal protocol instead of an HTTP error.
              res = eE;
          }

          if (s_frameWork.m_engCxt.config.m_system_allowAppserverScaling) {
              // getSession(true) creates a container session when none exists yet.
              HttpSession httpSession = request.getSession(true);

              // Get an id from the request
              if (httpSession != null) {
                String JSessionID = (String) httpSession.getAttribute(JSESSIONID);
                DsfLoggingService.sm_logDebug("Incoming session id:" + JSessionID);

                // The id is generated only on the first request of a container session; later
                // requests in that session keep it.
                if (JSessionID == null) {
                  //first time the client goes to the server.
                   //Set the session id here
                  DsfLoggingService.sm_logDebug("Setting Session...");
                  String sessionId = HASSessionManager.getNewSessionId() ;
                  httpSession.setAttribute(JSESSIONID, sessionId) ;
                  DsfLoggingService.sm_logDebug("New JAPI session id:" + sessionId);
                }
              }
            }

          //write back the result
         out.writeObject(res);
      } finally {

          // Reset the default language after processing the request.
          try {
          // Runs in finally so it happens whether or not the command succeeded; its errors are
          // swallowed so the streams below still get closed.
          HASSession.setDefaultLanguage();
          }
          catch (Throwable t) {
              // no worries
          }

        // Each close has its own try, so a failure closing the input does not stop the output from
        // being closed.
        try {if (in != null) in.close();}catch (Exception e){}
        try {if (out != null)out.close();}catch (Exception e){}
      }
      } catch (Throwable e) { //catch all exceptions
        try {
          DsfLoggingService.sm_logError(e);
          response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,EssGeneralMessage.getSystemMessageString("Provider_Server_Error_Contact_Admin",new Object[] {"Internal Server Error."}, 3));
        } catch (Throwable t2) {
        }
        //ensure we set no additional information after exception occured
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      }
    }

	/**
	 * PUT and DELETE have empty bodies, so they return without writing anything instead of
	 * HttpServlet's default error reply.
	 */
	public void doPut(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    }

    public void doDelete(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

   	}
    /**
	 * Returns information about the servlet
	 */
	public String getServletInfo () {
        String info = "This is Hyperion Provider Services.";

        return info;
    }

	/**
	 * finalize the RalnetiaEnterprise servlet
	 */
    public void destroy()
    {
        super.destroy();
        // terminate the server framework
        if (s_frameWork != null) {
            try {
                // Termination errors are logged by message only and not rethrown.
                s_frameWork.terminate();
            }
            catch (Throwable ignored) {
                DsfLoggingService.sm_logError(ignored.getMessage());
            }
        }
    }

    private boolean doGetActiveEsbaseNode(HttpServletRequest request, HttpServletResponse response) throws IOException {
         // A header value of "ON" makes the method return true; a missing header or "off" returns
         // false and the caller uses the serialized protocol.
         String spclExpectedValue = request.getHeader(SPCL_PURPOSE_ESB_CLUSTER_INFO_REQUEST);
        // check if request for special cluster consisting of node information
        if (spclExpectedValue == null || !spclExpectedValue.equalsIgnoreCase(SPCL_PURPOSE_ESB_CLUSTER_INFO_REQUEST_EXPECTED_VALUE)) {
            return false;
        }

        final int BUFFER_LEN_INCREMENT = 512;

        StringBuffer stringBuf = new StringBuffer( );
        ServletInputStream icp = request.getInputStream();
        InputStreamReader isReader =  new InputStreamReader(icp,"UTF-8");
        char[] dataBuf = new char[BUFFER_LEN_INCREMENT] ;
        int readLength = -1 ;

        // Reads 512-char chunks until the stream ends, holding the whole body in memory.
        while ((readLength = isReader.read(dataBuf)) > 0) {
            stringBuf.append(dataBuf, 0, readLength) ;
        }

        if (DsfLoggingService.sm_isLogDebug()) {
            // The masked string is built only when debug logging is on; Password and then CssToken
            // content are masked before logging.
            String xmlStr =  stringBuf.length() > 0 ?
                EssUtilsDir.maskCredentialContent(EssUtilsDir.maskCredentialContent(stringBuf.toString(), "Password"), "CssToken") :
                "--- NO CLUSTER (OPMN/Standalone) XML REQUEST CONTENT SENT BY CLIENT ---";
                DsfLoggingService.sm_logDebug("Processing "+SPCL_PURPOSE_ESB_CLUSTER_INFO_REQUEST+" request: \n\t"+xmlStr);
        }
        // With an empty body nothing is written, yet the method still returns true, so the
        // response stays empty.
        if (stringBuf.length() > 0) {
            // pass string buffer to handler to parse and return server to direct to
            String respData = EssClusterHandler.getInstance().getActiveEsbaseNode(stringBuf.toString(), request.getRemoteHost());
            writeResponseForClusterReq(respData, response);
        }
        return true;
    }

    /**
     *  Function to write cluster information to be provided to clients
     * @param respData
     * @param a_response
     */
    private void writeResponseForClusterReq(String respData, HttpServletResponse a_response) throws IOException {
        final String respContentTypeBody = "text/xml;charset=utf-8";
        a_response.setContentType(respContentTypeBody);

        // set header length
        int contLen = respData.getBytes("UTF-8").length;
        if (DsfLoggingService.sm_isLogDebug()) {
            DsfLoggingService.sm_logDebug("Writing response for "+SPCL_PURPOSE_ESB_CLUSTER_INFO_REQUEST+"(ContentLen="+contLen+"). Data Content: \n\t"+EssUtilsDir.maskCredentialContent(respData, "CssToken"));
        }
        a_response.setContentLength(contLen);

        // getWriter comes after setContentType, so it encodes in UTF-8 and matches the length set
        // above.
        Writer writer = a_response.getWriter();
        writer.write(respData);
        writer.flush();
        writer.close();
    }

}
