/*
 * Stand-in for the WebLogic application server (not to be had here), which the launcher starts in
 * its http and ejb modes: a Jetty servlet container on the port of weblogic.ListenPort (default
 * 7001, the port the API's HTTP plugin takes by default) serving the enterprise server servlet at
 * /RalnetiaEnterprise (the path the HTTP plugin posts to), the WAP servlet at /RalnetiaWireless,
 * and the session beans at /t3 (weblogic.BeanServlet), which weblogic.jndi.WLInitialContextFactory
 * reaches.
 */
package weblogic;

import org.eclipse.jetty.servlet.ServletContextHandler;

public class Server
{
    /**
     * This stub ignores its arguments; WebLogic's own server accepts options such as -help.
     */
    public static void main(String[] args) throws Exception
    {
        org.eclipse.jetty.server.Server jetty = new org.eclipse.jetty.server.Server(Integer.getInteger("weblogic.ListenPort", 7001));
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.addServlet("com.ralnetia.server.plugins.http.RalnetiaEnterprise", "/RalnetiaEnterprise").setInitOrder(0);
        context.addServlet("com.ralnetia.server.RalnetiaWireless", "/RalnetiaWireless");
        context.addServlet(BeanServlet.class, "/t3/*");
        jetty.setHandler(context);
        jetty.start();
        jetty.join();
    }
}
