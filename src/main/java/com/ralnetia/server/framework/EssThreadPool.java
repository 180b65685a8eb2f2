/*
 * Runs submitted Runnable tasks on a fixed set of worker threads, in one of two modes chosen by
 * s_threadModel_1. In the pooled mode every worker loops, taking tasks from a shared queue that
 * service fills and getRequest drains. In the other mode a caller claims an idle worker through
 * allocate and hands it one task; the worker runs it, then frees its slot with deallocateThread.
 */
package com.ralnetia.server.framework;

import java.util.Vector;

/**
* Container for a fixed number of threads
*/
public class EssThreadPool {
  /**
   * Read by the constructor and again when each worker's run starts.
   */
  public static boolean s_threadModel_1 = true;
    private EssServiceThread threads[];
    /**
     * Used only by the allocate mode and guarded by the pool's monitor.
     */
    private boolean threadBusy[];
    private Vector requests = new Vector();
  
    /**
    * Create multiple thread and have each
    * of them suspend itself until notified
    */
    public EssThreadPool(int num) {
      threads = new EssServiceThread[num];
      threadBusy = new boolean[num];
      for(int i = 0; i < num; i++) {
          threadBusy[i] = false;
          EssServiceThread thisThread = new EssServiceThread(this);
          threads[i] = thisThread;
          if(s_threadModel_1) {
              thisThread.start();
          } else {
              // Starting the worker while holding its monitor and then waiting means the
              // constructor continues only once runSingle has reached wait, so a later allocate's
              // notify is not lost.
              synchronized(thisThread) {
                  thisThread.start();
                  try {
                      thisThread.wait();
                  } catch (InterruptedException ex) {  }
              }
          }
      }
    }
    
    /**
    * Service a new request
    * @param r is the thread body
    */
    public synchronized void service(Runnable r) {
      requests.addElement(r);
      // One task needs only one woken worker.
      notify();
    }
    
    /**
    * Get a request
    * @return the next request
    */
    public synchronized Runnable getRequest() throws InterruptedException {

      while(true) {
          try {
            // firstElement throws on an empty queue; the catch then waits, releasing the monitor
            // until service notifies, and the loop retries.
            Runnable request = (Runnable)requests.firstElement();
            requests.removeElementAt(0);
            return(request);
          } catch(Exception e) {
            wait();
          }
      }
      
    }

  /**
   * Returns null when every worker is busy.
   */
  public synchronized EssServiceThread allocate(Runnable r) {

    EssServiceThread thr = allocateAThread();
    if(null != thr)
      thr.allocate(r);
    return(thr);
  }

  protected EssServiceThread allocateAThread() {

    for(int i = 0; i < threads.length; i++) {
      if(threadBusy[i] == false) {
        threadBusy[i] = true;
        return(threads[i]);
      }
    }
    
    return(null);
  }

    /**
    * Mark the thread as free again
    */
    public synchronized void deallocateThread(EssServiceThread thread) {

      for(int i = 0; i < threads.length; i++) {
        if(threads[i] == thread) {
          threadBusy[i] = false;
          return;
        }
      }
    }
    
    public void finalize() {
      for(int i = 0; i < threads.length; i++) {
        if(threads[i].isAlive()) {
	    threads[i].stop();
	}
      }
    }
    
    public class EssServiceThread extends Thread {
      
      private Runnable task;
      private EssThreadPool pool;
      
      public EssServiceThread(EssThreadPool pool) {
        this.pool = pool;
      }
      
      /**
       * Synchronized on the worker, so runSingle's wait and allocate's notify share this monitor.
       */
      public synchronized void run() {

        if(EssThreadPool.s_threadModel_1) {
            runPooled();
        } else {
            runSingle();
        }
      
        
      }

      private void runPooled() {
          while(true) {
            try {
                // If interrupted, task stays null and the check below skips running it.
                task = pool.getRequest();
            } catch(InterruptedException ex) {
            }
            try 
            {
              if(task != null) 
                task.run();
              }
              catch (ThreadDeath e) 
              {
                EssLoggingService.logErrMsg("ThreadDeath: " + e.getMessage());
              }
              catch (Throwable th) 
              {
                EssLoggingService.logErrMsg("Throwable " + th.getMessage());
              }
                finally
              {
                task = null;
                  }
          }
      }
      
      private void runSingle() {
          // Wakes the constructor waiting on this worker.
          this.notify();
          while(true) {
              try {
                  wait();
              } catch(InterruptedException ex) {
              }
              try {
                  task.run();
              } catch (ThreadDeath e) {
                EssLoggingService.logErrMsg("ThreadDeath: " + e.getMessage());
              } catch (Throwable th) {
                EssLoggingService.logErrMsg("Throwable " + th.getMessage());
              } finally {
                  task = null;
              }
              // The slot becomes available to allocateAThread again only after the task has
              // finished.
              pool.deallocateThread(this);
          } 
      }
    
      public synchronized void allocate(Runnable r) {
        // Set before notify, because runSingle reads it after waking.
        this.task = r;
        notify();
      }
    }
  
}
