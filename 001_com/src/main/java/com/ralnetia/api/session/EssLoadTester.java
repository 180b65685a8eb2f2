/*
 * Runs a multi-threaded load test against a cube view service. main starts s_cntThreads threads;
 * each one signs on, opens one cube view, runs s_cntIterations grid operations on it and signs
 * off. Each thread steps through its own fixed cycle of operations held in m_nextCvOp, prints each
 * resulting grid, and writes a success and failure summary into its own slot of s_results. main
 * polls the shared s_cntThreadsComplete counter until every thread has reported, then prints the
 * summaries and the elapsed time. olapMaxSessionTest is a separate interactive routine that opens
 * many server, outline, member selection or view sessions at once and closes them when ENTER is
 * pressed.
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.dataquery.IEssGridView;
import com.ralnetia.api.dataquery.IEssOpKeepOnly;
import com.ralnetia.api.dataquery.IEssOpPivot;
import com.ralnetia.api.dataquery.IEssOpRemoveOnly;
import com.ralnetia.api.dataquery.IEssOpRetrieve;
import com.ralnetia.api.dataquery.IEssOpZoomIn;
import com.ralnetia.api.dataquery.IEssOpZoomOut;
import com.ralnetia.api.dataquery.IEssOperation;
import com.ralnetia.api.datasource.EssOutlineEditOption;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.metadata.IEssCubeOutline;
import com.ralnetia.api.metadata.IEssMemberSelection;

/**
 * Each instance is one worker thread; m_threadId is its index into s_threads and s_results.
 */
public class EssLoadTester extends Thread {

	// Options
	private static int s_cntIterations = 6;

	/**
	 * main sizes s_threads and s_results from this value and also compares the completion count
	 * against it, so set it through setCntThreads before main runs.
	 */
	private static int s_cntThreads = 1;

	private static String s_userName = "admin";

	private static String s_password = "password";

	private static String s_domainName = "ralnetia";

	private static String s_olapServer = "localhost";

	private static String s_appName = "demo";

	private static String s_dbName = "basic";

	private static String s_prefHost = "localhost";

	public static int s_port = 5001;

	public static boolean s_useConnPool = true;

	public static boolean s_connPerOp = true;

	public static boolean s_useCluster = true;

	public static boolean s_readOnly = true;

	/**
	 * Passed to setDedicatedServerThreadNeeded in run before sign-on.
	 */
	public static boolean s_needDedicatedServerThread = false;

	// Internal variables
	private static EssLoadTester[] s_threads;

	/**
	 * One summary string per thread, indexed by thread id; each thread writes only its own slot,
	 * and main reads the slots only after all threads are counted complete.
	 */
	private static String[] s_results;

	/**
	 * Volatile so that main's lock-free polling loop sees the increments made by worker threads.
	 */
	private static volatile int s_cntThreadsComplete;

	/**
	 * Slept before every iteration, including the first.
	 */
	private static int s_pauseBetweenIteration = 10; // in ms

	// Test cases
	public static int TEST_CASE_CUBE_VIEW_OPERATIONS = 0;

	// Max test cases
	// Please increment it whenever you add new test case
	public static int s_countTestCases = 1;

	/**
	 * Indexed by the TEST_CASE_ constants, so its length must cover every such index.
	 */
	public boolean[] s_testCasesEnabled = {true};

	/**
	 * Chooses the grid layout built before each operation: 1 is a 3 by 5 grid and 2 is a 12 by 4
	 * grid; any other value makes every iteration throw EssException and count as failed.
	 */
	public static int s_testDataId = 1;

	public static Boolean s_lock = true;

	/**
	 * Taken in main just before the threads start; the final message divides elapsed milliseconds
	 * by 1000 with integer division, so 2999 ms is reported as 2 seconds.
	 */
	public static long s_time;

	/**
	 * Transport type passed to signOn in run.
	 */
	public static IRalnetia.EEssOrbPluginType s_orbType = IRalnetia.EEssOrbPluginType.TCPIP;

	// Thread specific values
	private int m_threadId;

	/**
	 * Next operation in this thread's cycle: retrieve, zoomin, zoomout, keeponly, removeonly,
	 * pivot, then retrieve again. Each thread has its own copy, so threads cycle independently;
	 * the conditional_retrieve branch never changes this field.
	 */
	private String m_nextCvOp = "retrieve";

	public EssLoadTester(int threadId) {
		m_threadId = threadId;
	}

	/**
	 * ++ on a volatile int is not atomic, so the increment takes the class lock; the method's own
	 * synchronized locks only this thread's instance, which no other thread uses, so only the
	 * class lock orders concurrent finishers.
	 */
	private synchronized void increment_s_cntThreadsComplete() {
		synchronized (EssLoadTester.class) {
			s_cntThreadsComplete++;
		}
	}

	/**
	 * With no arguments or with help, prints usage and exits; any other arguments are not parsed,
	 * so the run uses the static option values from their defaults or the setters.
	 */
	public static void main(String[] args) {
		if (args == null || args.length == 0
				|| (args.length > 0 && (args[0].equals("help")))) {
			System.out
					.println("\nUsage: EssLoadTester numIterations=1 numThreads=1 cmdFiles=<commaSeparatedFiles> outFilePrefix=<outFilePrefix>\n");
			System.exit(0);
		}

		System.out
				.println("\nRalnetia Enterprise Services Load Test\n--------------------------------------\n");

		System.out.println("Number of threads: " + s_cntThreads);
		System.out.println("Number of iterations per threads: " + s_cntIterations);
		System.out.println("User name: " + s_userName);
		// The password value is never printed.
		System.out.println("Password: ********");
		System.out.println("Preferred EES server: " + s_prefHost);
		System.out.println("Port: " + s_port);
		System.out.println("OLAP server: " + s_olapServer);
		System.out.println("Use connection pool if available: " + (s_useConnPool ? "true" : "false"));
		System.out.println("Connection per operation: " + (s_connPerOp ? "true" : "false"));
		System.out.println("Use cluster if available: " + (s_useCluster ? "true" : "false"));
		System.out.println("Open in read only mode: " + (s_readOnly ? "true" : "false"));
		System.out.println("\n");

		// create threads
		s_threads = new EssLoadTester[s_cntThreads];
		s_results = new String[s_cntThreads];
		boolean allFinished = false;
		s_cntThreadsComplete = 0;
		s_time = System.currentTimeMillis();
		// Threads start in id order, and each receives its index so that it writes only
		// s_results[id].
		for (int id = 0; id < s_cntThreads; ++id) {
			s_threads[id] = new EssLoadTester(id);
			s_threads[id].start();
		}

		// wait
		while (!allFinished) {
			// Every thread writes its s_results slot before incrementing the counter in its
			// finally block, so once the count matches all summaries are in place.
			if (s_cntThreadsComplete == s_cntThreads) {
				allFinished = true;
				printCurrentStatus();
				System.out.println("Test Complete. Time taken "
						+ ((System.currentTimeMillis() - s_time) / 1000) + " seconds.");
				return;
			}
			try {
				// Thread.sleep, reached as an inherited static; an interruption ends main without
				// printing the results.
				sleep(10);
			} catch (Exception e) {
				return;
			}
		}
	}

	private static void printCurrentStatus() {
		for (int i = 0; i < s_cntThreads; ++i) {
			if (s_results != null)
				System.out.println(s_results[i]);
			else
				System.out.println("\nThread-" + i + " is not complete.");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		// cnt counts attempted iterations; each finished attempt adds to either cntSucceeded or
		// cntFailed, so their sum equals cnt unless a non-EssException ends the loop early.
		int cnt = 0;
		IRalnetia ess = null;
		String threadOutPrefix = "Thread-" + m_threadId + " iterations";

		int cntSucceeded = 0;
		int cntFailed = 0;
		IEssCubeView view = null;
		try {
			// signon
			ess = IRalnetia.Home.create("12.2.1.1");
			// Must be set before signOn to affect the session.
			ess.setDedicatedServerThreadNeeded(s_needDedicatedServerThread);
			ess.signOn(s_userName, s_password, s_domainName, s_prefHost, s_orbType, s_port);
			IEssDomain domain = ess.getRootDomain();

			// With id fixed at 1, the view is opened once here and reused for every iteration; the
			// domain overload, which opens and closes its own view per call, runs only for another
			// id.
			int id = 1;
			if (s_testCasesEnabled[TEST_CASE_CUBE_VIEW_OPERATIONS] && id == 1) {
				view = domain.openCubeView("LoadTest", s_olapServer, s_appName, s_dbName,
						s_useConnPool, s_connPerOp, s_useCluster, s_readOnly);
			}

			// At 0 a failed iteration is counted and the loop goes on; at 1 the first failure
			// would end the loop.
			int stopIfFailed = 0;
			while (cnt < s_cntIterations) {
				// An InterruptedException from this sleep is not an EssException, so it skips the
				// inner catch and ends the thread through the outer catch.
				sleep(s_pauseBetweenIteration);
				try {
					if (s_testCasesEnabled[TEST_CASE_CUBE_VIEW_OPERATIONS]) {
						if (id == 1) {
							try {
								testCubeViewOperations(view, cnt);
							} catch (EssException e) {
								System.out.println("Error: " + e);
								throw e;
							}
						} else {
							testCubeViewOperations(domain, cnt);
						}
					}

					// Reached only when the operation returned without an EssException.
					++cntSucceeded;
				} catch (EssException e) {
					++cntFailed;
					if (stopIfFailed == 1) {
						break;
					}
				}
				++cnt;
			}
			// Closing and nulling the view here stops the finally block from closing it again; ess
			// is nulled after signOff for the same reason.
			if (view != null) {
				view.close();
				view = null;
			}
			ess.signOff();
			ess = null;
			// set the result
			s_results[m_threadId] = threadOutPrefix + ": Succeeded.." + cntSucceeded
					+ "  Failed.." + cntFailed + ". ";
		} catch (Exception e) {
			// set the result
			s_results[m_threadId] = threadOutPrefix + ": Succeeded.." + cntSucceeded
					+ "  Failed.." + cntFailed + ". Error: " + e.getMessage();
		} finally {
				// Runs on both paths; view and ess are still set here only when an exception
				// skipped the normal close and sign-off, and cleanup errors are appended to the
				// summary already written, just before the completion counter is incremented.
				try {
					if (view != null)
						view.close();
				} catch (EssException e) {
					s_results[m_threadId] = s_results[m_threadId] + "Error: " + e.getMessage();
				}
				try {
					if (ess != null && ess.isSignedOn()) {
						ess.signOff();
					}
				} catch (EssException e) {
					s_results[m_threadId] = s_results[m_threadId] + "Error: " + e.getMessage();
				}

				// increment the cnt complete
				increment_s_cntThreadsComplete();
		}
	}

	/**
	 * Opens a fresh view for this one call, lays out its grid, performs the next operation in the
	 * cycle, prints the result cell by cell and closes the view. On EssException it closes the
	 * view, printing and discarding any close error, and rethrows the original exception.
	 */
	void testCubeViewOperations(IEssDomain domain, int cnt) throws EssException {
		IEssCubeView view = null;
		try {
			view = domain.openCubeView("LoadTest", s_olapServer, s_appName, s_dbName,
					s_useConnPool, s_connPerOp, s_useCluster, s_readOnly);
			IEssGridView gridView = view.getGridView();
			if (s_testDataId == 1) {
				// Test data 1: Product and Market in row 0 at columns 2 and 3, Jan to Mar in row 1
				// at columns 2 to 4, Actual and Sales in row 2 at columns 0 and 1.
				gridView.setSize(3, 5);
				gridView.setValue(0, 2, "Product");
				gridView.setValue(0, 3, "Market");
				gridView.setValue(1, 2, "Jan");
				gridView.setValue(1, 3, "Feb");
				gridView.setValue(1, 4, "Mar");
				gridView.setValue(2, 0, "Actual");
				gridView.setValue(2, 1, "Sales");
			} else if (s_testDataId == 2) {
				// Test data 2: header members in rows 0 and 1, account names down column 0 from
				// row 2 to row 11.
				gridView.setSize(12, 4);
				gridView.setValue(0, 1, "Actual");
				gridView.setValue(0, 2, "Qtr1");
				gridView.setValue(0, 3, "New_York");

				gridView.setValue(1, 1, "Audio");
				gridView.setValue(1, 2, "Visual");

				gridView.setValue(2, 0, "Sales");
				gridView.setValue(3, 0, "Cost_of_Goods_Sold");
				gridView.setValue(4, 0, "Margin");
				gridView.setValue(5, 0, "Marketing");
				gridView.setValue(6, 0, "Payroll");
				gridView.setValue(7, 0, "Miscellaneous");
				gridView.setValue(8, 0, "Total_Expenses");
				gridView.setValue(9, 0, "Profit");
				gridView.setValue(10, 0, "Profit_%");
				gridView.setValue(11, 0, "Accounts");
			} else {
				throw new EssException("Unknown test data.");
			}

			IEssOperation op = null;
			// operation performed in this call; the field moves on to the next one
			String curOp = m_nextCvOp;
			// Each branch moves m_nextCvOp to its successor before performOperation runs, so the
			// cycle advances even when the operation fails; a failed zoomin, for example, is
			// followed by zoomout on the next iteration.
			if (m_nextCvOp.equals("conditional_retrieve")) {
				IEssOpRetrieve opRetrieve = view.createIEssOpRetrieve();
				op = opRetrieve;
				opRetrieve.setQuery("{TabDelim}"
						+ "<Column (Scenario, Year)"
						+ "<Row (Market, Product) " + "<Ichild Market " + "<Ichild Product !",
						IEssCubeView.EEssQueryGrammar.RALNETIA);

			} else if (m_nextCvOp.equals("retrieve")) {
				m_nextCvOp = "zoomin";
				op = view.createIEssOpRetrieve();
			} else if (m_nextCvOp.equals("zoomin")) {
				m_nextCvOp = "zoomout";
				IEssOpZoomIn opZoomIn = view.createIEssOpZoomIn();
				if (s_testDataId == 1) {
					// The range arguments depend on the test data set because the two layouts
					// place their member names in different cells.
					opZoomIn.addRange(0, 3, 1, 1);
				} else {
					opZoomIn.addRange(1, 1, 1, 1);
				}
				op = opZoomIn;
			} else if (m_nextCvOp.equals("zoomout")) {
				m_nextCvOp = "keeponly";
				IEssOpZoomOut opZoomOut = view.createIEssOpZoomOut();
				if (s_testDataId == 1) {
					opZoomOut.addRange(1, 2, 1, 1);
				} else {
					opZoomOut.addRange(1, 2, 1, 1);
				}
				op = opZoomOut;
			} else if (m_nextCvOp.equals("keeponly")) {
				m_nextCvOp = "removeonly";
				IEssOpKeepOnly opKeepOnly = view.createIEssOpKeepOnly();
				if (s_testDataId == 1) {
					opKeepOnly.addRange(1, 3, 1, 1);
				} else {
					opKeepOnly.addRange(1, 2, 1, 1);
				}
				op = opKeepOnly;
			} else if (m_nextCvOp.equals("removeonly")) {
				m_nextCvOp = "pivot";
				IEssOpRemoveOnly opRemoveOnly = view.createIEssOpRemoveOnly();
				if (s_testDataId == 1) {
					opRemoveOnly.addRange(1, 4, 1, 1);
				} else {
					opRemoveOnly.addRange(1, 2, 1, 1);
				}
				op = opRemoveOnly;
			} else if (m_nextCvOp.equals("pivot")) {
				m_nextCvOp = "retrieve";
				IEssOpPivot opPivot = view.createIEssOpPivot();
				if (s_testDataId == 1) {
					opPivot.set(0, 3);
				} else {
					opPivot.set(1, 2);
				}
				op = opPivot;
			}
			// op is null only if m_nextCvOp matches no branch, which none of the cycle's values
			// do.
			view.performOperation(op);

			// Row and column counts come from the grid after the operation, not from the layout
			// set above.
			IEssGridView rsView = view.getGridView();
			int gv_rows = rsView.getCountRows();
			int gv_cols = rsView.getCountColumns();
			IEssValueAny gvStr;
			// The grid is printed through many separate print calls, so lines from concurrent
			// threads can interleave here; the view overload builds its text first and prints it
			// once.
			System.out.print("Output for Thread: " + m_threadId + "  Iteration: " + cnt
					+ "  Operation: " + curOp + "\n");
			System.out
					.print("-------------------------------------------------------------------------------\n");
			for (int i = 0; i < gv_rows; i++) {
				for (int j = 0; j < gv_cols; j++) {
					gvStr = rsView.getValue(i, j);
					System.out.print(gvStr.toString() + "\t");
				}
				System.out.println();
			}
			System.out.println("\n");
			view.close();
		} catch (EssException e) {
			if (view != null) {
				try {
					view.close();
				} catch (EssException e2) {
					System.out.println("Error: " + e2);
				}
			}
			throw e;
		}
	}

	/**
	 * Works on the view that run owns: resets its grid to the chosen layout, performs the next
	 * operation in the cycle and prints the result. Because the grid is rebuilt at the start of
	 * every call, each operation starts from the initial layout rather than from the previous
	 * output. This overload neither opens nor closes the view.
	 */
	void testCubeViewOperations(IEssCubeView view, int cnt) throws EssException {
		try {
			IEssGridView gridView = view.getGridView();
			if (s_testDataId == 1) {
				gridView.setSize(3, 5);
				gridView.setValue(0, 2, "Product");
				gridView.setValue(0, 3, "Market");
				gridView.setValue(1, 2, "Jan");
				gridView.setValue(1, 3, "Feb");
				gridView.setValue(1, 4, "Mar");
				gridView.setValue(2, 0, "Actual");
				gridView.setValue(2, 1, "Sales");
			} else if (s_testDataId == 2) {
				gridView.setSize(12, 4);
				gridView.setValue(0, 1, "Actual");
				gridView.setValue(0, 2, "Qtr1");
				gridView.setValue(0, 3, "New_York");

				gridView.setValue(1, 1, "Audio");
				gridView.setValue(1, 2, "Visual");

				gridView.setValue(2, 0, "Sales");
				gridView.setValue(3, 0, "Cost_of_Goods_Sold");
				gridView.setValue(4, 0, "Margin");
				gridView.setValue(5, 0, "Marketing");
				gridView.setValue(6, 0, "Payroll");
				gridView.setValue(7, 0, "Miscellaneous");
				gridView.setValue(8, 0, "Total_Expenses");
				gridView.setValue(9, 0, "Profit");
				gridView.setValue(10, 0, "Profit_%");
				gridView.setValue(11, 0, "Accounts");
			} else {
				throw new EssException("Unknown test data.");
			}

			IEssOperation op = null;
			// operation performed in this call; the field moves on to the next one
			String curOp = m_nextCvOp;
			// Same cycle and advance rule as the domain overload; for test data 2 some ranges
			// differ, for example zoomin at (0, 2, 1, 1) and zoomout at (3, 0, 1, 1).
			if (m_nextCvOp.equals("conditional_retrieve")) {
				IEssOpRetrieve opRetrieve = view.createIEssOpRetrieve();
				op = opRetrieve;
				opRetrieve.setQuery("{TabDelim}"
						+ "<Column (Scenario, Year)"
						+ "<Row (Market, Product) " + "<Ichild Market " + "<Ichild Product !",
						IEssCubeView.EEssQueryGrammar.RALNETIA);
			} else if (m_nextCvOp.equals("retrieve")) {
				m_nextCvOp = "zoomin";
				op = view.createIEssOpRetrieve();
			} else if (m_nextCvOp.equals("zoomin")) {
				m_nextCvOp = "zoomout";
				IEssOpZoomIn opZoomIn = view.createIEssOpZoomIn();
				if (s_testDataId == 1) {
					opZoomIn.addRange(0, 3, 1, 1);
				} else {
					opZoomIn.addRange(0, 2, 1, 1);
				}
				op = opZoomIn;
			} else if (m_nextCvOp.equals("zoomout")) {
				m_nextCvOp = "keeponly";
				IEssOpZoomOut opZoomOut = view.createIEssOpZoomOut();
				if (s_testDataId == 1) {
					opZoomOut.addRange(1, 2, 1, 1);
				} else {
					opZoomOut.addRange(3, 0, 1, 1);
				}
				op = opZoomOut;
			} else if (m_nextCvOp.equals("keeponly")) {
				m_nextCvOp = "removeonly";
				IEssOpKeepOnly opKeepOnly = view.createIEssOpKeepOnly();
				if (s_testDataId == 1) {
					opKeepOnly.addRange(1, 3, 1, 1);
				} else {
					opKeepOnly.addRange(1, 2, 1, 1);
				}
				op = opKeepOnly;
			} else if (m_nextCvOp.equals("removeonly")) {
				m_nextCvOp = "pivot";
				IEssOpRemoveOnly opRemoveOnly = view.createIEssOpRemoveOnly();
				if (s_testDataId == 1) {
					opRemoveOnly.addRange(1, 4, 1, 1);
				} else {
					opRemoveOnly.addRange(1, 2, 1, 1);
				}
				op = opRemoveOnly;
			} else if (m_nextCvOp.equals("pivot")) {
				m_nextCvOp = "retrieve";
				IEssOpPivot opPivot = view.createIEssOpPivot();
				if (s_testDataId == 1) {
					opPivot.set(0, 3);
				} else {
					opPivot.set(1, 2);
				}
				op = opPivot;
			}
			view.performOperation(op);

			IEssGridView rsView = view.getGridView();
			int gv_rows = rsView.getCountRows();
			int gv_cols = rsView.getCountColumns();
			// The whole grid goes into one buffer and is printed with a single println, so one
			// thread's grid is not broken up by other threads' output.
			StringBuffer gvString = new StringBuffer("Output for Thread: " + m_threadId
					+ "  Iteration: " + cnt + "  Operation: " + curOp + "\n"
					+ "-------------------------------------------------------------------------------\n");
			for (int i = 0; i < gv_rows; i++) {
				for (int j = 0; j < gv_cols; j++) {
					gvString.append(rsView.getStringValue(i, j) + "\t");
				}
				gvString.append("\n");
			}
			System.out.println(gvString + "\n");
		} catch (EssException e) {
			// for debugging
			System.out.println("Error: " + e);
			// Rethrown so that run counts the iteration as failed; run prints the same error a
			// second time.
			throw e;
		}
	}

	/**
	 * Runs up to four phases in order: servers, outlines, member selections, then views, skipping
	 * any phase whose count is zero or less. Each phase waits for ENTER, opens that many sessions,
	 * reports how many opened, waits for ENTER again and closes the ones it opened.
	 */
	public static void olapMaxSessionTest(IEssDomain domain, int cntOlapServer,
			int cntOutline, int cntMemberSelection, int cntView, String olapServerName,
			String app, String db) throws EssException {
		if (cntOlapServer > 0) {
			System.out.print("\nPress <ENTER> to perform " + cntOlapServer
					+ " Olap server Open operations...");
			try {
				// Two bytes are read per prompt, and errors reading standard input are ignored so
				// the phase still runs.
				System.in.read();
				System.in.read();
			} catch (Throwable t) {
			}
			try {
				// count lives outside the loop so that after a failure it still holds how many
				// entries were filled; the finally block reports and closes entries 0 to count -
				// 1.
				int count = 0;
				IEssOlapServer[] olapServers = new IEssOlapServer[cntOlapServer];
				try {
					// open
					for (count = 0; count < cntOlapServer; ++count) {
						olapServers[count] = domain.getOlapServer(olapServerName);
						olapServers[count].connect();
					}
				} catch (Throwable t) {
					System.err.println("Error after " + count + " connections: "
							+ t.getMessage());
				} finally {
					// connected successfully
					System.out.println("Opened " + count + " connections successfully...");
					System.out.print("Press <ENTER> to close connections...");
					try {
						System.in.read();
						System.in.read();
					} catch (Throwable t) {
					}

					// close
					for (int i = 0; i < count; ++i) {
						try {
							olapServers[i].disconnect();
						} catch (Throwable t) {
							System.out.println("Err closing: " + t.getMessage());
						}
					}
				}
			} catch (Throwable t) {
				System.out.println("Error: " + t.getMessage());
			}
		}
		if (cntOutline > 0) {
			System.out.print("\nPress <ENTER> to perform " + cntOutline
					+ " Outline Open operations...");
			try {
				System.in.read();
				System.in.read();
			} catch (Throwable t) {
			}
			// One server connection serves the whole phase; the inner finally closes the outlines
			// before the outer finally disconnects it.
			IEssOlapServer olapServer = domain.getOlapServer(olapServerName);
			try {
				olapServer.connect();
				IEssCube cube = olapServer.getApplication(app).getCube(db);

				int count = 0;
				IEssCubeOutline[] outlines = new IEssCubeOutline[cntOutline];
				try {
					// open
					for (count = 0; count < cntOutline; ++count) {
						// For example, with cntOutline at 10, if the open at index 4 throws, count
						// stays 4, the message reports 4, and outlines 0 to 3 are closed.
						outlines[count] = cube.openOutline(new EssOutlineEditOption());
					}
				} catch (Throwable t) {
					System.err.println("Error after " + count + " connections: "
							+ t.getMessage());
				} finally {
					// connected successfully
					System.out.println("Opened " + count + " connections successfully...");
					System.out.print("Press <ENTER> to close connections...");
					try {
						System.in.read();
						System.in.read();
					} catch (Throwable t) {
					}

					// close
					for (int i = 0; i < count; ++i) {
						try {
							outlines[i].close();
						} catch (Throwable t) {
							System.out.println("Err closing: " + t.getMessage());
						}
					}
				}
			} catch (Throwable t) {
				System.out.println("Error: " + t.getMessage());
			} finally {
				// isConnected keeps the disconnect from running when connect itself failed.
				if (olapServer != null && olapServer.isConnected()) {
					olapServer.disconnect();
				}
			}
		}
		if (cntMemberSelection > 0) {
			System.out.print("\nPress <ENTER> perform " + cntMemberSelection
					+ " Open member selection...");
			try {
				System.in.read();
				System.in.read();
			} catch (Throwable t) {
			}
			// Same structure as the outline phase, but opening member selections on the cube.
			IEssOlapServer olapServer = domain.getOlapServer(olapServerName);
			try {
				olapServer.connect();
				IEssCube cube = olapServer.getApplication(app).getCube(db);

				int count = 0;
				IEssMemberSelection[] memberSelections = new IEssMemberSelection[cntMemberSelection];
				try {
					// open
					for (count = 0; count < cntMemberSelection; ++count) {
						memberSelections[count] = cube.openMemberSelection("Query");
					}
				} catch (Throwable t) {
					System.err.println("Error after " + count + " connections: "
							+ t.getMessage());
				} finally {
					// connected successfully
					System.out.println("Opened " + count + " connections successfully...");
					System.out.print("Press <ENTER> to close connections...");
					try {
						System.in.read();
						System.in.read();
					} catch (Throwable t) {
					}

					// close
					for (int i = 0; i < count; ++i) {
						try {
							memberSelections[i].close();
						} catch (Throwable t) {
							System.out.println("Err closing: " + t.getMessage());
						}
					}
				}
			} catch (Throwable t) {
				System.out.println("Error: " + t.getMessage());
			} finally {
				if (olapServer != null && olapServer.isConnected()) {
					olapServer.disconnect();
				}
			}
		}
		if (cntView > 0) {
			System.out.print("\nPress <ENTER> perform " + cntView
					+ " openCubeView operations...");
			try {
				System.in.read();
				System.in.read();
			} catch (Throwable t) {
			}

			int count = 0;
			IEssCubeView[] views = new IEssCubeView[cntView];
			try {
				// open
				for (count = 0; count < cntView; ++count) {
					// All four connection flags are passed as false here, so this phase ignores
					// the load test's pool, per-operation, cluster and read-only options.
					views[count] = domain.openCubeView("view", olapServerName, app, db,
							false, false, false, false);
				}
			} catch (Throwable t) {
				System.err.println("Error after " + count + " connections: "
						+ t.getMessage());
			} finally {
				// connected successfully
				System.out.println("Opened " + count + " connections successfully...");
				System.out.println("Press <ENTER> to close connections...");
				try {
					System.in.read();
					System.in.read();
				} catch (Throwable t) {
				}

				// close
				for (int i = 0; i < count; ++i) {
					try {
						views[i].close();
					} catch (Throwable t) {
						System.out.println("Err closing: " + t.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Call this before main; main sizes its arrays and its completion check from this value when
	 * it starts.
	 */
	public static void setCntThreads(int s_cntThreads) {
		EssLoadTester.s_cntThreads = s_cntThreads;
	}

	/**
	 * The credentials and host are read by each thread at sign-on in run, so set them before main
	 * starts the threads.
	 */
	public static void setPassword(String s_password) {
		EssLoadTester.s_password = s_password;
	}

	/**
	 * Used both by the views run opens and by nothing else in the threads.
	 */
	public static void setOlapServer(String s_olapServer) {
		EssLoadTester.s_olapServer = s_olapServer;
	}

	/**
	 * Iterations per thread; with the six-step cycle, 6 runs each operation once per thread.
	 */
	public static void setCntIterations(int s_cntIterations) {
		EssLoadTester.s_cntIterations = s_cntIterations;
	}

	public static void setUserName(String s_userName) {
		EssLoadTester.s_userName = s_userName;
	}

	public static void setPrefHost(String s_prefHost) {
		EssLoadTester.s_prefHost = s_prefHost;
	}
}
