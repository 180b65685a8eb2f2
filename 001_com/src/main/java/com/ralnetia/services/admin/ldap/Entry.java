package com.ralnetia.services.admin.ldap;

import java.util.Hashtable;

/**
 * This class defines the Ralnetia LDAP Entry object.
 */

public abstract class Entry
{

    /** The Entry Type */
    protected Type m_type;

    /** The LDAP attribute set */
    protected Hashtable m_attrs = new Hashtable();

    /** The Grouping vector for this entry  */
    protected String[] groupings = null;

    /** The default Entry Type values */
    protected static final int ESS_USER_ENTRY = 3;
    /**
     * Type codes run 0 to 5; the switches and the literal numbers in the Type checks must stay in
     * step with them.
     */
    protected static final int ESS_DOMAIN_ENTRY = 0;
    protected static final int ESS_SERVER_ENTRY = 2;
    protected static final int ESS_SERVICE_ENTRY = 1;
    protected static final int ESS_GROUP_ENTRY = 4;
    protected static final int ESS_ADMINOBJ_ENTRY = 5;

    /** RDN attribute name */
    protected String rdnAttr = "";

    /** User properties attribute */
    public static final String userAttr  = new String("essprefs");

    /** Grouping properties ( will initialize in this class ) */
    public static final String[] groupingObjectClass = {
        "top", "groupofnames"
    };

    public static final String groupingAttr = new String("cn");

    /** Return the Name */
    public String getName() {
        // The RDN attribute holds a String array whose first value is the name; null when absent
        // or empty.
        String[] values = (String[])(String[])m_attrs.get(rdnAttr);
        if ( values != null && values.length > 0 ) {
            return values[0];
        }
        return null;
    }

    /** Return the grouping vector */
    public String[] getGroupings() {
        // Groupings are only exposed while grouping support is on.
        if ( bGroup ) {
            return groupings;
        } else {
            return null;
        }
    }

    /** Return the type is User Entry */
    public boolean isUser() {
        return  m_type.isUser();
    }
    /** Return the type is Domain Entry */
    public boolean isDomain() {
        return m_type.isDomain();
    }
    /** Return the type is Server Entry */
    public boolean isServer() {
        return m_type.isServer();
    }
    /** Return the type is Service Entry */
    public boolean isService() {
        return m_type.isService();
    }
    /** Return the type is Group Entry */
    public boolean isGroup() {
        return m_type.isGroup();
    }
    /** Return the type is Admin Entry */
    public boolean isAdminObject() {
        return m_type.isAdminObj();
    }

    /** Add a value to attribute set */
    public void putValue(String attr, Object value) {
        m_attrs.put(attr, value);
    }
    /** Get the value from given attribute */
    public Object getValue(String attr) {
        return m_attrs.get(attr);
    }

    /** Generate the full dn for the ldap entity, e.g.
     *     cn=name, ou=Group2, ou=Group1, dc=example, dc=com
     */
    public String getDnEntry(String suffix) {
        // Without an RDN attribute name no DN can be built.
        if ( rdnAttr.length() == 0 )
            return null;
        StringBuffer sb = new StringBuffer(rdnAttr);
        sb.append("=");
        // Requires the RDN attribute to hold at least one value.
        String[] cns = (String[])m_attrs.get(rdnAttr);
        sb.append(cns[0]);
        sb.append(", ");
        // groupings.length is read before bGroup is checked, so groupings must be set here. They
        // are stored outermost first and written innermost first: {"ou=Group1", "ou=Group2"} with
        // suffix "dc=example, dc=com" gives "cn=name, ou=Group2, ou=Group1, dc=example, dc=com".
        for ( int i = groupings.length - 1; bGroup && i >= 0; i-- ) {
            sb.append( groupings[i] );
            sb.append(", ");
        }
        sb.append(suffix);

        return sb.toString();
    }

    /** Generate the search path for the ldap entity, e.g.
    *     ou=Group2, ou=Group1, dc=example, dc=com
    */
    public String getSearchBase(String suffix) {
        StringBuffer sb = new StringBuffer();
        for ( int i = groupings.length - 1; bGroup && i >= 0; i-- ) {
            sb.append( groupings[i] );
            sb.append(", ");
        }
        sb.append(suffix);

        return sb.toString();
    }

    /** Generate the search path for the given entry type, e.g.
    *     cn=Users, cn=Accounts, dc=example, dc=com
    */
    public static String getSearchBase(Type type, String suffix) {
        // With grouping off every type maps to an empty base.
        if ( bGroup ) {
           switch( type.getValue() ) {
              case ESS_DOMAIN_ENTRY:
                return new String( "cn=Domains, " + suffix);
              case ESS_SERVICE_ENTRY:
                return new String( "cn=Services, " + suffix);
              case ESS_SERVER_ENTRY:
                return new String( "cn=Servers, " + suffix);
              case ESS_USER_ENTRY:
                 // Users and groups share a cn=Accounts container.
                 return new String( "cn=Users, cn=Accounts, " + suffix);
              case ESS_GROUP_ENTRY:
                 return new String( "cn=Groups, cn=Accounts, " + suffix);
              case ESS_ADMINOBJ_ENTRY:
                 // Admin objects are searched at the suffix itself.
                 return new String( suffix );
           }
        }
        return "";
     }

    /** Generate the filter for the ldap entity, e.g.
    *     cn=name
    */
    public String getFilter() {
        // Same RDN-value precondition as getDnEntry.
        String [] cn = (String[])m_attrs.get(rdnAttr);
        return new String(rdnAttr + "="+ cn[0] );
    }

    /** Utility function to return an entry object */
    public static Entry getEntryObject( Type type ) {
        // Type has a private constructor, so only its six constants exist and default is not
        // reached for them; a null type throws.
        switch( type.getValue() ) {
        case ESS_DOMAIN_ENTRY:
                return new DomainEntry();
        case ESS_SERVICE_ENTRY:
                return new ServiceEntry();
        case ESS_SERVER_ENTRY:
                return new ServerEntry();
        case ESS_USER_ENTRY:
                return new UserEntry();
        case ESS_GROUP_ENTRY:
                return new GroupEntry();
        case ESS_ADMINOBJ_ENTRY:
                return new AdminObject();
        default:
                return null;
        }
    }

    /** Utility function to return the RDN Attribute name based on the Entry type */
    public static String getRDNAttr( Type type ) {
        switch( type.getValue() ) {
        case ESS_DOMAIN_ENTRY:
                return new String(DomainEntry.cnAttr);
        case ESS_SERVICE_ENTRY:
                return new String(ServiceEntry.cnAttr);
        case ESS_SERVER_ENTRY:
                return new String(ServerEntry.cnAttr);
        case ESS_USER_ENTRY:
                return new String(UserEntry.uidAttr);
        case ESS_GROUP_ENTRY:
                return new String(GroupEntry.cnAttr);
        case ESS_ADMINOBJ_ENTRY:
                return new String(AdminObject.cnAttr);
        default:
                return "";
        }
    }

    // The object class
    protected String[] objectClass = null;

    /** Default Entry Type */
    public static class Type {
        /**
         * Wraps the integer codes; the only instances are the six constants below, so identity
         * comparison works.
         */
        private int type = -1;
        private Type( int type ) {
            this.type = type;
        }

        public final int getValue() {return type;}

        /**
         * Maps a stored code back to its constant; null for any code outside 0 to 5.
         */
        public static Type getType( int value )
        {
        switch( value ) {
            case ESS_DOMAIN_ENTRY:
                return Type.DOMAIN;
            case ESS_SERVICE_ENTRY:
                return Type.SERVICE;
            case ESS_SERVER_ENTRY:
                return Type.SERVER;
            case ESS_USER_ENTRY:
                return Type.USER;
            case ESS_GROUP_ENTRY:
                return Type.GROUP;
            case ESS_ADMINOBJ_ENTRY:
                return Type.ADMINOBJ;
            default:
                return null;
            }
        }

        public boolean isDomain()
        {
            return type==0?true:false;
        }
        public boolean isServer()
        {
            return type==2?true:false;
        }
        public boolean isService()
        {
            return type==1?true:false;
        }
        public boolean isUser()
        {
            return type==3?true:false;
        }
        public boolean isGroup()
        {
            return type==4?true:false;
        }
        public boolean isAdminObj()
        {
            return type==5?true:false;
        }

        public static final Type USER = new Type(ESS_USER_ENTRY);
        public static final Type DOMAIN = new Type(ESS_DOMAIN_ENTRY);
        public static final Type SERVER = new Type(ESS_SERVER_ENTRY);
        public static final Type SERVICE = new Type(ESS_SERVICE_ENTRY);
        public static final Type GROUP = new Type(ESS_GROUP_ENTRY);
        public static final Type ADMINOBJ = new Type(ESS_ADMINOBJ_ENTRY);
    }

    public String toString(){
        // Requires the RDN attribute to hold at least one value.
        String[] cn = (String[])m_attrs.get(rdnAttr);
        return new String(rdnAttr + " is "+ cn[0] );
    }

    /** Booleen value for grouping support */
    protected static boolean bGroup = true;

}
