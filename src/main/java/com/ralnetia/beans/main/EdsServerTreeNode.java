/*
 * Tree node that accepts start and stop requests without acting on them and always reports itself
 * as not running.
 */
package com.ralnetia.beans.main;

import com.ralnetia.beans.main.event.IStartServer;
import com.ralnetia.beans.main.event.IStopServer;

public class EdsServerTreeNode extends EdsTreeNode implements IStartServer, IStopServer {
	
	public void startServer() {

	}
	public void stopServer() {

	}
	public boolean isRunning() {
		
		return false;
	}

}
