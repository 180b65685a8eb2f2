/*
 * Runs a multithreaded console exercise of the EssOtlAPIDir outline calls. main reads optional
 * arguments into the static settings, calls EssMAPI.Init, starts threadCount TestDir threads, and
 * then waits for a byte on standard input before calling EssMAPI.Term. Each thread's run opens its
 * own connection and outline query handle, calls a fixed set of step methods with that handle, and
 * closes the handle in finally. Each step method wraps a few EssOtlAPIDir calls and prints results
 * tagged with the thread name and a step number. It catches EssOtlException itself, so one failing
 * step does not stop the steps after it. Several steps pass the member-handle arrays from queries
 * to GetMemberInfo while the handles are still live, and only then release them with
 * essOtlFreeMembers.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.outline.EssAttributeInfo;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssObjectDef;
import com.ralnetia.services.olap.outline.EssOtlAttributeQuery;
import com.ralnetia.services.olap.outline.EssOtlDTSMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlFieldInfo;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlPredicate;
import com.ralnetia.services.olap.outline.EssOtlQueryMembersExResult;
import com.ralnetia.services.olap.outline.exception.EssOtlException;

import java.util.Date;
import java.util.Random;

/**
 * Each instance is one worker thread, and the name given to the constructor appears in its log
 * lines through getName. The instance methods are test steps that take the connection and handle
 * as arguments, so a thread keeps no per-thread fields of its own.
 */
public class TestDir extends Thread {
  /**
   * Number of worker threads main starts; it defaults to 1 and is overwritten from the arguments
   * before any thread starts.
   */
  private static int threadCount = 1;
  /**
   * Set from the arguments alongside threadCount, with a default of 1.
   */
  private static int iterationCount = 1;
  /**
   * Outline name for OpenOutline; run opens only a query handle, which passes null as the outline
   * name.
   */
  private static String outlineName = "Test4";
  /**
   * Application and database names shared by every thread; run passes them to OpenOutlineQuery.
   */
  private static String appName = "Basic";
  private static String dbName = "Basic";
  /**
   * Login settings are static and shared, so every thread connects with the same user, password
   * and server. main may replace them from the arguments before it starts the threads.
   */
  private static String userName = "Employee";
  private static String password = "YOUR_PASSWORD";
  private static String serverName = "localhost";

  /**
   * Seeded with the current time in milliseconds, so each process start gives a different
   * sequence.
   */
  private static Random random = new Random((new Date()).getTime());

  /**
   * The name becomes the Thread name, which main sets to "T0", "T1" and so on, and which each step
   * prints to tell interleaved output apart.
   */
  public TestDir(String str) {
    super(str);
  }

  /**
   * Thread body: connect, open one outline query handle, run the selected steps in index order,
   * then close the handle. All steps share this single connection and handle.
   */
  public void run() {
    // Guards the disconnect in finally; nothing in run assigns it after this initialisation.
    long longValue = 0;
    EssOtlConnection connection = null;
    // Handles stay 0 until an open succeeds, and finally tests for 0 so that it only closes a
    // handle that was actually opened.
    long outline = 0, query = 0;
    try {
      // connect and OpenOutlineQuery rethrow EssOtlException. A failure here skips every step and
      // goes straight to the catch and then finally.
      connection = connect(userName, password, serverName);
      query = OpenOutlineQuery(connection, appName, dbName);

      // Only some of the test steps are run against the query handle
      for (short i = 0; i < 27; ++i) {
        // The loop index is passed as the iteration argument, so "Iter#" in the output is the step
        // number. For example, QueryMembers prints "Iter#  23". Indices without a case do nothing,
        // so only 19 and 22 to 26 run.
        switch (i) {
        case 19:
        	GetDimensionUserAttributes(connection, query, i);
          break;

        case 22:
        	QueryAttributes(connection, query, i);
        	break;
	case 23:
		QueryMembers(connection, query, i);
		break;
	case 24:
		QueryMembersByName(connection, query, i);
		break;
	case 25:
		GetMemberField(connection, query, i);
		break;
	case 26:
		QueryMembersEx(connection, query, i);
		break;

        }

      }
      System.out.println(("Thread : " + getName() + " DONE ! "));
    }
    catch (Exception e) {
      // Step methods catch EssOtlException themselves, so this catch mostly sees connect or open
      // failures and other exceptions, such as runtime errors, thrown out of a step.
      System.out.println(("Exception : " + e.getMessage()));
    }
    finally {
      {
        // outline is never opened in run and remains 0, so only the query handle close below can
        // run.
        if (outline != 0) {
          CloseOutline(connection, outline);
        }
        // The query handle is released through the same CloseOutline call used for outline
        // handles. That call logs and swallows its own errors, so finally cannot throw from here.
        if (query != 0) {
          CloseOutline(connection, query);
        }
        if (longValue != 0) {
          disconnect(connection);
        }
      }
    }

  }

  /**
   * Entry point: parses the arguments, initialises the API, starts the threads, and keeps the API
   * alive until a key is pressed.
   */
  public static void main(String[] arg) {
    byte[] b = new byte[5];
    try {

      // Argument counts select the form: 5 means user, password, server, threads, iterations; 3
      // means user, threads, iterations; 2 means threads, iterations; 0 keeps all defaults. For
      // example, "alice 4 10" sets userName to alice and threadCount to 4.
      if (arg.length == 5) {
        userName = arg[0];
        password = arg[1];
        serverName = arg[2];
        // A non-numeric count throws NumberFormatException, which the outer catch prints; no
        // threads are started in that case.
        threadCount = Integer.parseInt(arg[3]);
        iterationCount = Integer.parseInt(arg[4]);
      }
      else if (arg.length == 3) {
        userName = arg[0];
        threadCount = Integer.parseInt(arg[1]);
        iterationCount = Integer.parseInt(arg[2]);

      }
      else if (arg.length == 2) {
        threadCount = Integer.parseInt(arg[0]);
        iterationCount = Integer.parseInt(arg[1]);
      }

      else if (arg.length != 0) {
        System.out.println("Usage : Java MT2     or");
        System.out.println("Usage : Java MT2 <No of Threads> <No of iterations>     or");
        System.out.println("Usage : Java MT2 <user> <No of Threads> <No of iterations>     or");
        System.out.println("Usage : Java MT2 <user> <passwd> <servername> <No of Threads> <No of iterations>    or");
      }

      // Init runs before any thread starts, so every connect call happens after initialisation.
      // The returned value is held only so it can be passed to Term.
      long mapi = EssMAPI.Init(null);
      for (int i = 0; i < threadCount; i++) {
        // Threads are started and not kept or joined; each runs its own connect, steps and close
        // independently.
        new TestDir("T" + i).start();
      }

      // Blocks until a byte arrives on standard input. This read is the only thing holding Term
      // back, and Term runs whether or not the threads have finished.
      System.in.read();
      EssMAPI.Term(mapi);
    }
    catch (Exception e) {
      System.out.println("Exception  " + e.getMessage());
    }

  }

  /**
   * Opens a connection through EssOtlAPIDir.openConnection, printing enter and success banners. On
   * failure it prints the message and rethrows the same exception so the caller can stop.
   */
  static EssOtlConnection connect(String userName, String passwd, String serverName) throws
      EssOtlException {
    EssOtlConnection connection = null;
    try {
      System.out.println("\n********Function connect Enter**********");
      connection = com.ralnetia.services.olap.outline.outline_direct.EssOtlAPIDir.openConnection(userName,
          passwd, serverName);
      System.out.println("********Function connect Successful**********");

    }
    catch (EssOtlException e) {
      System.out.println((" connect failed  " +
                          e.getMessage()));

      // Rethrowing instead of returning null lets run skip every step when there is no connection.
      throw e;
    }

    return connection;

  }

  /**
   * Closes the connection and reports any exception without propagating it, so a caller in cleanup
   * code is not interrupted.
   */
  static void disconnect(EssOtlConnection connection) {
    try {
      System.out.println("\n********Function disconnect Enter**********");
      EssOtlAPIDir.closeConnection(connection);
      System.out.println("********Function disconnect Successful**********");

    }
    catch (Exception e) {
      System.out.println((" disconnect failed  " +
                          e.getMessage()));
    }

    return;
  }

  /**
   * Opens an outline for app and db through an EssObjectDef built with 0 and 1 around the names,
   * and passes false for both flags. It prints success only for a nonzero handle; a zero handle is
   * returned silently.
   */
  static long OpenOutline(EssOtlConnection connection, String appName, String dbName, String
                          outlineName) throws EssOtlException {
    long outline = 0;
    try {
      System.out.println("\n********Function OpenOutline Enter**********");

      outline =
      com.ralnetia.services.olap.outline.outline_direct.EssOtlAPIDir.essOtlOpenOutline(connection,
          new EssObjectDef(0, appName, dbName, outlineName, 1), false, false);
      if (outline != 0) {
        System.out.println("********Function OpenOutline Successful**********");
      }
    }
    catch (EssOtlException e) {
      System.out.println("OpenOutline failed  " + e.getMessage());
      throw e;
    }
    return outline;
  }

  /**
   * Same pattern as OpenOutline, but it uses essOtlOpenOutlineQuery with a null outline name and
   * prints nothing on success. The handle it returns is the one run passes to every step.
   */
  static long OpenOutlineQuery(EssOtlConnection connection, String appName, String dbName) throws
      EssOtlException {
    long query = 0;
    try {
    	query = EssOtlAPIDir.essOtlOpenOutlineQuery(connection, new EssObjectDef(0, appName,	dbName, null, 1));
    }
    catch (EssOtlException e) {
      System.out.println("Exception OpenOutlineQuery : " +
                         e.getMessage());
      throw e;
    }
    return query;
  }

  /**
   * Prints the update time that essOtlGetUpdateTime reports for the handle. An EssOtlException is
   * reported with the thread and step number and is not rethrown.
   */
  void GetUpdateTime(EssOtlConnection connection, long outline, int iteration) {
    long updTime = 0;

    try {
      System.out.println("\n********Function GetUpdateTime Enter**********");

      updTime = com.ralnetia.services.olap.outline.outline_direct.EssOtlAPIDir.essOtlGetUpdateTime(connection,
          outline);
      System.out.println("Thread : " + getName() + " Iter#  " + iteration + "  ,GetUpdateTime : " +
                         updTime);
      System.out.println("********Function GetUpdateTime Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration + ", GetUpdateTime :  " +
                         e.getMessage());
    }
  }

  /**
   * Closes any outline or query handle and only prints an EssOtlException, so it can be called
   * from finally without risk of a new exception there.
   */
  static void CloseOutline(EssOtlConnection connection, long outline) {
      try {
		EssOtlAPIDir.essOtlCloseOutline(connection, outline);

	} catch (EssOtlException e) {
		System.out.println("Exception : " + e.getMessage());
	}
  }

  /**
   * Prints name, level and generation for each handle in the array, and does nothing for null. The
   * catch sits outside the loop, so one failing handle ends the walk. For example, with three
   * handles where the second fails, the first is printed, then the exception message, and the
   * third is skipped.
   */
  void GetMemberInfo(EssOtlConnection connection, long outline, long members[], int iteration) {
    try {
      if (members != null) {
        for (int i = 0; i < members.length; i++) {
          EssOtlMemberInfo memberInfo;
          memberInfo = EssOtlAPIDir.essOtlGetMemberInfo(connection, outline, members[i]);
          System.out.println("Thread : " + getName() + " Iteration #  " + iteration);
          System.out.println("Member Name: " + memberInfo.getMember() + ", usLevel: " +
                             memberInfo.getLevel() + ", usGen: " + memberInfo.getGen());

        }

      }
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetMemberInfo : " + e.getMessage());
    }

  }

  /**
   * Single-handle form, used by the tree-walking steps. A zero handle is skipped silently, so
   * callers can pass the result of a lookup that found nothing.
   */
  void GetMemberInfo(EssOtlConnection connection, long outline, long member, int iteration) {
    try {
      if (member != 0) {
        EssOtlMemberInfo memberInfo;
        memberInfo = EssOtlAPIDir.essOtlGetMemberInfo(connection, outline, member);
        System.out.println("Thread : " + getName() + " Iteration #  " + iteration);
        System.out.println("Member Name: " + memberInfo.getMember() + ", usLevel: " +
                           memberInfo.getLevel() + ", usGen: " + memberInfo.getGen());
      }
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetMemberInfo : " + e.getMessage());
    }

  }

  /**
   * Looks up members matching the name "Jan" using query code 0x07, asking for at most 10 results
   * from position 0. It prints each returned handle through the array form of GetMemberInfo.
   */
  void QueryMembersByName(EssOtlConnection connection, long outline, int iteration) {
    try {
      System.out.println("\n********Function QueryMembersByName Enter**********");

      EssOtlPredicate predicate = new EssOtlPredicate();
      EssOtlMemberCounts counts = new EssOtlMemberCounts();

      predicate.setQuery(0x07);
      counts.setStart(0);
      counts.setMaxCount(10);
      long[] mbr = EssOtlAPIDir.essOtlQueryMembersByName(connection, outline, "Jan", predicate, counts);
      GetMemberInfo(connection, outline, mbr, iteration);

      System.out.println("********Function QueryMembersByName Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception QueryMembersByName : " + e.getMessage());
    }
    finally {

    }

  }

  /**
   * Searches dimension Product for the pattern "Col*" with a second string of null, query code
   * 0x0c and options 0x02, asking for up to 30 results. The name argument is null, so only the
   * predicate selects members.
   */
  void QueryMembersByName2(EssOtlConnection connection, long outline, int iteration) {
    try {
      System.out.println("\n********Function QueryMembersByName Enter**********");

      EssOtlPredicate predicate = new EssOtlPredicate();
      EssOtlMemberCounts counts = new EssOtlMemberCounts();

      predicate.setDimension("Product");
      predicate.setString1("Col*");
      predicate.setString2(null);
      predicate.setQuery(0x0c);
      predicate.setOptions(0x02);
      counts.setStart(0);
      counts.setMaxCount(30);
      long[] mbr = EssOtlAPIDir.essOtlQueryMembersByName(connection, outline, null, predicate,
          counts);
      // Reads the total from the same counts object that was passed into the query, which is why
      // it is printed after the call and not before.
      System.out.println("Count = " + counts.getTotalCount());
      GetMemberInfo(connection, outline, mbr, iteration);

      // Freed only after GetMemberInfo, because the info calls need the handles to still be valid.
      EssOtlAPIDir.essOtlFreeMembers(connection, outline, mbr);
      System.out.println("********Function QueryMembersByName Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception QueryMembersByName: " + e.getMessage());
    }
    finally {

    }
  }

  /**
   * Queries dimension Market with query code 0x02 and a member argument of 0, asking for at most
   * 100 handles from position 0. It prints the handles and then frees them.
   */
  void QueryMembers(EssOtlConnection connection, long outline, int iteration) {
    try {
      System.out.println("\n********Function QueryMembers Enter**********");

      EssOtlPredicate predicate = new EssOtlPredicate();
      EssOtlMemberCounts counts = new EssOtlMemberCounts();

      predicate.setQuery(0x02);
      predicate.setDimension("Market");
      counts.setStart(0);
      counts.setMaxCount(100);
      long[] mbr = EssOtlAPIDir.essOtlQueryMembers(connection, outline, 0, predicate, counts);
      GetMemberInfo(connection, outline, mbr, iteration);

      EssOtlAPIDir.essOtlFreeMembers(connection, outline, mbr);
      System.out.println("********Function QueryMembers Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception QueryMembers: " + e.getMessage());
    }
    finally {

    }
  }

  void QueryMembersEx(EssOtlConnection connection, long outline, int iteration) {
    try {
      System.out.println("\n********Function QueryMembersEx Enter**********");
      long[] mbr = null;
      EssOtlQueryMembersExResult result;
      result = EssOtlAPIDir.essOtlQueryMembersEx(
          connection,
          outline,
          "<OutputType Binary  <SelectMbrInfo ( MemberName, MemberLevel," +
          "Consolidation, MemberFormula ) ",
          "@idescendants(Product), @idescendants(Market), @idescendants(Year), @idescendants(Measures)",
          200);

      // A null result skips printing and freeing and still reaches the success line.
      if (result != null) {
        mbr = result.getMembers();
        GetMemberInfo(connection, outline, mbr, iteration);

        EssOtlAPIDir.essOtlFreeMembers(connection, outline, mbr);
      }

      System.out.println("********Function QueryMembersEx Successful**********");

    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception QueryMembersEx: " + e.getMessage());
    }
    finally {

    }
  }

  /**
   * Uses the same kind of extended query as QueryMembersEx, then reads eight fields from each
   * returned member by numeric field id. Each value is printed under the label that follows its
   * call.
   */
  void GetMemberField(EssOtlConnection connection, long outline, int iteration) {
    long[] mbr = null;
    try {
      System.out.println("\n********Function GetMemberField Enter**********");
      EssOtlQueryMembersExResult result;
      result = EssOtlAPIDir.essOtlQueryMembersEx(
          connection,
          outline,
          "<OutputType Binary  <SelectMbrInfo ( MemberName, MemberLevel, Expense, Consolidation, MemberFormula, MemberNumber, ChildMemberName, ParentMemberName, PreviousMemberName, NextMemberName ) ",
          "@idescendants(Product), @idescendants(Market), @idescendants(Year), @idescendants(Measures)",
          200);

      if (result != null) {
        mbr = result.getMembers();

        // All field reads and the free happen only for a non-null array. An EssOtlException inside
        // the loop jumps to the catch, and the remaining members and the free are passed over.
        if (mbr != null) {
          for (int i = 0; i < mbr.length; i++) {
            EssOtlFieldInfo fieldInfo;
            // Each field id is paired with the label printed just after it, for example the first
            // id with "Mbr Name" and the second with "Mbr Level".
            fieldInfo = EssOtlAPIDir.essOtlGetMemberField(connection, outline, mbr[i],
                0x00000001);
            System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                               "  ,Mbr Name :  " + fieldInfo.getFieldValue());
            fieldInfo = EssOtlAPIDir.essOtlGetMemberField(connection, outline, mbr[i],
                0x00000002);
            System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                               "  ,Mbr Level :  " + fieldInfo.getFieldValue());
            fieldInfo = EssOtlAPIDir.essOtlGetMemberField(connection, outline, mbr[i],
                0x00000020);
            System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                               "  ,Mbr Expence :  " + fieldInfo.getFieldValue());
            fieldInfo = EssOtlAPIDir.essOtlGetMemberField(connection, outline, mbr[i],
                0x00010000);
            System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                               "  ,Mbr Number :  " + fieldInfo.getFieldValue());
            fieldInfo = EssOtlAPIDir.essOtlGetMemberField(connection, outline, mbr[i],
                0x00800000);
            System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                               "  ,Mbr Child :  " + fieldInfo.getFieldValue());
            fieldInfo = EssOtlAPIDir.essOtlGetMemberField(connection, outline, mbr[i],
                0x00400000);
            System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                               "  ,Mbr parent :  " + fieldInfo.getFieldValue());
            fieldInfo = EssOtlAPIDir.essOtlGetMemberField(connection, outline, mbr[i],
                0x00100000);
            System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                               "  ,Mbr next :  " + fieldInfo.getFieldValue());
            fieldInfo = EssOtlAPIDir.essOtlGetMemberField(connection, outline, mbr[i],
                0x00200000);
            System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                               "  ,Mbr prev :  " + fieldInfo.getFieldValue());

          }
          // Freed once, after the loop, because every field read uses the handles.
          EssOtlAPIDir.essOtlFreeMembers(connection, outline, mbr);
        }
      }
      System.out.println("********Function GetMemberField Successful**********");

    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetMemberField: " + e.getMessage());
    }
    finally {

    }
  }

  /**
   * Starts from the first member of the outline and follows essOtlGetNextSibling until it returns
   * 0. It prints each member on the way, so only that first member's sibling chain is visited.
   */
  void GetNextSibling(EssOtlConnection connection, long outline, int iteration) {
    try {
      System.out.println("\n********Function GetNextSibling Enter**********");
      long nextSibling = EssOtlAPIDir.essOtlGetFirstMember(connection, outline);
      while (nextSibling != 0) {
        GetMemberInfo(connection, outline, nextSibling, iteration);
        nextSibling = EssOtlAPIDir.essOtlGetNextSibling(connection, outline, nextSibling);
      }

      System.out.println("********Function GetNextSibling Successful**********");

    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetNextSibling: " + e.getMessage());
    }
  }

  /**
   * Finds "Jan" and prints its extended comment. If the member is not found, the lookup returns 0,
   * nothing is printed for it, and the success line still appears.
   */
  void GetMemberCommentEx(EssOtlConnection connection, long outline, int iteration) {
    String mbrName = "Jan";
    try {
      System.out.println("\n********Function GetMemberCommentEx Enter**********");
      long member = 0;
      member = EssOtlAPIDir.essOtlFindMember(connection, outline, mbrName);
      if (member != 0) {
        String comment;
        comment = EssOtlAPIDir.essOtlGetMemberCommentEx(connection, outline, member);
        System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                           "  ,GetMemberCommentEx  " + comment);
      }
      System.out.println("********Function GetMemberCommentEx Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetMemberCommentEx :" + e.getMessage());
    }
  }

  /**
   * Same find-then-read pattern for the member's formula, using "Jan".
   */
  void GetMemberFormula(EssOtlConnection connection, long outline, int iteration) {
    String mbrName = "Jan";
    try {
      System.out.println("\n********Function GetMemberFormula Enter**********");
      long member = 0;
      member = EssOtlAPIDir.essOtlFindMember(connection, outline, mbrName);
      if (member != 0) {
        String formula;
        formula = EssOtlAPIDir.essOtlGetMemberFormula(connection, outline, member);
        System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                           "  ,GetMemberFormula : " + formula);
      }
      System.out.println("********Function GetMemberFormula Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetMemberFormula :" + e.getMessage());
    }
  }

  /**
   * Same find-then-read pattern, using essOtlGetMemberLastFormula for "Jan".
   */
  void GetMemberLastFormula(EssOtlConnection connection, long outline, int iteration) {
    String mbrName = "Jan";
    try {
      System.out.println("\n********Function GetMemberLastFormula Enter**********");
      long member = 0;
      member = EssOtlAPIDir.essOtlFindMember(connection, outline, mbrName);
      if (member != 0) {
        String formula;
        formula = EssOtlAPIDir.essOtlGetMemberLastFormula(connection, outline, member);
        System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                           "  ,GetMemberLastFormula : " + formula);
      }
      System.out.println("********Function GetMemberLastFormula Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetMemberLastFormula:" + e.getMessage());
    }
  }

  /**
   * Finds "200-20" and then walks the chain of its shared members with essOtlGetNextSharedMember.
   * The starting member itself is not printed, only the members after it.
   */
  void GetNextSharedMember(EssOtlConnection connection, long outline, int iteration) {
    String mbrName = "200-20";
    try {
      System.out.println("\n********Function GetNextSharedMember Enter**********");
      long member = 0, firstSharedMember = 0;

      firstSharedMember = EssOtlAPIDir.essOtlFindMember(connection, outline, mbrName);
      // If the lookup fails, member stays 0 and the while loop below does not run.
      if (firstSharedMember != 0) {
        member = EssOtlAPIDir.essOtlGetNextSharedMember(connection, outline, firstSharedMember);
      }
      while (member != 0) {
        GetMemberInfo(connection, outline, member, iteration);
        member = EssOtlAPIDir.essOtlGetNextSharedMember(connection, outline, member);
      }

      System.out.println("********Function GetNextSharedMember Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetNextSharedMember: " + e.getMessage());
    }
  }

  /**
   * Finds "Year" and prints only the single member returned by essOtlGetChild. Zero at either step
   * skips printing.
   */
  void GetChild(EssOtlConnection connection, long outline, int iteration) {
    String mbrName = "Year";
    try {
      System.out.println("\n********Function GetChild Enter**********");
      long member = 0;
      member = EssOtlAPIDir.essOtlFindMember(connection, outline, mbrName);
      if (member != 0) {
        long child;
        child = EssOtlAPIDir.essOtlGetChild(connection, outline, member);
        if (child != 0) {
          GetMemberInfo(connection, outline, child, iteration);
        }
      }
      System.out.println("********Function GetChild Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetChild: " + e.getMessage());
    }
  }

  /**
   * Finds "Jan" and prints its parent, if essOtlGetParent returns a nonzero handle.
   */
  void GetParent(EssOtlConnection connection, long outline, int iteration) {
    String mbrName = "Jan";
    try {
      System.out.println("\n********Function GetParent Enter**********");
      long member = 0;
      member = EssOtlAPIDir.essOtlFindMember(connection, outline, mbrName);
      if (member != 0) {
        long parent;
        parent = EssOtlAPIDir.essOtlGetParent(connection, outline, member);
        if (parent != 0) {
          GetMemberInfo(connection, outline, parent, iteration);
        }
      }
      System.out.println("********Function GetParent Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetParent:  " + e.getMessage());
    }
  }

  /**
   * Finds "Feb" and prints its previous sibling. Unlike GetChild and GetParent, a zero sibling
   * prints an explicit "not found" line.
   */
  void GetPrevSibling(EssOtlConnection connection, long outline, int iteration) {
    String mbrName = "Feb";
    try {
      System.out.println("\n********Function GetPrevSibling Enter**********");
      long member = 0;
      member = EssOtlAPIDir.essOtlFindMember(connection, outline, mbrName);
      if (member != 0) {
        long sibling;
        sibling = EssOtlAPIDir.essOtlGetPrevSibling(connection, outline, member);
        if (sibling != 0) {
          GetMemberInfo(connection, outline, sibling, iteration);
        }
         else  System.out.println("Thread : " + getName() + " Iter#  " +
                         iteration + "  ,No privious sibling found for 'Feb'.");
      }
      System.out.println("********Function GetPrevSibling Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetPrevSibling:  " + e.getMessage());
    }
  }

  /**
   * Finds the members associated with the attribute name "12", with null as the last argument. The
   * array is printed through GetMemberInfo, which tolerates null, before its length is checked.
   */
  void FindAttributeMembers(EssOtlConnection connection, long outline, int iteration) {
    String attrName = "12";
    try {
      System.out.println("\n********Function FindAttributeMembers Enter**********");
      long[] mbrList = null;
      mbrList = EssOtlAPIDir.essOtlFindAttributeMembers(connection, outline, attrName, null);
      GetMemberInfo(connection, outline, mbrList, iteration);
      if (mbrList != null) {
        System.out.println("FindAttributeMembers :" + mbrList.length);
      }
      System.out.println("********Function FindAttributeMembers Successful**********");
     }
    catch (EssOtlException e) {
      // This message, unlike the other steps, omits the thread name.
      System.out.println(" Iter#  " + iteration +
                         ", Exception FindAttributeMembers " + e.getMessage());
    }
  }

  /**
   * Finds "100-10" and prints the attribute members associated with it. A zero handle makes IfNull
   * print a message and return early, without the success line.
   */
  void GetAssociatedAttributes(EssOtlConnection connection, long outline, int iteration) {
    try {
      System.out.println("\n********Function GetAssociatedAttributes Enter**********");
      System.out.println("Thread : " + getName() + " Iter#  " + iteration);
         long member = EssOtlAPIDir.essOtlFindMember(connection, outline, "100-10");
         if(IfNull(outline,  member, "Member 100-10",  "GetAssociatedAttributes"))
	  	return;

         long[] assAttrMbrs = EssOtlAPIDir.essOtlGetAssociatedAttributes(connection, outline, member);
         GetMemberInfo(connection, outline, assAttrMbrs, iteration);

         System.out.println("********Function GetAssociatedAttributes Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetAssociatedAttributes:" + e.getMessage());
    }
  }

  /**
   * Finds "100-10", fetches its attribute info, and prints the member and dimension names. It then
   * prints the attribute value using the getter that matches its data type code.
   */
  void GetAttributeInfo(EssOtlConnection connection, long outline, int iteration) {
    String mbrName = "100-10";
    try {
      System.out.println("\n********Function GetAttributeInfo Enter**********");
      long member = 0;
      member = EssOtlAPIDir.essOtlFindMember(connection, outline, mbrName);
	if(IfNull(outline,  member, "Member 100-10",  "GetAttributeInfo"))
			return;

      EssAttributeInfo attrInfo;
      attrInfo = EssOtlAPIDir.essOtlGetAttributeInfo(connection, outline, member);
      System.out.println("------Attribute Information------");
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         "  ,Member name: " + attrInfo.getMbrName());
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         "  ,Dim name: " + attrInfo.getDimName());
      EssAttributeValue attrValue = attrInfo.getAttribute();
      // The Object overload of IfNull is used here, so a null attribute value ends the step before
      // the switch reads it.
      if (IfNull(outline,  attrValue, "AttributeInfo.Attribute",  "GetAttributeInfo"))
			return;
      // Each known code picks one getter. For example, 10 prints getStrData and 8 prints
      // getDblData, while 0 prints no value and any other code prints only an "unknown" line.
      switch (attrValue.getDataType()) {
      	case 0:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  ,Attribute data type:        None");
          break;
        case 8:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  ,Attribute data type:        Numeric");
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  ,Attribute value:    " + attrValue.getDblData());
          break;
        case 9:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  ,Attribute data type:        Boolean");
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  ,Attribute value:      " + attrValue.getBoolData());
          break;
        case 10:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  ,Attribute data type: String");
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  ,Attribute value:    " + attrValue.getStrData());
          break;
        case 11:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  ,Attribute data type:        Date");
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  ,Attribute value:        " + attrValue.getDtData());
          break;
	 default:
	    System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  ,Unknown Attribute data type:        ");
      }
      System.out.println("********Function GetAttributeInfo Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetAttributeInfo: " + e.getMessage());
    }
  }

  /**
   * Fetches the outline's attribute specifications, maps five numeric settings to labels through
   * separate switches, and then prints the default names. A null result returns early through
   * IfNull.
   */
  void GetAttributeSpecifications(EssOtlConnection connection, long outline, int iteration) {
    try {
      System.out.println("\n********Function GetAttributeSpecifications Enter**********");
      EssAttributeSpecs attrSpecs;
      attrSpecs = EssOtlAPIDir.essOtlGetAttributeSpecifications(connection, outline);
      if (IfNull(outline,  attrSpecs, "EssAttributeSpecs ",  "GetAttributeSpecifications"))
			return;

      // Codes 0 and 1 map to Prefix and Suffix; any other value is printed as None and not as
      // invalid.
      switch (attrSpecs.getGenNameBy()) {
        case 0:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Prefix/Suffix   : Prefix");
          break;
        case 1:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Prefix/Suffix   : Suffix");
          break;
        default:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Prefix/Suffix   : None");
          break;
      }
      // Codes 0 to 4 each have a label; anything else prints "Invalid setting".
      switch (attrSpecs.getUseNameOf()) {
        case 0:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Use Name of     : None");
          break;
        case 1:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Use Name of     : Parent");
          break;
        case 2:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Use Name of     : Grand Parent and Parent");
          break;
        case 3:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Use Name of     : All Ancestors");
          break;
        case 4:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Use Name of     : Dimension");
          break;
        default:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Use Name of     : Invalid setting");
      }
      // Delimiter codes 0, 1 and 2 map to the printed characters; other codes print "Invalid
      // setting".
      switch (attrSpecs.getDelimiter()) {
        case 0:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Delimiter       : \'_\'");
          break;
        case 1:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Delimiter       : \'|\'");
          break;
        case 2:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Delimiter       : \'^\'");
          break;
        default:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Delimiter       : Invalid setting");

      }
      // Codes 0 and 1 select the two printed date orders; any other code prints "Invalid setting".
      switch (attrSpecs.getDateFormat()) {
        case 0:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Date Format     : MM-DD-YYYY");
          break;
        case 1:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Date Format     : DD-MM-YYYY");
          break;
        default:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Date Format     : Invalid setting");

      }
      // Codes 0 to 3 each print one bucketing label; any other code prints "Invalid setting".
      switch (attrSpecs.getBucketingType()) {
        case 0:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Bucketing Type  : Upper Bound inclusive");
          break;
        case 1:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Bucketing Type  : Lower Bound inclusive");
          break;
        case 2:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Bucketing Type  : Upper Bound non-inclusive");
          break;
        case 3:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Bucketing Type  : Lower Bound non-inclusive");
          break;
        default:
          System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                             "  , Bucketing Type   : Invalid setting");
          break;
      }
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         "  , Default for TRUE       : " +
                         attrSpecs.getDefaultTrueString());
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         "  , Default for FALSE      : " +
                         attrSpecs.getDefaultFalseString());
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         "  , Default for Attr Calc  : " +
                         attrSpecs.getDefaultAttrCalcDimName());
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         "  , Default for Sum        : " +
                         attrSpecs.getDefaultSumMbrName());
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         "  , Default for Count      : " +
                         attrSpecs.getDefaultCountMbrName());
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         "  , Default for Average    : " +
                         attrSpecs.getDefaultAverageMbrName());
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         "  , Default for Min        : " +
                         attrSpecs.getDefaultMinMbrName());
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         "  , Default for Max        : " +
                         attrSpecs.getDefaultMaxMbrName());
      System.out.println("********Function  Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetAttributeSpecifications: " + e.getMessage());
    }

  }

  /**
   * Builds an attribute query that names the input member "200-20" by string instead of by handle.
   * It uses input type 5, output type 9, operation 7 and an attribute value of data type 0, then
   * prints and frees the handles that come back.
   */
  void QueryAttributes(EssOtlConnection connection, long outline, int iteration) {
    try {
      System.out.println("\n********Function QueryAttributes Enter**********");
       EssAttributeValue attributeVal;
	EssOtlAttributeQuery  attributeQuery;

        attributeQuery = new EssOtlAttributeQuery();
	// With false, the member is given through setMember as a name, so no earlier lookup of its
	// handle is needed.
	attributeQuery.setBInputMemberIsHandle( false );
	attributeQuery.setMember("200-20");
	attributeQuery.setInputMemberType((short) 5);
	attributeQuery.setOutputMemberType((short) 9);
	attributeQuery.setOperation((short) 7);
        attributeVal = new EssAttributeValue();
        attributeVal.setDataType((short) 0);
        attributeQuery.setAttribute(attributeVal);

      	long[] mbr = EssOtlAPIDir.essOtlQueryAttributes(connection, outline, attributeQuery);
      	GetMemberInfo(connection, outline, mbr, iteration);
	EssOtlAPIDir.essOtlFreeMembers(connection, outline, mbr);

         System.out.println("********Function QueryAttributes Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception QueryAttributes: " + e.getMessage());
    }
    finally{
    }
  }

  /**
   * Requests user attributes for dimension Market with query code 0x10, asking for at most 10 from
   * position 0. It prints each string; the result holds strings, not member handles, so nothing is
   * freed.
   */
  void GetDimensionUserAttributes(EssOtlConnection connection, long outline, int iteration) {
       try {
      System.out.println("\n********Function GetDimensionUserAttributes Enter**********");
	EssOtlPredicate predicate = new EssOtlPredicate();
	EssOtlMemberCounts counts = new EssOtlMemberCounts();

	predicate.setQuery( 0x10 );
	predicate.setDimension("Market");
	counts.setStart(0);
	counts.setMaxCount(10);
      String[] arrayOfString = EssOtlAPIDir.essOtlGetDimensionUserAttributes(connection, outline, predicate, counts);
	if(arrayOfString != null){
		System.out.println("Thread : " + getName() + " Iter#  " + iteration + "  ,Dimension User Attributes:");
		for (int i = 0; i < arrayOfString.length; i++) {
        		System.out.println(arrayOfString[i]);
    		}
	}   
	System.out.println("********Function GetDimensionUserAttributes Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetDimensionUserAttributes:  " + e.getMessage());
    }
  }

  /**
   * Finds "Jan" and fetches its user attributes only if found. Otherwise the array stays null and
   * only the success line prints.
   */
  void GetUserAttributes(EssOtlConnection connection, long outline, int iteration) {
      try {
      System.out.println("\n********Function GetUserAttributes Enter**********");
      long member = 0;
      member = EssOtlAPIDir.essOtlFindMember(connection, outline, "Jan");
	String[] arrayOfString = null;
      if(member != 0)
		arrayOfString = EssOtlAPIDir.essOtlGetUserAttributes(connection, outline, member);
	if(arrayOfString != null){
		System.out.println("Thread : " + getName() + " Iter#  " + iteration + "  ,User Attribute:");
		for (int i = 0; i < arrayOfString.length; i++) {
        		System.out.println(arrayOfString[i]);
    		}
	}   
	System.out.println("********Function GetUserAttributes Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetUserAttributes: " + e.getMessage());
    }
  }

  /**
   * Prints the generation 2 name and the level 1 name of dimension "Year" as two separate calls. A
   * failure in the first call skips the second.
   */
  void GetGenLevelName(EssOtlConnection connection, long outline, int iteration) {
      try {
      System.out.println("\n********Function GetGenLevelName Enter**********");

	String genName = EssOtlAPIDir.essOtlGetGenName(connection, outline, "Year",  (short)2);
	System.out.println("Thread : " + getName() + " Iter#  " + iteration + "  ,Gen Name = "+genName);

	String levelName = EssOtlAPIDir.essOtlGetLevelName(connection, outline, "Year", (short)1);
	System.out.println("Thread : " + getName() + " Iter#  " + iteration + "  ,Level Name = "+levelName);
	System.out.println("********Function GetGenLevelName Successful**********");	      
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetGenLevelName: " + e.getMessage());
    }
  }

/**
 * Fetches the level names for "Product" with 0 as the last argument, and prints the number and
 * name of each entry. A null array prints nothing.
 */
void GetGenLevelNames(EssOtlConnection connection, long outline, int iteration) {
      try {
      System.out.println("\n********Function GetGenLevelNames Enter**********");
 	EssOtlGenLevelName[] names = null;

	names = EssOtlAPIDir.essOtlGetLevelNames(connection, outline, "Product", 0 );
	if( names != null ){
		for( int i = 0 ; i < names.length ; ++i ){
        	 	System.out.println("Thread : " + getName() + " Iter#  " + iteration + 
				"  ,Level Num = "+names[i].getNumber());
	        	System.out.println("Thread : " + getName() + " Iter#  " + iteration + 
				"  ,Level Name = "+names[i].getName());
		}
	}
	System.out.println("********Function GetGenLevelNames Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetGenLevelNames: " + e.getMessage());
    }
  }

  /**
   * Resolves the alias "Colas" to a member handle, passing null as the last argument. It returns
   * early through IfNull when the lookup yields 0, and otherwise prints the member.
   */
  void FindAlias(EssOtlConnection connection, long outline, int iteration) {
     try {
      System.out.println("\n********Function FindAlias Enter**********");
      long member = 0;
	member = EssOtlAPIDir.essOtlFindAlias(connection, outline, "Colas", null);
	if(IfNull(outline,  member, "Colas",  "FindAlias"))
			return;
	GetMemberInfo(connection, outline, member, iteration);
	System.out.println("********Function FindAlias Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception FindAlias: " + e.getMessage());
    }
  }

  /**
   * Finds "Year" and prints its alias, passing null as the alias argument.
   */
  void GetMemberAlias(EssOtlConnection connection, long outline, int iteration) {
      try {
      System.out.println("\n********Function GetMemberAlias Enter**********");
	long member = EssOtlAPIDir.essOtlFindMember(connection, outline, "Year");

	if(IfNull(outline,  member, "Year",  "GetMemberAlias")) 
		return;

	String aliasName = EssOtlAPIDir.essOtlGetMemberAlias(connection, outline, member, null);
	System.out.println("Thread : " + getName() + " Iter#  " + iteration + 
				"  ,MemberAlias for 'Year': "+aliasName);
	System.out.println("********Function GetMemberAlias Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetMemberAlias: " + e.getMessage());
    }
  }

  /**
   * Iterates over the alias combinations of "Jan". Each call passes the alias returned by the
   * previous one, starting from an empty string. Element 0 of each result is the alias and element
   * 1 is the combination.
   */
  void GetNextAliasCombination(EssOtlConnection connection, long outline, int iteration ) {
      try {
      System.out.println("\n********Function GetNextAliasCombination Enter**********");
	String[] two = null;

       	long member = EssOtlAPIDir.essOtlFindMember(connection, outline, "Jan");

	if(IfNull(outline,  member, "Jan",  "GetNextAliasCombination"))
		return;

	two = EssOtlAPIDir.essOtlGetNextAliasCombination(connection, outline, member, null, "");
	// The loop stops on a null array, a null element, or an empty combination string. For example,
	// a first result of {"A","X"} is printed and the next call passes "A"; if that call returns a
	// combination of "", the loop ends.
	while((two != null) && (two[1] != null) && (two[0] != null)){
		if (two[1].length() <= 0 )
			break;
		String aliasName = two[0];
	        System.out.println("Thread : " + getName() + " Iter#  " + iteration + "  ,Alias :"+two[0]+", "+" Combi : "+two[1]);
		two = EssOtlAPIDir.essOtlGetNextAliasCombination( connection, outline, member, null, aliasName);
	}
	System.out.println("********Function GetNextAliasCombination Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetNextAliasCombination: " + e.getMessage());
    }
  }

  /**
   * Prints the alias of the dynamic time series member "Q-T-D", passing null as the last argument;
   * the step does no lookup beforehand.
   */
  void GetDTSMemberAlias(EssOtlConnection connection, long outline, int iteration) {
      try {
      System.out.println("\n********Function GetDTSMemberAlias Enter**********");
	String aliasname = EssOtlAPIDir.essOtlGetDTSMemberAlias( connection, outline, "Q-T-D", null );
      System.out.println("Thread : " + getName() + " Iter#  " + iteration + "  ,Alias = " + aliasname );
	System.out.println("********Function GetDTSMemberAlias Successful**********");
    }
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetDTSMemberAlias: " + e.getMessage());
    }
  }

  /**
   * Lists the enabled dynamic time series members with their generation. It returns early through
   * IfNull when the array is null.
   */
  void GetEnabledDTSMembers( EssOtlConnection connection, long outline, int iteration ) {
      try {
	long i = 1;
      System.out.println("\n********Function GetEnabledDTSMembers Enter**********");
    	EssOtlDTSMemberInfo[] enabledDTSMemberInfo = EssOtlAPIDir.essOtlGetEnabledDTSMembers(connection, outline);
	if (IfNull(outline,  enabledDTSMemberInfo, "EnabledDTSMembers",  "GetEnabledDTSMembers")) 
		return;
	
    	System.out.println("Thread : " + getName() + " Iter#  " + iteration+"  ,No of enabled DTS members is "+  enabledDTSMemberInfo.length);
    	for (int i2 = 0; i2 < enabledDTSMemberInfo.length; i2++)
		{
		// compareTo equal to 0 means an exact, case-sensitive match. i drops to 0 at the first
		// "H-T-D" entry and stays 0 for later entries.
		i = ( enabledDTSMemberInfo[i2].getDTSMember().compareTo("H-T-D") == 0 ) ? 0 : i;
		System.out.println("Thread : " + getName() + " Iter#  " + iteration+"  ,DTS Member : "+enabledDTSMemberInfo[i2].getDTSMember() + ", Gen : " + 
                      enabledDTSMemberInfo[i2].getGen());
		}
	System.out.println("********Function GetEnabledDTSMembers Successful**********");

    }	
    catch (EssOtlException e) {
      System.out.println("Thread : " + getName() + " Iter#  " + iteration +
                         ", Exception GetEnabledDTSMembers: " + e.getMessage());
    }
  }

  /**
   * Null test for object results: prints which value in which step was null and returns true, so
   * the caller can return before dereferencing it. The outline argument is not read.
   */
  static boolean IfNull(long outline, Object obj, String hHandleName, String funcName) {
	if (obj == null)	{
		System.out.println ("Func : "+funcName+": "+hHandleName+" is null");
		return true;
    	}
	return false;
  }

  /**
   * Handle form of the check, where 0 counts as null. Overload resolution picks this version for
   * long arguments such as member handles.
   */
  static boolean IfNull(long outline,long hHandle, String hHandleName, String funcName) {
	if (hHandle == 0)	{
		System.out.println ("Func : "+funcName+": "+hHandleName+" is null");
		return true;
    	}
	return false;
  }

}
