/*
 * Holds one user or group account of the admin server's security file: its password key and
 * expiry, lockout state, a list of group or member indexes, and a list of Node grants on
 * applications and databases. createObject decodes a binary record field by field, and writeObject
 * encodes the same fields in the same order into a FileRecord of type 4, so the two must change
 * together. Access queries OR together the access bits of matching nodes. List edits keep vacated
 * slots as -1 rather than shrinking the list. Most mutators are synchronized on the instance,
 * while several readers are not.
 */
package com.ralnetia.services.admin.server;

import java.io.IOException;
import java.util.Date;
import java.util.Vector;

public class User extends SecurityObject	{

	public		short		size=254;
	public 		short		app=-1;
	public		short		db=-1;
	public 		boolean		login=true;
	public 		short		type=0;
	public 		short		access=0;
	public 		short		parent=-1;
	public 		int			password;
	public 		short		expiration=0;
	public 		int			lastlogin=0;
	public		short		failcount=0;
	/**
	 * Node grants held by this account; setIndex keeps each node's user field equal to this
	 * account's index.
	 */
	public 		Vector		nodelist=new Vector();
	public 		short		platformToken;
	public		short		authType;
	public 		int			lastactivity;
	/**
	 * Slot count written to the record header; createObject reads exactly this many list entries
	 * back, so it must match list.size() when writeObject runs.
	 */
	public 		short		nitems=(short)5;
	public 		String		EMailID="";
	public 		int			LastPwdChg=0;
	public 		int			PasswdExpired=0;
	public 		boolean		LockedOut=false;
	public 		boolean		PwdChgNow=false;
	public 		short		NumWarning=(short)3;
	public 		String 		protocol;
	public 		String 		connparam;
	short 		owner;
	/**
	 * Group indexes for a user, or member indexes for a group; -1 marks a free slot.
	 */
	public 		Vector 		list = new Vector(5);
	
	public final static short 		AD_TYPE_NONE=0;
	public final static short 	    AD_TYPE_USER =1;
	public final static short 	    AD_TYPE_GROUP=2;
	public final static short 	    AD_TYPE_SYSUSER=3;
	public final static short 	    AD_TYPE_SYSGROUP=4;
	
	User()
		{
		// Five free slots, matching the default nitems of 5.
		for(int i=0;i<5;i++)
			list.add(new Short((short)-1));

//			Set both the date of the last password change and the
//			expiration date, since the user is created with a password.
		expiration=SecurityFile.globalParams.validity;
		PasswdExpired=computePasswordExpiry();
		NumWarning=SecurityFile.globalParams.NumPwExpWarn;
		LastPwdChg=(int)(new java.util.Date().getTime()/1000L);
		}
	
	/**
	 * Seconds since the epoch plus expiration days; for example, expiration 90 adds 90*86400 =
	 * 7,776,000 seconds. The long literal keeps the product from overflowing a short or int before
	 * the cast.
	 */
	private int computePasswordExpiry(){
		return (int)(new java.util.Date().getTime()/1000L + expiration*86400L);
	}
		
	synchronized boolean findNode(Node nd)
		{
		for(int i=0;i<nodelist.size();i++)
			if (nd.equals((Node)nodelist.get(i)))
				return true;
		return false;
		}
	synchronized void setPassword(String pwd) throws AdminServerException
		{
		if (pwd.equalsIgnoreCase(this.name))
			throw new AdminServerException("Password cannot be the same as user name");

		if (pwd.length() < SecurityFile.globalParams.pwmin)
			throw new AdminServerException("Password should be at least "+ SecurityFile.globalParams.pwmin + " long");
		// The key is derived from the upper-cased text, so passwords differing only in letter case
		// give the same key and count as the same old password.
		int normpwd=createPWKey(pwd);

		if (normpwd==password)
			throw new AdminServerException("Password cannot be the same as old password");
		else
			password=normpwd;
//			Set the Password Expired field
		PasswdExpired=computePasswordExpiry(); 
		PwdChgNow=false;
		LastPwdChg=(int)(new java.util.Date().getTime()/1000L);
		}
	/**
	 * Rejects the node if it is already present by equals, or if an existing node has the same
	 * type, user and object.
	 */
	synchronized void addNode(Node nd)
		{
		if(nodelist.contains(nd))
			return;
		Node nd2=null;
		for(int i=0;i<nodelist.size();i++)
			{
			nd2=(Node)nodelist.get(i);
			if ((nd2.type==nd.type) && (nd2.user==nd.user) && (nd2.object==nd.object))
				return;
			}
		nodelist.add(nd);
		}
	synchronized void removeNode(Node nd)
		{
		nodelist.remove(nd);
		}
	Node findNode(short object,int type)
		{
		Node nd=null;
		for(int i=0;i<nodelist.size();i++)
			{
			nd=(Node)nodelist.get(i);
			if ((nd.type==type) && (nd.object==object))
				return nd;
			}
		return null;
		}
	/**
	 * Field order and widths mirror writeObject. The name takes 31 bytes, and description and
	 * EMailID take 80 bytes each.
	 */
	static SecurityObject createObject(byte []b)
		{
		User usr=new User();
		int offset=0;

		usr.size=Utils.getShort(b[offset++],b[offset++]);
		usr.name=Utils.getString(b,offset);
		offset+=31;
		usr.index=Utils.getShort(b[offset++],b[offset++]);
		usr.app=Utils.getShort(b[offset++],b[offset++]);
		usr.db=Utils.getShort(b[offset++],b[offset++]);
		usr.login=Utils.getBoolean(b[offset++]);
		usr.type=Utils.getShort(b[offset++],b[offset++]);
		usr.access=Utils.getShort(b[offset++],b[offset++]);
		usr.parent=Utils.getShort(b[offset++],b[offset++]);
		usr.password=Utils.getInt(b[offset++],b[offset++],b[offset++],b[offset++]);
		usr.expiration=Utils.getShort(b[offset++],b[offset++]);
		usr.lastlogin=Utils.getInt(b[offset++],b[offset++],b[offset++],b[offset++]);
		usr.failcount=Utils.getShort(b[offset++],b[offset++]);
		// Skips four bytes; writeObject writes a literal 0 at this position.
		offset+=4;
		usr.platformToken=Utils.getShort(b[offset++],b[offset++]);
		usr.authType=Utils.getShort(b[offset++],b[offset++]);
		usr.lastactivity=Utils.getInt(b[offset++],b[offset++],b[offset++],b[offset++]);
		usr.nitems=Utils.getShort(b[offset++],b[offset++]);
		usr.description=Utils.getString(b,offset);
		offset+=80;
		usr.EMailID=Utils.getString(b,offset);
		offset+=80;
		usr.LastPwdChg=Utils.getInt(b[offset++],b[offset++],b[offset++],b[offset++]);
		usr.PasswdExpired=Utils.getInt(b[offset++],b[offset++],b[offset++],b[offset++]);
		usr.LockedOut=Utils.getBoolean(b[offset++]);
		usr.PwdChgNow=Utils.getBoolean(b[offset++]);
		usr.NumWarning=Utils.getShort(b[offset++],b[offset++]);
		// Only a presence flag is stored for protocol and connparam, so a nonzero flag restores an
		// empty string and a zero flag leaves the field null.
		if(Utils.getInt(b[offset++], b[offset++], b[offset++], b[offset++]) != 0)
		usr.protocol = "";
		if(Utils.getInt(b[offset++], b[offset++], b[offset++], b[offset++]) != 0)
		usr.connparam = "";
		usr.owner = Utils.getShort(b[offset++], b[offset++]);
		short l = 0;
		// Replaces the five default slots from the constructor with the nitems entries stored in
		// the record.
		usr.list.removeAllElements();
		for(int i = 0; i < usr.nitems; i++)
		{
			l = Utils.getShort(b[offset++], b[offset++]);
			usr.list.add(new Short(l));
		}
		
		return usr;
		}
	Node getNode(int index)
		{
		if ((index<0) || (index>=nodelist.size()))
			return null;
		else
			return (Node) nodelist.get(index);
		}
	int getNodeSize()
		{
		return nodelist.size();
		}

	/**
	 * Serialises into an in-memory stream, then replaces the record's previous contents with type
	 * 4, this account's index and the byte length. Any IOException is rethrown as
	 * SecurityFileException.
	 */
	void writeObject(FileRecord fr) throws SecurityFileException
		{
		try
			{
			SecFileStream sfs=new SecFileStream();
			sfs.swrite(size);
			sfs.swrite(name,31);
			sfs.swrite(index);
			sfs.swrite(app);
			sfs.swrite(db);
			sfs.swrite(login);
			sfs.swrite(type);
			sfs.swrite(access);
			sfs.swrite(parent);
			sfs.swrite(password);
			sfs.swrite(expiration);
			sfs.swrite(lastlogin);
			sfs.swrite(failcount);
			sfs.swrite(0);
			sfs.swrite(platformToken);
			sfs.swrite(authType);
			sfs.swrite(lastactivity);
			sfs.swrite(nitems);
			sfs.swrite(description,80);
			sfs.swrite(EMailID,80);
			sfs.swrite(LastPwdChg);
			sfs.swrite(PasswdExpired);
			sfs.swrite(LockedOut);
			sfs.swrite(PwdChgNow);
			sfs.swrite(NumWarning);
			if(protocol == null)
				sfs.swrite(0);
			else
				sfs.swrite(1);
			if(connparam == null)
				sfs.swrite(0);
			else
				sfs.swrite(1);
			sfs.swrite(owner);
			short l = (short)0;
			// Writes list.size() entries, while the header holds nitems; the reader trusts nitems.
			for(int i = 0; i < list.size(); i++)
			{
				l = ((Short)list.get(i)).shortValue();
				sfs.swrite(l);
			}
		
			byte []buff=sfs.toByteArray();
			sfs.close();
			fr.reset();
			fr.setType((short)4);
			fr.setIndex(index);
			fr.setLength((short)buff.length);
			fr.setData(buff);
			}
		catch (IOException e)
			{
			throw new SecurityFileException("Failed to write out the user object: "+e.getMessage());
			}
		}

    /**
     * Starts from a fixed 4-byte seed and XORs each upper-cased character into it, cycling over
     * the four bytes. For example, the fifth character folds back into byte 0. The result is
     * packed back into an int.
     */
    public static int createPWKey(String key) {
        byte[] c = Utils.getBytes( -1464826609);
        String key0 = key.toUpperCase();
        int i = 0;
        int j = 0;
        while (i < key0.length()) {
            if (j == c.length) {
                j = 0;
            }

            c[j] ^= (byte) key0.charAt(i);
            i++;
            j++;
        }
        return Utils.getInt(c);
    }

    /**
     * Compares keys, not text, so any input that folds to the stored key passes.
     */
    boolean checkPw(String pwd) {
 	   int normpwd=createPWKey(pwd);

		if (normpwd!=password){
			return false;
		}    
    	   return true;
     }
//	***********************************************************************
//
//		The following function gets the index of a group to which this
//		User belongs to. 
//
//	***********************************************************************
	
	public short getGroup(int groupposition) {
		// Bounded by nitems rather than list.size(); a slot freed by deleteFromList still returns
		// -1.
		if(groupposition < 0 || groupposition >= nitems)
			return (short)-1;
		else{
			return ((Short)list.get(groupposition)).shortValue();
		}			
	}

//	***********************************************************************
//
//		The following function returns the access rights that a
//		User has on a particular application
//
//	***********************************************************************
	public short getAppAccess(Application app)
		{
		Node					nd=null;
		short					acc=0;
		
		// A user may hold several nodes for the same application; their access bits are ORed
		// together.
		for(int i=0;i<nodelist.size();i++)
			{
			nd=(Node)nodelist.get(i);
			if (nd.type==4096)
				if (nd.object==app.index)
					acc|=nd.access;
			}
		return acc;
	}

//	***********************************************************************
//
//		The following function gets the access rights that a
//		User has on a particular database
//
//	***********************************************************************
	public short getDbAccess(Application app,Database db)
		{
		Node					nd=null;
		short					acc=0;

		// Database nodes (type 8192) and application nodes (type 4096) both contribute. For
		// example, app access 1 and db access 4 give 5.
		for(int i=0;i<nodelist.size();i++)
			{
			nd=(Node)nodelist.get(i);
			if (nd.type==8192)
				if (nd.object==db.index)
					acc|=nd.access;
			if (nd.type==4096)
				if(nd.object==app.index)
					acc|=nd.access;
			}
		return acc;
	}

    public Vector getFilters(short dbnum) {
        Node nd = null;
        Vector ret = new Vector();
        for (int i = 0; i < nodelist.size(); i++) {
            nd = (Node) nodelist.get(i);
            // Only the first database node matching dbnum is examined, because of the break below,
            // so the result holds at most one filter, and only if it is active.
            if (nd.type == 8192)
                if (nd.object == dbnum) {
                    if (nd.filter != -1) {
                        Filter filt = SecurityFile.getFilter(nd.filter);
                        if (filt != null && filt.active)
                            ret.add(filt);
                    }

                    break;
                }
        }
        return ret;
    }

//  	***********************************************************************
//
//		The following functions maintain the group list of a User
//		(or the member list of a group).
//
//	***********************************************************************
	public synchronized void addToList(User gp)
		{
		// The scan stops at whichever comes first, an existing entry for gp or a free -1 slot. A
		// free slot before a duplicate therefore lets gp be stored twice.
		boolean isfound=false;
		int index=-1;
	
		for(int i = 0; i < list.size(); i++)
			{
			if (((Short)list.get(i)).shortValue() == gp.index){
				isfound = true;
				break;
			}
			if (((Short)list.get(i)).shortValue() == (short)-1){
				index = i;
				break;
			}
		}
		if(!isfound){
			// With no free slot found, the list grows and nitems grows with it. Reusing a slot
			// leaves both unchanged.
			if(index == -1){
				list.add(new Short(gp.index));
                nitems ++;
            } else {
                list.set(index, new Short(gp.index));
            }
        }
    }
    
	/**
	 * Every matching entry is cleared, so duplicates are removed too.
	 */
	public synchronized void deleteFromList(User gp)
		{
		/*
		**
		** delete group from a member's group list. 
		** The size of the list is not reduced; the entry
		** is set to -1 instead.
		**
		*/
		for(int i = 0; i < list.size(); i++)
			{
			if (gp.index == ((Short)list.get(i)).shortValue())
				list.set(i, new Short((short)-1));
			}
		return;
		}
		
	public String [] getList()
		{
		Vector membernames = null;
		membernames=new Vector();
		for(int i =0; i < list.size(); i++)
			{
			// Free slots are skipped; the other indexes are resolved to names through
			// SecurityFile.getUser.
			if(((Short)list.get(i)).shortValue() == (short)-1)
				continue;
			else
				membernames.add(SecurityFile.getUser(((Short)list.get(i)).shortValue()).name);
			}
		String []tmp=new String[membernames.size()];
		return (String [])membernames.toArray(tmp);
		}
		
	/**
	 * Rebuilds the list from names. Unknown names, and accounts of the same type as this one, are
	 * skipped. Each accepted entry is appended, so nitems ends equal to the number added.
	 */
	public synchronized void setList(String names [])
		{
		User gpMember=null;
		list.removeAllElements();
		nitems = 0;
		for(int i = 0; i < names.length; i++){
			gpMember = SecurityFile.getUser(names[i]);
			if(gpMember == null || gpMember.type == this.type)
                continue;
            addToList(gpMember);
		}
	}

    /**
     * Propagates the new index into every node so the grants still point to this account.
     */
    public synchronized void setIndex(short index) {
        this.index = index;
        Node nd = null;
        for (int i = 0; i < nodelist.size(); i++) {
            nd = (Node) nodelist.get(i);
            nd.user = index;
        }
    }

	/**
	 * Keeps indexes valid after an account is removed and later ones shift down. For example,
	 * removing 7 turns {3, 7, 9, -1} into {3, -1, 8, -1}.
	 */
	public synchronized void adjustList(short removeduser) {
        short k = (short)0;
        for (int i = 0; i < list.size(); i++) {
            k = ((Short) list.get(i)).shortValue();
            if (k == removeduser)
                list.set(i, new Short( (short) -1));
            else if (k > removeduser)
                list.set(i, new Short((short) (k - 1)));
        }
    }

    /**
     * Detaches each node from the Application or Database that also holds it, chosen by node type;
     * this account's own nodelist is left unchanged.
     */
    public synchronized void deleteNodes() {
        Node nd = null;
        for (int i = 0; i < nodelist.size(); i++) {
            nd = (Node) nodelist.get(i);
            if (nd.type == 4096) {
                Application app = SecurityFile.getApp(nd.object);
                app.deleteNode(nd);
            } else if (nd.type == 8192) {
                Database db = SecurityFile.getDb(nd.object);
                db.deleteNode(nd);
            }
        }
    }

    public synchronized void setName(String newname) {
        name = newname;
    }

	public Node getNode(short object, int type) {
		for(int i = 0; i < nodelist.size(); i++)
			{
			Node nd=(Node)nodelist.get(i);
			if ((nd.type==type) && (nd.object==object))
				return nd;
			}
		return null;
	}

	/**
	 * Returns the existing node for this object and type if there is one; otherwise it creates one
	 * linked to this account's index.
	 */
	public synchronized Node addNode(short object, int type) {
		Node nd = getNode(object, type);
		if (nd != null)
			return nd;
		else {
			nd = new Node();
			nd.object = object;
			nd.user = this.index;
			nd.type = type;
			nodelist.add(nd);
			}
		return nd;
		}

    /**
     * Clears lockout and failure state and restarts the password validity period from now.
     */
    public synchronized void reset() {
        LockedOut = false;
        PwdChgNow = false;
        failcount = 0;
        // lastactivity and lastlogin take the millisecond clock cast to int, while LastPwdChg on
        // the next line uses seconds.
        int curtime = (int) new Date().getTime();
        lastactivity = curtime;
        lastlogin = curtime;
        LastPwdChg = (int) (new Date().getTime() / 1000L);
        PasswdExpired = computePasswordExpiry();
    }

//	************************************************************************************
//
//		The following routine is used to figure out if this user
//		has execute privileges on the calculation script specified by calcname
//
//	************************************************************************************
	public boolean findCalc(String calcname)
		{
		Node nd=null;
		
		for(int i=0;i<this.nodelist.size();i++)
			{
			nd=(Node)nodelist.get(i);
			// Succeeds only through a node that lists the calc and carries access bit 4.
			if (nd.ncalcs>0)
				if (nd.findCalc(calcname))
					if((nd.access&4)==4)
					return true;
			}
		return false;
		}
	}
