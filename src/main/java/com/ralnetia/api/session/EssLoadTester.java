/*
 * Drives a concurrent load test against an OLAP cube-view service: main reads thread and iteration
 * counts from the command line, starts that many workers, and polls a shared completion counter
 * until every worker has finished, then prints one tally line per thread. Each worker signs on,
 * opens one cube view, and on every iteration refills a starting grid, performs the next operation
 * in a fixed cycle (retrieve, zoom in, zoom out, keep only, remove only, pivot, then retrieve
 * again) and prints the resulting grid. The per-instance operationName field carries that cycle
 * from one call to the next. Workers write their tally into a static array slot indexed by thread
 * id and bump the counter in a finally block, so main's wait ends even when a worker fails. A
 * separate static method, olapMaxSessionTest, interactively opens a requested number of server
 * connections, outlines, member selections and cube views to see how many can be held at once.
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
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.metadata.IEssCubeOutline;
import com.ralnetia.api.metadata.IEssMemberSelection;

import java.util.Date;
import java.util.Random;

public class EssLoadTester extends Thread {
     /**
      * Iterations each worker runs; main replaces this default when a numIterations= argument is
      * given.
      */
     static public int    s_cntIterations         = 6;
     /**
      * Number of worker threads; main reads it after parsing arguments and sizes the threads and
      * threadResults arrays from it.
      */
     static public int    s_cntThreads            = 1;
     /**
      * Sign-on settings: user, password, domain, preferred host and port are passed in this order
      * to signOn in run, together with s_orbType.
      */
     static public String s_userName              = "guest";
     static public String s_password              = "password";
     static public String s_domainName            = "ralnetia";
     static public String s_olapServer            = "localhost";
     /**
      * Application and database names, with s_olapServer, identify the cube every cube view is
      * opened on.
      */
     static public String s_appName               = "demo";
     static public String s_dbName                = "basic";
     static public String s_prefHost              = "localhost";
     static public int    s_port                  = 5001;
     /**
      * These four flags are passed in this order as the last four arguments of openCubeView, both
      * in run and in the domain overload of testCubeViewOperations.
      */
     static public boolean s_useConnPool          = true;
     static public boolean s_connPerOp            = true;
     static public boolean s_useCluster           = true;
     static public boolean s_readOnly             = true;

     static private String[] cmdFiles = null;
     static private String[] outFiles = null;
     static private EssLoadTester[] threads = null;
     static private String[] threadResults = null;
     /**
      * Volatile so main's polling loop sees increments made by worker threads; writers go through
      * incrementCompleted because ++ alone is not atomic.
      */
     static private volatile int completedThreads = 0;

     private static Random random = new Random((new Date()).getTime());
     /**
      * Pause in milliseconds before each iteration of run.
      */
     private static int sleepMillis = 10;

     private static boolean s_unusedFlag = false;
     private static boolean s_unusedFlag2 = true;

     /**
      * Index into s_testCasesEnabled for the cube-view test; the array has one entry, so 0 is the
      * only valid index.
      */
     public static int  TEST_CASE_CUBE_VIEW_OPERATIONS     = 0;
     public static int  s_countTestCases                   = 1;
     public  boolean    [] s_testCasesEnabled              = {true};
     /**
      * Selects the starting grid layout: 1 gives a 3 by 5 grid, 2 gives a 12 by 4 grid, and any
      * other value makes every iteration throw "Unknown test data." and count as a failure.
      */
     public static int  s_testDataId                       = 1;

     /**
      * Set once by the constructor; used as this worker's slot in threadResults and as the label
      * in its output.
      */
     private int threadId;
     // next operation to perform; each call advances it through the cycle
     private String operationName = "retrieve";

     public static Boolean s_lock = new Boolean(true);

     /**
      * Synchronized on the class so concurrent workers finishing at once each add exactly one to
      * the counter.
      */
     private static synchronized void incrementCompleted() {
          completedThreads++;
     }

     /**
      * Start time taken just before the workers start; main subtracts it at the end to report
      * elapsed seconds.
      */
     public static long s_time;

     public static IRalnetia.EEssOrbPluginType s_orbType = IRalnetia.EEssOrbPluginType.TCPIP;

     /**
      * num must lie in 0 to s_cntThreads - 1, because run writes threadResults[threadId].
      */
     public EssLoadTester(int num) {
          threadId = num;
     }

     // main method invocation.
     public static void main(String [] args) {

          // Any non-empty argument list other than "help" falls through to the run. numIterations=
          // and numThreads= replace the static defaults; other arguments are not read.
          if ((args == null) || (args.length == 0) || (args.length >0 && args[0].equals("help"))) {
               System.out.println("\n" +
                                  "Usage: " +
                                  "EssLoadTester " +
                                  "numIterations=1 " +
                                  "numThreads=1 " +
                                  "cmdFiles=<commaSeparatedFiles> " +
                                  "outFilePrefix=<outFilePrefix>" +
                                  "\n");
               System.exit(0);
          }

          // The substring offsets equal the prefix lengths, so "numThreads=4" becomes
          // substring(11) = "4"; a non-numeric value throws NumberFormatException out of main
          // before any thread starts.
          for (int a = 0; a < args.length; a++) {
               if (args[a].startsWith("numIterations="))
                    s_cntIterations = Integer.parseInt(args[a].substring(14));
               else if (args[a].startsWith("numThreads="))
                    s_cntThreads = Integer.parseInt(args[a].substring(11));
          }

          System.out.println("\n" +
                             "Ralnetia Enterprise Services Load Test\n" +
                             "--------------------------------------\n" +
                             "");
          System.out.println("Number of threads: " + s_cntThreads);
          System.out.println("Number of iterations per threads: " + s_cntIterations);
          System.out.println("User name: " + s_userName);
          System.out.println("Password: ********");
          System.out.println("Preferred EES server: " + s_prefHost);
          System.out.println("Port: " + s_port);
          System.out.println("OLAP server: " + s_olapServer);
          System.out.println("Use connection pool if available: " + (s_useConnPool ? "true" : "false"));
          System.out.println("Connection per operation: " + (s_connPerOp ? "true" : "false"));
          System.out.println("Use cluster if available: " + (s_useCluster ? "true" : "false"));
          System.out.println("Open in read only mode: " + (s_readOnly ? "true" : "false"));

          System.out.println("\n");


          // Both arrays are sized after argument parsing so each thread id from 0 to s_cntThreads
          // - 1 has its own slot; the counter is reset here before any worker can increment it.
          threads = new EssLoadTester[s_cntThreads];
          threadResults = new String[s_cntThreads];
          completedThreads = 0;

          s_time = System.currentTimeMillis();

          // Each worker starts as soon as it is created, so early threads may be running before
          // later ones exist.
          for (int i=0; i<s_cntThreads; i++) {
               threads[i] = new EssLoadTester(i);
               threads[i].start();
          }

          // Checks every 10 ms whether all workers have incremented the counter; elapsed time uses
          // integer division, so 2500 ms prints as 2 seconds. If the sleep is interrupted, main
          // returns without printing results.
          while(true) {
               if (completedThreads == s_cntThreads) {
                    printResults();

                    System.out.println("Test Complete. " + "Time taken " + ((System.currentTimeMillis() - s_time) / 1000) + " seconds.");
                    return;
               } else {
                    try {
                         sleep(10);
                    } catch (Exception e) {
                         return;
                    }
               }
          }
     }

     /**
      * Prints the slot of each thread in thread-id order; each slot holds the line the worker
      * built when it finished.
      */
     private static void printResults() {
          for (int i=0; i<s_cntThreads; i++) {
               if (threadResults != null)
                    System.out.println(threadResults[i]);
               else
                    System.out.println("\nThread-" + i + " is not complete.");
          }
     }


     /**
      * Signs on, opens one cube view shared by all of this thread's iterations, runs the
      * iterations counting EssException failures, then closes the view and signs off. Any other
      * exception ends the thread early with the counts reached so far plus the message; the
      * finally block releases whatever is still held and always increments the completion counter.
      */
     public void run() {
          int i=0;
          IRalnetia ess = null;

          String threadStr = "Thread-" + threadId + " iterations";
          int succeeded = 0;
          int failed = 0;
          IEssCubeView cubeView = null;


          try {
               // If create or signOn throws, control goes straight to the outer catch and the slot
               // records zero successes and zero failures with the error message.
               ess = IRalnetia.Home.create("6.5.1");
               ess.signOn(s_userName,
                          s_password,
                          s_domainName,
                          s_prefHost,
                          s_orbType,
                          s_port);

               IEssDomain domain = ess.getRootDomain();


               // useView is true here, so run uses the overload that reuses this one view; the
               // domain overload, which opens and closes a view per call, is reached only when
               // useView is false.
               boolean useView = true;



               if (s_testCasesEnabled[TEST_CASE_CUBE_VIEW_OPERATIONS]) {
                    if (useView == true) {
                         cubeView = domain.openCubeView("LoadTest",
                                                        s_olapServer,
                                                        s_appName,
                                                        s_dbName,
                                                        s_useConnPool,
                                                        s_connPerOp,
                                                        s_useCluster,
                                                        s_readOnly);
                    }
               }



               boolean bHaltOnFail = false;

               // An EssException from one iteration counts as a failure and the loop goes on,
               // since bHaltOnFail is false; anything else, such as an interrupt during sleep,
               // leaves the loop for the outer catch. With 6 iterations and one failure the tally
               // reads Succeeded..5 Failed..1.
               for (i=0; i<s_cntIterations; i++) {
                    sleep(sleepMillis);
                    try {
                         if (s_testCasesEnabled[TEST_CASE_CUBE_VIEW_OPERATIONS]) {
                              if (useView == true) {
                                   try {
                                        testCubeViewOperations(cubeView, i);
                                   } catch (EssException ex) {
                                        System.out.println("Error: " + ex);
                                        // Printed here and rethrown so the outer handler counts
                                        // the iteration as failed.
                                        throw ex;
                                   }
                              } else {
                                   testCubeViewOperations(domain, i);
                              }
                         }

                         succeeded++;
                    } catch (EssException ee) {
                         failed++;

                         if (bHaltOnFail)
                              break;
                    }

               }


               // Setting the reference to null after closing keeps the finally block from closing
               // the view a second time.
               if (cubeView != null) {
                    cubeView.close();
                    cubeView = null;
               }




               // Nulling ess after signOff makes the finally block skip its own signOff on the
               // normal path.
               ess.signOff();
               ess = null;

               // With 6 successes the slot reads "Thread-0 iterations: Succeeded..6  Failed..0. ".
               threadResults[threadId] = threadStr + ("" + ": Succeeded..") + succeeded + ("  Failed..") + failed + (". ");

          } catch (Exception e) {

               // Reached for any non-EssException escaping the loop, or for an EssException from
               // sign-on, opening the view, close or signOff; the counts reached so far are kept.
               threadResults[threadId] = threadStr + ("" + ": Succeeded..") + succeeded + ("  Failed..") + failed + (". ") + ("Error: ") + e.getMessage();

          } finally {

              // On the normal path both references are already null, so this cleanup only acts
              // when the try block was cut short; close and signOff errors are appended to the
              // slot instead of being thrown.
              try {
                  if (cubeView != null) {
                       cubeView.close();
                  }
              } catch (EssException ee) {
                   threadResults[threadId] = threadResults[threadId] + ("Error: " + ee.getMessage());
              }

               try {
                    if (ess != null && ess.isSignedOn()) {
                         ess.signOff();
                    }

               } catch (EssException ee) {
                    threadResults[threadId] = threadResults[threadId] + ("Error: " + ee.getMessage());
               }

               // Being in finally, this runs on every exit from run, which is what lets main's
               // wait loop finish.
               incrementCompleted();
          }

     }

     /**
      * Opens a fresh cube view on each call, fills the starting grid for s_testDataId, performs
      * the next operation in the cycle and prints the result cell by cell, then closes the view.
      * On an EssException the view is closed if it was opened and the exception is rethrown to the
      * caller.
      */
     void testCubeViewOperations(IEssDomain domain, int iter)
             throws EssException
     {
          IEssCubeView cubeView = null;

          try {
               cubeView = domain.openCubeView("LoadTest",
                                              s_olapServer,
                                              s_appName,
                                              s_dbName,
                                              s_useConnPool,
                                              s_connPerOp,
                                              s_useCluster,
                                              s_readOnly);

               IEssGridView gv = cubeView.getGridView();

               // Layout 1 uses rows 0 to 2 and columns 0 to 4: dimension names in row 0, three
               // months in row 1, and two labels in row 2. Layout 2 puts names in rows 0 and 1 and
               // eleven labels down column 0 of rows 2 to 11.
               if (s_testDataId == 1) {
                    gv.setSize(3, 5);
                    gv.setValue(0, 2, "Product");
                    gv.setValue(0, 3, "Market");
                    gv.setValue(1, 2, "Jan");
                    gv.setValue(1, 3, "Feb");
                    gv.setValue(1, 4, "Mar");
                    gv.setValue(2, 0, "Actual");
                    gv.setValue(2, 1, "Sales");
               } else if (s_testDataId == 2) {

                    gv.setSize(12, 4);

                    gv.setValue(0, 1, "Actual");
                    gv.setValue(0, 2, "Qtr1");
                    gv.setValue(0, 3, "New_York");
                    gv.setValue(1, 1, "Audio");
                    gv.setValue(1, 2, "Visual");
                    gv.setValue(2, 0, "Sales");
                    gv.setValue(3, 0, "Cost_of_Goods_Sold");
                    gv.setValue(4, 0, "Margin");
                    gv.setValue(5, 0, "Marketing");
                    gv.setValue(6, 0, "Payroll");
                    gv.setValue(7, 0, "Miscellaneous");
                    gv.setValue(8, 0, "Total_Expenses");
                    gv.setValue(9, 0, "Profit");
                    gv.setValue(10, 0, "Profit_%");
                    gv.setValue(11, 0, "Accounts");
               } else {
                    throw new EssException("Unknown test data.");
               }


               // cur_op keeps the name chosen for this call, because each branch below overwrites
               // operationName with the next step before building its operation.
               IEssOperation ess_operation0 = null;
               String cur_op = operationName;

               if (cur_op.equals("conditional_retrieve")) {
                    IEssOpRetrieve ess_op = cubeView.createIEssOpRetrieve();
                    ess_operation0 = ess_op;
                    ess_op.setQuery("{TabDelim}<Column (Scenario, Year)<Row (Market, Product) <Ichild Market <Ichild Product !",
                                    IEssCubeView.EEssQueryGrammar.RALNETIA);
                } else if (cur_op.equals("retrieve")) {
                     // Advancing operationName before the operation runs means the cycle moves on
                     // even when this step fails, so a failing step is not retried on the next
                     // call.
                     operationName = "zoomin";
                     ess_operation0 = cubeView.createIEssOpRetrieve();
               } else if (cur_op.equals("zoomin")) {
                     operationName = "zoomout";
                     IEssOpZoomIn ess_zoomin = cubeView.createIEssOpZoomIn();


                     if (s_testDataId == 1) {
                          // Coordinates point at cells of the grid filled above, which is rebuilt
                          // every call; for example 0,3 is where layout 1 placed "Market".
                          ess_zoomin.addRange(0, 3, 1, 1);
                     } else {
                          ess_zoomin.addRange(1, 1, 1, 1);
                     }

                     ess_operation0 = ess_zoomin;
               } else if (cur_op.equals("zoomout")) {
                     operationName = "keeponly";

                     IEssOpZoomOut ess_zoomout = cubeView.createIEssOpZoomOut();
                     if (s_testDataId == 1) {
                          ess_zoomout.addRange(1, 2, 1, 1);
                     } else {
                          ess_zoomout.addRange(1, 2, 1, 1);
                     }

                     ess_operation0 = ess_zoomout;
               } else if (cur_op.equals("keeponly")) {
                     operationName = "removeonly";

                     IEssOpKeepOnly ess_keeponly = cubeView.createIEssOpKeepOnly();

                     if (s_testDataId == 1) {
                          ess_keeponly.addRange(1, 3, 1, 1);
                     } else {
                          ess_keeponly.addRange(1, 2, 1, 1);
                     }

                     ess_operation0 = ess_keeponly;
               } else if (cur_op.equals("removeonly")) {
                     operationName = "pivot";

                     IEssOpRemoveOnly ess_remonly = cubeView.createIEssOpRemoveOnly();

                     if (s_testDataId == 1) {
                          ess_remonly.addRange(1, 4, 1, 1);
                     } else {
                          ess_remonly.addRange(1, 2, 1, 1);
                     }

                     ess_operation0 = ess_remonly;
               } else if (cur_op.equals("pivot")) {
                    operationName = "retrieve";

                     IEssOpPivot ess_pivot = cubeView.createIEssOpPivot();

                     if (s_testDataId == 1) {
                         ess_pivot.set(0, 3);
                     } else {
                         ess_pivot.set(1, 2);
                     }

                     ess_operation0 = ess_pivot;
               }


               // The operation acts on the grid just filled; an EssException here goes to the
               // catch below, which closes the view before rethrowing.
               cubeView.performOperation(ess_operation0);


               // Read back after the operation, because the result can have a different size from
               // the starting grid; rows and columns bound the print loop.
               IEssGridView resultGrid = cubeView.getGridView();

               int countRows = resultGrid.getCountRows();
               int countCols = resultGrid.getCountColumns();


               System.out.print("Output for Thread: "+threadId + "  Iteration: " + iter + "  Operation: " + cur_op + "\n");
               System.out.print("-------------------------------------------------------------------------------" + "\n");

               // Prints one grid row per line with cells separated by tabs; each cell is printed
               // with its own call, so output from concurrent threads can interleave.
               for (int i=0; i<countRows; i++) {
                    for (int j=0; j<countCols; j++) {
                         IEssValueAny val = resultGrid.getValue(i, j);
                         System.out.print(val.toString() + "\t");
                    }

                    System.out.println();
               }

               System.out.println("\n");


               cubeView.close();

          } catch (EssException ex) {
               // A failure while closing is only printed; the exception from the operation is the
               // one rethrown.
               if (cubeView != null) {
                    try {
                         cubeView.close();
                    } catch (EssException eee) {
                         System.out.println("Error: " + eee);
                    }
               }

               throw ex;
          }

     }

     /**
      * Works on the view opened once in run and leaves it open, so a later call sees whatever
      * state earlier operations left apart from the grid it refills. Output is gathered into one
      * string and printed with a single call, so one thread's grid is not interleaved with
      * another's.
      */
     void testCubeViewOperations(IEssCubeView cubeView, int iter)
             throws EssException {
          try {

               IEssGridView gv = cubeView.getGridView();

               if (s_testDataId == 1) {
                    gv.setSize(3, 5);
                    gv.setValue(0, 2, "Product");
                    gv.setValue(0, 3, "Market");
                    gv.setValue(1, 2, "Jan");
                    gv.setValue(1, 3, "Feb");
                    gv.setValue(1, 4, "Mar");
                    gv.setValue(2, 0, "Actual");
                    gv.setValue(2, 1, "Sales");
               } else if (s_testDataId == 2) {

                    gv.setSize(12, 4);

                    gv.setValue(0, 1, "Actual");
                    gv.setValue(0, 2, "Qtr1");
                    gv.setValue(0, 3, "New_York");
                    gv.setValue(1, 1, "Audio");
                    gv.setValue(1, 2, "Visual");
                    gv.setValue(2, 0, "Sales");
                    gv.setValue(3, 0, "Cost_of_Goods_Sold");
                    gv.setValue(4, 0, "Margin");
                    gv.setValue(5, 0, "Marketing");
                    gv.setValue(6, 0, "Payroll");
                    gv.setValue(7, 0, "Miscellaneous");
                    gv.setValue(8, 0, "Total_Expenses");
                    gv.setValue(9, 0, "Profit");
                    gv.setValue(10, 0, "Profit_%");
                    gv.setValue(11, 0, "Accounts");
               } else {
                    throw new EssException("Unknown test data.");
               }

               IEssOperation ess_operation0 = null;
               String cur_op = operationName;

               if (cur_op.equals("conditional_retrieve")) {
                    IEssOpRetrieve ess_op = cubeView.createIEssOpRetrieve();
                    ess_operation0 = ess_op;
                    ess_op.setQuery("{TabDelim}<Column (Scenario, Year)<Row (Market, Product) <Ichild Market <Ichild Product !",
                                    IEssCubeView.EEssQueryGrammar.RALNETIA);
               } else if (cur_op.equals("retrieve")) {
                     operationName = "zoomin";
                     ess_operation0 = cubeView.createIEssOpRetrieve();
               } else if (cur_op.equals("zoomin")) {
                     operationName = "zoomout";
                     IEssOpZoomIn ess_zoomin = cubeView.createIEssOpZoomIn();


                     if (s_testDataId == 1) {
                          ess_zoomin.addRange(0, 3, 1, 1);
                     } else {
                          // For layout 2 this overload zooms in at 0,2 ("Qtr1") where the domain
                          // overload uses 1,1.
                          ess_zoomin.addRange(0, 2, 1, 1);
                     }

                     ess_operation0 = ess_zoomin;
               } else if (cur_op.equals("zoomout")) {
                     operationName = "keeponly";

                     IEssOpZoomOut ess_zoomout = cubeView.createIEssOpZoomOut();
                     if (s_testDataId == 1) {
                          ess_zoomout.addRange(1, 2, 1, 1);
                     } else {
                          // For layout 2 zoom out uses 3,0 ("Cost_of_Goods_Sold") rather than the
                          // 1,2 used in the domain overload.
                          ess_zoomout.addRange(3, 0, 1, 1);
                     }

                     ess_operation0 = ess_zoomout;
               } else if (cur_op.equals("keeponly")) {
                     operationName = "removeonly";

                     IEssOpKeepOnly ess_keeponly = cubeView.createIEssOpKeepOnly();

                     if (s_testDataId == 1) {
                          ess_keeponly.addRange(1, 3, 1, 1);
                     } else {
                          ess_keeponly.addRange(1, 2, 1, 1);
                     }

                     ess_operation0 = ess_keeponly;
               } else if (cur_op.equals("removeonly")) {
                     operationName = "pivot";

                     IEssOpRemoveOnly ess_remonly = cubeView.createIEssOpRemoveOnly();

                     if (s_testDataId == 1) {
                          ess_remonly.addRange(1, 4, 1, 1);
                     } else {
                          ess_remonly.addRange(1, 2, 1, 1);
                     }

                     ess_operation0 = ess_remonly;
               } else if (cur_op.equals("pivot")) {
                    operationName = "retrieve";

                     IEssOpPivot ess_pivot = cubeView.createIEssOpPivot();

                     if (s_testDataId == 1) {
                         ess_pivot.set(0, 3);
                     } else {
                         ess_pivot.set(1, 2);
                     }

                     ess_operation0 = ess_pivot;
               }

               cubeView.performOperation(ess_operation0);

               IEssGridView resultGrid = cubeView.getGridView();

               int countRows = resultGrid.getCountRows();
               int countCols = resultGrid.getCountColumns();

               String valStr = "Output for Thread: "+threadId + "  Iteration: " + iter + "  Operation: " + cur_op + "\n" +
                               "-------------------------------------------------------------------------------" + "\n";

               for (int i=0; i<countRows; i++) {
                    for (int j=0; j<countCols; j++) {
                         // getStringValue returns each cell as text, where the domain overload
                         // calls toString on the value object.
                         valStr += resultGrid.getStringValue(i, j) + "\t";
                    }

                    valStr += "\n";
               }

               System.out.println(valStr + "\n");


          } catch (EssException ex) {
               // Printed here and rethrown so run counts the iteration as failed; run prints the
               // error a second time before counting it.
               System.out.println("Error: " + ex);
               throw ex;
          }

     }


     /**
      * Runs up to four independent stages, each skipped when its count is zero or less: server
      * connections, outlines, member selections and cube views. Each stage waits for Enter, opens
      * objects until the count is reached or the first failure, reports how many opened, waits
      * again, then closes only those. Every prompt reads two bytes from standard input.
      */
     public static void olapMaxSessionTest(IEssDomain domain,
                                           int cntServer,
                                           int cntOutline,
                                           int cntSelection,
                                           int cntCubeView,
                                           String olapServerName,
                                           String appName,
                                           String cubeName)
                                              throws EssException
     {

          if (cntServer > 0) {
               System.out.print("\nPress <ENTER> to perform " + cntServer + " Olap server Open operations...");
               try {
                    System.in.read();
                    System.in.read();
               } catch (Throwable t) {}

               try {

                    // cntOpenConn lives outside the loop so after a failure it holds the number
                    // opened: with cntServer 5 and the third connect failing, the message says 2,
                    // and only servers 0 and 1 are disconnected.
                    int cntOpenConn = 0;
                    IEssOlapServer[] servers = new IEssOlapServer[cntServer];
                    try {
                         for (cntOpenConn = 0; cntOpenConn < cntServer; cntOpenConn++) {
                              servers[cntOpenConn] = domain.getOlapServer(olapServerName);
                              servers[cntOpenConn].connect();
                         }
                    } catch (Throwable t) {
                         // Errors go to standard error, while progress messages go to standard
                         // output.
                         System.err.println("Error after " + cntOpenConn + " connections: " + t.getMessage());
                    } finally {
                         System.out.println("Opened " + cntOpenConn + " connections successfully...");
                         System.out.print("Press <ENTER> to close connections...");
                         try {
                              System.in.read();
                              System.in.read();
                         } catch (Throwable t) {}

                         for (int i=0; i<cntOpenConn; i++) {
                              try {
                                   servers[i].disconnect();
                              } catch (Throwable tt) {
                                   System.out.println("Err closing: " + tt.getMessage());
                              }
                         }
                    }


               } catch (Throwable t) {
                    System.out.println("Error: " + t.getMessage());
               }



          }

          if (cntOutline > 0) {
               System.out.print("\nPress <ENTER> to perform " + cntOutline + " Outline Open operations...");
               try {
                    System.in.read();
                    System.in.read();
               } catch (Throwable t) {}

               // One server connection backs every outline in this stage; getOlapServer is outside
               // the try, so a failure here leaves the method, and the finally disconnects the
               // server only if it is still connected.
               IEssOlapServer server = domain.getOlapServer(olapServerName);
               try {
                    server.connect();

                    IEssCube cube = server.getApplication(appName).getCube(cubeName);

                    int cntOpenConn = 0;
                    IEssCubeOutline[] outline = new IEssCubeOutline[cntOutline];
                    try {
                         for (cntOpenConn = 0; cntOpenConn < cntOutline; cntOpenConn++) {
                              // Like the server stage, after a failure cntOpenConn counts only the
                              // outlines opened before it, and only those are closed.
                              outline[cntOpenConn] = cube.openOutline();
                         }
                    } catch (Throwable t) {
                         System.err.println("Error after " + cntOpenConn + " connections: " + t.getMessage());
                    } finally {
                         System.out.println("Opened " + cntOpenConn + " connections successfully...");
                         System.out.print("Press <ENTER> to close connections...");
                         try {
                              System.in.read();
                              System.in.read();
                         } catch (Throwable t) {}

                         for (int i=0; i<cntOpenConn; i++) {
                              try {
                                   outline[i].close();
                              } catch (Throwable tt) {
                                   System.out.println("Err closing: " + tt.getMessage());
                              }
                         }
                    }


               } catch (Throwable t) {
                    System.out.println("Error: " + t.getMessage());
               } finally {
                    if (server != null && server.isConnected()) {
                         server.disconnect();
                    }
               }

          }

          if (cntSelection > 0) {

               System.out.print("\nPress <ENTER> perform " + cntSelection + " Open member selection...");
               try {
                    System.in.read();
                    System.in.read();
               } catch (Throwable t) {}

               // As in the outline stage, one connected server is shared by every member selection
               // and disconnected at the end of the stage.
               IEssOlapServer server = domain.getOlapServer(olapServerName);
               try {
                    server.connect();

                    IEssCube cube = server.getApplication(appName).getCube(cubeName);

                    int cntOpenConn = 0;
                    IEssMemberSelection[] memberSelObj = new IEssMemberSelection[cntSelection];
                    try {
                         for (cntOpenConn = 0; cntOpenConn < cntSelection; cntOpenConn++) {
                              // Each selection is opened with the same name, "Query".
                              memberSelObj[cntOpenConn] = cube.openMemberSelection("Query");
                         }
                    } catch (Throwable t) {
                         System.err.println("Error after " + cntOpenConn + " connections: " + t.getMessage());
                    } finally {
                         System.out.println("Opened " + cntOpenConn + " connections successfully...");
                         System.out.print("Press <ENTER> to close connections...");
                         try {
                              System.in.read();
                              System.in.read();
                         } catch (Throwable t) {}

                         for (int i=0; i<cntOpenConn; i++) {
                              try {
                                   memberSelObj[i].close();
                              } catch (Throwable tt) {
                                   System.out.println("Err closing: " + tt.getMessage());
                              }
                         }
                    }


               } catch (Throwable t) {
                    System.out.println("Error: " + t.getMessage());
               } finally {
                    if (server != null && server.isConnected()) {
                         server.disconnect();
                    }
               }

          }

          // Cube views are opened directly through the domain with all four flags false,
          // independent of the s_useConnPool, s_connPerOp, s_useCluster and s_readOnly settings
          // used by the workers.
          if (cntCubeView > 0) {
               System.out.print("\nPress <ENTER> perform " + cntCubeView + " openCubeView operations...");
               try {
                    System.in.read();
                    System.in.read();
               } catch (Throwable t) {}

               int cntOpenConn = 0;
               IEssCubeView[] cubeViewObj = new IEssCubeView[cntCubeView];
               try {
                    for (cntOpenConn = 0; cntOpenConn < cntCubeView; cntOpenConn++) {
                         cubeViewObj[cntOpenConn] = domain.openCubeView("view",
                                                                        olapServerName,
                                                                        appName,
                                                                        cubeName,
                                                                        false,
                                                                        false,
                                                                        false,
                                                                        false);
                    }
               } catch (Throwable t) {
                    System.err.println("Error after " + cntOpenConn + " connections: " + t.getMessage());
               } finally {
                    System.out.println("Opened " + cntOpenConn + " connections successfully...");
                    System.out.println("Press <ENTER> to close connections...");
                    try {
                         System.in.read();
                         System.in.read();
                    } catch (Throwable t) {}

                    // Closes only the cntOpenConn views that opened; a failure on one is printed
                    // and the loop goes on with the next.
                    for (int i=0; i<cntOpenConn; i++) {
                         try {
                              cubeViewObj[i].close();
                         } catch (Throwable tt) {
                              System.out.println("Err closing: " + tt.getMessage());
                         }
                    }
               }
          }

     }
}
