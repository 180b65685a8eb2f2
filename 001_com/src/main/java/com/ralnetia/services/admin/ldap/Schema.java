/*
 * Checks, adds and removes the directory schema extensions used by the admin service: a binary
 * multi-valued preferences attribute, and an admin and a user object class that allow it. All work
 * goes through the LDAPConnection taken from an EssAdminService. Every existence check and removal
 * fetches the server's full schema afresh. One instance is shared across the process through
 * getSchema. Each object class array lists its superiors before the class defined here, and
 * createSchema depends on that order.
 */
package com.ralnetia.services.admin.ldap;

import netscape.ldap.LDAPAttributeSchema;
import netscape.ldap.LDAPConnection;
import netscape.ldap.LDAPException;
import netscape.ldap.LDAPObjectClassSchema;
import netscape.ldap.LDAPSchema;

public class Schema {
  /**
   * Stays null when the service is not an EssAdminService, and every schema operation then fails
   * with OpSchemaException.
   */
  LDAPConnection ld = null;
  /**
   * Attribute syntax codes; addAttribute passes the chosen one to the LDAPAttributeSchema
   * constructor, and BINARY is used for the preferences attribute.
   */
  public final static int CASE_IGNORE_STRING = 1;
  public final static int CASE_EXACT_STRING = 4;
  public final static int BINARY = 2;
  public final static int INTEGER = 6;
  public final static int TELEPHONE = 3;
  public final static int DN = 5;
                                                                                                  
  /**
   * The last element is the class added by createSchema, and the element before it is used as its
   * superior.
   */
  public static String[] adminObjectClass = {"top", "essadminobj"};
  private final static String prefsAttr = "essprefs";
  public static String[] userObjectClass = {"top", "person", "organizationalPerson", "inetOrgPerson", "essuserobj"};
  public static String[] groupObjectClass = {"top", "groupofnames"};

  private static String[] adminReqAttrs = {"cn"};
  private static String[] adminOptAttrs = {"description", prefsAttr};
  private static String[] userReqAttrs = {"uid"};
  private static String[] userOptAttrs = {prefsAttr};
  
  /**
   * Created by the first getSchema call and never replaced, so connections from later services are
   * not picked up.
   */
  private static Schema m_objSchema = null;
  /**
   * When true, the constructor replaces the user and group object class arrays with names read
   * from the server, and any failure there is ignored.
   */
  private boolean discoverSchema = false;

  public static Schema getSchema (IAdminService a_service){
    if ( m_objSchema == null){
      m_objSchema = new Schema(a_service);
    }
    return m_objSchema;
  }
  
  private Schema (IAdminService a_service){
    if (a_service instanceof EssAdminService){
      ld = ((EssAdminService)a_service).getConnection();
    }
    try {
      if (discoverSchema){
        discoverSchema();
      }
    }catch(OpSchemaException ufe){
      //ignore
    }
  }

  /**
   * Adds whichever of the three pieces is missing, the attribute first because both object classes
   * list it. It throws "already exists" only when nothing at all was added. For example, if only
   * the admin class is missing, that class is added and no exception follows.
   */
  public void createSchema()  throws OpSchemaException{
    boolean isSchemaExists = true;
    if ( ! isAttributeExists(prefsAttr)) {
      addAttribute(prefsAttr, "Attribute to set user defined preferences", BINARY, true);
      isSchemaExists = false;
    }
    
    // For the admin array of length 2, index 1 gives "essadminobj" with superior "top"; the user
    // array gives "essuserobj" under "inetOrgPerson".
    int objClassCount = adminObjectClass.length - 1;
    if ( ! isObjectclassExists(adminObjectClass[objClassCount])){
      String superClass = adminObjectClass[objClassCount-1];
      String name = adminObjectClass[objClassCount];
      
      addObjectClass(name, superClass, "Ralnetia Admin Object", adminReqAttrs, adminOptAttrs);
      isSchemaExists = false;
    }
                                                                                                  
    objClassCount = userObjectClass.length - 1;
    if ( ! isObjectclassExists(userObjectClass[objClassCount])){
      String superClass = userObjectClass[objClassCount-1];
      String name = userObjectClass[objClassCount];
                                                                                                  
      addObjectClass(name, superClass, "Ralnetia User Object", userReqAttrs, userOptAttrs);
      isSchemaExists = false;
    }
    if ( isSchemaExists){
      throw new OpSchemaException("Schema already exists");
    }
  }

  /**
   * Removes the object classes before the attribute they reference. A missing piece throws at
   * once, so the removals after it are not attempted.
   */
  public void deleteSchema()  throws OpSchemaException{
    String adminObj = "essadminobj";
    String prefs = prefsAttr;
    String userObj = "essuserobj";

    removeObjectClass(adminObj);
    removeObjectClass(userObj);
    removeAttribute(prefs);
  }

  /**
   * All three pieces must exist, and the check stops at the first one missing.
   */
  public boolean isSchemaExists() throws OpSchemaException{
    String adminObj = "essadminobj";
    String prefs = prefsAttr;
    String userObj = "essuserobj";
    
    if ( ! isAttributeExists(prefs)) {
      return false;
    }
    if ( ! isObjectclassExists(adminObj)){
      return false;
    }
                                                                                                   
    if ( ! isObjectclassExists(userObj)){
      return false;
    }
    return true;
  }

  private boolean isObjectclassExists(String a_name) throws OpSchemaException{
                                                                                                  
    if ( ld == null) {
      throw new OpSchemaException("Failed to initialize schema object.");
    }
    LDAPObjectClassSchema ocs = null;
    try{
      LDAPSchema schema = new LDAPSchema();
      schema.fetchSchema(ld);
      ocs = (LDAPObjectClassSchema)schema.getObjectClass(a_name);
    }catch(LDAPException le){
      throw new OpSchemaException(le.errorCodeToString(), le.getLDAPResultCode());
    }
    if ( ocs == null ){
      return false;
    }
    return true;
  }

  private boolean isAttributeExists(String a_attrName) throws OpSchemaException {                                                                                                   
    if ( ld == null) {
      throw new OpSchemaException("Failed to initialize schema object.");
    }
    LDAPAttributeSchema atts = null;
                                                                                                  
    try{
      LDAPSchema schema = new LDAPSchema();
      schema.fetchSchema(ld);
      atts = (LDAPAttributeSchema)schema.getAttribute(a_attrName);
    }catch(LDAPException le){
      throw new OpSchemaException(le.errorCodeToString(), le.getLDAPResultCode());
    }
    if ( atts == null ){
      return false;
    }
    return true;
  }

  private void addObjectClass(String a_name, String a_super, String a_desc,  String[] a_required, String[] a_optional) throws OpSchemaException {
    if (ld == null) {
      throw new OpSchemaException("Failed to initialize schema object");
    }
    // The OID is formed textually from the name, e.g. "essadminobj-oid".
    String oid = a_name + "-oid";
                                                                                                        
    LDAPObjectClassSchema addOcs = new LDAPObjectClassSchema(a_name, oid, a_super, a_desc, a_required, a_optional);
    try {
      addOcs.add(ld);
    } catch (LDAPException le) {
      throw new OpSchemaException(le.errorCodeToString(), le.getLDAPResultCode());
    }
  }
  
  private void removeObjectClass(String a_objClass) throws OpSchemaException{
  
    if (ld == null) {
      throw new OpSchemaException("Failed to initialize schema object");
    }
  
    try{
      LDAPSchema schema = new LDAPSchema();
      schema.fetchSchema(ld);
  
      LDAPObjectClassSchema ocs = (LDAPObjectClassSchema)schema.getObjectClass(a_objClass);
      if ( ocs == null){
        throw new OpSchemaException("Object class " + a_objClass + " does not exist");
      }else{
        ocs.remove(ld);
      }
    }catch(LDAPException le){
      throw new OpSchemaException(le.errorCodeToString(), le.getLDAPResultCode());
    }
  }
  
  /**
   * The object identifier is derived from the name in the same way as for object classes.
   */
  private void addAttribute(String a_name, String a_desc, int a_syntax, boolean isMultiValue)  throws OpSchemaException {
    if (ld == null) {
      throw new OpSchemaException("Failed to initialize schema object");
    }
  
    try{
      String oid = a_name + "-oid";
      LDAPAttributeSchema addAts = new LDAPAttributeSchema(a_name, oid, a_desc, a_syntax, isMultiValue); 
      addAts.add(ld);
    }catch(LDAPException le){
      throw new OpSchemaException(le.errorCodeToString(), le.getLDAPResultCode());
    }
  }
  
  private void removeAttribute(String a_attrName)  throws OpSchemaException {

    if (ld == null){
       throw new OpSchemaException("Failed to initialize schema object");
    }
    try{
      LDAPSchema schema = new LDAPSchema();
      schema.fetchSchema(ld);

      LDAPAttributeSchema ats = (LDAPAttributeSchema)schema.getAttribute(a_attrName);

      if (ats == null){
        throw new OpSchemaException("Attribute " + a_attrName + " does not exist");
      }else{
        ats.remove(ld);
      }
    }catch(LDAPException le){
      throw new OpSchemaException(le.errorCodeToString(), le.getLDAPResultCode());
    }
  }

  private void discoverSchema() throws OpSchemaException{
    String[] searchName = {"user", "groupofnames"};

    userObjectClass = searchForMatch("", searchName[0]);
    groupObjectClass = searchForMatch("", searchName[1]);
  }
                                                                                                  
  /**
   * Returns the class's superiors followed by its own name; for example, a class with superior
   * "top" yields {"top","groupofnames"}.
   */
  private String[] searchForMatch(String a_match, String a_searchName) throws OpSchemaException{

    LDAPObjectClassSchema ocs = null;
   
    try{
      LDAPSchema schema = new LDAPSchema(); 
      schema.fetchSchema(ld);
      ocs = (LDAPObjectClassSchema)schema.getObjectClass(a_searchName);
                                                                                                
      String[] superiors = ocs.getSuperiors();
                                                                                                
      String [] values = new String[superiors.length + 1];
      int nn = 0;
      for (; nn < superiors.length; nn++) {
        values[nn] = superiors[nn];
      }
      values[nn] = ocs.getName();
                                    
      return (values);
    }catch(LDAPException le){
      throw new OpSchemaException(le.errorCodeToString(), le.getLDAPResultCode());
    }
  }
}
