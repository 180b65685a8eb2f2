/*
 * Skeleton base for IEdsService servants. The POA calls _invoke with an operation name, which is
 * looked up in a static table of method pointers. For invokeMethod the argument is unmarshalled as
 * a Serializable array value and passed to the subclass's invokeMethod. The result is written back
 * into the reply as an RMI-IIOP any. Unknown names or indexes raise BAD_OPERATION.
 */
package com.brinera.ralnetia.server.plugins.corba;

import com.inprise.vbroker.CORBA.portable.MethodPointer;

import java.io.Serializable;
import java.util.Dictionary;
import java.util.Hashtable;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class IEdsServicePOA extends Servant
  implements InvokeHandler, IEdsServiceOperations
{
  /**
   * Repository ids reported to the POA; its one entry equals IEdsServiceHelper.id().
   */
  private static String[] interfaceIds;
  /**
   * Maps operation names to interface and method index pairs; filled once by the static block.
   */
  private static Dictionary operationTable;
  static Class serializableArrayClass;

  public IEdsService _this()
  {
    // Gets this servant's reference from the POA and narrows it to the typed interface through the
    // helper.
    return IEdsServiceHelper.narrow(super._this_object());
  }

  public IEdsService _this(ORB orb) {
    return IEdsServiceHelper.narrow(super._this_object(orb));
  }

  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    return interfaceIds;
  }

  public OutputStream _invoke(String operation, InputStream in, ResponseHandler handler)
  {
    MethodPointer methodPointer = (MethodPointer)operationTable.get(operation);
    if (methodPointer == null)
    {
      throw new BAD_OPERATION();
    }
    // Only interface index 0 exists, so any other index falls through to BAD_OPERATION.
    switch (methodPointer.interface_id)
    {
    case 0:
      return _invoke(this, methodPointer.method_id, in, handler);
    }
    throw new BAD_OPERATION();
  }

  /**
   * Static and typed on IEdsServiceOperations, so it can dispatch to any implementation, not only
   * this servant.
   */
  public static OutputStream _invoke(IEdsServiceOperations operations, int methodId, InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;

    switch (methodId)
    {
    case 0:
      // read_value needs a CORBA 2.3 input stream, so the cast fails on any other kind. The
      // Serializable array class is resolved by name on first use and cached.
      Serializable result = operations.invokeMethod((Serializable[])((org.omg.CORBA_2_3.portable.InputStream) in).read_value(serializableArrayClass == null ? (serializableArrayClass = classForName("[Ljava.io.Serializable;")) : serializableArrayClass));

      out = handler.createReply();
      // Whatever invokeMethod returns, including an Exception value from EdsServer, goes out as a
      // normal reply and not as a CORBA exception.
      Util.writeAny(out, result);
      return out;
    }
    throw new BAD_OPERATION();
  }

  public abstract Serializable invokeMethod(Serializable[] args);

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

  static
  {
    interfaceIds = new String[] { "IDL:com.brinera.ralnetia.server.plugins.corba.IEdsService:1.0" };

    operationTable = new Hashtable();
    // The key must equal the operation name clients send; it maps to interface 0, method 0.
    operationTable.put("invokeMethod", new MethodPointer(0, 0));
  }
}
