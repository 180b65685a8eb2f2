package com.ralnetia.services.admin.ldap;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSchema;
import netscape.ldap.LDAPConnection;
import netscape.ldap.LDAPException;
import netscape.ldap.LDAPObjectClassSchema;
import netscape.ldap.LDAPSchema;
import netscape.ldap.LDAPSchemaElement;

public class Schema {
	LDAPConnection ld = null;
	// attr syntax
	public static final int CASE_IGNORE_STRING = 1;
	public static final int CASE_EXACT_STRING  = 4;
	public static final int BINARY = 2;
	public static final int INTEGER = 6;
	public static final int TELEPHONE = 3;
	public static final int DN = 5;

	// admin obj class
	public static String[] adminObjectClass = {"top", "essadminobj"};
	
	// prefs attr
	public static String prefsAttr = "essprefs";
	
	// user obj class
	public static String[] userObjectClass = {"top", "person", "organizationalPerson", "inetOrgPerson", "essuserobj"};
	// group obj class
	public static String[] groupObjectClass = {"top", "groupofnames"};

	// attr lists
	private static String[] adminRequired = {"cn"};
	private static String[] adminOptional = {"description", "essprefs"};
	private static String[] userRequired = {"uid"};
	private static String[] userOptional = {"essprefs"};

	// single shared instance
	private static Schema me = null;
	private boolean loadOnStart = false;

	/**
	 * The shared instance works on the connection of the service that asks: a service with another
	 * (or no) connection gets a new instance. Access is not synchronized.
	 */
	public static Schema getSchema(IAdminService admin) {
		if (me == null || !(admin instanceof EssAdminService) || me.ld != ((EssAdminService)admin).getConnection())
			me = new Schema(admin);
		return me;
	}

	private Schema(IAdminService admin) {
		// Only an EssAdminService supplies a connection; otherwise ld stays null and every schema
		// call throws.
		if (admin instanceof EssAdminService)
			ld = ((EssAdminService)admin).getConnection();
		// load object classes to find out chain
		try {
			// loadOnStart is always false here, so the built-in object class lists are used.
			if (loadOnStart)
				loadObjectClasses();
		} catch (OpSchemaException e) {
			// ignored: the default object class lists are kept
		}			
	}

	public void createSchema() throws OpSchemaException {
		boolean doCreate = false;

		// create attributes
		if (!this.attributeExists(prefsAttr)) {
			this.addAttribute(prefsAttr, "Attribute to set user defined preferences", BINARY, true);		
			doCreate = true;
		}

		// create obj classes
		int adminSize = adminObjectClass.length - 1;
		// The last element of each class list is the class to create, and the element before it is
		// its superior.
		if (!objectClassExists(adminObjectClass[adminObjectClass.length-1])) {
			String adminObjClassSuperior = adminObjectClass[adminSize - 1];
			this.addObjectClass(adminObjectClass[adminSize], adminObjClassSuperior, "Ralnetia Admin Object", adminRequired, adminOptional);	
			doCreate = true;
		}
		
		int userSize = userObjectClass.length - 1;
		if (!objectClassExists(userObjectClass[userSize])) {
			String userObjClassSuperior = userObjectClass[userSize - 1];
			this.addObjectClass(userObjectClass[userSize], userObjClassSuperior, "Ralnetia User Object", userRequired, userOptional);	
			doCreate = true;
		}
		// If every element already exists nothing is created and the call fails; if only some
		// exist, only the missing ones are added.
		if (!doCreate)
			throw new OpSchemaException("Schema already exists");
	}

	public void deleteSchema() throws OpSchemaException {
		String admin = "essadminobj";
		String prefsAttr = "essprefs";
		String user = "essuserobj";
		// remove from correct order since attrs and obj classes could contain references

		// remove obj classes first
		this.removeObjectClass(admin);
		this.removeObjectClass(user);

		this.removeAttribute(prefsAttr);
	}
	
	public boolean isSchemaExists() throws OpSchemaException {
		String admin = "essadminobj";
		String prefsAttr = "essprefs";
		String user = "essuserobj";

		// check if all the ralnetia schema elements exist
		// return false at the first non-existing element
		if (!attributeExists(prefsAttr)) 
			return false;
		if (!this.objectClassExists(admin))
			return false;
		if (!this.objectClassExists(user))
			return false;
		
		return true;
	}
	
	private boolean objectClassExists(String objectName) throws OpSchemaException {
		if (ld == null)
			throw new OpSchemaException("Failed to initialize schema object.");
		LDAPSchema s = null;
		try {
			// The schema is fetched from the server again on every check, so results are current
			// but each call costs a round trip.
			s = readSchema();
			LDAPObjectClassSchema obj = s.getObjectClass(objectName);
			if (obj == null)
				return false;
		} catch (LDAPException e) {
			throw new OpSchemaException(e.errorCodeToString(), e.getLDAPResultCode());
		}
		return true;
	}

	private boolean attributeExists(String attrName) throws OpSchemaException {
		if (ld == null)
			throw new OpSchemaException("Failed to initialize schema object.");
		LDAPSchema s = null;
		try {
			s = readSchema();
			LDAPAttributeSchema obj = s.getAttribute(attrName);
			if (obj == null)
				return false;
		} catch (LDAPException e) {
			throw new OpSchemaException(e.errorCodeToString(), e.getLDAPResultCode());
		}
		return true;
	}

	// reads the schema entry the directory names (cn=schema if none), naming the definitions: a
	// directory returns them only when they are named
	private LDAPSchema readSchema() throws LDAPException {
		LDAPAttribute dn = ld.read("", new String[] {"subschemaSubentry"}).getAttribute("subschemaSubentry");
		return new LDAPSchema(ld.read(dn != null ? dn.getStringValueArray()[0] : "cn=schema",
				new String[] {"attributeTypes", "objectClasses"}));
	}

	private void addObjectClass(String name, String superior, String description, String[] required, String[] optional) throws OpSchemaException {
		if (ld == null)
			throw new OpSchemaException("Failed to initialize schema object");
		// The OID is made from the name followed by "-oid", not a numeric OID.
		String oid = name + "-oid";
		// Add a new object class
		LDAPObjectClassSchema oc = new LDAPObjectClassSchema(name, oid, superior, description, required, optional);
		
		// Add the object class schema definition to the LDAP server.
		try {
			oc.add(ld);
		} catch (LDAPException e) {
			throw new OpSchemaException(e.errorCodeToString(), e.getLDAPResultCode());
		}
	}

	private void removeObjectClass(String name) throws OpSchemaException {
		if (ld == null)
			throw new OpSchemaException("Failed to initialize schema object");
		try {
			LDAPSchema s = readSchema();
			LDAPSchemaElement oc = s.getObjectClass(name);
			if (oc == null) {
				// Removing an element that does not exist is an error, so deleteSchema fails on a
				// partly created schema at the first missing element.
				throw new OpSchemaException("Object class " + name + " does not exist");
			}
			oc.remove(ld);
		} catch (LDAPException e) {
			throw new OpSchemaException(e.errorCodeToString(), e.getLDAPResultCode());
		}
		
	}
	

	private void addAttribute(String attrName, String description, int syntax, boolean singleValued) throws OpSchemaException {
		if (ld == null)
			throw new OpSchemaException("Failed to initialize schema object");
		String attrOid = attrName + "-oid";
		// Add the new attribute
		try {
			// Make a new attribute schema
			LDAPAttributeSchema as = new LDAPAttributeSchema(
							attrName, attrOid,
							description, syntax, singleValued);
			// Add the attribute schema definition to the LDAP server.
			as.add(ld);
		} catch (LDAPException e) {
			throw new OpSchemaException(e.errorCodeToString(), e.getLDAPResultCode());
		}
	}

	private void removeAttribute(String name) throws OpSchemaException {
		if (ld == null)
			throw new OpSchemaException("Failed to initialize schema object");
		try {
			LDAPSchema s = readSchema();
			LDAPSchemaElement attr = s.getAttribute(name);
			if (attr == null) {
				throw new OpSchemaException("Attribute " + name + " does not exist");
			}
			attr.remove(ld);
		} catch (LDAPException e) {
			throw new OpSchemaException(e.errorCodeToString(), e.getLDAPResultCode());
		}		
	}

	private void loadObjectClasses() throws OpSchemaException {
		String[] objClasses = {"user", "groupofnames"};
		userObjectClass = getObjectClassChain("", objClasses[0]);
		groupObjectClass = getObjectClassChain("", objClasses[1]);
	}


	private String[] getObjectClassChain(String domainName, String objClass) throws OpSchemaException {
		LDAPSchema s = null;
		LDAPObjectClassSchema obj = null;
		try {
			s = readSchema();
			obj = s.getObjectClass(objClass);
			// The chain lists the superiors first and the class itself last, which is the layout
			// createSchema relies on; a class missing from the server causes a
			// NullPointerException.
			String[] superiors = obj.getSuperiors();
			String[] ret = new String[superiors.length+1];
			int i = 0;
			for (i = 0; i<superiors.length; i++) 
				ret[i] = superiors[i];
			ret[i++] = ((LDAPSchemaElement)obj).getName();
			return ret;
		} catch (LDAPException e) {
			throw new OpSchemaException(e.errorCodeToString(), e.getLDAPResultCode());
		}
	}
}
