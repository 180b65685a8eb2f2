/*
 * Runs administrative directory operations over one shared LDAP connection held in ld: binding as
 * the admin identity, adding, deleting, listing and modifying entries, checking user passwords,
 * and reading or writing a binary preferences attribute. initialize must run before the other
 * operations. It connects and binds, turns on referral following with this object supplying rebind
 * credentials, replaces the root base with the server's first naming context, and creates the
 * schema helper. Most operations resolve a DomainEntry to a base DN through getBaseDN and then let
 * the Entry build its own DN under that base. LDAPException failures are rethrown as
 * OpFailedException or a more specific exception carrying the LDAP result code.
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

/**
 * Implements LDAPRebind so the connection can bind again with the admin credentials when it
 * follows a referral.
 */
public class EssAdminService implements IAdminService, LDAPRebind {
  private String m_Host = "localhost";
  private int m_Port = 389;
  /**
   * Each constructor creates this connection, but it is only connected by initialize and is closed
   * by term.
   */
  private LDAPConnection ld = null;

  private String m_adminDN = "cn=Directory Manager";
  private String m_adminPW = "password";

  /**
   * Static, so an updateRootDomain call from any instance changes the base seen by every instance
   * and by getRootDomain.
   */
  private static String m_base = "o=corp.example";
  /**
   * Being final and false, it makes logMsg discard every message; setting it to true echoes them
   * to standard output.
   */
  private final boolean Print_Debug_Info = false;
  /**
   * Assigned only at the end of a successful initialize; the three schema methods dereference it,
   * so they require initialize to have completed first.
   */
  private Schema m_objSchema = null;
  
  public void logMsg(String a_message){
    if (Print_Debug_Info)
      System.out.println(a_message);
  }
  public EssAdminService() {
    ld = new LDAPConnection();
  }

  public EssAdminService(String a_host, int a_port){
    m_Host = a_host;
    m_Port = a_port;
    ld = new LDAPConnection();
  }
  
  /**
   * The base is stored statically before any connection exists; initialize later overwrites it if
   * the server publishes a naming context.
   */
  public EssAdminService(String a_host, int a_port, String a_adminDN, String a_adminPW, String a_base){
    m_Host = a_host;
    m_Port = a_port;
    m_adminDN = a_adminDN;
    m_adminPW = a_adminPW;
    updateRootDomain(a_base);
    ld = new LDAPConnection();
  }

  private static void updateRootDomain(String a_base){
    m_base = a_base;
  }

  public static String getRootDomain(){
    return m_base;
  }

  public void initialize() throws OpFailedException {
    try {
      ld.connect(m_Host, m_Port);
      logMsg("--Connected to host " + m_Host + ":" + m_Port + "--");
      ld.authenticate(LDAPConnection.LDAP_V3, m_adminDN, m_adminPW);
      // Referrals are followed automatically, and registering this object as the rebind procedure
      // makes getRebindAuthentication supply the admin DN and password to any referred server.
      ld.setOption(ld.REFERRALS, Boolean.TRUE);
      ld.setOption(ld.REFERRALS_REBIND_PROC, this);

      // A base-scope search with a null DN reads the root DSE, and only namingContexts is
      // requested.
      String[] attrs = {"namingContexts"};
      LDAPSearchResults res = ld.search(null, LDAPConnection.SCOPE_BASE,
          "objectclass=*", attrs, false);

      // Each returned entry that has namingContexts overwrites m_base with its first value; if
      // none has it, the configured base stays in effect.
      while (res.hasMoreElements()){
        LDAPEntry entry = res.next();
        LDAPAttribute attr = entry.getAttribute("namingContexts");
        if (attr == null){
          continue;
        }
        String[] baseValues = attr.getStringValueArray();
        updateRootDomain(baseValues[0]);
        logMsg(m_base);
      }
    } catch (LDAPException le) {
      throw new OpFailedException(le.errorCodeToString(), le.getLDAPResultCode());
    }
    // getSchema hands back a process-wide single instance, so only the first service to reach this
    // line gives the schema its connection.
    m_objSchema = Schema.getSchema(this);
  }

  public void term() throws OpFailedException {
    try {
      ld.disconnect();
      logMsg("Disconnected from LDAP server");
    }catch(LDAPException le){
      throw new OpFailedException(le.errorCodeToString(), le.getLDAPResultCode());
    }
  }
  /**
   * Package-private so that Schema can work through the same connection.
   */
  LDAPConnection getConnection(){
    return ld;
  }
  /**
   * Only stores the values; they take effect at the next initialize and in the per-call
   * connections opened by authenticate.
   */
  public void setHost(String a_host, int a_port){
    m_Host = a_host;
    m_Port = a_port;
  }
  /**
   * The entry's attributes come from the Entry itself. Its DN is built from the domain base, not
   * from the DN that the grouping loop returns.
   */
  public void add(Entry a_entry, DomainEntry a_domain) throws OpFailedException, AlreadyExistsException, DuplicateParentException {
    logMsg("Adding Entry");
    Vector attrVec = null;
    LDAPAttributeSet attrSet = new LDAPAttributeSet();
    try {
      attrVec = a_entry.getAttrs(ld);
      for (int ii = 0; ii < attrVec.size(); ii++) {
        attrSet.add((LDAPAttribute)attrVec.get(ii));
      }
    }catch(LDAPException le){
      throw new OpFailedException("Failed to set attributes:" + le.errorCodeToString(), le.getLDAPResultCode());
    }
    String base = getBaseDN(a_domain); 

    // Checking for Grouping list
    String[] groupings = a_entry.getGroupings();
    // Groupings nest in array order, and each is found or created one level below the previous
    // one. For example, {"ou=a","ou=b"} with base "o=r" first makes "ou=a, o=r" and then "ou=b,
    // ou=a, o=r".
    String grouping = base;
    if (groupings != null){
      for (int ii = 0; ii < groupings.length; ii++){
        try {
          grouping = AddGrouping(groupings[ii], grouping);
        }catch(LDAPException le){
          throw new OpFailedException(le.errorCodeToString(), le.getLDAPResultCode());
        }
      }
    }
    LDAPEntry entry = new LDAPEntry(a_entry.getDnEntry(base), attrSet);
    logMsg("Added " + "Base " + base + ", Entry " + entry);

    try {
      ld.add(entry);
    }catch(LDAPException le){
      // Maps a duplicate to AlreadyExistsException so callers can tell it apart from other
      // failures.
      if ( le.getLDAPResultCode() == le.ENTRY_ALREADY_EXISTS){
        throw new AlreadyExistsException(le.errorCodeToString(), le.getLDAPResultCode());
      }else{
        throw new OpFailedException(le.errorCodeToString(), le.getLDAPResultCode());
      }
    }
  }

  /**
   * Removes the user's entry together with its whole subtree.
   */
  public void delete(Entry a_user, DomainEntry a_domain) throws OpFailedException, DuplicateParentException {
    logMsg("Deleting");
    String base = getBaseDN(a_domain);
    String dn = a_user.getDnEntry(base);
    deleteRec(dn);
  }

  // Deletes the children of the entry first, then the entry itself
  private void deleteRec(String a_dn) throws OpFailedException {
    LDAPSearchResults res = null;
    // "1.1" asks the server for no attributes, so only DNs come back.
    String[] attrs = {"1.1"};
    String filter = "objectclass=*";
    LDAPEntry entry = null;
    String dn;

    try {
      res = ld.search(a_dn, LDAPConnection.SCOPE_ONE, filter, attrs, false);

      while (res.hasMoreElements()) {
        entry = res.next();
        dn = entry.getDN();
        if (!dn.equals(a_dn)){
          deleteRec(dn);
        }
      }
      ld.delete(a_dn);
      logMsg("Deleted " + a_dn);
    }catch (LDAPException le) {
      throw new OpFailedException(le.errorCodeToString(), le.getLDAPResultCode());
    }
  }

  /**
   * Delegates with no result limit argument (count 0) and no filter, so the defaults below apply.
   */
  public IResults list(Entry.Type type, DomainEntry a_domain) throws OpFailedException, NoSuchEntryException {
    return list(type, a_domain, 0, null);
  }

  public IResults list(Entry.Type a_types, DomainEntry a_domain, int count, SearchFilter filter) throws OpFailedException, NoSuchEntryException, DuplicateParentException{
    logMsg("Listing");
    String base = getBaseDN(a_domain);
    String searchExp = "";
    String[] attrs = {"*"};
    int scope = LDAPConnection.SCOPE_ONE;
    // A filter supplies the expression, attributes and scope. Without one, the search is
    // one-level, returns all user attributes ("*"), and uses the type's catch-all filter.
    if ( filter != null) {
      searchExp = filter.getFilterExp();
      attrs = filter.getAttributes();
      scope = filter.getScope();
    }
    // An empty expression from a filter still falls back to the catch-all filter, but keeps that
    // filter's attributes and scope.
    if (searchExp == null || searchExp.length() == 0){
      searchExp = Entry.getAllFilter(a_types);
    }
    String dn = Entry.getSearchBase(a_types, base);    
    LDAPSearchResults res = null;
    LDAPSearchConstraints cons = new LDAPSearchConstraints();

    logMsg("Listing for filter " + searchExp + " base " + dn);
    cons.setMaxResults(count);
    try {
      res = ld.search(dn, scope, searchExp, attrs, false, cons);
    }catch(LDAPException le){
      // NO_SUCH_OBJECT means the search base itself is missing, which is reported as
      // NoSuchEntryException.
      if (le.getLDAPResultCode() == LDAPException.NO_SUCH_OBJECT) {
        throw new NoSuchEntryException();
      }else{
        throw new OpFailedException(le.errorCodeToString(), le.getLDAPResultCode());
      }
    }
    return new LDAPResults(res, a_types);
  }

  /**
   * Checks the password by binding a separate, short-lived connection as the user's DN, so the
   * admin bind on ld is never replaced; the finally block closes that connection.
   */
  public void authenticate(UserEntry a_user, DomainEntry a_domain) throws OpFailedException, AuthFailedException, DuplicateParentException {
    LDAPConnection connection = new LDAPConnection();
    try{
      if (! ld.isConnected() && ! ld.isAuthenticated() ){
        throw new OpFailedException("Not Connected/Authenticated to LDAP server");
      }
      String base = getBaseDN(a_domain);
      String userDN = a_user.getDnEntry(base);
      // An empty password is rejected before any bind, because an LDAP bind with an empty password
      // is treated as an anonymous bind and would succeed.
      if (a_user.getPassword() == null || a_user.getPassword().length() == 0){
        throw new AuthFailedException("Failed to authenticate to user " + a_user.getUID());
      }

      connection.connect(m_Host, m_Port);
      connection.authenticate(LDAPConnection.LDAP_V3, userDN, a_user.getPassword());

      if (! connection.isAuthenticated()){
        throw new AuthFailedException("Failed to authenticate to user " + a_user.getUID());
      }
    }catch(LDAPException le){
      // Only INVALID_CREDENTIALS counts as a failed login; every other LDAP error becomes
      // OpFailedException.
      if (le.getLDAPResultCode() == LDAPException.INVALID_CREDENTIALS){
        throw new AuthFailedException("Failed to authenticate to user " + a_user.getUID(), le.getLDAPResultCode());
      }else{
        throw new OpFailedException(le.errorCodeToString(), le.getLDAPResultCode());
      }
    }finally{
      try{
        if (connection.isConnected())
          connection.disconnect();
      }catch(LDAPException le){
        //Ignore
      }
    }
  }
  /**
   * In uid mode, the admin connection searches the whole tree under m_base for entries whose uid
   * matches, and a bind is tried as each one until one succeeds. Otherwise a_uid is taken as an
   * RDN and a_dn is appended. For example, "uid=jd" with "ou=p,o=r" gives "uid=jd,ou=p,o=r", and a
   * blank a_dn gives just "uid=jd".
   */
  public void authenticate(String a_uid, String a_pw, String a_dn, boolean isUidBased) throws OpFailedException, AuthFailedException {
    LDAPConnection connection = new LDAPConnection();
    try{
      if (! ld.isConnected() && ! ld.isAuthenticated() ){
        throw new OpFailedException("Not Connected/Authenticated to LDAP server");
      }
      if (a_pw == null || a_pw.length() == 0){
        throw new AuthFailedException("Failed to authenticate to user " + a_uid);
      }
      connection.connect(m_Host, m_Port);
      if (isUidBased){
        // Escaping keeps characters such as "*" in the uid from widening the filter to other
        // entries.
        String filter = "uid=" + escapeFilterValue(a_uid);
        LDAPSearchResults res= ld.search(m_base, LDAPConnection.SCOPE_SUB, filter, null, false);
        boolean isAuthenticated = false;
        LDAPEntry entry = null;

        while (res.hasMoreElements()){
          entry = res.next();
          String entryDN = entry.getDN();
          // A wrong password for one candidate only moves the loop on to the next matching DN; any
          // other bind error aborts with OpFailedException.
          try{
            logMsg("entryDN for " + a_uid  + " = " + entryDN);
            connection.authenticate(LDAPConnection.LDAP_V3, entryDN, a_pw);
            isAuthenticated = connection.isAuthenticated();
            if (isAuthenticated){
              break;
            }
          }catch(LDAPException authle){
            if ( authle.getLDAPResultCode() != LDAPException.INVALID_CREDENTIALS){
              throw new OpFailedException(authle.errorCodeToString(), authle.getLDAPResultCode());
            }
          }
        }
        // Reached with no success both when nothing matched the uid and when every candidate
        // rejected the password.
        if (! isAuthenticated){
          throw new AuthFailedException("Failed to authenticate to user " + a_uid);
        }
      }else{
        String entryDN = a_uid + ((a_dn != null && a_dn.trim().length() > 0) ? "," + a_dn : "");
        logMsg("domain for " + a_uid + " = " + a_dn);
        logMsg("entryDN for " + a_uid + " = " + entryDN);
        connection.authenticate(LDAPConnection.LDAP_V3, entryDN, a_pw);
        if (! connection.isAuthenticated()){
          throw new AuthFailedException("Failed to authenticate to user " + a_uid);
        }
      }
    }catch(LDAPException le){
      if (le.getLDAPResultCode() == LDAPException.INVALID_CREDENTIALS){
        throw new AuthFailedException("Failed to authenticate to user " + a_uid, le.getLDAPResultCode());
      }else{
        throw new OpFailedException(le.errorCodeToString(), le.getLDAPResultCode());
      }
    }finally{
      try{
        if (connection.isConnected())
          connection.disconnect();
      }catch(LDAPException le){
        //Ignore 
      }
    }
  }

  // Escapes the characters that have a special meaning in an LDAP search filter
  private static String escapeFilterValue(String a_value){
    // A null value stays null, so the caller's concatenation produces the filter "uid=null".
    if (a_value == null){
      return null;
    }
    StringBuffer escaped = new StringBuffer();
    for (int ii = 0; ii < a_value.length(); ii++){
      char c = a_value.charAt(ii);
      // Each filter metacharacter becomes a backslash and its two hex digits, so "a*(b)" turns
      // into "a\2a\28b\29".
      switch (c){
        case '\\': escaped.append("\\5c"); break;
        case '*': escaped.append("\\2a"); break;
        case '(': escaped.append("\\28"); break;
        case ')': escaped.append("\\29"); break;
        case '\0': escaped.append("\\00"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Applies the same modification type to every attribute the Entry supplies, all in a single
   * modify request against the entry's DN.
   */
  public void modify(Entry a_user, DomainEntry a_domain, int attrModtype) throws OpFailedException{
    try{
      LDAPModificationSet modifySet = new LDAPModificationSet();
      LDAPAttribute attr = null;
      Vector attrVec = a_user.getAttrs(ld);

      for (int ii = 0; ii < attrVec.size(); ii++) {
        attr = (LDAPAttribute)attrVec.elementAt(ii);
        modifySet.add(attrModtype, attr);
      }
      String base = getBaseDN(a_domain); 
      String dn = a_user.getDnEntry(base);
      ld.modify(dn, modifySet);
    }catch (LDAPException le){
      throw new OpFailedException(le.errorCodeToString(), le.getLDAPResultCode());
    }
  }

  /**
   * Replaces every existing value of the preferences attribute with this one byte array.
   */
  public void setProperties(Entry a_user, byte[] a_props, DomainEntry a_domain) throws OpFailedException, DuplicateParentException{
    String base = getBaseDN(a_domain);
    String dn = a_user.getDnEntry(base);

    LDAPAttribute attribute = new LDAPAttribute(Entry.userAttr, a_props);
    LDAPModification modify = new LDAPModification(LDAPModification.REPLACE, attribute);
    try{
      ld.modify(dn, modify);
    }catch(LDAPException le){
      throw new OpFailedException(le.errorCodeToString(), le.getLDAPResultCode());
    }
  }

  /**
   * Finds the entry by a one-level search under the entry's search base, using its own filter and
   * requesting only the preferences attribute. No match raises OpFailedException with
   * NO_SUCH_OBJECT. A match without the attribute returns null. Otherwise the first value of the
   * last entry read is returned.
   */
  public byte[] getProperties(Entry a_user, DomainEntry a_domain) throws OpFailedException {
    String base = a_user.getSearchBase(getBaseDN(a_domain));
    String filter = a_user.getFilter();
    String[] attrs = new String[1];                      
    attrs[0] = Entry.userAttr;
    LDAPSearchResults results = null;
    LDAPEntry entry = null;
    LDAPAttribute attribute = null;
    byte[][] values = null; 

    try{
      results = ld.search(base, LDAPConnection.SCOPE_ONE, filter, attrs, false);
    }catch(LDAPException le){
      throw new OpFailedException(le.errorCodeToString(), le.getLDAPResultCode());
    }
    if ( results.getCount() == 0 ){
      throw new OpFailedException(LDAPException.errorCodeToString(LDAPException.NO_SUCH_OBJECT), LDAPException.NO_SUCH_OBJECT);
    }
    // Currently expected only one entry
    while (results.hasMoreElements()){
      try{
        entry = results.next();
      }catch(LDAPException le){
        throw new OpFailedException(le.errorCodeToString(), le.getLDAPResultCode());
      }
      attribute = entry.getAttribute(Entry.userAttr);
      if ( attribute == null){
        return null;
      }else{
        values = attribute.getByteValueArray();
      }
    }
    return values[0];
  }

  /**
   * A null domain, or one whose name ends the root base, resolves to the root base. Any other
   * domain is looked up by rdnAttr=name under a base built from its parents and groupings, and
   * exactly one DN accepted by isDomainDn must remain.
   */
  private String getBaseDN(DomainEntry a_domain) throws OpFailedException, DuplicateParentException{
    if ( a_domain == null || m_base.endsWith(a_domain.getName()) ){
      return m_base;
    }
    String[] parent = a_domain.getParent();
    int parentLen = 0;
    StringBuffer parentName = new StringBuffer();
    String[] groupings = a_domain.getGroupings();

    boolean childExists = false;
    if ( parent != null ){
      parentLen = parent.length;
      childExists = true;
      // For each parent, the groupings are written first, then either the root base (when the root
      // base ends with that parent) or rdnAttr=parent. For example, root "o=r", groupings {"ou=g"}
      // and parent {"r"} give "ou=g,o=r".
      for (int ii = 0; ii < parentLen; ii++){
        for ( int jj = 0; groupings != null && jj < groupings.length; jj++){
          parentName.append(groupings[jj]);
          parentName.append(",");
        } 
          if (m_base.endsWith(parent[ii])){
            parentName.append(m_base);
          }else{
            parentName.append(a_domain.rdnAttr + "=");
            parentName.append(parent[ii]);
            parentName.append(",");
          }
      }
    }else{
      parentName.append(m_base);
    }
    String filter = a_domain.rdnAttr + "=" + a_domain.getName();
    logMsg(parentName + " filter:" + filter);

    LDAPSearchResults lsr;

    try {
      String[] attrs = { "1.1" };
      // With parents given, only the level directly below the built base is searched; without
      // them, the whole subtree under the root base is searched.
      int scope = (childExists) ? LDAPConnection.SCOPE_ONE : LDAPConnection.SCOPE_SUB;
      lsr = ld.search(parentName.toString(), scope, filter, attrs, false);
    } catch (LDAPException le) {
      // NO_SUCH_OBJECT here means the built parent DN does not exist.
      if (le.getLDAPResultCode() == LDAPException.NO_SUCH_OBJECT){
        throw new OpFailedException("Invalid domain name/hierarchy");
      }else{
        throw new OpFailedException(le.errorCodeToString(), le.getLDAPResultCode());
      }
    }

    int sz = lsr.getCount();

    if (lsr.getCount() == 0) {
      throw new OpFailedException("Domain " + a_domain.getName() + " not found");
    }
    boolean isValidDN;
    LDAPEntry lde = null;
    Vector entries = new Vector(sz);
    String dn = null;

    try {
      while (lsr.hasMoreElements()) {
        lde = lsr.next();
        dn = lde.getDN();
        // Hits that match the filter but are not accepted by isDomainDn are dropped before
        // counting.
        isValidDN = a_domain.isDomainDn(dn);
        if (isValidDN)
          entries.add(dn);
      }
    } catch (LDAPException le) {
      throw new OpFailedException(le.errorCodeToString(), le.getLDAPResultCode());
    }

    // More than one candidate raises DuplicateParentException listing all of them, so the caller
    // can choose between them.
    if (entries.size() > 1) {
      throw new DuplicateParentException(entries);
    } else if ( entries.size() == 0) {
      throw new OpFailedException("Domain " + a_domain.getName() + " not found");
    }
    return (String)entries.get(0);
  }
  /**
   * a_grouping is an RDN such as "ou=x" and serves both as the search filter and as the new
   * entry's RDN, split at its first '='. The method returns the DN of the existing child, or of
   * the one it creates with the grouping object class. For example, "ou=s" under "o=r" becomes
   * "ou=s, o=r".
   */
  private String AddGrouping(String a_grouping, String a_elementDN) throws LDAPException {
    // Check whether entry exists
    String filter = a_grouping;
    String[] attrs = { "1.1" };

    LDAPSearchResults lsr = ld.search(a_elementDN, LDAPConnection.SCOPE_ONE, filter,
        attrs, false);
    if (lsr.getCount() == 0) {
      LDAPAttributeSet attrSet = new LDAPAttributeSet();
      String rdn = a_grouping;
      int ind = rdn.indexOf('=');
      String attrName = rdn.substring(0, ind);
      String attrVal = rdn.substring(ind + 1, rdn.length());

      LDAPAttribute lda = new LDAPAttribute(attrName, attrVal);
      attrSet.add(lda);
      LDAPAttribute attr = new LDAPAttribute("objectclass",
          Entry.groupingObjectClass);

      attrSet.add(attr);
      String dn = rdn + ", " + a_elementDN;

      LDAPEntry entry = new LDAPEntry(dn, attrSet);

      try {
        ld.add(entry);
      } catch (LDAPException le) {
        // If another writer created the same entry in between, that is treated as success and the
        // built DN is returned.
        if (le.getLDAPResultCode() == le.ENTRY_ALREADY_EXISTS) {
          return dn;
        }
      }
      return dn;
    }
    // If the grouping already exists, the first match's DN as stored on the server is returned.
    LDAPEntry me = (LDAPEntry) lsr.next();
    return me.getDN();
  }
  public boolean isSchemaExists() throws OpSchemaException{
    return m_objSchema.isSchemaExists();
  }
  public void createSchema() throws OpSchemaException{
    m_objSchema.createSchema();
  }
  public void deleteSchema() throws OpSchemaException{
    m_objSchema.deleteSchema();
  }
  /**
   * The SDK calls this while following a referral, and it returns the same admin credentials for
   * any host and port.
   */
  public LDAPRebindAuth getRebindAuthentication(String host, int port){
    return new LDAPRebindAuth(m_adminDN, m_adminPW);
  }
}
