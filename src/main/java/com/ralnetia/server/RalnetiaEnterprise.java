/*
 * Starts the enterprise server in the mode named by the first argument, after storing an optional
 * properties file name and service flag in shared static fields. CORBA mode sets ORB system
 * properties and passes the arguments to EdsServer, EJB and HTTP start weblogic.Server by
 * reflection, and tcpip delegates to the tcpip plugin. Start failures are logged, not thrown.
 */
package com.ralnetia.server;

import java.lang.reflect.Method;

import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.server.framework.EssLoggingService;
import com.brinera.ralnetia.server.plugins.corba.EdsServer;

public class RalnetiaEnterprise {

	public static void main(String[] pArgs) {
		try {
			if (pArgs.length == 0) {
				System.out
						.println("\nUsage: java com.ralnetia.server.RalnetiaEnterprise corba|tcpip propsFile");
				System.exit(0);
			}
			// For example, "tcpip server.props" stores "server.props" as the properties file name.
			if (pArgs.length > 1)
				RalnetiaProperties.s_essPropsFileName = pArgs[1];
			// Only a third argument equal to "true", ignoring case, sets the flag, and other
			// values leave it unchanged.
			if (pArgs.length > 2 && pArgs[2].equalsIgnoreCase("true"))
				RalnetiaProperties.s_isService = true;
			if (pArgs[0].equalsIgnoreCase(
					IRalnetia.EEssOrbPluginType.CORBA.stringValue())) {
				try {
					// These are set before EdsServer.main runs, so any ORB created through the
					// standard lookup uses them.
					System.setProperty("org.omg.CORBA.ORBClass",
							"com.inprise.vbroker.orb.ORB");
					System.setProperty(
							"org.omg.CORBA.ORBSingletonClass",
							"com.inprise.vbroker.orb.ORBSingleton");
					System.setProperty("javax.rmi.CORBA.StubClass",
							"com.inprise.vbroker.rmi.CORBA.StubImpl");
					System.setProperty("javax.rmi.CORBA.UtilClass",
							"com.inprise.vbroker.rmi.CORBA.UtilImpl");
					System.setProperty(
							"javax.rmi.PortableRemoteObjectClass",
							"com.inprise.vbroker.rmi.PortableRemoteObjectImpl");
					System.setProperty("vbroker.agent.port", "14000");
				} catch (Exception _e) {
					EssLoggingService.logErrMsg("Cannot set CORBA properties. "
							+ _e.getMessage());
					// Rethrowing skips starting the server, and the outer handler logs it again.
					throw _e;
				}
				EdsServer.main(pArgs);
			} else if (pArgs[0].equalsIgnoreCase(
					IRalnetia.EEssOrbPluginType.EJB
							.stringValue())
					|| pArgs[0].equalsIgnoreCase(
							IRalnetia.EEssOrbPluginType.HTTP
									.stringValue())) {
				// EJB and HTTP modes are hosted by the WebLogic server
				Class _weblogicClass = Class.forName("weblogic.Server");
				Method _mainMethod = _weblogicClass.getMethod("main",
						new Class[] { String[].class });
				// WebLogic gets an empty argument list rather than pArgs, and the target object is
				// ignored because main is static.
				_mainMethod.invoke(_weblogicClass, new Object[] { new String[0]});
			} else if (pArgs[0].equalsIgnoreCase("tcpip")) {
				com.ralnetia.server.plugins.tcpip.RalnetiaEnterprise
						.main(pArgs);
			} else
				EssLoggingService
						.logErrMsg("Error: Cannot start Ralnetia Enterprise Services server."
								+ "Invalid ORB type specified - Valid values are corba or tcpip.");
		} catch (Throwable _e) {
			EssLoggingService
					.logErrMsg("Error: Cannot start Ralnetia Enterprise Services server. "
							+ _e.getMessage());
		}
	}

	/**
	 * Stop core Enterprise server
	 */
	public static void stop(String[] args) {
		com.ralnetia.server.plugins.tcpip.RalnetiaEnterprise.stop("");
	}

	public static void start() {
		// No properties file argument is passed, so the stored file name keeps its current value.
		main(new String[] { "tcpip" });		
	}

	public static void stop() {
		stop(null);}	
	
}
