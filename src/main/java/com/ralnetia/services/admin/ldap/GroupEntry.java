package com.ralnetia.services.admin.ldap;

import java.util.StringTokenizer;
import java.util.Vector;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPConnection;
import netscape.ldap.LDAPEntry;
import netscape.ldap.LDAPException;
import netscape.ldap.LDAPSearchResults;

public class GroupEntry extends Entry {
	public static final String cnAttr	= new String("cn");
	public static final String descAttr= new String("description");
	public static final String mbrAttr	= new String("member");	
	public static final int numAttrs = 3;
	
	// default member type is User
	private Type memberType = Type.USER;
	
	public GroupEntry() {
		m_type = Type.GROUP;
		rdnAttr = new String(cnAttr);
		objectClass = Schema.groupObjectClass;
		m_attrs.put(new String("objectclass"), objectClass);
		groupings = new String[2];
		groupings[0] = new String("cn=Accounts");
		groupings[1] = new String("cn=Groups");
	}
	
	public void setMemberType(Type type) {
		memberType = type;
	}

	public Type getMemberType() {
		return memberType;
	}

	// cn
	public String getName() {
		String[] cnStrs = (String[])m_attrs.get(cnAttr);
		// This throws a NullPointerException if no name has been set.
		return cnStrs[0];
	}
	public void setName(String name) {
		String[] cnStrs = new String[1];
		cnStrs[0] = name;
		m_attrs.put(cnAttr, cnStrs);
	}
	
	// description
	public String getDescription() {
		String[] descStrs = (String[])m_attrs.get(descAttr);
		// This throws a NullPointerException if no description has been set.
		return descStrs[0];
	}
	public void setDescription(String desc) {
		String[] descStrs = new String[1];
		descStrs[0] = desc;
		m_attrs.put(descAttr, descStrs);
	}
	
	// member, stored as "name.domain"
	public void addMember(String name, String domain) {
		// Example: name "jsmith" and domain "sales" are stored as "jsmith.sales".
		addMember(new String(name+"."+domain));
	}

	public void addMember(String member) {
		Vector mbrVec = null;
		mbrVec = (Vector)m_attrs.get(mbrAttr);
		if (mbrVec == null)
			mbrVec = new Vector();
		// Duplicates are not checked, so adding the same member twice stores it twice.
		mbrVec.add(member);
		m_attrs.put(mbrAttr, mbrVec);
	}

	public Vector getMembers() {
		return (Vector)m_attrs.get(mbrAttr);
	}

	// handle member attributes specially (so that they include the attr type)
	protected LDAPAttribute getAttribute(LDAPConnection ld, String attrName) throws LDAPException
	{
		String[] finalArray     = null;

		if (attrName.equalsIgnoreCase(GroupEntry.mbrAttr) ) {
			String attrObj = new String();
			Vector attrValues = (Vector)m_attrs.get(attrName);
			
			// Members that cannot be resolved are dropped, so the attribute may carry fewer values
			// than the number of stored members.
			finalArray = new String[attrValues.size()];
			int idx = 0;

			for (int j = 0; j < attrValues.size(); j++) {
				System.out.println((String)attrValues.get(j));
				// Each stored value has the form "name.domain..." and is turned into a full DN by
				// a directory search before it is written.
				String mbrdn = getMemberDn(ld, (String)attrValues.get(j));
				if (mbrdn != null)	// members that cannot be resolved are skipped
					finalArray[idx++] = new String(mbrdn);
			}
			if (idx < finalArray.length) {
				String[] resolved = new String[idx];
				System.arraycopy(finalArray, 0, resolved, 0, idx);
				finalArray = resolved;
			}

			LDAPAttribute attr = new LDAPAttribute(attrName, finalArray);	
			return attr;
		} else
			return super.getAttribute(ld, attrName);
	}
	
	// handle mbrAttr specially (so that it supports domain ids)
	public void putValue(String attrName, Object value)
	{
		if (attrName.equalsIgnoreCase(GroupEntry.mbrAttr)) {
			// The value must be a String[]; each element is appended to the existing members
			// instead of replacing them.
			String[] members = (String[])value;
			for (int i=0; i<members.length; i++)
				addMember(members[i]);
		} else
			super.putValue(attrName, value);
	}
	
	protected String getMemberDn(LDAPConnection ld, String name) throws LDAPException
	{
		// Dots are the delimiter, so a member name that itself contains a dot is split and the
		// part after it is treated as a domain.
		StringTokenizer tokens = new StringTokenizer(name, ".");	// delimiter is .
		String member = new String();
		StringBuffer domain = new StringBuffer("");
		
		// name is first token
		if (tokens.hasMoreTokens()) {
			member = tokens.nextToken();
		} else
			return null;

		// parse domain names
		while (tokens.hasMoreTokens()) {
			// Every token after the first is treated as a domain name, and the DN pieces are
			// appended in the order they appear, each domain inside the next.
			domain.append(DomainEntry.getDomainDNFromString(tokens.nextToken())).append(", ");
		}

		System.out.println("getting rdnattr");
		String mbrRdnAttr = Entry.getRDNAttr(this.memberType);
		// The member name is escaped so that characters such as '*' or '(' match literally and
		// cannot change the filter.
		String filter = (new StringBuffer().append(mbrRdnAttr).append("=").append(escapeFilterValue(member))).toString();
		
		String[] mbrAttr = new String[1];
		// "1.1" asks the server to return no attributes, since only the DN of the match is needed.
		mbrAttr[0] = "1.1";
		int scope = LDAPConnection.SCOPE_ONE;
		// With no domain the search runs over the whole subtree of the service base; with a domain
		// it looks only one level below the domain's container for the member type.
		if (domain.length() == 0) {
			domain.append(EssAdminService.m_base);
			scope = LDAPConnection.SCOPE_SUB;
		} else
			domain = new StringBuffer(Entry.getSearchBase(this.memberType, domain + EssAdminService.m_base));
		
		System.out.println(filter+" "+ domain.toString());
		try {	
			LDAPSearchResults res = ld.search(domain.toString(), scope, filter, mbrAttr, false);
				
			// Only the first match is used, so if several entries share the name, which DN is
			// returned depends on the server's result order.
			if (res.hasMoreElements()) {
				// at least one element found
				LDAPEntry mEntry = res.next();
				System.out.println(mEntry.getDN());
				return mEntry.getDN();
			}
		}	catch (LDAPException e) {
			// A domain DN that does not exist on the server counts as an unresolved member, not as
			// an error.
			if (e.getLDAPResultCode() == LDAPException.NO_SUCH_OBJECT)	// search base does not exist: no member found
				return null;
			else
			 throw e;
		}
		return null;
	}
	
	// escapes the characters that have a special meaning in an LDAP filter value (RFC 4515)
	private static String escapeFilterValue(String value)
	{
		// Example: "a*b" becomes "a\2ab".
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '*':	sb.append("\\2a"); break;
				case '(':	sb.append("\\28"); break;
				case ')':	sb.append("\\29"); break;
				case '\\':	sb.append("\\5c"); break;
				case '\0':	sb.append("\\00"); break;
				default:	sb.append(c);
			}
		}
		return sb.toString();
	}

	public String toString()
	{
		String msg = "Group Name " + this.getName();

		Vector members = this.getMembers();
		// A group with no stored member vector is reported as having no members; an empty vector
		// prints an empty list.
		if (members == null)
			return msg + "\n Contains no members";
		msg += ("\n Members are: ");
		for (int i=0; i<members.size(); i++)
			msg += ((String)members.get(i) + " ");
			
		return msg;
	}
}
