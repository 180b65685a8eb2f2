/*
 * Runs as a worker thread that signs on to a server, opens one cube and loads data files taken
 * from a queue shared with other workers until the queue is empty. setOlapInfo must supply the
 * connection details before start or loadData. Per-file error rows and exception messages collect
 * in two collections, and any session opened is disconnected when loading ends, normally or by
 * exception.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.session.IRalnetia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EssCubeDataloadInstance extends Thread implements IEssCubeDataloadInstance
{
	
	private String rulesFile = null;
	private int dataFileType = 0;
	private String dataFile = null;
	private boolean abortOnError = false;
	private short numPipes = 0;
	private ConcurrentLinkedQueue<String> dataFileQueue = null;

	private String serverName = null;
	private transient String olapUserName = null;
	private transient String olapPassword = null;
	private transient boolean isPasswordToken = false;
	private String providerURL = null;

	private String appName = null;
	private String cubeName = null;
	
	private IEssCube cube = null;
	private IEssOlapServer olapSvr  = null;
	private IRalnetia ess = null;
	/**
	 * Maps a data file name, or a thread-failure label from run, to an exception message; putting
	 * the same key again replaces the earlier message.
	 */
	private Hashtable<String,String> threadExceptions = new Hashtable<String, String>();
	private ArrayList<String[]> errors = new ArrayList<String[]>();
	public EssCubeDataloadInstance() {}
	
	public EssCubeDataloadInstance(String rulesFile, int dataFileType,
								ConcurrentLinkedQueue<String> dataFileQueue, boolean abortOnError)
	{
		this.rulesFile = rulesFile;
		this.dataFileType = dataFileType;
		this.dataFileQueue = dataFileQueue;
		this.abortOnError = abortOnError;
	}
	
	public void setOlapInfo(String serverName, String olapUserName, String olapPassword,
			boolean isPasswordToken, String providerURL, String appName, String cubeName) {
		this.serverName = serverName;
		this.olapUserName = olapUserName;
		this.olapPassword = olapPassword;
		this.isPasswordToken = isPasswordToken;
		this.providerURL = providerURL;
		this.appName = appName;
		this.cubeName = cubeName;
	}
	
	public void loadData() throws EssException {
		ess = IRalnetia.Home.create("12.2.1.1");
		try {
		olapSvr = ess.signOn(olapUserName, olapPassword, isPasswordToken, null, providerURL, serverName);
		cube = olapSvr.getApplication(appName).getCube(cubeName);

		// Files are shared with other loader threads; failures are recorded per file.
		while (!dataFileQueue.isEmpty()) {
			// Uses poll rather than trusting isEmpty: another worker may take the last name
			// between the check and here, and poll then returns null, which the next line skips.
			String dataFileName = dataFileQueue.poll();
			if (dataFileName != null) {
				try {
					String[][] loadErrors = cube.loadData(8, 
							rulesFile, dataFileType, dataFileName, abortOnError);
					if (loadErrors != null) {
						errors.addAll(Arrays.asList(loadErrors));
					}
				} catch (Exception e) {
					// Catching per file keeps this worker on the queue after one file fails; the
					// failure is recorded under that file's name.
					threadExceptions.put(dataFileName, e.getMessage());
				}
			}
		}
		} finally {
			// Disconnect also runs if sign-on or getCube throws. run only records that exception.
			disconnect();
		}
	}
	
	/**
	 * Each step has its own try so a failed server disconnect still lets signOff run; exceptions
	 * are dropped because this also runs from the finally block.
	 */
	public void disconnect() {
		try {
			if (olapSvr != null && olapSvr.isConnected()) {
				olapSvr.disconnect();
			}
		} catch (EssException e) {}
		try {
			if (ess != null && ess.isSignedOn()) {
				ess.signOff();
			}
		} catch (EssException e) {}
	}
	
	@Override
	public void run() {
		try {
			loadData();
		} catch (Exception e) {
			// Records failures outside the per-file catch, such as sign-on or cube lookup, keyed
			// by a resource string built from the thread id, since run cannot throw checked
			// exceptions.
			threadExceptions.put(EssApiResourceBundle.getString("Thread_failure", this.getId()+""), e.getMessage());
		}
	}

	/**
	 * Returns the live list, not a copy; its contents are complete only after run has finished.
	 */
	public ArrayList<String[]> getLoadErrors() {
		 return errors;
	}
	
	public Hashtable<String, String> getThreadError() {
		return threadExceptions;
	}
	
	public String getRulesFile()
	{
		return rulesFile;
	}

	public void setRulesFile(String rulesFile)
	{
		this.rulesFile = rulesFile;
	}

	public int getDataFileType()
	{
		return dataFileType;
	}

	public void setDataFileType(int dataFileType)
	{
		this.dataFileType = dataFileType;
	}

	public String getDataFile()
	{
		return dataFile;
	}

	public void setDataFile(String dataFile)
	{
		this.dataFile = dataFile;
	}

	public short getNumPipes()
	{
		return numPipes;
	}

	public void setNumPipes(short numPipes)
	{
		this.numPipes = numPipes;
	}

	public boolean getAbortOnError()
	{
		return abortOnError;
	}

	public void setAbortOnError(boolean abortOnError)
	{
		this.abortOnError = abortOnError;
	}
	
}
