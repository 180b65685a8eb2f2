/*
 * Performs server requests for plug-in engine states, cell-property flags, connection parameters,
 * database properties, application configuration and script checks, each as one request and
 * response over the network client returned by the Connection's getSession. Each networked method
 * checks that the Connection is usable, in some cases gates on the server's virtual version and
 * checks its arguments for null, then connects. It then sends a request code, the count of values
 * that follow and the login ID, sends those values, reads the response, calls checkNetError and
 * only then reads any results. The session is released in a finally block whatever the outcome,
 * and IOException is rethrown as EssMAPIException. The remaining methods hand their work straight
 * to EssAPISec, EssAPIData or EssAPIApp.
 */
package com.ralnetia.services.olap.main.main_direct;
import com.ralnetia.api.datasource.EssAggregateView;
import com.ralnetia.api.datasource.EssAggregationFilter;
import com.ralnetia.api.datasource.EssAppConfig;
import com.ralnetia.api.metadata.EssSmartListProperties;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssPluginState;
import com.ralnetia.services.olap.main.EssUtils;
import com.brinera.dsf.server.framework.DsfLoggingService;
import java.io.IOException;
import java.util.Map;

/**
 * Has no fields of its own; every method is static and takes the Connection as its first argument,
 * so anything carried between calls lives in that Connection and its session.
 */
public class EssMAPIDir {


    /**
     * Shared by getPluggableEngines and getPluggableStatus: asks the agent for the plug-in states
     * of serverName and returns them in the order the server sends them. Unlike the other methods
     * it calls asyncForceDisconnect on the session before connecting, and it uses the
     * four-argument isConnected overload. An IOException is logged at debug level before being
     * rethrown as EssMAPIException with the same message.
     */
    private static EssPluginState[] getPluginStates( final Connection essConnection,
                                                     final String serverName ) throws EssMAPIException {
        String methodName =  "EssGetPluggableEngines";
        EssNetClient connToServer = null;
        EssPluginState[] pluginStates = null;
        if ( !essConnection.isConnected( 0, false,
                methodName, true ) ) {
            throw new EssMAPIException( 1030001 );
        }

        connToServer = essConnection.getSession();
        try {
            connToServer.asyncForceDisconnect( null, 1 );
            connToServer.connect( essConnection.getServerName(),
                    connToServer.getAgentPort() );

            // Send the request
            connToServer.adNetSendRequest( 21103, 1,
                    essConnection.getLoginID() );

            // Send the plugin server name
            connToServer.adNetSendData( serverName,
                    10, 0 );

            // The response is read and passed to checkNetError before any data is taken, the same
            // order every method here keeps between sending values and reading results.
            connToServer.adNetReceiveResponse();
            checkNetError(essConnection, connToServer);
            //Receive no of plug-in states
            Integer numberOfPlugInStates = (Integer) connToServer.adNetReceiveData( (short) 6 );
            // The server sends an Integer count first, which sizes the array exactly; a count of
            // zero gives an empty array, and each following struct is read with structure code 305
            // and cast to EssPluginState.
            pluginStates = new EssPluginState[numberOfPlugInStates];
            for (int index = 0; index < numberOfPlugInStates; index++) {
                //Receive plug-in states
                EssPluginState pluginState = (EssPluginState) connToServer.adNetReceiveStruct((short) 305);
                pluginStates[index] = pluginState;
            }
        } catch (IOException e) {
            DsfLoggingService.sm_logDebug("Exception : "+e.getMessage());
            throw new EssMAPIException(e.getMessage());
        } finally {
            // A failure to disconnect is swallowed so that close still runs and the exception from
            // the try block, if any, is the one that reaches the caller.
            try {
                connToServer.reqDisconnect();
            } catch (IOException e) {
            }
            connToServer.close();
        }
        return pluginStates;
    }

    /**
     * Turns each plug-in state into its plug-in name and instance ID joined by a colon, keeping
     * the server's order, so a state named Engine with instance 2 becomes "Engine:2". Each call
     * makes a fresh request through getPluginStates.
     */
    public static String[] getPluggableEngines(Connection essConnection, String serverName) throws EssMAPIException {
        EssPluginState[] pluginStates = getPluginStates(essConnection, serverName);
        String[] plannablePluginNames = null;
        if (pluginStates != null) {
            plannablePluginNames = new String[pluginStates.length];
            int index=0;
                for(EssPluginState pluginState : pluginStates) {
                    plannablePluginNames[index++] = pluginState.getPlgName()+":"+pluginState.getInstanceId();
                }
        }
        return plannablePluginNames;
    }

    /**
     * Fetches the plug-in states for serverName and returns the first whose instance ID equals
     * instanceId read as a decimal int, or null when none matches. With instanceId "3" a state
     * whose getInstanceId() is 3 is returned; a non-numeric instanceId makes Integer.parseInt
     * throw NumberFormatException, unwrapped, but only once there is at least one state to compare
     * against.
     */
    public static EssPluginState getPluggableStatus( final Connection essConnection,
                                               final String serverName, final String instanceId) throws EssMAPIException{
        EssPluginState[] pluginStates = getPluginStates(essConnection, serverName);
        if (pluginStates != null) {
            for (EssPluginState pluginState : pluginStates) {
                if (pluginState.getInstanceId().intValue() == Integer.parseInt(instanceId)) {
                    return pluginState;
                }
            }
        }
        return null;
    }

    /**
     * Sends a single boolean to the server on its regular port, passing the application-native
     * flag and native charset to connect, unlike the agent-port methods further down. Servers
     * whose virtual version is below the constant get an EssMessage 1030730 error naming this
     * method, and no connection is made.
     */
    public static void setIgnoreCellProps( final Connection essConnection,
                                           final boolean ignoreCellProps ) throws EssMAPIException{
        EssNetClient connToServer = null ;
        String methodName =  "SetIgnoreCellProps";
        int protocolCounter = 1;

        // The null test comes first so isConnected is never called on a null Connection; both
        // cases raise error 1030001.
        if ( essConnection == null || !essConnection.isConnected( 0, false,
                methodName ) )
        {
            throw new EssMAPIException( 1030001 );
        }

        if (essConnection.getServerVirtualVersion() >= 3116312305926144L) {
            connToServer = essConnection.getSession();

            try
            {
                connToServer.connect( essConnection.getServerName(),
                        essConnection.getServerPort(),
                        essConnection.getIfAppNative(),
                        essConnection.getNativeCharset() );

                // The count here equals the one boolean sent next. In every request of this class
                // the second argument of adNetSendRequest matches the number of adNetSendData
                // calls that follow, so adding or removing a sent value means changing both.
                int maxlChksum = 1;

                //Send the request
                connToServer.adNetSendRequest( 10734, maxlChksum,
                        essConnection.getLoginID() );

                //Send the Boolean
                connToServer.adNetSendData( ignoreCellProps,
                        9, protocolCounter );
                //Receive and check for errors
                connToServer.adNetReceiveResponse();
                checkNetError(essConnection, connToServer);
            }
            catch ( Exception e )
            {
                // Any Exception, not only IOException, is caught and rethrown as a new
                // EssMAPIException built from its message, so callers see one exception type
                // whatever failed.
                throw new EssMAPIException( e.getMessage() );
            }
            finally
            {
                // Disconnect
                try
                {
                    connToServer.reqDisconnect();
                }
                catch ( IOException logIOe )
                {
                }

                // Close the connection
                connToServer.close();
            }
        }else {
            throw new EssMAPIException( new EssMessage( 1030730, 4, methodName, null ) );
        }
    }
    /**
     * Reads the flag written by setIgnoreCellProps, with the same version gate and regular-port
     * connect; the request carries no values, hence the zero count. On a normal return the value
     * is the Boolean received from the server, since the false default is only kept when the
     * method throws.
     */
    public static boolean getIgnoreCellProps(final Connection essConnection) throws EssMAPIException{

        EssNetClient connToServer = null ;
        String methodName =  "getIgnoreCellProps";
        boolean ignoreCellProps= false;

        if ( essConnection == null || !essConnection.isConnected( 0, false,
                methodName ) )
        {
            throw new EssMAPIException( 1030001 );
        }

        if (essConnection.getServerVirtualVersion() >= 3116312305926144L) {
            connToServer = essConnection.getSession();

            try
            {
                connToServer.connect( essConnection.getServerName(),
                        essConnection.getServerPort(),
                        essConnection.getIfAppNative(),
                        essConnection.getNativeCharset() );

                //Send the request
                connToServer.adNetSendRequest( 10733, 0,
                        essConnection.getLoginID() );

                //Receive and check for errors
                connToServer.adNetReceiveResponse();

                // The Boolean is read only after checkNetError and is unboxed on assignment, so
                // the method returns exactly what the server sent under type code 9.
                checkNetError(essConnection, connToServer);

                //Receive the Boolean
                ignoreCellProps = (Boolean)connToServer.adNetReceiveData( (short) 9 );
            }
            catch ( IOException e )
            {
                // Only IOException is wrapped here; other runtime failures, such as a failed cast
                // of the received value, reach the caller unchanged.
                throw new EssMAPIException( e.getMessage() );
            }
            finally
            {
                // Disconnect
                try
                {
                    connToServer.reqDisconnect();
                }
                catch ( IOException logIOe )
                {
                }

                // Close the connection
                connToServer.close();
            }
        }else {
            throw new EssMAPIException( new EssMessage( 1030730, 4, methodName, null ) );
        }
        return  ignoreCellProps;

    }

    /**
     * Same exchange as setIgnoreCellProps with a different request code and a higher minimum
     * server virtual version, so a server that accepts the ignore flag can still reject this call
     * with the 1030730 message.
     */
    public static void setKeepCellProps( final Connection essConnection,
                                         final boolean keepCellProps ) throws EssMAPIException{
        EssNetClient connToServer = null ;
        String methodName =  "SetKeepCellProps";
        int protocolCounter = 1;

        if ( essConnection == null || !essConnection.isConnected( 0, false,
                methodName ) )
        {
            throw new EssMAPIException( 1030001 );
        }

        if (essConnection.getServerVirtualVersion() >= 3414056618754048L) {
            connToServer = essConnection.getSession();

            try
            {
                connToServer.connect( essConnection.getServerName(),
                        essConnection.getServerPort(),
                        essConnection.getIfAppNative(),
                        essConnection.getNativeCharset() );

                int maxlChksum = 1;

                //Send the request
                connToServer.adNetSendRequest( 10738, maxlChksum,
                        essConnection.getLoginID() );

                //Send the Boolean
                connToServer.adNetSendData( keepCellProps,
                        9, protocolCounter );
                //Receive and check for errors
                connToServer.adNetReceiveResponse();
                checkNetError(essConnection, connToServer);
            }
            catch ( Exception e )
            {
                throw new EssMAPIException( e.getMessage() );
            }
            finally
            {
                // Disconnect
                try
                {
                    connToServer.reqDisconnect();
                }
                catch ( IOException logIOe )
                {
                }

                // Close the connection
                connToServer.close();
            }
        }else {
            throw new EssMAPIException( new EssMessage( 1030730, 4, methodName, null ) );
        }
    }

    /**
     * Reads back the keep flag under the same version gate as setKeepCellProps; nothing is sent
     * after the request, so its count is zero, and the Boolean is taken only after checkNetError.
     */
    public static boolean getKeepCellProps(final Connection essConnection) throws EssMAPIException{

        EssNetClient connToServer = null ;
        String methodName =  "getKeepCellProps";
        boolean keepCellProps= false;

        if ( essConnection == null || !essConnection.isConnected( 0, false,
                methodName ) )
        {
            throw new EssMAPIException( 1030001 );
        }

        if (essConnection.getServerVirtualVersion() >= 3414056618754048L) {
            connToServer = essConnection.getSession();

            try
            {
                connToServer.connect( essConnection.getServerName(),
                        essConnection.getServerPort(),
                        essConnection.getIfAppNative(),
                        essConnection.getNativeCharset() );

                //Send the request
                connToServer.adNetSendRequest( 10737, 0,
                        essConnection.getLoginID() );

                //Receive and check for errors
                connToServer.adNetReceiveResponse();

                checkNetError(essConnection, connToServer);

                //Receive the Boolean
                keepCellProps = (Boolean)connToServer.adNetReceiveData( (short) 9 );
            }
            catch ( IOException e )
            {
                throw new EssMAPIException( e.getMessage() );
            }
            finally
            {
                // Disconnect
                try
                {
                    connToServer.reqDisconnect();
                }
                catch ( IOException logIOe )
                {
                }

                // Close the connection
                connToServer.close();
            }
        }else {
            throw new EssMAPIException( new EssMessage( 1030730, 4, methodName, null ) );
        }
        return  keepCellProps;

    }

    /**
     * Sends the name, value, class and instance strings to the agent port in that order, matching
     * the count of four in the request. Returns nothing; the only outcome examined is the response
     * passed to checkNetError.
     */
    public static void setConnectionParameter(final Connection essConnection, String strName,
                                              String strValue, String strClass, String strInstance) throws EssMAPIException{
        String methodName = "setConnectionParameter";

        // Connection is not NULL and must not be disconnected
        if ( essConnection == null
                || !essConnection.isConnected( 0, false, methodName ) )
        {
            throw new EssMAPIException( 1030001 );
        }

        // This call and getAllConnectionParameters share the minimum server virtual version of the
        // ignore-cell-properties calls; below it the 1030730 error is thrown without connecting.
        if (essConnection.getServerVirtualVersion() >= 3116312305926144L) {
            // Variable declaration and initialization section
            int networkCounter = 0;
            EssNetClient connToServer = null ;

            connToServer = essConnection.getSession();

            try
            {
                // Connect to the ESS_AGENT
                connToServer.connect( essConnection.getServerName(),
                        connToServer.getAgentPort() );

                // Send the request
                connToServer.adNetSendRequest(
                        10117,
                        4, essConnection.getLoginID() );

                connToServer.adNetSendData( strName,
                        10, networkCounter );
                connToServer.adNetSendData( strValue,
                        10, networkCounter );
                connToServer.adNetSendData( strClass,
                        10, networkCounter );
                connToServer.adNetSendData( strInstance,
                        10, networkCounter );

                connToServer.adNetReceiveResponse();
                // Get any error messages back from the server
                checkNetError(essConnection, connToServer);
            }
            catch ( IOException e )
            {
                throw new EssMAPIException( e.getMessage() );
            }
            finally
            {
                // Disconnect
                try
                {
                    connToServer.reqDisconnect();
                }
                catch ( IOException logIOe )
                {
                }

                // Close the connection
                connToServer.close();
            }
        }else {
            throw new EssMAPIException( new EssMessage( 1030730, 4, methodName, null ) );
        }
    }

    /**
     * Sends class and instance to the agent port and returns the single String read under type
     * code 10 after checkNetError; the text is handed to the caller unparsed.
     */
    public static String getAllConnectionParameters(final Connection essConnection, String strClass,
                                              String strInstance) throws EssMAPIException{
        String methodName = "getAllConnectionParameters";

        EssNetClient connToServer = null;
        String strRet = null;

        // Connection is not NULL and must not be disconnected
        if ( essConnection == null
                || !essConnection.isConnected( 0, false, methodName ) )
        {
            throw new EssMAPIException( 1030001 );
        }

        if (essConnection.getServerVirtualVersion() >= 3116312305926144L) {
            // Variable declaration and initialization section
            int networkCounter = 0;

            connToServer = essConnection.getSession();

            try
            {
                // Connect to the ESS_AGENT
                connToServer.connect( essConnection.getServerName(),
                        connToServer.getAgentPort() );

                // Send the request
                connToServer.adNetSendRequest(
                        10118,
                        2,essConnection.getLoginID() );

                connToServer.adNetSendData( strClass,
                        10, networkCounter );
                connToServer.adNetSendData( strInstance,
                        10, networkCounter );


                connToServer.adNetReceiveResponse();
                // Get any error messages back from the server
                checkNetError(essConnection, connToServer);
                strRet = (String) connToServer.adNetReceiveData( (short) 10 );
            }
            catch ( IOException e )
            {
                throw new EssMAPIException( e.getMessage() );
            }
            finally
            {
                // Disconnect
                try
                {
                    connToServer.reqDisconnect();
                }
                catch ( IOException logIOe )
                {
                }

                // Close the connection
                connToServer.close();
            }
        }else {
            throw new EssMAPIException( new EssMessage( 1030730, 4, methodName, null ) );
        }
        return strRet;
    }

    /**
     * Sets one key for a database of an application through the agent port, with no server-version
     * gate. All four strings are passed to EssUtilsDir.checkNull, numbered 1 to 4 in argument
     * order, before the session is touched.
     */
    public static void SetDBProperty(final Connection essConnection, final String appName, final String dbName,
                                    final String key, final String value) throws EssMAPIException {
        String methodName = "setDBProperty";
        int protocolCounter = 0;

        // Connection is not NULL and must not be disconnected
        if (essConnection == null || !essConnection.isConnected(0, false, methodName)) {
            throw new EssMAPIException(1030001);
        }

        EssUtilsDir.checkNull(null, appName, methodName, 1);
        EssUtilsDir.checkNull(null, dbName, methodName, 2);
        EssUtilsDir.checkNull(null, key, methodName, 3);
        EssUtilsDir.checkNull(null, value, methodName, 4);

        EssNetClient connToServer = essConnection.getSession();

        try { // Connect to the ESS_AGENT
            // The agent-port methods connect with only the server name and agent port, without the
            // native flag or charset used by the cell-property calls.
            connToServer.connect(essConnection.getServerName(), connToServer.getAgentPort());

            // Send the request
            connToServer.adNetSendRequest(11132, 4, essConnection.getLoginID());
            connToServer.adNetSendData(appName, 10, protocolCounter);
            connToServer.adNetSendData(dbName, 10, protocolCounter);
            connToServer.adNetSendData(key, 10, protocolCounter);
            connToServer.adNetSendData(value, 10, protocolCounter);

            connToServer.adNetReceiveResponse();
            // Get any error messages back from the server
            checkNetError(essConnection, connToServer);
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            // Disconnect
            try {
                connToServer.reqDisconnect();
            } catch (IOException logIOe) {
            }

            // Close the connection
            connToServer.close();
        }
    }

    /**
     * Reads the value stored under key for appName and dbName: the three strings are checked with
     * checkNull and sent, then one String is read after checkNetError and returned as it arrives.
     */
    public static String GetDBProperty(final Connection essConnection, final String appName, final String dbName,
                                    final String key) throws EssMAPIException {
        String methodName = "getDBProperty";
        int protocolCounter = 0;

        EssNetClient connToServer = null;
        String retVal = null;

        // Connection is not NULL and must not be disconnected
        if (essConnection == null || !essConnection.isConnected(0, false, methodName)) {
            throw new EssMAPIException(1030001);
        }

        EssUtilsDir.checkNull(null, appName, methodName, 1);
        EssUtilsDir.checkNull(null, dbName, methodName, 2);
        EssUtilsDir.checkNull(null, key, methodName, 3);

        connToServer = essConnection.getSession();

        try { // Connect to the ESS_AGENT
            connToServer.connect(essConnection.getServerName(), connToServer.getAgentPort());

            // Send the request
            connToServer.adNetSendRequest(11131, 3, essConnection.getLoginID());
            connToServer.adNetSendData(appName, 10, protocolCounter);
            connToServer.adNetSendData(dbName, 10, protocolCounter);
            connToServer.adNetSendData(key, 10, protocolCounter);

            connToServer.adNetReceiveResponse();
            // Get any error messages back from the server
            checkNetError(essConnection, connToServer);
            retVal = (String) connToServer.adNetReceiveData((short) 10);
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            // Disconnect
            try {
                connToServer.reqDisconnect();
            } catch (IOException logIOe) {
            }

            // Close the connection
            connToServer.close();
        }

        return retVal;
    }

    /**
     * Stores one application-level configuration key and value through the agent port, with no
     * version gate; appName, key and value are checked with checkNull first.
     */
    public static void SetApplicationConfigEntry(final Connection essConnection, final String appName,
	    final String key, final String value) throws EssMAPIException {
	String methodName = "setApplicationConfigEntry";

	if (essConnection == null || !essConnection.isConnected(0, false, methodName)) {
	    throw new EssMAPIException(1030001);
	}

	EssUtilsDir.checkNull(null, appName, methodName, 1);
	EssUtilsDir.checkNull(null, key, methodName, 2);
	EssUtilsDir.checkNull(null, value, methodName, 3);

	EssNetClient connToServer = null;
	connToServer = essConnection.getSession();

	try {
	    connToServer.connect(essConnection.getServerName(), connToServer.getAgentPort());
	    connToServer.adNetSendRequest(25120, 3, essConnection.getLoginID());
	    connToServer.adNetSendData(appName, 10, 0);
	    connToServer.adNetSendData(key, 10, 0);
	    connToServer.adNetSendData(value, 10, 0);
	    connToServer.adNetReceiveResponse();
	    checkNetError(essConnection, connToServer);
	} catch (IOException e) {
	    throw new EssMAPIException(e.getMessage());
	} finally {
	    // The session is released through one adNetDisconnectFinally call in the finally block, so
	    // it runs after success, IOException or any other failure, instead of the reqDisconnect
	    // and close pair used in the methods above.
	    connToServer.adNetDisconnectFinally();
	}
    }

    /**
     * Returns the value of one application configuration key as the String the server sends after
     * checkNetError, with appName and key checked for null before connecting.
     */
    public static String GetApplicationConfigEntry(final Connection essConnection, final String appName, final String key)
	    throws EssMAPIException {
	String methodName = "getApplicationConfigEntry";

	String retVal = null;

	// Connection is not NULL and must not be disconnected
	if (essConnection == null || !essConnection.isConnected(0, false, methodName)) {
	    throw new EssMAPIException(1030001);
	}

	EssUtilsDir.checkNull(null, appName, methodName, 1);
	EssUtilsDir.checkNull(null, key, methodName, 2);

	// Variable declaration and initialization section

	EssNetClient connToServer = null;

	connToServer = essConnection.getSession();

	try { // Connect to the ESS_AGENT
	    connToServer.connect(essConnection.getServerName(), connToServer.getAgentPort());

	    // Send the request
	    connToServer.adNetSendRequest(25119, 2, essConnection.getLoginID());

	    connToServer.adNetSendData(appName, 10, 0);

	    connToServer.adNetSendData(key, 10, 0);

	    connToServer.adNetReceiveResponse();

	    // Get any error messages back from the server
	    checkNetError(essConnection, connToServer);

	    retVal = (String) connToServer.adNetReceiveData((short) 10);

	} catch (IOException e) {
	    throw new EssMAPIException(e.getMessage());
	} finally {
	    // Disconnect
	    connToServer.adNetDisconnectFinally();
	}

	return retVal;
    }

    /**
     * Removes a key from the application's configuration; it sends the same two values as
     * GetApplicationConfigEntry under its own request code and reads nothing back.
     */
    public static void DeleteApplicationConfigEntry(final Connection essConnection, final String appName, final String key)
	    throws EssMAPIException {
	String methodName = "deleteApplicationConfigEntry";

	if (essConnection == null || !essConnection.isConnected(0, false, methodName)) {
	    throw new EssMAPIException(1030001);
	}

	EssUtilsDir.checkNull(null, appName, methodName, 1);
	EssUtilsDir.checkNull(null, key, methodName, 2);

	EssNetClient connToServer = null;
	connToServer = essConnection.getSession();

	try {
	    connToServer.connect(essConnection.getServerName(), connToServer.getAgentPort());
	    connToServer.adNetSendRequest(25121, 2, essConnection.getLoginID());

	    connToServer.adNetSendData(appName, 10, 0);

	    connToServer.adNetSendData(key, 10, 0);

	    connToServer.adNetReceiveResponse();
	    checkNetError(essConnection, connToServer);
	} catch (IOException e) {
	    throw new EssMAPIException(e.getMessage());
	} finally {
	    connToServer.adNetDisconnectFinally();
	}
    }

    /**
     * Lists the configuration entries of an application. The server sends a Short count, then for
     * each entry six Strings in a fixed order: key, value, description, syntax, example and
     * configured flag; reading them in another order would shift every field of every later entry.
     */
    public static EssAppConfig[] ListApplicationConfigEntries(final Connection essConnection, final String appName)
	    throws EssMAPIException {
	String methodName = "listApplicationConfigEntries";

	EssAppConfig configObj = null;
	EssAppConfig[] configEntries = null;
	int noOfConfigEntries = 0;

	// Connection is not NULL and must not be disconnected
	if (essConnection == null || !essConnection.isConnected(0, false, methodName)) {
	    throw new EssMAPIException(1030001);
	}

	EssUtilsDir.checkNull(null, appName, methodName, 1);

	// Variable declaration and initialization section

	EssNetClient connToServer = null;

	connToServer = essConnection.getSession();

	try { // Connect to the ESS_AGENT
	    connToServer.connect(essConnection.getServerName(), connToServer.getAgentPort());

	    // Send the request
	    connToServer.adNetSendRequest(25122, 1, essConnection.getLoginID());

	    connToServer.adNetSendData(appName, 10, 0);

	    connToServer.adNetReceiveResponse();

	    // Get any error messages back from the server
	    checkNetError(essConnection, connToServer);

	    // The count arrives as a Short and sizes the result array exactly, so a count of zero
	    // returns an empty array rather than null.
	    noOfConfigEntries = (int) ((Short) connToServer.adNetReceiveData((short) 4)).shortValue();
	    configEntries = new EssAppConfig[noOfConfigEntries];

	    int count = 0;

	    String appConfigPropKey = null;
	    String appConfigPropValue = null;
	    String appConfigPropDesc = null;
	    String appConfigPropSyntax = null;
	    String appConfigPropExample = null;
	    String appConfigPropConfigured = null;

	    // The post-decrement runs the loop exactly the received number of times: a count of 2
	    // tests 2 then 1 and stops at 0, while count fills the array from index 0 upward.
	    while (noOfConfigEntries-- > 0) {
		appConfigPropKey = (String) connToServer.adNetReceiveData((short) 10);

		appConfigPropValue = (String) connToServer.adNetReceiveData((short) 10);

		appConfigPropDesc = (String) connToServer.adNetReceiveData((short) 10);

		appConfigPropSyntax = (String) connToServer.adNetReceiveData((short) 10);

		appConfigPropExample = (String) connToServer.adNetReceiveData((short) 10);

		appConfigPropConfigured = (String) connToServer.adNetReceiveData((short) 10);

		configObj = new EssAppConfig();

		// A null field leaves that property at whatever EssAppConfig starts with, instead of
		// setting null explicitly.
		if (appConfigPropKey != null) {
		    configObj.setAppPropertyKey(appConfigPropKey);
		}
		if (appConfigPropValue != null) {
		    configObj.setAppPropertyValue(appConfigPropValue);
		}
		if (appConfigPropDesc != null) {
		    configObj.setAppPropertyDescription(appConfigPropDesc);
		}
		if (appConfigPropSyntax != null) {
		    configObj.setAppPropertySyntax(appConfigPropSyntax);
		}
		if (appConfigPropExample != null) {
		    configObj.setAppPropertyExample(appConfigPropExample);
		}
		if (appConfigPropConfigured != null) {
		    // Boolean.parseBoolean gives true only for "true" in any letter case; "yes" or "1"
		    // yield false.
		    configObj.setAppPropertyConfigured(Boolean.parseBoolean(appConfigPropConfigured));
		}
		configEntries[count++] = configObj;
	    }
	} catch (IOException e) {
	    throw new EssMAPIException(e.getMessage());
	} finally {
	    // Disconnect
	    connToServer.adNetDisconnectFinally();
	}

	return configEntries;
    }


    /**
     * Hands the request to EssAPISec.getRalnetiaConfigValues and returns its map unchanged.
     */
    public static Map<String, String> getRalnetiaConfigValues(final Connection essConnection)
            throws EssMAPIException {

        return EssAPISec.getRalnetiaConfigValues(essConnection);
    }

    /**
     * Fetches selected application configuration properties. The names in propList are joined with
     * a colon into one string, so {"A","B"} is sent as "A:B"; the reply is a Short entry count
     * followed by one block of text that is cut into entries, each parsed into key, value,
     * description and an optional numeric source. The result is null when the server reports no
     * entries or the text is null.
     */
    public static EssAppConfig[] getAppConfigValues(final Connection essConnection, String appName, String[] propList)
            throws EssMAPIException {
        int objectIndex = 0;
        String methodName = "getAppConfigValues";
        String appConfigKeySep = ":";
        EssAppConfig[] configEntries = null;
        EssAppConfig configObj = null;
        // Connection is not NULL and must not be disconnected
        if (essConnection == null || !essConnection.isConnected(0, false, methodName)) {
            throw new EssMAPIException(1030001);
        }

        EssUtilsDir.checkNull(null, appName, methodName, 1);
        EssUtilsDir.checkNull(null, propList, methodName, 2);
        String csvListAppConfig = EssUtils.join(propList, appConfigKeySep);

        EssNetClient connToServer = null;

        connToServer = essConnection.getSession();
        try {
            connToServer.connect(essConnection.getServerName(), connToServer.getAgentPort());
            connToServer.adNetSendRequest(25125, 2,
                    essConnection.getLoginID());
            connToServer.adNetSendData(appName, 10, 0);
            // The joined names travel as one String value, which together with appName makes the
            // count of two in the request.
            connToServer.adNetSendData(csvListAppConfig, 10, 0);
            connToServer.adNetReceiveResponse();
            checkNetError(essConnection, connToServer);
            // Entries is the server's count; zero or a negative value skips reading the text,
            // leaving the result null.
            short Entries = (Short) connToServer.adNetReceiveData((short) 4);
            if (Entries >0) {
                String data = null;
                // When Constants.ifdefAD_UTF8() is true the text arrives as raw bytes and is
                // decoded by EssUtils.getStringUTFBound over the whole array with the
                // ESS_APPNAMELEN bound; otherwise it is read directly as a String.
                if (Constants.ifdefAD_UTF8()) {
                    byte[] up = (byte[]) connToServer.adNetReceiveData( (short) 16 );
                    data = EssUtils.getStringUTFBound(up,0,up.length,Constants.ESS_APPNAMELEN );
                } else {
                    data = (String) connToServer.adNetReceiveData((short) 10);
                }
                if (data != null) {
                    // EssUtilsDir.convertCharArrayToStringArray is given the text and Entries and
                    // returns the entry strings; the result array is sized from that list's
                    // length, not from Entries.
                    String[] list = EssUtilsDir.convertCharArrayToStringArray(data.toCharArray(), Entries);
                    if (list != null && list.length > 0) {
                        configEntries = new EssAppConfig[list.length];
                        for (String appConfigDetails : list) {
                            // Each entry must split into at least four fields: key, value,
                            // description, source. The split keeps trailing empty fields, so
                            // "K:V::" gives ["K","V","",""]. A value that itself contains ':'
                            // shifts every later field.
                            String[] appConfigPropInfo = appConfigDetails.split(appConfigKeySep, -1);
                            if (appConfigPropInfo != null && appConfigPropInfo.length > 0) {
                                configObj = new EssAppConfig();
                                configObj.setAppPropertyKey(appConfigPropInfo[0]);
                                configObj.setAppPropertyValue(appConfigPropInfo[1]);
                                configObj.setAppPropertyDescription(appConfigPropInfo[2]);
                                String appConfigSavedValue = appConfigPropInfo[3];
                                if (appConfigSavedValue != null && !appConfigSavedValue.isEmpty()) {
                                    // The fourth field is the config source: "0" sets configured
                                    // to true as well as the source, "2" records only the source,
                                    // and an empty field leaves both unset. Short.valueOf throws
                                    // NumberFormatException on non-numeric text, which the
                                    // IOException handler below does not catch.
                                    short sourceValue = Short.valueOf(appConfigSavedValue);
                                    configObj.setConfigSource(sourceValue);
                                    if(0 ==sourceValue){
                                      configObj.setAppPropertyConfigured(true);
                                    }
                                }
                                configEntries[objectIndex] = configObj;
                            }
                            // objectIndex advances for every list item, so each entry keeps the
                            // index it had in the server's list.
                            objectIndex++;
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            // Disconnect
            connToServer.adNetDisconnectFinally();
        }
        return configEntries;
    }

    /**
     * Delegates to EssAPIData.AsoListExistingAggregateViews with the same arguments and returns
     * its array unchanged.
     */
    public static EssAggregateView[] AsoListExistingAggregateViews(final Connection essConnection, boolean onlyClean) throws EssMAPIException
    {
        return EssAPIData.AsoListExistingAggregateViews(essConnection, onlyClean);
    }

    /**
     * Passes the filter through to EssAPIData.AsoAggregateSelection and returns the views it gives
     * back.
     */
    public static EssAggregateView[] AsoAggregateSelection(final Connection essConnection,
            EssAggregationFilter filter) throws EssMAPIException {

        return EssAPIData.AsoAggregateSelection(essConnection,filter);
    }

    /**
     * Passes the filter through to EssAPIData.AsoAggregateBuild; nothing is returned.
     */
    public static void AsoAggregateBuild(final Connection essConnection,
            EssAggregationFilter filter) throws EssMAPIException {
        EssAPIData.AsoAggregateBuild(essConnection,filter);
    }

    /**
     * Delegates to EssAPIData.AsoClearAggregates for the given connection.
     */
    public static void AsoClearAggregates(final Connection essConnection) throws EssMAPIException {
        EssAPIData.AsoClearAggregates(essConnection);
    }

    /**
     * Sends the script text with its application and database names to the agent port; nothing is
     * read back, so a normal return means the response passed checkNetError. As in
     * setIgnoreCellProps, any Exception is rewrapped with its message.
     */
    public static void validateMaxlScript(final Connection essConnection, String appName, String dbName,
            String maxlscript) throws EssMAPIException {
        String methodName = "validateMaxlScript";

        if (essConnection == null || !essConnection.isConnected(0, false, methodName)) {
            throw new EssMAPIException(1030001);
        }

        EssUtilsDir.checkNull(null, appName, methodName, 1);
        EssUtilsDir.checkNull(null, dbName, methodName, 2);
        EssUtilsDir.checkNull(null, maxlscript, methodName, 3);

        EssNetClient connToServer = null;

        connToServer = essConnection.getSession();

        try {
            connToServer.connect(essConnection.getServerName(), connToServer.getAgentPort());
            connToServer.adNetSendRequest(25130, 3,
                    essConnection.getLoginID());

            connToServer.adNetSendData(appName, 10, 0);

            connToServer.adNetSendData(dbName, 10, 0);

            connToServer.adNetSendData(maxlscript, 10, 0);

            connToServer.adNetReceiveResponse();
            checkNetError(essConnection, connToServer);
        } catch (Exception e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            connToServer.adNetDisconnectFinally();
        }
    }
	/**
	 * Delegates to EssAPIApp.GetAllSmartLists and returns its array unchanged.
	 */
	public static EssSmartListProperties[] GetAllSmartLists(final Connection cxn) throws EssMAPIException {
		return EssAPIApp.GetAllSmartLists(cxn);
	}

}
