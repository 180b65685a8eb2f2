/*
 * Manages directory entries, domains and user logins over LDAP with the Netscape LDAP SDK.
 * initialize must run first: it connects, binds as the admin DN, turns on referral chasing with
 * this object supplying rebind credentials, reads the server's naming context into the shared base
 * DN and loads the schema helper. The add, delete, list, modify and property calls each turn a
 * DomainEntry into a concrete base DN through resolveBase and then act on the single admin
 * connection. User checks open a separate short-lived connection so the admin bind is not
 * replaced. LDAP errors become OpFailedException or a more specific exception chosen by result
 * code.
 */
package com.ralnetia.services.admin.ldap;

import java.util.Vector;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.LDAPConnection;
import netscape.ldap.LDAPEntry;
import netscape.ldap.LDAPException;
import netscape.ldap.LDAPModification;
import netscape.ldap.LDAPModificationSet;
import netscape.ldap.LDAPRebind;
import netscape.ldap.LDAPRebindAuth;
import netscape.ldap.LDAPSearchConstraints;
import netscape.ldap.LDAPSearchResults;

public class EssAdminService implements IAdminService, LDAPRebind {

	private String host = "localhost";
	private int port = 389;
	private static final int LDAP_V3 = 3; // protocol version for authenticate
	private LDAPConnection connection;
	private String bindDn = "cn=Directory Manager";
	private String bindPassword = "password";
	/**
	 * Static, so every instance shares one base DN; the five-argument constructor, setRootDomain
	 * and initialize all overwrite it for all of them.
	 */
	public static String m_base = "o=directory.example"; 
	
	// Debugging - Needs to be off for production!!
	private final boolean debug = false;
	
	/**
	 * Set only at the end of initialize, so the schema methods below throw NullPointerException if
	 * called before it.
	 */
	private Schema schema;
	
	/**
	 * Writes to standard output only while debug is true.
	 */
	public void logMsg(String msg) {
		if (debug)
			System.out.println(msg);
	}

	public EssAdminService() {
		connection = new LDAPConnection();
	}

	public EssAdminService(String hostName, int portNum) {
		host = hostName;
		port = portNum;
		connection = new LDAPConnection();
	}

	public EssAdminService(String hostName, int portNum, String account,
			String password, String rootDomain) {
		host = hostName;
		port = portNum;
		bindDn = account;
		bindPassword = password;
		m_base = rootDomain;
		connection = new LDAPConnection();
	}

	public void initialize() throws OpFailedException {
		try {
			// Order matters: bind before setting options and searching, so the root DSE read runs
			// with admin rights.
			connection.connect(host, port);
			logMsg("--" + ("Connected to host " + host + ":" + port)
					+ "--");
			connection.authenticate(LDAP_V3, bindDn,
					bindPassword);
			// Enable automatic referrals
			connection.setOption(LDAPConnection.REFERRALS, Boolean.TRUE);
			// Referrals followed on other servers rebind through getRebindAuthentication, which
			// reuses the admin credentials.
			connection.setOption(LDAPConnection.REFERRALS_REBIND_PROC,
					this);

			// Read the naming context from the root DSE
			String[] attrs = new String[1];
			attrs[0] = "namingContexts";
			// A null base with base scope reads the root DSE; only namingContexts is requested.
			LDAPSearchResults res = connection.search(null, LDAPConnection.SCOPE_BASE, "objectclass=*", attrs, false);
			while(res.hasMoreElements()) {
				LDAPEntry entry = res.next();
				LDAPAttributeSet aSet = entry.getAttributeSet();
				LDAPAttribute attr = aSet.getAttribute("namingContexts");
				if (attr == null)
					continue;
				String[] arr = attr.getStringValueArray();
				// Takes the first advertised context and replaces any root domain given to the
				// constructor; with several result entries the last one wins.
				m_base = arr[0];
				logMsg(m_base);
			}
		} catch (LDAPException e) {
			throw new OpFailedException(e.errorCodeToString(), e
					.getLDAPResultCode());
		}

		// Runs only after a successful connect and bind, since an LDAPException above leaves the
		// method first.
		schema = Schema.getSchema(this);
	}

	public void term() throws OpFailedException {
		try {
			connection.disconnect();
			logMsg("Disconnected from LDAP server");
		} catch (LDAPException e) {
			throw new OpFailedException(e.errorCodeToString(), e
					.getLDAPResultCode());
		}
	}

	LDAPConnection getConnection() {
		return connection;
	}

	public void setRootDomain(String rootDomain) {
		// Prefixes "o=", so "example.com" gives "o=example.com", while the constructor takes a
		// full DN as is.
		m_base = "o=" + rootDomain;
	}

	public void setHost(String hostName, int portNum) {
		host = hostName;
		port = portNum;
	}

	public void add(Entry newEntry, DomainEntry domainEntry)
			throws DuplicateParentException, AlreadyExistsException,
			OpFailedException {
		logMsg("Adding Entry");
		LDAPAttributeSet attributeSet = new LDAPAttributeSet();
		Vector attrs;
		try {
			// Set up object class and attributes
			attrs = newEntry.getAttrs(connection);
			for (int i = 0; i < attrs.size(); i++) {
				attributeSet.add((LDAPAttribute) attrs.get(i));
			}
		} catch (LDAPException e) {
			throw new OpFailedException("Failed to set attributes:"
					+ e.errorCodeToString(), e.getLDAPResultCode());
		}

		// Groupings are chained: each ensureGrouping call returns the DN of its container, which
		// becomes the base for the next one, nesting them in array order.
		String base = resolveBase(domainEntry);
		String[] groupings = newEntry.getGroupings();
		// Make sure the grouping containers exist below the base
		String groupingBase = base;
		if (groupings != null) {
			for (int i = 0; i < groupings.length; i++) {
				try {
					groupingBase = ensureGrouping(groupings[i], groupingBase);
				} catch (LDAPException e) {
					throw new OpFailedException(e.errorCodeToString(), e
							.getLDAPResultCode());
				}
			}
		}

		// Create entry
		LDAPEntry newLDAPEntry = new LDAPEntry(newEntry.getDnEntry(base),
				attributeSet);
		logMsg("Added Base " + base + ", Entry " + newLDAPEntry);

		try {
			connection.add(newLDAPEntry);
		} catch (LDAPException e) {
			// A duplicate DN is reported as AlreadyExistsException; every other failure becomes
			// OpFailedException.
			if (e.getLDAPResultCode() == LDAPException.ENTRY_ALREADY_EXISTS) {
				throw new AlreadyExistsException(e.errorCodeToString(), e
						.getLDAPResultCode());
			} else
				throw new OpFailedException(e.errorCodeToString(), e
						.getLDAPResultCode());
		}
	}

	public void delete(Entry entryToDel, DomainEntry domainEntry)
			throws DuplicateParentException, OpFailedException {
		logMsg("Deleting");
		String base = resolveBase(domainEntry);
		
		deleteRecursive(entryToDel.getDnEntry(base));
	}

	private void deleteRecursive(String dnName) throws OpFailedException {
		String filter = null;
		String attrs[] = new String[1];
		// Requesting only "1.1" asks for no attributes, since only DNs are needed.
		attrs[0] = "1.1"; // empty
		filter = "objectclass=*";
		try {
			LDAPSearchResults res = connection.search(dnName,
					LDAPConnection.SCOPE_ONE, filter, attrs, false);
			while (res.hasMoreElements()) {
				LDAPEntry newEntry = res.next();
				String childDn = newEntry.getDN();
				// Children are deleted depth-first before their parent, because LDAP refuses to
				// delete an entry that still has children.
				if (childDn.equals(dnName) == false) {
					deleteRecursive(childDn);
				}
			}
			connection.delete(dnName);
			logMsg("Deleted " + dnName);
		} catch (LDAPException e) {
			throw new OpFailedException(e.errorCodeToString(), e
					.getLDAPResultCode());
		}
	}

	public IResults list(Entry.Type type, DomainEntry domainEntry)
			throws NoSuchEntryException, OpFailedException {
		// Passes 0 as the result limit and no filter, so the default filter for the type and
		// one-level scope apply.
		return list(type, domainEntry, 0, null);
	}

	public IResults list(Entry.Type type, DomainEntry domainEntry, int numLimit,
			SearchFilter queryFilter) throws DuplicateParentException,
			NoSuchEntryException, OpFailedException {
		logMsg("Listing");
		String base = resolveBase(domainEntry);
		String filter = "";
		String[] attributes = { "*" };
		int scope = LDAPConnection.SCOPE_ONE;

		if (queryFilter != null) {
			filter = queryFilter.getFilterExp();
			attributes = queryFilter.getAttributes();
			scope = queryFilter.getScope();
		}

		// A null or empty filter from the query falls back to the default filter for the entry
		// type.
		if (filter == null || filter.length() == 0) {
			filter = Entry.getAllFilter(type);
		}

		LDAPSearchResults res;
		String searchBase = Entry.getSearchBase(type, base);
		LDAPSearchConstraints ldapConstraints = new LDAPSearchConstraints();
		logMsg("Listing for filter " + filter + " base " + searchBase);
		ldapConstraints.setMaxResults(numLimit);
		try {
			res = connection.search(searchBase, scope, filter, attributes,
					false, ldapConstraints);
		} catch (LDAPException e) {
			// A missing search base is reported as NoSuchEntryException rather than a general
			// failure.
			if (e.getLDAPResultCode() == LDAPException.NO_SUCH_OBJECT)
				throw new NoSuchEntryException();
			throw new OpFailedException(e.errorCodeToString(), e
					.getLDAPResultCode());
		}

		return new LDAPResults(res, type);
	}

	public void authenticate(UserEntry uEntry, DomainEntry domainEntry)
			throws DuplicateParentException, AuthFailedException,
			OpFailedException {
		// A separate connection is used so binding as the user does not replace the admin bind on
		// connection.
		LDAPConnection userCon = new LDAPConnection();
		try {
			if (!connection.isConnected() && !connection.isAuthenticated()) {
				throw new OpFailedException(
						"Not Connected/Authenticated to LDAP server");
			}
			String base = resolveBase(domainEntry);
			String entryDn = uEntry.getDnEntry(base);
			// An empty password is rejected before binding, because an LDAP simple bind with an
			// empty password is an unauthenticated bind that a server may accept.
			if (uEntry.getPassword() == null
					|| uEntry.getPassword().length() == 0) {
				throw new AuthFailedException("Failed to authenticate to user "
						+ uEntry.getUID());
			}
			userCon.connect(host, port);
			userCon.authenticate(LDAP_V3, entryDn, uEntry
					.getPassword());
			if (!userCon.isAuthenticated()) {
				throw new AuthFailedException("Failed to authenticate to user "
						+ uEntry.getUID());
			}
		} catch (LDAPException e) {
			if (e.getLDAPResultCode() == LDAPException.INVALID_CREDENTIALS) {
				throw new AuthFailedException("Failed to authenticate to user "
						+ uEntry.getUID(), e.getLDAPResultCode());
			}
			throw new OpFailedException(e.errorCodeToString(), e
					.getLDAPResultCode());
		} finally {
			// Closes the user connection on every path; errors while disconnecting are ignored so
			// they do not hide the result.
			try {
				if (userCon.isConnected()) {
					userCon.disconnect();
				}
			} catch (LDAPException finalEx) {
			}
		}
	}

	public void authenticate(String userName, String password,
			String userDomain, boolean filterOnly) throws AuthFailedException,
			OpFailedException {
		LDAPConnection userCon = new LDAPConnection();
		try {
			if (!connection.isConnected() && !connection.isAuthenticated()) {
				throw new OpFailedException(
						"Not Connected/Authenticated to LDAP server");
			}
			if (password == null || password.length() == 0) {
				throw new AuthFailedException(
						"Failed to authenticate to user " + (userName));
			}
			userCon.connect(host, port);
			boolean found = false;

			if (filterOnly) {
				String attrs[] = null;

				// The user name is escaped so characters such as '*' or '(' cannot change the
				// search filter.
				String filter = "uid=" + escapeFilterValue(userName);
				// Searches the whole subtree under the base with the admin connection; several
				// entries may share a uid, so each DN is tried in turn.
				LDAPSearchResults res = connection.search(m_base,
						LDAPConnection.SCOPE_SUB, filter, attrs, false);
				while (res.hasMoreElements()) {
					LDAPEntry newEntry = res.next();
					String entryDN = newEntry.getDN();
					try {
						logMsg("entryDN for " + userName + " = " + entryDN);

						userCon.authenticate(LDAP_V3, entryDN,
								password);
						found = userCon.isAuthenticated();
						if (found) {
							break;
						}
					} catch (LDAPException e) {
						// A wrong password for one matching DN only moves on to the next match;
						// any other bind error aborts.
						if (e.getLDAPResultCode() == e.INVALID_CREDENTIALS)
							continue;
						else {
							throw new OpFailedException(e.errorCodeToString(),
									e.getLDAPResultCode());
						}
					}
				}
				if (!found) {
					throw new AuthFailedException(
							"Failed to authenticate to user " + (userName));
				}
			} else {
				String entryDN = userName;
				logMsg("domain for " + userName + " = " + userDomain);
				// The DN is the user name with the domain appended after a comma, e.g. "uid=jdoe"
				// and "ou=People,o=directory.example" give
				// "uid=jdoe,ou=People,o=directory.example"; a blank domain leaves the user name
				// alone.
				if (userDomain == null || userDomain.trim().length() <= 0)
					userDomain = "";
				else
					userDomain = "," + userDomain;
				entryDN += userDomain;
				logMsg("entryDN for " + userName + " = " + entryDN);
				userCon.authenticate(LDAP_V3, entryDN, password);
				if (!userCon.isAuthenticated()) {
					throw new AuthFailedException(
							"Failed to authenticate to user " + (userName));
				}
			}

		} catch (LDAPException e) {
			if (e.getLDAPResultCode() == LDAPException.INVALID_CREDENTIALS) {
				throw new AuthFailedException("Failed to authenticate to user "
						+ (userName), e.getLDAPResultCode());
			}
			throw new OpFailedException(e.errorCodeToString(), e
					.getLDAPResultCode());
		} finally {
			try {
				if (userCon.isConnected()) {
					userCon.disconnect();
				}
			} catch (LDAPException finalEx) {
			}
		}
	}

	/*
	 * Escapes the characters that have a special meaning in an LDAP search filter
	 * */
	private static String escapeFilterValue(String value) {
		// A null value becomes the literal text null, so the filter then matches a uid spelled
		// that way.
		if (value == null)
			return "null";
		StringBuffer escaped = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Each special character becomes a backslash and its two hex digits, so "j(d)" becomes
			// "j\28d\29".
			switch (c) {
				case '\\':
					escaped.append("\\5c");
					break;
				case '*':
					escaped.append("\\2a");
					break;
				case '(':
					escaped.append("\\28");
					break;
				case ')':
					escaped.append("\\29");
					break;
				case '\0':
					escaped.append("\\00");
					break;
				default:
					escaped.append(c);
			}
		}
		return escaped.toString();
	}

	public void modify(Entry newEntry, DomainEntry domain, int operation)
			throws OpFailedException {
		try {
			LDAPModificationSet modSet = new LDAPModificationSet();
			Vector attrs = newEntry.getAttrs(connection);
			for (int i = 0; i < attrs.size(); i++) {
				// The same operation code, such as an LDAPModification add or replace, applies to
				// every attribute the entry supplies.
				modSet.add(operation, (LDAPAttribute) attrs.elementAt(i));
			}
			String base = resolveBase(domain);
			String entryDn = newEntry.getDnEntry(base);
			connection.modify(entryDn, modSet);
		} catch (LDAPException e) {
			throw new OpFailedException(e.errorCodeToString(), e
					.getLDAPResultCode());
		}
	}

	public void setProperties(Entry e, byte[] props, DomainEntry domainEntry)
			throws DuplicateParentException, OpFailedException {
		String base = resolveBase(domainEntry);
		String entryDnName = e.getDnEntry(base);
		// Stores the bytes as the single value of Entry.userAttr, replacing any earlier values.
		LDAPAttribute attr = new LDAPAttribute(Entry.userAttr, props);
		LDAPModification mod = new LDAPModification(LDAPModification.REPLACE,
				attr);

		try {
			connection.modify(entryDnName, mod);
		} catch (LDAPException ex) {
			throw new OpFailedException(ex.errorCodeToString(), ex
					.getLDAPResultCode());
		}
	}

	public byte[] getProperties(Entry e, DomainEntry domainEntry)
			throws OpFailedException {
		String base = resolveBase(domainEntry);
		String searchBase = e.getSearchBase(base);
		String filter = e.getFilter();
		String[] attrs = new String[1];
		attrs[0] = Entry.userAttr;
		LDAPSearchResults res = null;
		try {
			res = connection.search(searchBase, LDAPConnection.SCOPE_ONE,
					filter, attrs, false);
		} catch (LDAPException ex) {
			throw new OpFailedException(ex.errorCodeToString(), ex
					.getLDAPResultCode());
		}
		// No match is reported as NO_SUCH_OBJECT.
		if (res.getCount() == 0)
			throw new OpFailedException(LDAPException
					.errorCodeToString(LDAPException.NO_SUCH_OBJECT),
					LDAPException.NO_SUCH_OBJECT);
		byte[][] bytes = null;
		while (res.hasMoreElements()) {
			LDAPEntry entry = null;
			try {
				entry = res.next();
			} catch (LDAPException ex) {
				throw new OpFailedException(ex.errorCodeToString(), ex
						.getLDAPResultCode());
			}
			LDAPAttribute attr = entry.getAttribute(Entry.userAttr);
			// A matching entry without the property attribute gives null rather than an error.
			if (attr == null)
				return null;

			bytes = attr.getByteValueArray();
		}
		// Returns the first value of the last entry read.
		return bytes[0];
	}

	/*
	 * Searches for domain entries in domain hierarchy specified
	 * */
	private String resolveBase(DomainEntry domainEntry)
			throws DuplicateParentException, OpFailedException {
		// No domain, or a base that already ends with the domain name, uses the base unchanged.
		if (domainEntry == null || m_base.endsWith(domainEntry.getName()))
			return m_base;

		String[] parent = domainEntry.getParent();
		boolean hasParent = false;
		StringBuffer base = new StringBuffer();
		String[] groupings = domainEntry.getGroupings();
		if (parent != null) {
			// For each parent the groupings come first, then either the base (when it ends with
			// that parent) or rdnAttr=parent; e.g. groupings {"ou=Sites"}, parent {"example"} and
			// base "o=directory.example" give "ou=Sites,o=directory.example".
			for (int i = 0; i < parent.length; i++) {
				for (int j = 0; groupings != null && j < groupings.length; j++) {
					base.append(groupings[j]).append(",");
				}
				
				if (m_base.endsWith(parent[i])) {
					base.append(m_base);
				} else {
					base.append(domainEntry.rdnAttr + "=");
					base.append(parent[i]).append(",");
				}
			}
			hasParent = true;
		} else {
			base.append(m_base);
		}

		String filter = domainEntry.rdnAttr + "=" + domainEntry.getName();

		logMsg(base + " filter:" + filter);
		LDAPSearchResults res = null;
		try {
			String[] attrs = new String[1];
			attrs[0] = "1.1"; // empty
			String domainBase = base.toString();
			int scope = LDAPConnection.SCOPE_SUB;
			// With parents the domain must sit directly under the built base, so one level is
			// searched; without them the whole tree under the base is.
			if (hasParent) {
				scope = LDAPConnection.SCOPE_ONE;
			}
			res = connection.search(domainBase, scope, filter, attrs, false);
		} catch (LDAPException e) {
			if (e.getLDAPResultCode() == LDAPException.NO_SUCH_OBJECT) {
				throw new OpFailedException("Invalid domain name/hierarchy");
			} else
				throw new OpFailedException(e.errorCodeToString(), e
						.getLDAPResultCode());
		}

		int count = res.getCount();

		if (res.getCount() == 0)
			throw new OpFailedException("Domain " + domainEntry.getName()
					+ " not found");

		LDAPEntry newEntry = null;
		Vector results = new Vector(count);

		try {
			while (res.hasMoreElements()) {

				newEntry = res.next();
				String dn = newEntry.getDN();
				// Only DNs the domain entry accepts count; more than one accepted match is
				// ambiguous and is reported with the full list.
				if(domainEntry.isDomainDn(dn)) {
					results.add(dn);
				}
			}
		} catch (LDAPException e) {
			throw new OpFailedException(e.errorCodeToString(), e
					.getLDAPResultCode());
		}

		if (results.size() > 1) {
			throw new DuplicateParentException(results);
		} else if (results.size() == 0) {
			throw new OpFailedException("Domain " + domainEntry.getName()
					+ " not found");
		}
		return (String) results.get(0);
	}

	private String ensureGrouping(String grouping, String base)
			throws LDAPException {
		// The grouping text itself, e.g. "ou=Sales", is the one-level search filter.
		String filter = grouping;
		String[] attrs = new String[1];
		attrs[0] = "1.1"; // empty
		LDAPSearchResults res = connection.search(base,
				LDAPConnection.SCOPE_ONE, filter, attrs, false);
		String entryName = null;
		if (res.getCount() == 0) {
			LDAPAttributeSet attrSet = new LDAPAttributeSet();
			// The grouping must contain '=', otherwise substring throws; "ou=Sales" adds attribute
			// ou with value Sales plus the grouping object class.
			int eqPos = grouping.indexOf('=');
			String objectClass = grouping.substring(0, eqPos);
			String cn = grouping.substring(eqPos + 1, grouping.length());
			attrSet.add(new LDAPAttribute(objectClass, cn));
			attrSet.add(new LDAPAttribute("objectclass",
					Entry.groupingObjectClass));
			entryName = grouping + ", " + base;
			LDAPEntry entry = new LDAPEntry(entryName, attrSet);
			try {
				connection.add(entry);
			} catch (LDAPException e) {
				// the entry name is returned whether or not the add succeeded
			}
		} else {
			LDAPEntry entry = res.next();
			// An existing container's DN is returned so the caller can nest the next grouping
			// under it.
			entryName = entry.getDN();
		}
		return entryName;
	}

	public boolean isSchemaExists() throws OpSchemaException {
		return schema.isSchemaExists();
	}

	public void createSchema() throws OpSchemaException {
		schema.createSchema();
	}

	public void deleteSchema() throws OpSchemaException {
		schema.deleteSchema();
	}

	public LDAPRebindAuth getRebindAuthentication(String pHost, int pPort) {
		// Gives the admin credentials for every referred host and port.
		return new LDAPRebindAuth(bindDn, bindPassword);
	}

}
