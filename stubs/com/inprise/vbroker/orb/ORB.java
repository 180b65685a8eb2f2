/*
 * Stand-in for the VisiBroker ORB (not to be had here), named by the launcher in
 * org.omg.CORBA.ORBClass: the glassfish ORB plus the one VisiBroker service the project uses,
 * bind, which finds an object by POA name and object id. The Smart Agent that bind asks is not
 * rebuilt: the server ORB itself answers on the agent port (vbroker.agent.port): its persistent
 * objects listen there, and each object activated with an id is registered for corbaloc lookup
 * under "poa/id" (and "id"); bind resolves that corbaloc name on the given host.
 */
package com.inprise.vbroker.orb;

import com.inprise.vbroker.CORBA.BindOptions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Properties;

import org.glassfish.gmbal.ManagedObjectManagerFactory;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.PortableServer.POA;

public class ORB extends com.sun.corba.ee.impl.orb.ORBImpl implements com.inprise.vbroker.CORBA.ORB
{
    private static String agentPort()
    {
        return System.getProperty("vbroker.agent.port", "14000");
    }

    protected void set_parameters(String[] args, Properties props)
    {
        Properties p = new Properties();
        if (props != null)
            p.putAll(props);
        // the server (the launcher sets the agent port) listens there; a client only binds
        if (System.getProperty("vbroker.agent.port") != null) {
            p.setProperty("com.sun.corba.ee.POA.ORBPersistentServerPort", agentPort());
            p.setProperty("org.omg.CORBA.ORBServerId", agentPort());
        }
        super.set_parameters(args, p);
    }

    /** The glassfish ORB's management beans do not load on this Java: none are made. */
    public void createORBManagedObjectManager()
    {
        mom = ManagedObjectManagerFactory.createNOOP();
    }

    public org.omg.CORBA.Object resolve_initial_references(String name) throws InvalidName
    {
        org.omg.CORBA.Object obj = super.resolve_initial_references(name);
        // the ORB's own lookups keep the plain POA
        boolean own = new Throwable().getStackTrace()[1].getClassName().startsWith("com.sun.corba");
        return name.equals("RootPOA") && !own ? registering((POA) obj, "") : obj;
    }

    /** The POA, with create_POA and activate_object_with_id also registering for bind. */
    private POA registering(final POA poa, final String path)
    {
        return (POA) Proxy.newProxyInstance(POA.class.getClassLoader(), new Class[] { POA.class }, (proxy, m, a) -> {
            Object ret;
            try {
                ret = m.invoke(poa, a);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (m.getName().equals("create_POA"))
                return registering((POA) ret, path + a[0] + "/");
            if (m.getName().equals("activate_object_with_id")) {
                String id = new String((byte[]) a[0]);
                register_initial_reference(path + id, poa.id_to_reference((byte[]) a[0]));
                register_initial_reference(id, poa.id_to_reference((byte[]) a[0]));
            }
            return ret;
        });
    }

    public org.omg.CORBA.Object bind(String repositoryId, String objectName, String host, BindOptions options)
    {
        return string_to_object("corbaloc::" + (host == null ? "localhost" : host) + ":" + agentPort() + "/" + objectName);
    }

    public org.omg.CORBA.Object bind(String poaName, byte[] objectId, String host, BindOptions options)
    {
        String poa = poaName.startsWith("/") ? poaName.substring(1) : poaName;
        return bind(null, poa + "/" + new String(objectId), host, options);
    }
}
