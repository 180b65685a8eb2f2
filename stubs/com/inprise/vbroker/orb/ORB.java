// Stand-in for the VisiBroker ORB (com.inprise.vbroker, not served; named by the launcher's
// org.omg.CORBA.ORBClass). It is the glassfish ORB plus the bind calls of the generated IDL
// helper. In place of VisiBroker's directory agent, a server ORB answers binds itself: run()
// opens the agent port (vbroker.agent.port, 14000) and hands back the reference of the object
// with the asked POA name and object id; bind asks that port on the given host.
package com.inprise.vbroker.orb;

import com.inprise.vbroker.CORBA.BindOptions;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

import com.sun.corba.ee.impl.legacy.connection.LegacyServerSocketManagerImpl;
import com.sun.corba.ee.spi.legacy.connection.LegacyServerSocketManager;

import org.glassfish.gmbal.ManagedObjectManagerFactory;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

public class ORB extends com.sun.corba.ee.impl.orb.ORBImpl implements com.inprise.vbroker.CORBA.ORB {

	protected void set_parameters(String[] args, Properties props) {
		// a persistent POA needs a server id
		Properties p = new Properties();
		if (props != null)
			p.putAll(props);
		p.putIfAbsent("org.omg.CORBA.ORBServerId", System.getProperty("org.omg.CORBA.ORBServerId", "1"));
		super.set_parameters(args, p);
	}

	private LegacyServerSocketManager legacy;

	// a persistent reference names this ORB's own listener; binds find it through the agent
	public synchronized LegacyServerSocketManager getLegacyServerSocketManager() {
		if (legacy == null)
			legacy = new LegacyServerSocketManagerImpl(this) {
				public int legacyGetPersistentServerPort(String type) {
					return legacyGetTransientServerPort(type);
				}
			};
		return legacy;
	}

	// the glassfish MBean tree cannot be built on this JDK; the ORB runs without it
	public void createORBManagedObjectManager() {
		mom = ManagedObjectManagerFactory.createNOOP();
	}

	static int agentPort() {
		return Integer.getInteger("vbroker.agent.port", 14000);
	}

	public void run() {
		try {
			final ServerSocket agent = new ServerSocket(agentPort());
			Thread t = new Thread("vbroker agent") {
				public void run() {
					while (true) {
						try (Socket s = agent.accept()) {
							DataInputStream in = new DataInputStream(s.getInputStream());
							String poaName = in.readUTF();
							byte[] id = new byte[in.readInt()];
							in.readFully(id);
							new DataOutputStream(s.getOutputStream()).writeUTF(lookup(poaName, id));
						} catch (Exception e) {
							if (agent.isClosed())
								return;
						}
					}
				}
			};
			t.setDaemon(true);
			t.start();
		} catch (Exception e) {
			throw new COMM_FAILURE("Cannot open the agent port " + agentPort() + ": " + e.getMessage());
		}
		super.run();
	}

	private String lookup(String poaName, byte[] id) {
		try {
			POA poa = POAHelper.narrow(resolve_initial_references("RootPOA"));
			for (String name : poaName.split("/"))
				if (name.length() > 0)
					poa = poa.find_POA(name, false);
			return object_to_string(poa.id_to_reference(id));
		} catch (Exception e) {
			return "";
		}
	}

	public org.omg.CORBA.Object bind(String repId, String name, String host, BindOptions options) {
		return bind("/", name.getBytes(), host, options);
	}

	public org.omg.CORBA.Object bind(String poaName, byte[] objectId, String host, BindOptions options) {
		String ior;
		try (Socket s = new Socket(host == null ? "localhost" : host, agentPort())) {
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			out.writeUTF(poaName);
			out.writeInt(objectId.length);
			out.write(objectId);
			ior = new DataInputStream(s.getInputStream()).readUTF();
		} catch (Exception e) {
			throw new COMM_FAILURE("Cannot reach the agent at " + host + ":" + agentPort() + ": " + e);
		}
		if (ior.length() == 0)
			throw new OBJECT_NOT_EXIST(poaName + " " + new String(objectId));
		return string_to_object(ior);
	}
}
