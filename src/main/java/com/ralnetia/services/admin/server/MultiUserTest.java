/*
 * Runs a load test that starts several CommandConsole threads against one initialized AdminAPI,
 * each thread writing to its own numbered output file. The constructor builds the file names,
 * starts every thread, then polls their bDone flags. Once all threads are done, it calls
 * AdminAPI.term and ends the JVM.
 */
package com.ralnetia.services.admin.server;

public class  MultiUserTest
{
    public MultiUserTest(String a_password, int a_numofthreads, String a_filename) throws Exception
    {
        
            boolean bInOutTest = false;
    
            if(a_filename != null) bInOutTest = true;
    
            CommandConsole con[] = new CommandConsole[a_numofthreads];
        
            try
            {
            AdminAPI.init(a_password);
            }catch(Exception e)
            {
            e.printStackTrace();
            return;
            }
    
        // A space is inserted before the first period, or appended when there is none, to reserve
        // one character that each thread overwrites with a digit. For example, "out.txt" becomes
        // "out .txt" and then "out0.txt", "out1.txt", while "log" becomes "log0".
        StringBuffer output_filename= new StringBuffer(a_filename);
    
        int lastPeriod = a_filename.indexOf(".");
        
        if ( lastPeriod == -1 )
          {
            output_filename.append(' ');
            lastPeriod = output_filename.length()-1;
          }
        else
          {
            output_filename.insert(lastPeriod, ' ');
          }
        
            int tmpthreadmark = 0;
    //creating threads
    
    System.out.println(output_filename.toString());
        for(int i =0;i<a_numofthreads; i++)
        {
      output_filename.replace(lastPeriod, lastPeriod+1, Integer.toString(tmpthreadmark));
      System.out.println(output_filename.toString());
      con[i] = new CommandConsole(bInOutTest, output_filename.toString(), true, i);
      tmpthreadmark++;
      // The digit cycles from 0 to 9, so thread 10 gets the same file name as thread 0.
      if (tmpthreadmark >= 10) tmpthreadmark = 0;
    }
    
    // starting threads
    for(int i =0;i<a_numofthreads; i++)
        {
            con[i].start();
          System.out.println("Thread Started******************************");
        }
          
            int doneCount = 0;
            int activeCount = 0;
    
        // Checks every 500 ms; an exception here is printed and the loop keeps polling.
        while(true)
        {
        try
        {
    
            Thread.sleep(500);
            doneCount = 0;
            activeCount = 0;
    
            for(int i =0;i<con.length; i++)
            {
                if(con[i].bDone)doneCount ++;
                else activeCount ++;
            }
    
            if(activeCount == 0)
            {
                AdminAPI.term();
                break;
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        }
    
        System.out.println("Goodbye !\n");
    
        System.exit(0);
    }

    public static void main(String[] args) throws Exception
    {
        int numThreads =0;
        // Expects password, thread count and file name; a non-numeric count makes parseInt throw
        // NumberFormatException.
        if(args.length < 3)
        {
        System.out.println("Usage: MultiUserTest <system password> <numofthreads> <filename>");
        return;
        }
        numThreads= Integer.parseInt(args[1]);
        new MultiUserTest(args[0], numThreads, args[2]);
        
    }
}
