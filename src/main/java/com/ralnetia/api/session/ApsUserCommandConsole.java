/*
 * runInterpreter creates one IRalnetia and then loops: it reads a line, trims it, and hands it to
 * executeCmd, which splits the line on spaces and picks a branch by the first token, either a name
 * or a menu number. Many commands then read further answers from the same reader, so prompts and
 * input must stay in step. Exit words sign off first and then ask for confirmation; any answer
 * other than y returns to the loop. Exceptions from a command are printed and the loop goes on,
 * and the finally block signs off whenever runInterpreter leaves.
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssCluster;

import java.io.BufferedReader;
import java.io.Console;
import java.io.InputStreamReader;

/**
 * Line-based admin console. It reads commands from standard input, runs them against one IRalnetia
 * instance and prints results or errors to standard output.
 */
public class ApsUserCommandConsole
{
  private IRalnetia m_ess;
  private BufferedReader m_reader;
  private String m_prompt;
  private boolean m_confirmExit;
  /**
   * Only the wording of the exit line in help and of the exit confirmation prompt depends on this
   * flag.
   */
  private boolean m_calledFromServer;

  /**
   * The exit status is 0 when the user confirmed exit or input ended, and 1 after a startup
   * failure, so scripts can tell the two apart.
   */
  public static void main(String[] args)
  {
    // The prompt is printed at construction, exit needs no server wording, and the session is not
    // silent.
    ApsUserCommandConsole cmdConsole = new ApsUserCommandConsole("APS>", false, false, false);

    boolean noProblemDetected = cmdConsole.runInterpreter();
    if (noProblemDetected) System.exit(0);
    else System.exit(1); 
  }

  public ApsUserCommandConsole() {
    this("APS>", false, true, false);
  }

  public ApsUserCommandConsole(String prompt, boolean bfSilent, boolean confirmExit, boolean calledFromServer)
  {
    this.m_calledFromServer = calledFromServer;

    this.m_prompt = prompt;
    // runInterpreter prints the prompt only at the end of each loop pass, so this is the only
    // prompt shown before the first line is read; with bfSilent true none is shown.
    if (!bfSilent) {
      System.out.print(this.m_prompt);
    }
    this.m_confirmExit = confirmExit;
  }

  private void executeCmd(String cmdStr)
    throws Exception
  {
    String[] cmdTkns = EssObject.convStrToStrArr(cmdStr, " ");
    // Only the first token picks the command, so "signon extra" still runs signon.
    String cmd = cmdTkns.length > 0 ? cmdTkns[0] : "";
    String cmdArg = cmdTkns.length > 1 ? cmdTkns[1] : null;

    // The digits match the numbers printed in the help text, and "?" and "ls" are extra aliases
    // for help.
    if ((cmd.equalsIgnoreCase("help")) || (cmd.equalsIgnoreCase("2")) || (cmd.equalsIgnoreCase("?")) || (cmd.equalsIgnoreCase("ls")))
    {
      System.out.println("\n" + (this.m_calledFromServer ? "1.  quit/exit          - shutdown the server and exit\n" : "1.  quit/exit          - exit the command console\n") + "2.  help               - help for commands" + "\n" + "3.  signon             - sign on to domain" + "\n" + "4.  signoff            - sign off from domain" + "\n"+ "5.  addolapserver      - adds an olap server to the root domain" + "\n"+ "6.  listolapservers    - lists the olap servers in the root domain" + "\n" + "7.  removeolapserver   - removes a olap server in the root domain" + "\n" + "8.  listClusters       - lists all clusters" + "\n" + "9.  getCluster         - gets a cluster" + "\n" + "10. enableCluster      - enables a Cluster" + "\n" + "11. disableCluster     - disables a Cluster" + "\n" + "12. sessions           - signed on APS server sessions" + "\n" + "13. version            - version" + "\n" + "14. builddetail        - details about this product build" + "\n\n" + "Enter the number (eg: 13) or the string (eg: version) to invoke a command.");
    }
    else if ((cmd.equalsIgnoreCase("signon")) || (cmd.equalsIgnoreCase("3")))
    {
      if (this.m_ess.isSignedOn())
      {
        System.out.println("You are already signed on.");
        // This early return also skips the blank line printed at the end of executeCmd.
        return;
      } else {
        System.out.print("Enter user name : ");
        String userName = this.m_reader.readLine();
        System.out.print("Enter password : ");

        String password = "";

        // System.console() is null when no terminal is attached, for example with piped input, and
        // then the password is read in clear from the same reader so the piped answers stay in
        // order.
        Console cons = System.console();
        if (cons != null)
          password = String.valueOf(cons.readPassword());
        else {
          password = this.m_reader.readLine();
        }
        System.out.print("Enter APS URL : ");
        String apsUrl = this.m_reader.readLine();

        System.out.print("Enter OLAP server name : ");
        String olapServerName = this.m_reader.readLine();

        String[] args = new String[] { userName, password, apsUrl, olapServerName };

        IEssOlapServer olapSvr = null;
        try
        {
          if (args.length == 2)
          {
            olapSvr = this.m_ess.signOn(args[0], args[1], false, null, "http://localhost:13080/aps/admin", "localhost");
          }
          else if (args.length == 3)
          {
            if ((args[2] != null) && (args[2].trim().equals(""))) {
              args[2] = "http://localhost:13080/aps/admin";
            }
            olapSvr = this.m_ess.signOn(args[0], args[1], false, null, args[2], "localhost");
          }
          else
          {
            // A blank URL or server name falls back to the defaults, so pressing Enter at both
            // prompts signs on to the local admin URL and "localhost"; a null from end of input is
            // left unchanged.
            if ((args[2] != null) && (args[2].trim().equals(""))) {
              args[2] = "http://localhost:13080/aps/admin";
            }
            if ((args[3] != null) && (args[3].trim().equals(""))) {
              args[3] = "localhost";
            }
            olapSvr = this.m_ess.signOn(args[0], args[1], false, null, args[2], args[3]);
          }
          // Sign-on alone is not enough: a user whose access on the chosen OLAP server is not
          // exactly 65535 is refused here.
          if ((this.m_ess.isSignedOn()) && (olapSvr.getOlapUser(this.m_ess.getUserName()).getAccess() != 65535L)) {
            throw new EssException("User does not have administrative privileges.");
          }
          System.out.println("You are signed on.");
        }
        catch (EssException e)
        {
          System.out.println("Error: " + e.getMessage());
          // The sign-off undoes a partial sign-on, so a user refused by the check above does not
          // stay signed on.
          this.m_ess.signOff();
        }
      }
    }
    else if ((cmd.equalsIgnoreCase("signoff")) || (cmd.equalsIgnoreCase("4")))
    {
      // The message is printed whether or not a session existed.
      this.m_ess.signOff();
      System.out.println("You are signed off.");
    }
    else if ((cmd.equalsIgnoreCase("addolapserver")) || (cmd.equalsIgnoreCase("5")))
    {
      try{
              System.out.println("Enter input as olapServerName:");
              // The line is split on commas and only the first field is used, so "srv1,extra" adds
              // "srv1".
              String[] svrVal = EssObject.convStrToStrArr(this.m_reader.readLine(), ",");
              m_ess.getRootDomain().createOlapServer(svrVal[0]);
              System.out.println("The olap server is added to the domain.");
   
      }
      catch(Exception e) {
        System.out.println("Error: " + e.getMessage());
      }
      
    } 
    else if ((cmd.equalsIgnoreCase("listolapservers")) || (cmd.equalsIgnoreCase("6")))
    {
        
        try{
              IEssIterator iter = m_ess.getRootDomain().getOlapServers();
              // Names print on one line separated by ", "; an empty domain prints only a blank
              // line.
              for(int index=0;index<iter.getCount(); index++){
            	  if(index!=0)
            		  System.out.print(", ");
            	  IEssOlapServer svr =(IEssOlapServer)iter.getAt(index);
            	  System.out.print(svr.getName());
              }
              System.out.println();
            }
       catch(EssException ex){
            System.out.println("Error: " + ex.getMessage());
       }
    }
    else if ((cmd.equalsIgnoreCase("removeolapserver")) || (cmd.equalsIgnoreCase("7")))
    {
      try
      {
        System.out.println("Enter input as olapServerName:");
        // The line is passed as typed, without trimming.
        String olapServerName = this.m_reader.readLine();
        m_ess.getRootDomain().deleteOlapServer(olapServerName);
        System.out.println("The olap server is removed from the domain.");
        
      }
      catch (EssException e) {
        System.out.println("Error: " + e.getMessage());
      }
    }
    else if ((cmd.equalsIgnoreCase("listClusters")) || (cmd.equalsIgnoreCase("8")))
    {
        
        try{
              IEssIterator iter = m_ess.getRootDomain().getClusters();
              for(int index=0;index<iter.getCount(); index++){
            	  if(index!=0)
            		  System.out.print(", ");
            	  IEssCluster cluster =(IEssCluster)iter.getAt(index);
            	  System.out.print(cluster.getName());
              }
              System.out.println();
            }
       catch(EssException ex){
            System.out.println("Error: " + ex.getMessage());
       }
    }
    else if ((cmd.equalsIgnoreCase("getCluster")) || (cmd.equalsIgnoreCase("9")))
    {
        try{
            System.out.println("Enter input as clusterName\n(Eg: demoBasicCluster):");
            String clusterName = this.m_reader.readLine();
            // The cluster's name, description and component names are printed on separate lines.
            IEssCluster cluster = this.m_ess.getRootDomain().getCluster(clusterName);
            System.out.println("Name: "+cluster.getName());
            System.out.println("Description: "+cluster.getDescription());
            System.out.println("Service comp names: "+cluster.getServiceComponentNames());
            System.out.println();
          }
     catch(EssException ex){
          System.out.println("Error: " + ex.getMessage());
     }
    }
    else if ((cmd.equalsIgnoreCase("enableCluster")) || (cmd.equalsIgnoreCase("10")))
    {
      try
      {
        System.out.println("Enter input as cluster name, component name to be enabled ");
        System.out.println("(eg- cluster1, localhost/sample/basic)");
        // The line must hold the cluster name and the component separated by a comma; if it yields
        // only one field, compVal[1] throws and the catch below reports it.
        String[] compVal = EssObject.convStrToStrArr(this.m_reader.readLine(), ",");
        IEssCluster cluster = this.m_ess.getRootDomain().getCluster(compVal[0]);
        cluster.enableComponent(compVal[1]);
        cluster.updatePropertyValues();
        System.out.println("The cluster component is enabled");
      }
      catch (Exception e) {
        System.out.println("Error: " + e.getMessage());
      }
    }
    else if ((cmd.equalsIgnoreCase("disableCluster")) || (cmd.equalsIgnoreCase("11")))
    {
      try
      {
        System.out.println("Enter input as cluster name, component name to be disabled ");
        System.out.println("(eg- cluster1, localhost/sample/basic)");
        // Same input format and failure handling as enableCluster, but the component is disabled
        // instead.
        String[] compVal = EssObject.convStrToStrArr(this.m_reader.readLine(), ",");
        IEssCluster cluster = this.m_ess.getRootDomain().getCluster(compVal[0]);
        cluster.disableComponent(compVal[1]);
        cluster.updatePropertyValues();
        System.out.println("The cluster component is disabled");
      }
      catch (Exception e) {
        System.out.println("Error: " + e.getMessage());
      }
    }
    else if (cmd.equals("createAPsCluster"))
    {
      try
      {
          System.out.println("Enter input as cluster name, component name to be enabled ");
          System.out.println("(eg- cluster1, localhost/sample/basic)");
          String[] compVal = EssObject.convStrToStrArr(this.m_reader.readLine(), ",");
          IEssCluster cluster = this.m_ess.getRootDomain().createCluster(compVal[0]);
          cluster.setServiceComponentNames(compVal[1]);
          cluster.updatePropertyValues();
          
        System.out.println("The cluster is created");
      }
      catch (Exception e) {
        System.out.println("Error: " + e.getMessage());
      }
    }
    else if (cmd.equals("removeAPsCluster"))
    {
      try
      {
          System.out.println("Enter input as cluster name to be removed ");
          System.out.println("(eg- cluster1)");
          // Only the first comma-separated field is used as the cluster name.
          String[] compVal = EssObject.convStrToStrArr(this.m_reader.readLine(), ",");
          this.m_ess.getRootDomain().deleteCluster(compVal[0]);
          
        System.out.println("The cluster is removed");
      }
      catch (Exception e) {
        System.out.println("Error: " + e.getMessage());
      }
    }
    else if (cmd.equals("makeApsCluster"))
    {
      try
      {
          System.out.println("Enter input as cluster name, and components ");
          System.out.println("(eg- cluster1, localhost/sample/basic;localhost/sample1/basic1)");
          // Several components go in the second field separated by semicolons and are passed as
          // one string to setServiceComponentNames.
          String[] compVal = EssObject.convStrToStrArr(this.m_reader.readLine(), ",");
          IEssCluster cluster = this.m_ess.getRootDomain().createCluster(compVal[0]);
          cluster.setServiceComponentNames(compVal[1]);
          cluster.updatePropertyValues();
          
        System.out.println("The cluster component is enabled");
      }
      catch (Exception e) {
        System.out.println("Error: " + e.getMessage());
      }
    }
    else if ((cmd.equalsIgnoreCase("sessions")) || (cmd.equalsIgnoreCase("12")))
    {
      // Nothing here checks sign-on, and any exception propagates to runInterpreter, which prints
      // it and keeps looping.
      IEssSession[] sessions = this.m_ess.getSessions();
      for (int i = 0; i < sessions.length; i++)
        System.out.println(sessions[i].getUserName());
    }
    else if ((cmd.equalsIgnoreCase("version")) || (cmd.equalsIgnoreCase("13")))
    {
        System.out.println(m_ess.getApiVersion());
    }
    else if ((cmd.equalsIgnoreCase("builddetail")) || (cmd.equalsIgnoreCase("14")))
    {
      // Assumes the IRalnetia built in runInterpreter is an Ralnetia instance.
      System.out.println(((Ralnetia) this.m_ess).getBuildDetail());
    }
    else if (cmd.equalsIgnoreCase("sysmemory")) {
      Runtime runtime = Runtime.getRuntime();

      long total = runtime.totalMemory();
      long free = runtime.freeMemory();

      // Values are bytes, and the M figure uses integer division by 1048576, so 268435456 bytes
      // shows as 256M.
      System.out.println("Total memory: " + total + " (" + total / 1048576L + "M)" + "\tFree memory: " + free + " (" + free / 1048576L + "M)");
    }
    else if (cmd.equalsIgnoreCase("rungc")) {
      // This only requests a collection, and nothing is printed except the closing blank line.
      System.gc();
    }
    else {
      System.out.println("Unknown command. Type help for available commands");
    }

    // A blank line follows every command, including unknown ones.
    System.out.println();
  }

  public boolean runInterpreter()
  {
    // Stays false unless the user confirms exit, which main turns into exit status 1 or 0.
    boolean normal = false;
    try
    {
      // The IRalnetia instance is created once per run, so all commands share its sign-on state.
      this.m_ess = IRalnetia.Home.create("12.2.1.1");

      // These are set before any sign-on, so every later network call made by this console uses
      // them.
      this.m_ess.setNetRetryCount(1);
      this.m_ess.setNetRetryInterval(5);

      this.m_reader = new BufferedReader(new InputStreamReader(System.in));

      String userInput = "";

      // The outer loop prints the prompt after each pass, while the inner loop runs at most once
      // and serves as a block that break can leave.
      while (true) {
        try
        {
          while (true)
          {
            userInput = this.m_reader.readLine();
            // end of input ends the session like a confirmed exit; the finally block signs off
            if (userInput == null) {
              return true;
            }
            userInput = EssObject.trimBothSides(userInput);
            // A blank line skips command handling and just shows the prompt again.
            if (userInput.equalsIgnoreCase("")) {
              break;
            }
            // "quit", "exit" and "1" match in any case and lead to the exit path below.
            if (!(userInput.equalsIgnoreCase("quit")) && !(userInput.equalsIgnoreCase("exit")) && !(userInput.equalsIgnoreCase("1")))
            {
              executeCmd(userInput);
              break;
            }

            // Sign-off happens before the question, so answering n leaves the user signed off.
            if (this.m_ess.isSignedOn()) {
              try
              {
                executeCmd("signoff");
              } catch (Exception e) {
                System.out.println("Error: " + e.getMessage());
              }

            }

            if (this.m_calledFromServer)
              System.out.print("Shutdown the server and exit [y/n] ?");
            else
              System.out.print("Exit the command console [y/n] ?");
            userInput = this.m_reader.readLine();

            // Only "y" in either case exits, and a null here falls through to the loop, where the
            // next readLine returns null and ends the run with true.
            if ((userInput != null) && (userInput.equalsIgnoreCase("y")))
            {
              normal = true;
              return normal;
            }
            System.out.println();
            break;
          }
        }
        catch (Exception e)
        {
          // Failures from a command, including read errors, are reported and the loop continues
          // with a new prompt.
          System.out.println("Error: " + e.getMessage() + "\n");
        }

        System.out.print(this.m_prompt);
      }
    }
    catch (Exception e) { System.out.println("Error: " + e.getMessage());
      // Only failures outside the command loop reach here, such as creating the IRalnetia, so main
      // exits with status 1.
      return false;
    }
    finally {
      try {
        // The finally block runs on every return, and m_ess is null when creation failed, hence
        // the check.
        if ((this.m_ess != null) && (this.m_ess.isSignedOn()))
          this.m_ess.signOff();
      }
      catch (EssException e) {
        System.out.println("Error: " + e.getMessage());
      }
    }
  }
}
