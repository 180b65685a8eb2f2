package com.ralnetia.services.admin.ldap;

/** UserEntry represents the attributes of an LDAP user.
  */
public class UserEntry extends Entry {
  /** User's common name (full name). */
  public static final String cnAttr = new String("cn");

  /** User's surname (last name). */
  public static final String snAttr = new String("sn");

  /** User description. */
  public static final String descAttr = new String("description");

  /** User's password. */
  public static final String pwdAttr = new String("userpassword");

  /** User's UID (short name). */
  public static final String uidAttr = new String("uid");

  /** Number of attributes (common fields). */
  public static final int numAttrs = 5;

  /** Constructs a default user entry. */
  public UserEntry() {
    super();

    // The entry is typed as a user and named by its uid, so the RDN becomes uid=<value>.
    m_type = Entry.Type.USER;
    rdnAttr = new String(uidAttr);
    objectClass = Schema.userObjectClass;
    // The object class list is stored as an ordinary attribute so it is written out with the
    // others.
    m_attrs.put(new String("objectclass"), objectClass);
    // The groupings name the containers this entry sits under, cn=Accounts then cn=Users.
    groupings = new String[2];
    groupings[0] = new String("cn=Accounts");
    groupings[1] = new String("cn=Users");
  }

  /** Set a user's UID used for login.
    * @param uid A login name.
    */
  public void setUID(String uid) {
    // Attributes are held as String arrays, one element for single-valued fields; the getters read
    // element 0 only.
    String[] uids = new String[1];
    uids[0] = uid;
    m_attrs.put(uidAttr, uids);
  }

  /** Get a user's UID used for login.
    * @return The user's login name.
    */
  public String getUID() {
    // Throws NullPointerException if setUID was never called, since the map then holds no array
    // for uid.
    return((String[])m_attrs.get(uidAttr))[0];
  }

  /** Set a user's name.
    * @param f First name.
    * @param l Last name.
    */
  public void setName(String f, String l) {
    String[] n = new String[1];
    // The full name is first and last joined by one space, e.g. "Ann" and "Lee" give "Ann Lee"; a
    // null part becomes "null".
    n[0] = new String(f + " " + l);
    m_attrs.put(cnAttr, n);
    String[] ln = new String[1];
    // The surname is stored on its own, so cn and sn must both be updated through this method to
    // stay in step.
    ln[0] = l;
    m_attrs.put(snAttr, ln);
  }

  /** Get a user's full name.
    * @return The user's name.
    */
  public String getName() {
    return((String[])m_attrs.get(cnAttr))[0];
  }

  /** Get a user's last name.
    * @return The user's last name.
    */
  public String getLastName() {
    return((String[])m_attrs.get(snAttr))[0];
  }

  /** Set a user's description.
    * @param s Text describing user.
    */
  public void setDescription(String s) {
    String[] d = new String[1];
    d[0] = s;
    m_attrs.put(descAttr, d);
  }

  /** Get the user's description.
    * @return User Description
    */
  public String getDescription() {
    // Throws NullPointerException when no description has been set.
    return((String[])m_attrs.get(descAttr))[0];
  }

  /** Set user password.
    * @param p New password.
    */
  public void setPassword(String p) {
    String[] pass = new String[1];
    pass[0] = p;
    m_attrs.put(pwdAttr, pass);
  }

  /** Get user password.
    * @return User password.
    */
  public String getPassword() {
    // Returns the value exactly as stored by setPassword; nothing here transforms it.
    return((String[])m_attrs.get(pwdAttr))[0];
  }

} // End public class UserEntry
