/*
 * Runs an interactive command console on its own thread when the system.cmdShell.start setting is
 * true, and shuts the server down when the console reports quit. One static reference tracks the
 * started thread for the stop and running checks.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.session.EssUserCommandConsole;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class EssServerCommandConsole extends Thread {

	private static EssServerCommandConsole interpreter = null;

	private EssEngineContext engineContext;

	public static void startInterpreter(EssEngineContext context_p)
		throws EssException {
		if (context_p.config.getBooleanValue("system.cmdShell.start")) {
			EssLoggingService.sm_logInfo("\nSetting up command shell...");
			interpreter = new EssServerCommandConsole(context_p);
			interpreter.start();
		}
	}

	public static void stopInterpreter() {
		if (interpreter != null) {
			interpreter.stop();
		}
	}

	public static boolean isInterpreterRunning() {
		if (interpreter == null) {
			return false;
		} else {
			return interpreter.isAlive();
		}
	}

	public EssServerCommandConsole(EssEngineContext context_p) {
		engineContext = context_p;
	}

	/**
	 * Reads one line from standard input; an I/O error returns the empty string, and end of input
	 * returns null.
	 */
	public String readString() {
		String line = "";
		try {
			InputStreamReader inputStreamReader = new InputStreamReader(System.in);
			BufferedReader reader = new BufferedReader(inputStreamReader);

			line = reader.readLine();
		} catch (IOException ie) {
			/* ignore exception */
		}
		return line;
	}

	public void run() {
		// The console call blocks this thread until the console loop ends, and its result says
		// whether the user asked to quit.
		boolean quit = (new EssUserCommandConsole("ESS>", true, true, true)).runInterpreter();

		if (quit) {
			try {
				// System.exit is in the finally block, so the process exits even if terminate
				// throws.
				engineContext.serverFramework.terminate();
			} catch (Exception e) {
				System.out.println("Error: " + e.getMessage());
			}finally {
				System.exit(0);
			}
		}
	}
}
