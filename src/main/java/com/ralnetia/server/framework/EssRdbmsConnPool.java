/*
 * Fills a connection pool with JDBC connections opened up front, all with the same URL,
 * credentials and auto-commit setting, and closes them all when the pool is closed.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Vector;

public class EssRdbmsConnPool extends EssConnPool {

	public EssRdbmsConnPool(String url, String user, String pswd, int nConns, boolean autoCommit, int timeoutMilli)
			throws EssException {

		super(nConns, nConns, 0, timeoutMilli);

		int nOpen = 0;

		try {
			// Connections are opened one at a time; a failure stops the loop, and the pool keeps
			// whatever was opened before it.
			for (nOpen = 0; nOpen < nConns; nOpen++) {
				Connection conn = DriverManager.getConnection(url, user, pswd);
				conn.setAutoCommit(autoCommit);
				addConnection(conn);
			}
		} catch (Exception ce) {
			// Only a failure on the very first connection aborts construction; a later failure
			// leaves a smaller pool, so 3 of 5 opened prints that count and carries on.
			if (nOpen == 0) {
				if (ce instanceof SQLException) {
					String sqlState = ((SQLException)ce).getSQLState();
					// SQL state 42705 on the first connection is reported as the missing
					// 'ralnetia' database.
					if ((sqlState != null) && (sqlState.equals("42705"))) {
						throw new EssException("Database named 'ralnetia' is not found. "
								+ "You need to create this before starting EES server.");
					}
				}

				throw new EssException("Cannot connect to database using JDBC. " + ce.getMessage());
			} else {
				System.out.println("Opened " + nOpen + " connections out of the requested " + nConns + " connections."
						+ " Error: " + ce.getMessage());
			}
		}
	}

	protected Object openConnection() throws EssException {
		throw new EssException("Not implemented.");
	}

	public Object reOpenConnection(Object conn) throws EssException {
		throw new EssException("Not implemented.");
	}

	public synchronized void close() throws EssException {

		Vector connSet = getAllConnections();
		if (connSet.size() > 0) {
			System.out.println("Closing domain store database connection pool...");
			// Each close error is printed and skipped, so the remaining connections are still
			// closed before the base pool is closed.
			for (int i = 0; i < connSet.size(); i++) {
				try {
					Connection connNext = (Connection)connSet.elementAt(i);
					connNext.close();
				} catch (Exception e) {
					System.out.println("Error: " + e.getMessage());
				}
			}
		}

		super.close();
	}
}
