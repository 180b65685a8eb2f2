/*
 * Builds directory entries for security objects of five kinds, picked by one of the integer
 * constants. The constructor records the kind, picks its groupings and stores a three-value
 * objectclass list in m_attrs. setName and setDescription store single-element arrays; getName
 * reads the name back from that array form.
 */
package com.ralnetia.services.admin.ldap;

public class EssSecEntry extends Entry {

	public static final int ESS_TYPE_APPLICATION = 0;
	public static final int ESS_TYPE_DATABASE = 1;
	public static final int ESS_TYPE_FILTER = 2;
	public static final int ESS_TYPE_OBJECT = 3;
	public static final int ESS_TYPE_SUBVAR = 4;
	
	private int type = -1;
	
	public EssSecEntry(int type) {
		super();

		this.type = type;
		// Only the application kind is placed under a grouping; every other kind gets an empty
		// array rather than null.
		if (type == ESS_TYPE_APPLICATION) {
			groupings = new String[1];
			groupings[0] = "cn=Apps";
		} else {
			groupings = new String[0];
		}
		
		String[] classes = objectClasses(type);
		m_attrs.put("objectclass", classes);	
	}

	public String getName() {
		Object value = m_attrs.get("cn");
		// setName stores the name as a single-element array
		if (value instanceof String[]) {
			String[] values = (String[]) value;
			return values.length > 0 ? values[0] : null;
		}
		return (String) value;
	}
	
	public void setName(String name) {
		String[] values = { name };
		m_attrs.put("cn", values);
	}
	
	public void setDescription(String description) {
		String[] values = {description };
		m_attrs.put("description", values);		
	}
	
	public Object getValue(String key) {
		return m_attrs.get(key);
	}

	
	/**
	 * The first two classes are shared by all kinds and the third depends on the kind; a value
	 * outside 0 to 4, such as 7, matches no case and leaves the third slot null, giving {"top",
	 * "esssecobject", null}.
	 */
	private String[] objectClasses(int type) {
		String[] objClasses = new String[3];
		objClasses[0] = "top";
		objClasses[1] = "esssecobject";
		switch(type) {
			case ESS_TYPE_APPLICATION:
				objClasses[2] = "essappobj";
				break;
			case ESS_TYPE_DATABASE:
				objClasses[2] = "essdbobj";
				break;
			case ESS_TYPE_FILTER:
				objClasses[2] = "essfilterobj";
				break;
			case ESS_TYPE_OBJECT:
				objClasses[2] = "essobjectobj";
				break;
			case ESS_TYPE_SUBVAR:
				objClasses[2] = "esssubvarobj";
				break;
		}
		return objClasses;
	}
}
