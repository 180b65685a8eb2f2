/*
 * Declares the operations an administration back end offers on directory entries: lifecycle calls,
 * create, delete, list, modify, authentication, binary preference properties and schema
 * management. Most entry operations take a DomainEntry that selects the domain the entry belongs
 * to. The native implementation in this package sends a null domain entry as an empty domain name.
 */
package com.ralnetia.services.admin.ldap;

public interface IAdminService
{
	public void initialize() throws OpFailedException;
	public void term() throws OpFailedException;
	
	// CRUD
	public void add(Entry entryToAdd, DomainEntry domainEntry) throws OpFailedException;
	public void delete(Entry entryToDelete, DomainEntry domainEntry) throws OpFailedException;
	public IResults list(Entry.Type type, DomainEntry domainEntry) throws NoSuchEntryException, OpFailedException;
	/**
	 * Scope and filter let a caller narrow a listing, but an implementation may ignore them; the
	 * native one does.
	 */
	public IResults list(Entry.Type type, DomainEntry domainEntry, int scope, SearchFilter filter) throws NoSuchEntryException, OpFailedException;
	public void authenticate(UserEntry entry, DomainEntry domainEntry) throws AuthFailedException, OpFailedException;
	// uid, password: user creds
	// domain: security domain to which this belongs to
	public void authenticate(String uid, String password, String domain, boolean append) throws AuthFailedException, OpFailedException;
	public void setProperties(Entry entry, byte[] prefs, DomainEntry domainEntry) throws OpFailedException;
	public byte[] getProperties(Entry entry, DomainEntry domainEntry) throws OpFailedException;
	public void modify(Entry entry, DomainEntry domainEntry, int op) throws OpFailedException;

	// schema operations
	public void createSchema() throws OpSchemaException;
	public void deleteSchema() throws OpSchemaException;
	public boolean isSchemaExists() throws OpSchemaException;
	
	static public class ListType {
		private int value = -1;
		public static ListType Self = new ListType(0);
		public static ListType Sibling = new ListType(1);
		public static ListType Children = new ListType(2);
		public static ListType Descendants = new ListType(3);
	
		private ListType(int value) {
			this.value = value;
		}
		
		/**
		 * Maps 0 to Self, 1 to Children and 2 to Descendants, and any other value to null, so
		 * callers must check the result before use.
		 */
		public static ListType getType(int opVal) {
			switch(opVal) {
				case 0:
					return Self;
				case 1:
					return Children;
				case 2:
					return Descendants;
				default:
					return null;
			}
		}
	}
}
