/*
 * Converts generic CORBA references to IEdsService, marshals them to and from streams and Any
 * values, and binds to server objects through a vendor ORB subclass. narrow, unchecked_narrow,
 * read, extract and both bind overloads all end in the private narrow. That method wraps a foreign
 * reference in a _IEdsServiceStub that shares its delegate. The interface TypeCode and the stub
 * class are created on first use and cached in static fields.
 */
package com.brinera.ralnetia.server.plugins.corba;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class IEdsServiceHelper
{
  /**
   * Filled by type() on first call under a lock, then reused.
   */
  private static TypeCode typeCode = null;

  private static boolean initializing = false;
  /**
   * Resolved by read on first use and reused afterwards.
   */
  static Class stubClass;
  static Class typeCodeClass;

  public static IEdsService narrow(org.omg.CORBA.Object object)
  {
    return narrow(object, false);
  }

  public static IEdsService unchecked_narrow(org.omg.CORBA.Object object)
  {
    return narrow(object, true);
  }

  /**
   * Null gives null, and an object that already implements IEdsService is returned unchanged.
   * Otherwise a checked narrow needs the remote _is_a test against id() to pass or it throws
   * BAD_PARAM. The object must be an ObjectImpl, whose delegate the new stub then takes over.
   */
  private static IEdsService narrow(org.omg.CORBA.Object object, boolean unchecked)
  {
    if (object == null) {
      return null;
    }
    if ((object instanceof IEdsService)) {
      return (IEdsService)object;
    }
    if ((!unchecked) && (!object._is_a(id())))
    {
      throw new BAD_PARAM();
    }
    ObjectImpl objectImpl = (ObjectImpl)object;
    _IEdsServiceStub stub = new _IEdsServiceStub();
    ((ObjectImpl)stub)._set_delegate(objectImpl._get_delegate());
    return stub;
  }

  public static IEdsService bind(ORB orb) {
    return bind(orb, null, null, null);
  }

  public static IEdsService bind(ORB orb, String name) {
    return bind(orb, name, null, null);
  }

  /**
   * Rejects any ORB that is not the vendor subclass with BAD_PARAM. The reference looked up by
   * id(), name and host is narrowed without the remote _is_a test.
   */
  public static IEdsService bind(ORB orb, String name, String host, BindOptions options)
  {
    if (!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB)) {
      throw new BAD_PARAM();
    }
    return narrow(((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(id(), name, host, options), true);
  }

  public static IEdsService bind(ORB orb, String poaName, byte[] objectId) {
    return bind(orb, poaName, objectId, null, null);
  }

  /**
   * Same as the name-based bind, but locates the target by POA name and object id.
   */
  public static IEdsService bind(ORB orb, String poaName, byte[] objectId, String host, BindOptions options)
  {
    if (!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB)) {
      throw new BAD_PARAM();
    }
    return narrow(((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(poaName, objectId, host, options), true);
  }

  public Object read_Object(InputStream in)
  {
    return read(in);
  }

  /**
   * Anything that is not an IEdsService is refused with BAD_PARAM before marshalling.
   */
  public void write_Object(OutputStream out, Object object)
  {
    if (!(object instanceof IEdsService)) {
      throw new BAD_PARAM();
    }
    write(out, (IEdsService)object);
  }

  public String get_id()
  {
    return id();
  }

  public TypeCode get_type() {
    return type();
  }

  /**
   * The no-argument ORB.init returns the singleton ORB, which is only used here to build the
   * TypeCode.
   */
  private static ORB orb()
  {
    return ORB.init();
  }

  public static IEdsService read(InputStream in)
  {
    // Unmarshals the reference as the stub class, then narrows it unchecked.
    return narrow(in.read_Object(stubClass == null ? (stubClass = classForName("com.brinera.ralnetia.server.plugins.corba._IEdsServiceStub")) : stubClass), true);
  }

  public static void write(OutputStream out, IEdsService service)
  {
    // Only CORBA 2.3 output streams are accepted. A null service passes both checks and is written
    // as a null reference.
    if (!(out instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    if ((service != null) && (!(service instanceof ObjectImpl))) {
      throw new BAD_PARAM();
    }
    out.write_Object(service);
  }

  public static void insert(Any any, IEdsService service)
  {
    any.insert_Object(service, type());
  }

  public static IEdsService extract(Any any) {
    return narrow(any.extract_Object());
  }

  public static TypeCode type() {
    if (typeCode == null) {
      // Locks on the TypeCode Class object. The inner null test keeps two threads that both saw
      // null from creating the TypeCode twice.
      synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
        if (typeCode == null) {
          typeCode = orb().create_interface_tc(id(), "IEdsService");
        }
      }
    }
    return typeCode;
  }

  /**
   * Repository id used by the _is_a check, by bind and by the TypeCode; it matches the id the
   * skeleton reports in interfaceIds.
   */
  public static String id() {
    return "IDL:com.brinera.ralnetia.server.plugins.corba.IEdsService:1.0";
  }

  /**
   * Turns a missing class into NoClassDefFoundError, so callers handle no checked exception.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
