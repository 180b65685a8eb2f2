/*
 * Wraps the default security provider from EssbaseSecurityProviderFactory. It turns a user name
 * and password into a session token, turns a token back into a user name or locale, checks
 * application and service roles, and reads the security mode. authenticateUser times authenticate
 * only when the profile property is "true". That timing uses a static start time that resetTimer
 * sets and printTimedMessage reads. Authentication and lookup methods log failures and return null
 * or an empty string, while the role checks log and then rethrow.
 */
package com.brinera.dsf.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.session.RalnetiaProperties;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.essbase.security.EssbaseSecurityMode;
import oracle.essbase.security.EssbaseSecurityProviderFactory;
import oracle.essbase.security.EssbaseSubject;
import oracle.essbase.security.roles.ApplicationRole;
import oracle.essbase.security.roles.EssbaseServiceRole;

/**
 * Provides convenience wrapper methods to encapsulate the CSS API.
 */
public class HyperionCss {
  /**
   * Enable security profiling flag - 'system.enable.profile=true'
   */
  public static final String APS_PROFILE = "system.enable.profile";
  /**
   * Start of the current profiling interval. Being static, it is shared by every caller and
   * thread, and printTimedMessage needs resetTimer to have set it first.
   */
  private static Date _start;

  /**
   * Gets an authentication token with a APS CSS User-Name/Password.<br>
   *
   * @param locale
   * @param httpRequest
   * @param appName
   * @param username
   * @param password
   * @return A CSS session token
   */
  public static String authenticateUser(final Locale locale, final HttpServletRequest httpRequest, final String appName, final String username, final String password) throws EssException {
    boolean shouldProfileAps = false;

    // The flag is read again on each call, so profiling is decided per authentication.
    shouldProfileAps = getApsProfileProperty();
    if (shouldProfileAps) {
      // The timer restarts right before authenticate, so the measured interval covers only that
      // call.
      resetTimer();
      final String token = authenticate(locale, httpRequest, appName, username, password);
      // Passing true restarts the timer after the elapsed milliseconds are read.
      final long time = printTimedMessage(true);
      DsfLoggingService.sm_logWarning("<profile> Authenticate time: " + time + "</profile>");
      return token;
    } else {
      return authenticate(locale, httpRequest, appName, username, password);
    }
  }

  /**
   * Gets an authentication token with a CSS User-Name/Password.<br>
   *
   * @throws EssException
   */
  public static String authenticate(final Locale locale, final HttpServletRequest httpRequest, final String appName, final String username, final String password)
      throws EssException {
    String token = null;
    EssbaseSubject essSubject = null;


    try {
      // A null name, or one of length 0 or 1, skips the provider call entirely, so the method
      // returns a null token.
      if (username != null && username.length() > 1) {
        DsfLoggingService.sm_logDebug("SECURITY JAR - authenticating username/password with CSS");
        // A null password throws here, inside the try, and is handled like any other
        // authentication failure.
        essSubject = EssbaseSecurityProviderFactory.getDefaultSecurityProvider().getAuthenticationService().authenticateUser(username, password.toCharArray());
      }
    }
    catch (Exception e) {
      // Every failure is logged and swallowed, so callers only ever see a null token, never an
      // exception from the provider.
      DsfLoggingService.sm_logInfo("Exception from authenticating username/password with CSS, possible cause - user may not be external");
      DsfLoggingService.sm_logError(e);
    }

    if (essSubject != null) {
      token = essSubject.getToken();
      // Logs at most the first ten characters: a 9-character token is printed whole, a
      // 25-character token as substring(0, 10), and a null token as "null".
      DsfLoggingService.sm_logDebug("CSS Token:" + (token == null ? token : (token.length() > 9 ? token.substring(0, 10) : token)) + "........"); //Only the first 10 chars

      // In debug mode only, getLocale authenticates the token a second time; its result is used
      // for logging alone.
      if(DsfLoggingService.sm_isLogDebug()) {
        DsfLoggingService.sm_logDebug("START Checking Locale in APS generated token");
        final Locale tempLocale = HyperionCss.getLocale(token);
        DsfLoggingService.sm_logDebug("END Checking Locale in APS generated token " + (tempLocale == null ? null : tempLocale.toString()));
      }
    }
    return token;
  }

  /**
   * Gets the username for the given authentication token.<br>
   */
  public static String getUserFromToken(final String token) throws EssException {
    String userName = null;
    EssbaseSubject essSubject = null;

    try {
      // A null or rejected token, or any provider error, leaves userName null.
      essSubject = EssbaseSecurityProviderFactory.getDefaultSecurityProvider().getAuthenticationService().authenticateToken(token.toCharArray());
      if (essSubject != null) {
        userName = essSubject.getUserName();
      }
    }
    catch (final Exception e) {
      DsfLoggingService.sm_logError(e);
    }
    return userName;
  }

  /**
   * Gets the username from authenticated user-name/password.<br>
   */
  public static String authenticateUserPassword(final String userName, final String password) throws EssException {
    // Unlike authenticate, there is no length check on the name, and every failure yields ""
    // rather than null.
    String resultUserName = "";
    EssbaseSubject essSubject = null;
    try {
      essSubject = EssbaseSecurityProviderFactory.getDefaultSecurityProvider().getAuthenticationService().authenticateUser(userName, password.toCharArray());
      if (essSubject == null) {
        return "";
      }
      else {
        resultUserName = essSubject.getUserName();
      }
    }
    catch (final Exception e) {
      DsfLoggingService.sm_logError(e);
      return "";
    }
    return resultUserName;
  }

  public static boolean isAppManager(final String userName, final String appName) throws Exception {
    return hasUserApplicationRole(userName, appName, ApplicationRole.APP_MANAGER);
  }

  public static boolean isDbManager(final String userName, final String appName) throws Exception {
    return hasUserApplicationRole(userName, appName, ApplicationRole.DB_MANAGER);
  }

  /**
   * The cube name is passed in the application-name position of the role check.
   */
  public static boolean isDbUpdate(final String userName, final String cubeName) throws Exception {
    return hasUserApplicationRole(userName, cubeName, ApplicationRole.DB_UPDATE);
  }

  /**
   * Errors are logged and rethrown so that a failed lookup is never reported as "role absent".
   */
  private static boolean hasUserApplicationRole(final String userName, final String appName, final ApplicationRole role) throws Exception {
    boolean hasRole = false;

    try {
      hasRole = EssbaseSecurityProviderFactory.getDefaultSecurityProvider().getAuthorizationService().hasApplicationRole(userName, false, appName, role);
    }
    catch (final Exception e) {
      DsfLoggingService.sm_logError(e);
      throw e;
    }

    if (hasRole) {
      DsfLoggingService.sm_logDebug(userName + " has role " + role);
    }
    else {
      DsfLoggingService.sm_logDebug(userName + " does not have role " + role);
    }

    return hasRole;
  }

  public static boolean isUserServiceAdmin(final String userName) throws Exception {
    boolean result = false;
    EssbaseServiceRole esRole = null;

    try {
      esRole = EssbaseSecurityProviderFactory.getDefaultSecurityProvider().getAuthorizationService().getRalnetiaServiceRole(userName, false);
      // Identity comparison works because the roles are enum constants; a null role gives false.
      result = EssbaseServiceRole.SERVICE_ADMINISTRATOR == esRole ? true : false;
      if (result) {
        DsfLoggingService.sm_logDebug(userName + " is Service Administrator");
      }
      else {
        DsfLoggingService.sm_logDebug(userName + " is not Service Administrator");
      }
    }
    catch (final Exception e) {
      DsfLoggingService.sm_logError(e);
      throw e;
    }
    return result;
  }

  /**
   * Returns null if the lookup throws; modes other than FUSION and CSS are returned without a log
   * line.
   */
  private static EssbaseSecurityMode getMode() throws EssException {
    EssbaseSecurityMode mode = null;

    try {
      mode = EssbaseSecurityProviderFactory.getDefaultRalnetiaSecurityMode();
      if (mode == EssbaseSecurityMode.FUSION) {
        DsfLoggingService.sm_logDebug("Mode: FUSION_MODE");
      }
      else if (mode == EssbaseSecurityMode.CSS) {
        DsfLoggingService.sm_logDebug("Mode: EPM_MODE");
      }
    }
    catch (final Exception e) {
      DsfLoggingService.sm_logError(e);
    }
    return mode;
  }

  public static boolean isModeFusion() throws EssException {
    // A null mode from a failed lookup counts as not FUSION.
    if (getMode() == EssbaseSecurityMode.FUSION) {
      return true;
    }
    return false;
  }

  /**
   * Set the user's locale in CSS<br>
   */
  public static void setLocale(final String token, final Locale locale) throws EssException {
    try {
      final Map options = new HashMap();
      // Only the language is sent, so Locale("fr", "CA") passes "fr" and the country is lost;
      // failures are logged and ignored.
      options.put("language", locale.getLanguage());
      EssbaseSecurityProviderFactory.getDefaultSecurityProvider().getAuthenticationService().authenticateToken(token.toCharArray(), options);
    }
    catch (final Exception e) {
      DsfLoggingService.sm_logError(e);
    }
  }

  /**
   * Get the user's locale from CSS<br>
   */
  public static Locale getLocale(final String token) throws EssException {
    try {
      final HashMap map = new HashMap();
      final EssbaseSubject essSubject = EssbaseSecurityProviderFactory.getDefaultSecurityProvider().getAuthenticationService().authenticateToken(token.toCharArray(), map);
      final String language = essSubject.getLanguage();
      DsfLoggingService.sm_logDebug("");
      DsfLoggingService.sm_logDebug("essSubject.getSubject() after getting from token (from HyperionCss.getLocale())"
          + (essSubject.getSubject() != null ? essSubject.getSubject().toString() : "null"));

      // Parsing is by fixed positions: two letters of language, a separator, two letters of
      // country, a separator, then the variant. "de_DE_EURO" gives de/DE/EURO, "en_US" gives
      // en/US, and "fr" gives fr. An empty language returns null, and a null language or a null
      // subject throws and also ends in null.
      if (language.length() > 0) {
        Locale locale = null;
        DsfLoggingService.sm_logDebug("getting language from token, from HyperionCss.getLocale() " + language);
        if (language.length() > 5) {
          locale = new Locale(language.substring(0, 2), language.substring(3, 5), language.substring(6));
        }
        else if (language.length() > 2) {
          locale = new Locale(language.substring(0, 2), language.substring(3));
        }
        else {
          locale = new Locale(language);
        }
        return locale;
      }
    }
    catch (final Exception e) {
      DsfLoggingService.sm_logError(e);
    }
    return null;
  }

  public static boolean isSecurityAgentProtected() throws EssException {
    // No check is made; the method always returns false.
    boolean status = false;
    return status;
  }

  /**
   * Check if security profiling flag enabled.<br>
   * Reads from 'system.enable.profile=true' in ralnetia.properties
   *
   * @return boolean
   */
  public static boolean getApsProfileProperty() {
    boolean shouldProfileAps = false;

    try {
      RalnetiaProperties ralnetiaProperties = RalnetiaProperties.getInstance();
      String value = ralnetiaProperties.getStringValue(APS_PROFILE);

      // A missing property counts as "false", and surrounding whitespace is trimmed. Only a
      // case-insensitive "true" turns profiling on, so " TRUE " enables it and "yes" does not.
      value = value == null ? "false" : value.trim();
      if (value != null && value.length() > 0 && value.equalsIgnoreCase("true")) {
        shouldProfileAps = true;
        DsfLoggingService.sm_logDebug(APS_PROFILE + ": " + shouldProfileAps);
      }
    }
    catch (Throwable e) {
      DsfLoggingService.sm_logError(e);
    }
    return shouldProfileAps;
  }

  /**
   * For APS profiling.
   */
  private static void resetTimer() {
    _start = new Date();
  }

  /**
   * For APS profiling.
   */
  private static long printTimedMessage(final boolean restartTimer) {
    long stop = 0;

    // Elapsed wall-clock milliseconds: with a start at 1000 ms and a current time of 1250 ms, it
    // returns 250. This throws if resetTimer was never called, because _start is still null.
    stop = new Date().getTime() - _start.getTime();
    if (restartTimer) {
      resetTimer();
    }
    return stop;
  }

}
