package com.ralnetia.server.plugins.http;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.server.framework.EssLoggingService;
import com.ralnetia.server.framework.EssServerFramework;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Ralnetia Enterprise Services over http server.
 */
public class RalnetiaEnterprise extends HttpServlet 
{
    private static EssServerFramework framework;
    
    static
    {
        try 
        {
            framework = new EssServerFramework(IRalnetia.EEssOrbPluginType.HTTP, 
                                               IRalnetia.EEssOrbPluginType.sm_fromString("DIRECT"));
        } 
        catch(EssException e) 
        {
            System.out.println(e.getMessage());
        }
    }
        
    /**
     * init
     * 
     * called by the servlet container to indicate that the servlet is being placed in 
     * service.
     * 
     * @param: servlet configuration
     */ 
    public void init(ServletConfig config) throws ServletException
    {
        super.init(config);
        
        if(framework == null)
        	throw new ServletException("Cannot initialize ralnetia enterprise server framework.");
    }
    
    /**
     * doGet
     * 
     * called by the server to allow a servlet to handle a GET request.
     * 
     * @param: servlet request (htpp)
     * @param: servlet response (http)
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException 
    {
        response.setContentType("text/html");
        PrintWriter out = new PrintWriter(response.getOutputStream());
        
        out.println("<html>");
        out.println("<head><title>Ralnetia Enterprise Services</title></head>");
        out.println("<body>");
        out.println("<H1>Ralnetia Enterprise Services: Hello!</H1>");
        out.println("<p>Time = " + new Date());
        out.println("</body></html>");
        
        out.close();
    }
    
    /**
     * doPost
     * 
     * called by the server to allow a servlet to handle a POST request.
     * 
     * @param: servlet request (htpp)
     * @param: servlet response (http)
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException 
    {
        ObjectInputStream  istream = null;
        ObjectOutputStream ostream = null;
        
        try 
        {
            istream = new ObjectInputStream(request.getInputStream());
            istream.setObjectInputFilter(EssServerFramework.REQUEST_FILTER);
            ostream = new ObjectOutputStream(response.getOutputStream());
            
            Serializable[] userRequest = (Serializable[]) istream.readObject();
            Serializable   userResponse;
            
            try 
            { 
            	userResponse = framework.invokeMethod(userRequest, false, null, false); 
            }
            catch(EssException e) 
            { 
				EssLoggingService.logErrMsg(e);
            	
            	userResponse = e; 
            }
            
            ostream.writeObject(userResponse);
        } 
        catch(Exception e) 
        { 
            EssLoggingService.sm_logError(e.getMessage());
            
            throw new ServletException(e.getMessage());
        } 
        finally
        {
            try { if(istream != null) istream.close(); } catch (Exception e) {}
            try { if(ostream != null) ostream.close(); } catch (Exception e) {}
        }
    }
    
    /**
     * doPut
     * 
     * called by the server to allow a servlet to handle a PUT request. Not supported.
     * @param: servlet request (htpp)
     * @param: servlet response (http)
     */
    public void doPut(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {}
    
    /**
     * doDelete
     * 
     * called by the server to allow a servlet to handle a DELETE request. Not supported.
     * @param: servlet request (htpp)
     * @param: servlet response (http)
     */
    public void doDelete(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {}
    
    /**
     * getServletInfo
     * 
     * called by the servlet container to obtain a brief description of the servlet.
     *  
     * @returns: information about servlet
     */
    public String getServletInfo()
    {
        return "This is Ralnetia Enterprise Services.";
    }
    
    //============= Test Methods ===============
    
	public static void main_test(String args[]) 
	{
		ObjectInputStream istream = null;
    	
        try 
        {
        	URL url = new URL("http://localhost:7001/RalnetiaEnterprise");

        	int[][] arr1 = new int[5][5]; arr1[3][3] = 987;
        	Serializable[] userRequest = { new Integer(55), arr1, new Short((short)66), new String("Test"), new Boolean(true) };
        	
            // Open and set up URLConnection.     
            URLConnection con = url.openConnection(); 
            con.setDoInput(true);
            con.setDoOutput(true); 
            con.setUseCaches(false);

            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        
            // Send the request.
            ObjectOutputStream ostream = new ObjectOutputStream(con.getOutputStream());
            
            for(int i=0;i<userRequest.length;++i)
                ostream.writeObject(userRequest[i]);
            
            ostream.flush();
            ostream.close();
            
            // Get the response.
            istream = new ObjectInputStream(con.getInputStream());
            Serializable userResponse = (Serializable) istream.readObject();
            if(userResponse instanceof Exception)
                throw (Exception)userResponse;
            else if(userResponse instanceof Integer)
            {
                Integer userResp = (Integer) userResponse;
                System.out.println("Its Int: " + userResp.intValue());
            }
            else if(userResponse instanceof String)
            {
                System.out.println("Its String: " + (String) userResponse);
            }
        }
        catch(Exception e)
        {
			EssLoggingService.logErrMsg(e);
        }
        finally 
        { 
            try { if(istream != null) istream.close(); } catch (Exception e) {}
        }
	}    
}
