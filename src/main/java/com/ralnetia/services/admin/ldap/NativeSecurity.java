/*
 * Implements the admin service over a native library loaded when the class is first used, and
 * supports only user entries. Each supported call turns a null DomainEntry into an empty domain
 * name and passes the user's uid and, where needed, password to a native method. It turns a
 * NativeFailedException or a false return into the service's own exception. Lifecycle, property
 * and schema operations always throw. Paged listing continues through the static
 * getListNextResults and reset, which NativeResults calls.
 */
package com.ralnetia.services.admin.ldap;

import java.util.Vector;

public class NativeSecurity implements IAdminService
{
	/**
	 *  Load the JNI library
 	 */
	 static {
	 	// The library must be on the JVM library path; otherwise loading the class fails with an
	 	// UnsatisfiedLinkError before any method can run.
	 	System.loadLibrary("eds");
	 }	
	public native boolean AuthenticateUser(String domain, String uid, String password) throws NativeFailedException;
	public native IResults ListUsers(String domain) throws NativeFailedException;
	public native boolean AddUser(String domain, String uid, String password) throws NativeFailedException;
	public native boolean DeleteUser(String domain, String uid) throws NativeFailedException;
	public native boolean RenameUser(String domain, String oldUid, String newUid) throws NativeFailedException;
	/**
	 * Static, so NativeResults can call it without an instance to fetch the next batch of listed
	 * entries.
	 */
	public native static Vector getListNextResults() throws NativeFailedException;
	public native static boolean reset() throws NativeFailedException;
	public native static String getLoggedInUser() throws NativeFailedException;
		
	public NativeSecurity()
	{
	}

	/**
	 * No setup happens here, so the other methods do not depend on initialize, which only throws.
	 */
	public void initialize() throws OpFailedException {
		throw new OpFailedException("Operation not supported");
	}

	public void term() throws OpFailedException {
		throw new OpFailedException("Operation not supported");
	}

	public void authenticate(UserEntry entry, DomainEntry domainEntry) throws AuthFailedException, OpFailedException
	{
		try {
			String userDomain;
			if (domainEntry == null) 
				userDomain = "";
			else
				userDomain = domainEntry.getName();
			// A false result or a NativeFailedException counts as a failed authentication here.
			if (!this.AuthenticateUser(userDomain, entry.getUID(), entry.getPassword()))
				throw new AuthFailedException("Failed to authenticate.");
		} catch (NativeFailedException e) {
			// The native error text is kept in the message, since the exception type changes on
			// the way out.
			throw new AuthFailedException("Failed to authenticate. Nested exception is:" + e.getMessage());
		}		
	}
		
	public void authenticate(String uid, String password, String domain, boolean append) throws AuthFailedException, OpFailedException
	{
		try {
			String userDomain = null;
			// When append is true the given domain is discarded and the native call gets an empty
			// domain, the same as for a null domain.
			if (append || domain == null)
				userDomain = "";
			else
				userDomain = domain;
			if (!this.AuthenticateUser(userDomain, uid, password))
				throw new AuthFailedException("Failed to authenticate.");
		} catch (NativeFailedException e) {
			throw new AuthFailedException("Failed to authenticate. Nested exception is:" + e.getMessage());
		}
	}

	public IResults list(Entry.Type type, DomainEntry domainEntry) throws NoSuchEntryException, OpFailedException
	{
		return list(type, domainEntry, 0, null);
	}		

	/**
	 * Only the USER type is listed, and op and f are not used, so the result depends on the domain
	 * alone.
	 */
	public IResults list(Entry.Type type, DomainEntry domainEntry, int op, SearchFilter f) throws NoSuchEntryException, OpFailedException
	{
		IResults entries = null;
		if (type != Entry.Type.USER) {
			throw new OpFailedException("This operation is not supported with this entry type");
		} else {
			try {
			   String domain;
			  
				if (domainEntry == null)
					domain = "";
				else
					domain = domainEntry.getName();
				entries = ListUsers(domain);
			} catch (NativeFailedException e) {
				throw new OpFailedException("Could not list users. Nested exception is:" + e.getMessage());
			}
			// A null from the native side becomes NoSuchEntryException rather than an empty
			// result.
			if (entries == null) {
				throw new NoSuchEntryException();
			}
		}
		return entries;
	}

	public void add(Entry entryToAdd, DomainEntry domainEntry) throws OpFailedException
	{
		// Entries that are not users are rejected before any native call is made.
		if (!entryToAdd.isUser()) {
			throw new OpFailedException("This operation is not supported with this entry");
		} else {
			UserEntry uentry = (UserEntry)entryToAdd; 
			try {
				String domain;
				if (domainEntry == null)
					domain = "";
				else
					domain = domainEntry.getName();
				// As with authentication, an exception or a false return signals failure.
				if (!this.AddUser(domain, uentry.getUID(), uentry.getPassword()))
					throw new OpFailedException("Could not add user.");
			} catch (NativeFailedException e) {
				throw new OpFailedException("Could not add user. Nested exception is:" + e.getMessage());
			}
		}
	}

	public void delete(Entry entryToDelete, DomainEntry domainEntry) throws OpFailedException
	{
		if (!entryToDelete.isUser()) {
			throw new OpFailedException("This operation is not supported with this entry");
		} else {
			UserEntry uentry = (UserEntry)entryToDelete;
			try {
				String domain;
				if (domainEntry == null)
					domain = "";
				else
					domain = domainEntry.getName();
				// Only the uid identifies the user to delete; the password is not passed.
				if (!this.DeleteUser(domain, uentry.getUID()))
					throw new OpFailedException("Could not delete user.");
			} catch (NativeFailedException e) {
				throw new OpFailedException("Could not delete user. Nested exception is:" + e.getMessage());
			}
		}
	}

	/**
	 * Preference properties are not kept by this back end; both accessors throw.
	 */
	public void setProperties(Entry entry, byte[] prefs, DomainEntry domainEntry) throws OpFailedException
	{
		throw new OpFailedException("This operation is currently not supported");
	}

	public byte[] getProperties(Entry entry, DomainEntry domainEntry) throws OpFailedException
	{
		throw new OpFailedException("This operation is currently not supported");
	}

	public void modify(Entry entry, DomainEntry domainEntry, int hierOp) throws OpFailedException
	{
		// Entries that are not users are rejected with OpFailedException.
		if (!entry.isUser()) {
			throw new OpFailedException("This operation is not supported with this entry");
		} else {
			UserEntry uentry = (UserEntry)entry;
		}
	}

	/**
	 * Unlike the interface methods, this returns the native result instead of throwing on false,
	 * so the caller must check it; a native failure still becomes OpFailedException.
	 */
	public boolean RenameUser(DomainEntry domainEntry, UserEntry uentry, String newUsername) throws OpFailedException
	{
		try {
			String domain;
			if (domainEntry == null)
				domain = "";
			else
				domain = domainEntry.getName();
			return this.RenameUser(domain, uentry.getUID(), newUsername);
		} catch(NativeFailedException e) {
			throw new OpFailedException("Could not rename user. Nested exception is:" + e.getMessage());
		}
	}

	// schema operations
	public void createSchema() throws OpSchemaException
	{
		// Schema management does not apply to this back end, so all three calls throw
		// OpSchemaException.
		throw new OpSchemaException("This operation is currently not supported");
	}
	
	public void deleteSchema() throws OpSchemaException
	{
		throw new OpSchemaException("This operation is currently not supported");
	}
	
	public boolean isSchemaExists() throws OpSchemaException
	{
		throw new OpSchemaException("This operation is currently not supported");
	}
}
