package com.ralnetia.services.admin.server;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

/**
 * On-disk application record plus the server state kept for it. Methods that hold both locks
 * always take this object's lock before the process monitor, never the reverse.
 */
class Application extends SecurityObject {
	/**
	 * Fixed part of the record plus one database index slot: 2+9+2+31+80+4 = 128, then 42 bytes of
	 * fields up to ndbs = 170, plus one 2-byte index = 172.
	 */
	private static final short DEFAULT_SIZE = 172;

	// The size of the object as it appears on disk.
	public short size = DEFAULT_SIZE;
	public String server = "";	// The name of the server machine that hosts the application.
	// Server side data associated with the application; holds the login id
	// that is logged out when the application is unloaded.
	XApp x = new XApp();
	public short nconnects;		// The number of connects currently active.
	public boolean connects = true;		// Connections allowed.
	public boolean commands = true;		// Commands allowed.
	public boolean updates = true;		// Updates allowed.
	public boolean security = true;		// Security allowed.
	public int locktimeout = 3600;		// Lock timeout in seconds.
	public boolean loadable = true;		// Whether the application can be loaded.
	public boolean autoload = false;	// Whether the application should be autoloaded.
	public short status = AD_LD_NOTLOADED;	// Load status of the application.
	public short access;			// Application defined user access.
	public Vector nodelist = new Vector();	// List of Node objects.
	public short creator = -1;		// The user id of the creator of this application.
	public boolean bSvrWaiting;
	public boolean reserved1 = false;
	public short reserved2, reserved3, reserved4;
	public int timeStart;		// The time the application was launched.
	public int lroSizeLimit;	// The LRO size limit for this application.
	public short StorageType;
	public short ndbs;		// The number of databases associated with the application.
	public Vector dbs = new Vector();		// A list of databases contained in the application.
	public static final int PWLEN = 101;

	public static final short AD_LD_NOTLOADED = 0;	// The application is not loaded.
	public static final short AD_LD_LOADING = 1;	// The application is loading.
	public static final short AD_LD_LOADED = 2;	// The application is loaded.
	public static final short AD_LD_UNLOADING = 3;	// The application is unloading.

	// This ServerProcess object keeps a reference to the process associated with this
	// application.
	private ServerProcess serverProcess = null;

	Object monitor = new Object();

	public Application() {
	}

	/**
	 * A node equal to one already listed, or matching one on type, user and object, is not added
	 * again.
	 */
	public void addNode(Node n) {
		if (nodelist.contains(n)) {
			return;
		}
		Node temp = null;
		for (int i = 0; i < nodelist.size(); i++) {
			temp = (Node)nodelist.get(i);
			if (temp.type == n.type && temp.user == n.user && temp.object == n.object) {
				return;
			}
		}
		nodelist.add(n);
	}

	/**
	 * Field widths and order must match writeObject byte for byte. Text fields always advance by
	 * their fixed width, whatever the string length. A buffer shorter than the record throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static SecurityObject createObject(byte[] data) {
		Application app = new Application();
		int offset = 0;

		app.size = Utils.getShort(data[offset++], data[offset++]);			// 172: The size of the object as it appears
											//      in the file.
		app.name = Utils.getString(data, offset);					// The name of the application.
		offset += 9;
		app.index = Utils.getShort(data[offset++], data[offset++]);			// The index assigned to the entity by the
											//      server.
		app.server = Utils.getString(data, offset);					// The name of the server where the application resides.
		offset += 31;
		app.description = Utils.getString(data, offset);				// Text description of the application.
		offset += 80;
		offset += 4;									// alignment.
		app.nconnects = Utils.getShort(data[offset++], data[offset++]);		// The number of connects currently active.
		app.connects = Utils.getBoolean(data[offset++]);					// Connections allowed.
		app.commands = Utils.getBoolean(data[offset++]);					// Commands allowed.
		app.updates = Utils.getBoolean(data[offset++]);					// Updates allowed.
		app.security = Utils.getBoolean(data[offset++]);					// Security allowed.
		app.locktimeout = Utils.getInt(data[offset++], data[offset++], data[offset++], data[offset++]);	// Lock timeout in seconds.
		app.loadable = Utils.getBoolean(data[offset++]);						// Whether the application can be loaded.
		app.autoload = Utils.getBoolean(data[offset++]);						// Whether the application should be autoloaded.
		app.status = Utils.getShort(data[offset++], data[offset++]);			// Load status.
		app.access = Utils.getShort(data[offset++], data[offset++]);			// Application defined user access.
		offset += 4;									// alignment.
		app.creator = Utils.getShort(data[offset++], data[offset++]);		// Creator's id.
		app.bSvrWaiting = Utils.getBoolean(data[offset++]);				// Is server waiting for a command?
		app.reserved1 = Utils.getBoolean(data[offset++]);
		app.reserved2 = Utils.getShort(data[offset++], data[offset++]);
		app.reserved3 = Utils.getShort(data[offset++], data[offset++]);
		app.reserved4 = Utils.getShort(data[offset++], data[offset++]);
		app.timeStart = Utils.getInt(data[offset++], data[offset++], data[offset++], data[offset++]);		// The time the application was launched.
		app.lroSizeLimit = Utils.getInt(data[offset++], data[offset++], data[offset++], data[offset++]);
		app.StorageType = Utils.getShort(data[offset++], data[offset++]);
		// When ndbs is zero or negative no index is read, so the placeholder entry that
		// writeObject writes for an empty list is ignored.
		app.ndbs = Utils.getShort(data[offset++], data[offset++]);			// The number of databases associated
											//      with the application.
		for (int i = 0; i < app.ndbs; i++) {
			short index = Utils.getShort(data[offset++], data[offset++]);
			app.dbs.add(new Short(index));
		}

		return app;
	}

	/**
	 * Layout must stay in step with createObject and DEFAULT_SIZE.
	 */
	public void writeObject(FileRecord rec) throws SecurityFileException {
		byte[] skip = new byte[4];
		Arrays.fill(skip, (byte)0);

		try {
			SecFileStream buf = new SecFileStream();

			buf.swrite(size);
			buf.swrite(name, 9);
			buf.swrite(index);
			buf.swrite(server, 31);
			buf.swrite(description, 80);
			buf.write(skip);
			buf.swrite(nconnects);
			buf.swrite(connects);
			buf.swrite(commands);
			buf.swrite(updates);
			buf.swrite(security);
			buf.swrite(locktimeout);
			buf.swrite(loadable);
			buf.swrite(autoload);
			buf.swrite(status);
			buf.swrite(access);
			buf.write(skip);
			buf.swrite(creator);
			buf.swrite(bSvrWaiting);
			buf.swrite(reserved1);
			buf.swrite(reserved2);
			buf.swrite(reserved3);
			buf.swrite(reserved4);
			buf.swrite(timeStart);
			buf.swrite(lroSizeLimit);
			buf.swrite(StorageType);
			buf.swrite(ndbs);
			// Starts at -1 so that an empty list still writes one -1 slot, keeping the record at
			// least 172 bytes.
			short dbIndex = -1;
			for (int i = 0; i < ndbs; i++) {
				dbIndex = (Short)dbs.get(i);
				buf.swrite(dbIndex);
			}

			// with no databases a single -1 entry is written
			if (ndbs == 0) {
				buf.swrite(dbIndex);
			}

			byte[] data = buf.toByteArray();
			buf.close();

			rec.reset();
			rec.setType((short)5);
			// Length is cast to short, so the record must stay below 32768 bytes.
			rec.setLength((short)data.length);
			rec.setIndex(index);
			rec.setData(data);
		} catch (IOException e) {
			throw new SecurityFileException("Failed to write out the application object: " + e.getMessage());
		}
	}

	/**
	 * Out-of-range positions give -1, the same value used for the empty slot on disk.
	 */
	public short getDbIndex(int index) {
		if (index < 0 || index >= dbs.size()) {
			return -1;
		}
		Short ss = (Short)dbs.get(index);
		return ss.shortValue();
	}

	/**
	 * Produces a 96-byte block: 80 for the description, then 2+2+4+4+4 bytes. This order differs
	 * from the disk record and must match setState.
	 */
	public byte[] getState() throws IOException {
		SecFileStream bos = new SecFileStream();
		bos.swrite(description, 80);
		bos.swrite(loadable);
		bos.swrite(autoload);
		bos.swrite(access);
		bos.swrite(connects);
		bos.swrite(commands);
		bos.swrite(updates);
		bos.swrite(security);
		bos.swrite(locktimeout);
		bos.swrite(lroSizeLimit);

		byte[] inbuf = bos.toByteArray();
		bos.close();
		return inbuf;
	}

	/**
	 * Reads back exactly what getState writes, in the same order.
	 */
	public void setState(byte[] inbuf) {
		int offset = 0;
		description = Utils.getString(inbuf, offset);
		offset += 80;
		loadable = Utils.getBoolean(inbuf[offset++]);
		autoload = Utils.getBoolean(inbuf[offset++]);
		access = Utils.getShort(inbuf[offset++], inbuf[offset++]);
		connects = Utils.getBoolean(inbuf[offset++]);
		commands = Utils.getBoolean(inbuf[offset++]);
		updates = Utils.getBoolean(inbuf[offset++]);
		security = Utils.getBoolean(inbuf[offset++]);
		locktimeout = Utils.getInt(inbuf[offset++], inbuf[offset++], inbuf[offset++], inbuf[offset++]);
		lroSizeLimit = Utils.getInt(inbuf[offset++], inbuf[offset++], inbuf[offset++], inbuf[offset++]);
	}

	public AppState getAppState() {
		AppState appstate = new AppState();
		appstate.Description = description;
		appstate.Loadable = loadable;
		appstate.Autoload = autoload;
		appstate.Access = access;
		appstate.Connects = connects;
		appstate.Commands = commands;
		appstate.Updates = updates;
		appstate.Security = security;
		appstate.LockTimeout = locktimeout;
		appstate.lroSizeLimit = lroSizeLimit;

		return appstate;
	}

	public void setAppState(AppState appstate) {
		description = appstate.Description;
		loadable = appstate.Loadable;
		autoload = appstate.Autoload;
		access = appstate.Access;
		connects = appstate.Connects;
		commands = appstate.Commands;
		updates = appstate.Updates;
		security = appstate.Security;
		locktimeout = appstate.LockTimeout;
		lroSizeLimit = appstate.lroSizeLimit;
	}

	public AppInfo getAppInfo() {
		AppInfo appinfo = new AppInfo();
		appinfo.Name = name;
		appinfo.nConnects = nconnects;
		appinfo.nDbs = ndbs;
		// timeStart and the result are in seconds.
		appinfo.ElapsedAppTime = (int)((new Date()).getTime() / 1000 - timeStart);
		appinfo.Server = server;
		appinfo.Status = status;
		appinfo.StorageType = StorageType;
		appinfo.DbNames = new String[ndbs];
		short index;
		Short s;
		Database db;
		for (int i = 0; i < ndbs; i++) {
			s = (Short)dbs.get(i);
			index = s.shortValue();
			db = SecurityFile.getDb(name, index);
			appinfo.DbNames[i] = db.name;
		}

		return appinfo;
	}

	public synchronized ServerProcess getProcess() {
		return serverProcess;
	}

	public synchronized void setProcess(ServerProcess s) {
		serverProcess = s;
	}

	/**
	 * The system login is logged out before its id is cleared.
	 */
	public synchronized void setUnloaded() {
		serverProcess = null;
		status = AD_LD_NOTLOADED;
		nconnects = 0;
		if (x != null) {
			LoginManager.lmgr_LogoutSysUser(x.safe_loginid);
			x.safe_loginid = 0;
		}
	}

	/**
	 * Returns null when the application has no database of that name.
	 */
	Database findDb(String dbName) {
		short index;
		Short s;
		Database db = null;
		for (int i = 0; i < ndbs; i++) {
			s = (Short)dbs.get(i);
			index = s.shortValue();
			db = SecurityFile.getDb(name, index);
			if (db.name.equalsIgnoreCase(dbName)) {
				return db;
			}
		}
		return null;
	}

	synchronized void deleteNode(Node n) {
		nodelist.remove(n);
	}

	public synchronized void setCreator(short uid) {
		creator = uid;
	}

	/**
	 * An application that is not fully loaded yields an empty list without touching the pipe.
	 */
	Vector listLocks(String dbName, int loginid) throws AdminServerException {
		Vector v = new Vector();
		if (status != AD_LD_LOADED) {
			return v;
		}

		synchronized (serverProcess.monitor) {
			try {
				ClientPipe cpipe = serverProcess.cpipe;
				cpipe.writeCommand((short)11200, loginid);
				cpipe.writeString(dbName);
				cpipe.writeTerm();
				for (cpipe.readPacket(); cpipe.getPacketReqcode() != 10099; cpipe.readPacket()) {
					v.add(EssLOCKINFO.createObject(cpipe.getPacketData()));
				}
			} finally {
				// The terminator is read when the loop throws before it, so reads stay paired with
				// the command written.
				if (serverProcess.cpipe.getPacketReqcode() != 10099)
					serverProcess.cpipe.readTerm();
			}
		}
		return v;
	}

	public synchronized void removeLocks(String dbName, int errorNo, int loginid) throws AdminServerException {
		synchronized (serverProcess.monitor) {
			try {
				ClientPipe cpipe = serverProcess.cpipe;
				cpipe.writeCommand((short)11201, loginid);
				cpipe.writeString(dbName);
				cpipe.writePacket((short)6, Utils.getBytes(errorNo));
				cpipe.writeTerm();
			} finally {
				serverProcess.cpipe.readTerm();
			}
		}
	}

	/**
	 * Any database with dbstate 1 makes the application read-only. No databases means writable.
	 */
	boolean isAppWritable() {
		Database db = null;
		for (int i = 0; i < ndbs; i++) {
			db = SecurityFile.getDb(((Short)dbs.get(i)).shortValue());
			if (db.dbstate == 1) {
				return false;
			}
		}
		return true;
	}

	synchronized short checkAppStatus(int loginid) throws AdminServerException {
		if (status == AD_LD_NOTLOADED && serverProcess == null) {
			return AD_LD_NOTLOADED;
		}

		// Loading and unloading are reported as not loaded.
		if (status != AD_LD_LOADED) {
			return AD_LD_NOTLOADED;
		}

		if (!serverProcess.isProcessAlive()) { /* already exited */
			setUnloaded();
			return AD_LD_NOTLOADED;
		}

		synchronized (serverProcess.monitor) {
			ClientPipe cpipe = serverProcess.cpipe;
			cpipe.writeCommand((short)10030, loginid);
			cpipe.writeTerm();
			cpipe.readTerm();
		}

		return AD_LD_LOADED;
	}

	/**
	 * The directory copy runs while the process monitor is held. It happens after the first
	 * terminator is read and before the closing one is written, so no other command can use the
	 * pipe in between.
	 */
	public synchronized void copyDbTo(LoginInfo LoginInfo, String SrcAppName, String SrcDbName, String NewDbName) throws AdminServerException {
		ServerProcess process = getProcess();

		synchronized (process.monitor) {
			ClientPipe cpipe = process.cpipe;
			cpipe.writeCommand((short)11010, LoginInfo.loginid);
			// copyDbTo sends 2 here and copyDbFrom sends 3. The string order differs too: this
			// application's name leads here, the source names lead there.
			cpipe.writePacket((short)4, Utils.getBytes((short)2));
			cpipe.writeString(name);
			cpipe.writeString(SrcAppName);
			cpipe.writeString(SrcDbName);
			cpipe.writeString(NewDbName);
			cpipe.readTerm();

			PlafAPI.copyDbDir(this.name, SrcAppName, SrcDbName, NewDbName);

			cpipe.writeTerm();
			cpipe.readTerm();
		}
	}

	public synchronized void copyDbFrom(LoginInfo LoginInfo, String SrcAppName, String SrcDbName, String NewDbName) throws AdminServerException {
		ServerProcess process = getProcess();

		synchronized (process.monitor) {
			ClientPipe cpipe = process.cpipe;
			cpipe.writeCommand((short)11010, LoginInfo.loginid);
			cpipe.writePacket((short)4, Utils.getBytes((short)3));
			cpipe.writeString(SrcAppName);
			cpipe.writeString(SrcDbName);
			cpipe.writeString(name);
			cpipe.writeString(NewDbName);
			cpipe.writeTerm();
			cpipe.readTerm();
		}
	}

	public void renameDb(LoginInfo LoginInfo, String sOldDbName, String sNewDbName) throws AdminServerException {
		ServerProcess process = getProcess();

		synchronized (process.monitor) {
			ClientPipe cpipe = process.cpipe;

			cpipe.writeCommand((short)11009, LoginInfo.loginid);
			cpipe.writeString(sOldDbName);
			cpipe.writeString(sNewDbName);
			cpipe.writeTerm();
			cpipe.readTerm();
		}
	}

	public void sendSubVar(LoginInfo LoginInfo, String sSubVarName,
										String sSubVarValue, String sType,
										boolean bGlobal) throws AdminServerException {
		// Silently does nothing unless the application is loaded.
		if (status != AD_LD_LOADED) {
			return;
		}
		ServerProcess process = getProcess();
		int command = 10074;
		// Global variables use 10070 and application ones use 10074.
		if (bGlobal) {
			command = 10070;
		}
		// A null name is sent as an empty string. The other strings are passed through unchanged.
		if (sSubVarName == null) {
			sSubVarName = "";
		}

		synchronized (process.monitor) {
			ClientPipe cpipe = process.cpipe;

			cpipe.writeCommand((short)command, LoginInfo.loginid);
			cpipe.writeString(name);
			cpipe.writeString(sSubVarName);
			cpipe.writeString(sSubVarValue);
			cpipe.writeString(sType);
			cpipe.writeTerm();
			cpipe.readTerm();
		}
	}

	public void deleteSubVar(LoginInfo LoginInfo, String sSubVarName,
										String sSubVarValue) throws AdminServerException {
		if (status != AD_LD_LOADED) {
			return;
		}
		ServerProcess process = getProcess();
		short command = 10071;

		synchronized (process.monitor) {
			ClientPipe cpipe = process.cpipe;

			cpipe.writeCommand(command, LoginInfo.loginid);
			cpipe.writeString(name);
			cpipe.writeString(sSubVarName);
			cpipe.writeString(sSubVarValue);
			cpipe.writeTerm();
			cpipe.readTerm();
		}
	}

	/**
	 * Keeps ndbs equal to dbs.size(), provided every change goes through here.
	 */
	synchronized public void addDb(Short newDb) {
		ndbs++;
		dbs.add(newDb);
		// The first database fills the slot already counted in DEFAULT_SIZE. For example, three
		// databases give 172 + 2 + 2 = 176.
		if (ndbs > 1) { // Each further database adds a two-byte index entry.
			size += 2;
		}
	}

	public class XApp {
		short sid, pid;
		int phandle = -1, phandle2 = -1;
		int owner;
		String agtsvrnet_name;
		Object netpool_h;
		int	safe_loginid; // AdminServer only: a safe loginid for the app
	}
}
