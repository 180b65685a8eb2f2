/*
 * Runs a CORBA server with one servant whose invokeMethod passes each argument array to a shared
 * EssServerFramework. A static initializer builds that framework when the class loads and exits
 * with status 1 if construction throws EssException. main initializes the ORB, creates a
 * persistent child POA, activates the servant under a fixed object id, activates the POA manager
 * and then blocks in orb.run serving requests.
 */
package com.brinera.ralnetia.server.plugins.corba;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.server.framework.EssLoggingService;
import com.ralnetia.server.framework.EssServerFramework;

import java.io.Serializable;

import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAOperations;

public class EdsServer extends IEdsServicePOA
{
  private static EssServerFramework framework;

  public Serializable invokeMethod(Serializable[] args)
  {
    try {
      return framework.invokeMethod(args, false, null, false);
    }
    catch (Exception e) {
      EssLoggingService.sm_logError(e.getMessage());
      // Failures are logged and returned as the result value rather than thrown, so callers must
      // test whether the returned Serializable is an Exception.
      return e;
    }
  }

  public static void main(String[] args)
  {
    try
    {
      ORB orb = ORB.init(args, null);

      POAOperations rootPoa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));

      // A persistent lifespan keeps references valid across restarts as long as the POA name and
      // object id stay the same.
      Policy[] policies = { rootPoa.create_lifespan_policy(LifespanPolicyValue.PERSISTENT) };
      POAOperations serverPoa = rootPoa.create_POA("EdsServer", rootPoa.the_POAManager(), policies);

      EdsServer server = new EdsServer();
      serverPoa.activate_object_with_id("EdsServer".getBytes(), server);

      // The child POA was given the root's manager, so this one activation starts request
      // processing for both.
      rootPoa.the_POAManager().activate();

      EssLoggingService.logMsg("Ralnetia Enterprise Services are ready.\nWaiting for Client Requests...");

      orb.run();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  static
  {
    try
    {
      framework = new EssServerFramework(IRalnetia.EEssOrbPluginType.CORBA, IRalnetia.EEssOrbPluginType.sm_fromString("Direct"));
    }
    catch (EssException e)
    {
      System.out.println(e.getMessage());
      System.exit(1);
    }
  }
}
