package com.ralnetia.services.admin.ldap;

import java.util.Enumeration;
import java.util.Vector;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPEntry;
import netscape.ldap.LDAPException;
import netscape.ldap.LDAPSearchResults;

/**
 * Results of an LDAP list: each directory entry is read into an Entry of the listed type.
 */
public class LDAPResults implements IResults {
	private Vector entries = new Vector();

	/**
	 * All results are read eagerly here. Attribute names are lower-cased so that putValue matches
	 * lower-case keys such as "member".
	 */
	public LDAPResults(LDAPSearchResults res, Entry.Type type) throws OpFailedException {
		try {
			while (res.hasMoreElements()) {
				LDAPEntry ldapEntry = res.next();
				Entry entry = Entry.getEntryObject(type);
				Enumeration attrs = ldapEntry.getAttributeSet().getAttributes();
				while (attrs.hasMoreElements()) {
					LDAPAttribute attr = (LDAPAttribute) attrs.nextElement();
					entry.putValue(attr.getName().toLowerCase(), attr.getStringValueArray());
				}
				entries.add(entry);
			}
		} catch (LDAPException e) {
			throw new OpFailedException(e.errorCodeToString(), e.getLDAPResultCode());
		}
	}

	public int getCount() {
		return entries.size();
	}

	/**
	 * Returns the next size entries (all of them for -1), or null once none remain.
	 */
	public Vector getNextResults(int size) throws OpFailedException {
		if (entries.size() == 0)
			return null;
		if (size == -1 || size > entries.size())
			size = entries.size();
		// Copied before clearing, because subList is a view of the backing vector. For example, 5
		// entries with size 2 return 2 and leave 3.
		Vector nextEntries = new Vector(entries.subList(0, size));
		entries.subList(0, size).clear();
		return nextEntries;
	}

	public void cancel() throws OpFailedException {
		entries.clear();
	}
}
