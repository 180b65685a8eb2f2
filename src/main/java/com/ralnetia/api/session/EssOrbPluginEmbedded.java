/*
 * Runs client requests in-process instead of over a network. The constructor builds the server
 * framework once, with an EMBEDDED front end and a DIRECT back end, then creates a direct plugin
 * that handles sign-on. The public invokeMethod reads a numeric function ID from the first
 * parameter and dispatches on it. Sign-on goes to the direct plugin, sign-off and most other IDs
 * go to the plugin of a session borrowed by token, and a fixed set of domain IDs is only logged.
 * Each path that reaches a plugin resets the default language in its finally block.
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.server.framework.EssOrbPluginDirect;
import com.ralnetia.server.framework.EssServerFramework;
import com.ralnetia.server.framework.HASSession;
import com.ralnetia.server.framework.HASSessionManager;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.Serializable;

public class EssOrbPluginEmbedded extends EssOrbPlugin {
  private EssSignOnContext m_signOnCxt;
  private EssOrbPluginDirect m_orbDirect;
  private static boolean s_enableFaultTolerance = false;

  public EssOrbPluginEmbedded(EssSignOnContext signonCxt) throws EssException {
    // The framework is built only while the static initialized flag is unset. DIRECT is resolved
    // by name because sm_fromInt only indexes the five public values and cannot return it.
    if (!EssServerFramework.s_initilized) {
      IRalnetia.EEssOrbPluginType frontendType = IRalnetia.EEssOrbPluginType.sm_fromString("EMBEDDED");
      IRalnetia.EEssOrbPluginType backendType = IRalnetia.EEssOrbPluginType.sm_fromString("DIRECT");
      new EssServerFramework(frontendType, backendType);
    }

    // The shared properties instance is attached to the context before the context is stored.
    signonCxt.essProps = RalnetiaProperties.getInstance();

    m_signOnCxt = signonCxt;

    m_orbDirect = new EssOrbPluginDirect(true);

  }

  @Override
  public IRalnetia.EEssOrbPluginType getType() throws EssException {
    return IRalnetia.EEssOrbPluginType.EMBEDDED;
  }

  @Override
  public void setUserName(String user) throws EssException {
    m_orbDirect.setUserName(user);
  }

  @Override
  public Serializable invokeMethod(Serializable[] parms) throws EssException {

    try {
      // Every Throwable is logged here. An EssException is rethrown unchanged, and anything else
      // is wrapped using its toString text.
      return invokeMethod(parms, s_enableFaultTolerance);
    } catch (Throwable e) {
      DsfLoggingService.sm_logError(e);

      if (e instanceof EssException) {
        throw (EssException) e;
      } else {
        throw new EssException(e.toString());
      }

    }

  }

  private String getOrbType() {

    return "EMBEDDED";

  }

  private Serializable invokeMethod(Serializable[] parms, boolean faultTolerance) throws EssException {

    long startTimeMS = System.currentTimeMillis();

    Serializable result = null;

    // parms[0] must be an Integer function ID. Every path except sign-on reads parms[1] as the
    // session token.
    int functionID = ((Integer) parms[0]).intValue();
    HASSession session = null;

    switch (functionID) {
      // SIGN_ON
    case 1:
      try {
        // Sign-on reads its arguments from parms[1] to parms[8] and returns the token string,
        // which is logged with parms[2] as the user.
        result =
          m_orbDirect.signOn((String) parms[1], (String) parms[2], (String) parms[3],
                             (Boolean) parms[4], (String) parms[5], (String) parms[6],
                             (Boolean) parms[7], (String) parms[8]);
        String sOrbType = getOrbType();

        EssServerFramework.logRequestMsg(sOrbType, getMethodName(functionID), (String) parms[2], (String) result);

        // Callers receive the token wrapped in a one-element Serializable array, not as a bare
        // string.
        result = new Serializable[] { (String) result };

        if (EssServerFramework.jobTimeTakenFlag) {
          StringBuilder sParms = new StringBuilder();
          String sSeparator = " ";
          if (parms != null && parms.length > 0) {
            for (int i = 0; i < parms.length; i++) {
              // Indices 0, 1 and 3 are left out of the timing log. For example, nine non-null
              // parameters log indices 2 and 4 to 8, joined by spaces with the trailing space
              // trimmed; if none remain, "None" is logged.
              if (i != 0 && i != 1 && i != 3 && parms[i] != null) {
                sParms.append(parms[i].toString()).append(sSeparator);
              }
            }
            if (sParms.toString().length() == 0) {
              sParms.append("None");
            }

            sParms = new StringBuilder(sParms.toString().trim());
          }
          EssServerFramework.logLongRunningMsg(sOrbType, getMethodName(functionID), (String) parms[2],
                                              startTimeMS, sParms.toString());
        }

      } catch (Throwable e) {
        if (e instanceof EssException) {
          throw (EssException) e;
        }
        throw new EssException(e.getMessage());
      } finally {
        HASSession.setDefaultLanguage();
      }
      break;
      // SIGN_OFF
    case 3:
      try {
        String token = (String) parms[1];

        // The session is borrowed with the flag set to true, the same value the default path uses
        // for functions that do not need a concurrent session.
        session = HASSessionManager.borrowSession(token, true);

        String sOrbType = getOrbType();

        EssServerFramework.logRequestMsg(sOrbType, getMethodName(functionID), session.getUserName(), token);
        session.getOrbPlugin().signOff();

        if (EssServerFramework.jobTimeTakenFlag) {
          EssServerFramework.logLongRunningMsg(sOrbType, getMethodName(functionID), session.getUserName(),
                                              startTimeMS, "None");
        }
      } catch (Throwable e) {
        if (e instanceof EssException) {
          throw (EssException) e;
        }
        throw new EssException(e.getMessage());
      } finally {
        HASSession.setDefaultLanguage();
      }
      break;

    // These domain IDs are logged at debug level and do nothing else, so result stays null.
    case 17:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
      DsfLoggingService.sm_logDebug("Domain operation \"" + getMethodName(functionID) +
                                             "\" is deprecated in EMBEDDED Mode.");
      break;
    default:
      try {
        String token = (String) parms[1];
        // The flag chosen here must match the one passed to returnSession in the finally block. It
        // is false when the function needs a concurrent session and true otherwise.
        if (EssOrbPlugin.needsConcurrentSession(functionID))
          session = HASSessionManager.borrowSession(token, false);
        else
          session = HASSessionManager.borrowSession(token, true);
        String sOrbType = getOrbType();
        EssServerFramework.logRequestMsg(sOrbType, getMethodName(functionID), session.getUserName(), token);

        // The whole parameter array, including the function ID and the token, is handed to the
        // session's own plugin.
        result = session.getOrbPlugin()._invokeProtected(parms);

        if (EssServerFramework.jobTimeTakenFlag) {
          StringBuilder sParms = new StringBuilder();
          String sSeparator = " ";
          if (parms != null && parms.length > 0) {
            for (int i = 0; i < parms.length; i++) {
              if (i != 0 && i != 1 && parms[i] != null) {
                sParms.append(parms[i].toString()).append(sSeparator);
              }
            }
            if (sParms.toString().length() == 0) {
              sParms.append("None");
            }
            sParms = new StringBuilder(sParms.toString().trim());
          }
          EssServerFramework.logLongRunningMsg(sOrbType, getMethodName(functionID), session.getUserName(),
                                              startTimeMS, sParms.toString());
        }
      } catch (Throwable e) {
        if (e instanceof EssException) {
          throw (EssException) e;
        }
        throw new EssException(e.getMessage());
      } finally {
        // A failure while returning the session is only logged. This keeps it from replacing the
        // result or the exception already in flight.
        try {
          if (session != null) {
            if (EssOrbPlugin.needsConcurrentSession(functionID))
              HASSessionManager.returnSession(session, false);
            else
              HASSessionManager.returnSession(session, true);
          }
        } catch (Throwable e) {
          DsfLoggingService.sm_logError(e);
        }
        HASSession.setDefaultLanguage();
      }
      break;
    }
    return result;

  }

}
