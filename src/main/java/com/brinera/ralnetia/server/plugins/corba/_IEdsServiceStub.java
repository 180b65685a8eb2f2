/*
 * Client-side CORBA stub for IEdsService: invokeMethod either sends its Serializable array to the
 * remote object and reads back a result, or calls the servant directly when the object is in the
 * same process. The repository id in __ids identifies the interface to the ORB. _opsClass, loaded
 * once into the static operationsClass, tells the local path which operations type the servant
 * must implement.
 */
package com.brinera.ralnetia.server.plugins.corba;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.OutputStream;

public class _IEdsServiceStub
        extends ObjectImpl
        implements com.brinera.ralnetia.server.plugins.corba.IEdsService, com.brinera.ralnetia.server.plugins.corba.IEdsServiceOperations
{

    public String[] _ids()
    {
        return __ids;
    }

    static Class operationsClass;

    /**
     * Resolved when the class is initialised, so a missing operations interface surfaces there as
     * NoClassDefFoundError through classForName.
     */
    public static final Class _opsClass = (operationsClass ==  null ? (operationsClass = classForName("com.brinera.ralnetia.server.plugins.corba.IEdsServiceOperations")) : operationsClass);

    private static String[] __ids = {
            "IDL:com.brinera.ralnetia.server.plugins.corba.IEdsService:1.0"};

    public java.io.Serializable invokeMethod(java.io.Serializable[] arg1)
    {
        // The remote loop repeats the whole request whenever the ORB asks for a remarshal, and
        // ends only by returning or throwing.
        if (!this._is_local()) {
            while (true) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    OutputStream $out = _request("invokeMethod", true);
                    ((org.omg.CORBA_2_3.portable.OutputStream) $out).write_value(arg1);
                    $in = _invoke($out);
                    java.io.Serializable $result = (java.io.Serializable) Util.readAny($in);
                    return $result;
                } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                    $ex.getInputStream();
                    String _id = $ex.getId();
                    // Any application exception is reported as CORBA UNKNOWN carrying its
                    // repository id.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
                } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                    continue;
                } finally {
                    _releaseReply($in);
                }
            }
        } else {
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("invokeMethod", _opsClass);
            if ($so == null) {
                // With no servant object, the call restarts through this method, which checks
                // _is_local again.
                return invokeMethod(arg1);
            }
            com.brinera.ralnetia.server.plugins.corba.IEdsServiceOperations $self = (com.brinera.ralnetia.server.plugins.corba.IEdsServiceOperations) $so.servant;
            try {
                return $self.invokeMethod(arg1);
            } finally {
                // Runs even when the servant throws, so each preinvoke is paired with a
                // postinvoke.
                _servant_postinvoke($so);
            }
        }
    }


    /**
     * Loads the named class, reporting a missing class as NoClassDefFoundError.
     */
    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
