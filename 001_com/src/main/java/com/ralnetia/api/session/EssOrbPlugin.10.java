/*
 * Routes numbered requests to cube view and outline methods, and packs outgoing requests for
 * cluster, plugin and cell-property calls. The two _invoke methods read a method id from slot 0 of
 * a Serializable array. They cast the slots from index 2 onward to the chosen method's parameter
 * types and return its result. They return null for void targets and for unknown ids, which are
 * logged as a warning. The outgoing methods work the other way: each builds an array with _IID of
 * a method id first, m_sessId second and the arguments after it, hands it to invokeMethod, and
 * casts the reply.
 */
package com.ralnetia.api.session;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.dataquery.EssCubeViewProperties;
import com.ralnetia.api.dataquery.EssGridRange;
import com.ralnetia.api.datasource.SystemInfo;
import com.ralnetia.api.metadata.EssVAValiditySet;
import com.ralnetia.services.olap.main.EssPluginState;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.Serializable;

/**
 * Holds per-session state that the outgoing calls share: a session id sent with every request and
 * an access token checked for admin rights.
 */
public abstract class EssOrbPlugin
{
    /**
     * Placed in slot 1 of every request array built below and sent as is, so a null here goes out
     * as null.
     */
    protected String m_sessId;
    /**
     * Read only by assertUserIsAdministrator, and it must be set before that call.
     */
    protected EssAccessToken m_accessToken;

    /**
     * Dispatches a cube view request to the matching method.
     * data[0] holds the method id, the arguments start at data[2].
     */
    public Serializable _invokeCubeViewMethod(Serializable[] data) throws EssException
    {
        // The cast and unboxing throw ClassCastException or NullPointerException unless slot 0
        // holds a non-null Integer; slot 1 is never read by either dispatcher.
        int command = ((Integer) (data[0])).intValue();

        switch (command)
        {
            case 131077:
            	
           		// Arguments are not taken in slot order: slots 10 and 11 are passed fifth and
           		// sixth, ahead of slots 6 to 9, so the array needs at least 12 elements, with the
           		// int[][] and short[][] arrays at the end.
           		return performCubeViewOperation((Integer)data[2], (Boolean)data[3], (String [][])data[4], (byte [][])data[5], (int [][])data[10],
           										(short [][])data[11], (Short)data[6], (EssGridRange [] )data[7], (Object)data[8], (Integer)data[9]);

          case 131075:
           		return getCubeViewProperties((Integer)data[2]);

          case 131076:
           		// Void targets return null so that every case yields a Serializable.
           		setCubeViewProperties((Integer)data[2], (EssCubeViewProperties)data[3]);
          		return null;

        	case 131078:
        	{
        		return getCubeViewResults((Integer)data[2]);
        	}

        	case 131079:
        	{
        		setGrid((Integer)data[2], (Integer)data[3], (Integer)data[4], (EssValueAny[][])data[5]);
        		return null;
        	}

        	case 131083:
        	{
        		closeCubeView((Integer)data[2]);
        		return null;
        	}

        	case 131073:
           	{
        		// Ten-argument overload: each Boolean slot is unboxed, so a null in slot 5 or in
        		// slots 8 to 11 throws NullPointerException. The int result is boxed so it can
        		// travel back as a Serializable.
        		return new Integer(openCubeView((String)data[2], (String)data[3], (String)data[4], ((Boolean)data[5]).booleanValue(), (String)data[6], (String)data[7], 
        				((Boolean)data[8]).booleanValue(), ((Boolean)data[9]).booleanValue(), ((Boolean)data[10]).booleanValue(), ((Boolean)data[11]).booleanValue()));
        	}
        	case 131074:
           	{
            			// Five-argument overload, picked by id 131074 rather than by array length;
            			// slots 5 and 6 must both hold non-null Booleans.
            			return new Integer(openCubeView((String)data[2], (String)data[3], (String)data[4], ((Boolean)data[5]).booleanValue(), ((Boolean)data[6]).booleanValue()));
            }

        	case 131080:
            {
                emailCubeViewOutput((Integer) data[2], (String) data[3], (String)data[4] , (String)data[5] , (String)data[6], (String[][])data[7]);
                return null;

            }
        	case 131081:
            {
             	// Shares its method name with id 131082; the String[][] cast on slot 3 selects
             	// this overload.
             	return (String)getHtmlOutput( ((Integer) data[2]).intValue(), (String[][])data[3]);
            }

        	case 131082:
            {
                // Here slot 3 is a single String, so the other getHtmlOutput overload runs.
                return (String) getHtmlOutput(((Integer) data[2]).intValue(), (String) data[3]);
            }

        	case 131084:
            {
                  // Slot 2 is the only argument read, and the reply is returned as is.
                  return setBPMDTColorCoding((String[][]) data[2]);
            }
           
             default:
        	{
        		// An unknown id is not an error here. The id is logged under the
        		// Method_not_supported key and the caller gets null, the same value void cases
        		// return, so the two cannot be told apart by the result.
        		DsfLoggingService.logWarning("com.ralnetia.api.resources.ApiObjectProperties", "Method_not_supported", new Object[] { new Integer(command) }, "");
        		return null;
        	}
        }
    }

    /**
     * Dispatches an outline (member selection) request to the matching method.
     * data[0] holds the method id, the arguments start at data[2].
     */
    public Serializable _invokeMemberSelectionMethod(Serializable[] data) throws EssException
    {
        // Same layout as the cube view dispatcher: id in slot 0, slot 1 skipped, arguments from
        // slot 2.
        int command = ((Integer) (data[0])).intValue();

        switch (command)
        {
            case 196609:
            {
                // Slots 5, 9 and 10 are unboxed as booleans, and the int result is boxed in an
                // Integer.
                return new Integer(openOutlineQuery((String)data[2], (String)data[3], (String)data[4], ((Boolean)data[5]).booleanValue(),
                        (String)data[6], (String)data[7], (String)data[8], ((Boolean)data[9]).booleanValue(), ((Boolean)data[10]).booleanValue()));
            }
            case 196610:
            {
                // The pooled variant starts with a Boolean in slot 2, so its strings sit one slot
                // further right than in the 196609 case. Its eleven arguments span slots 2 to 12.
                return new Integer(openOutlineQueryPooled(((Boolean)data[2]).booleanValue(), (String)data[3], (String)data[4], (String)data[5],
                        (String)data[6], ((Boolean)data[7]).booleanValue(), (String)data[8], (String)data[9], (String)data[10],
                        ((Boolean)data[11]).booleanValue(), ((Boolean)data[12]).booleanValue()));
            }
            case 196611:
            {
                closeOutlineQuery((Integer)data[2], (Boolean)data[3]);
                return null;
            }
            case 196612:
            {
                return (long[]) essOtlQueryMembers((Integer)data[2], (Long)data[3], (String[])data[4], (int[])data[5]);
            }
            case 196613:
            {
                // without a generation range the whole outline is searched
                if (data.length == 11) {
                    // Only an array of exactly 11 elements supplies the range from slots 9 and 10.
                    // A 9-element array, or any other length, gets 0 and 10000000 instead, so with
                    // 10 elements slot 9 is ignored.
                    return essOtlQueryMembersByName((Integer)data[2], (String)data[3], (Integer)data[4], (Integer)data[5], (String)data[6],
                            (String)data[7], (String)data[8], (Integer)data[9], (Integer)data[10]);
                }
                return essOtlQueryMembersByName((Integer)data[2], (String)data[3], (Integer)data[4], (Integer)data[5], (String)data[6],
                        (String)data[7], (String)data[8], 0, 10000000);
            }
            case 196614:
            {
                // The last argument comes from slot 5 only when the array has exactly 6 elements.
                // With 5 elements it defaults to 10000000, the same upper value used by the 196613
                // case.
                return essOtlQueryMembersEx(((Integer)data[2]).intValue(), (String)data[3], (String)data[4],
                        data.length == 6 ? ((Integer)data[5]).intValue() : 10000000);
            }
            case 196615:
            {
                // Slots 3 and 8 pass through uncast as Serializable, so their types are checked
                // only by the target's parameter types. The eleven arguments span slots 2 to 12.
                return essOtlQueryAttributes((Integer)data[2], data[3], (Short)data[4], (Short)data[5], (Short)data[6], (String[])data[7],
                        data[8], (EssVAValiditySet)data[9], (Short)data[10], (Integer)data[11], (Integer)data[12]);
            }
            case 196616:
            {
                // The long[] in slot 3 is passed as is, and null is returned because the target is
                // void.
                essOtlFreeMembers((Integer)data[2], (long[])data[3]);
                return null;
            }
            case 196617:
            {
                return essOtlGetOutlineInfoMS((Integer)data[2]);
            }
            case 196618:
            {
                return essOtlGetDTSMemberAliasMS((Integer)data[2], (String)data[3], (String)data[4]);
            }
            case 196619:
            {
                return essOtlGetEnabledDTSMembersMS((Integer)data[2]);
            }
            case 196620:
            {
                return essOtlGetGenNamesMS((Integer)data[2], (String)data[3]);
            }
            case 196621:
            {
                return essOtlGetLevelNamesMS((Integer)data[2], (String)data[3]);
            }
            case 196622:
            {
                return essOtlGetDimensionUserAttributesMS((Integer)data[2], (String)data[3]);
            }
            case 196623:
            {
                return (String[]) essOtlGetUserAttributesMS((Integer)data[2], (Long)data[3]);
            }
            case 196624:
            {
                return essOtlGetMemberAliasMS((Integer)data[2], (Long)data[3], (String)data[4]);
            }
            case 196625:
            {
                return essOtlGetMemberFormulaMS((Integer)data[2], (Long)data[3]);
            }
            case 196626:
            {
                return essOtlGetMemberLastFormulaMS((Integer)data[2], (Long)data[3]);
            }
            case 196627:
            {
                return essOtlGetMemberCommentExMS((Integer)data[2], (Long)data[3]);
            }
            case 196628:
            {
                // Slot 2 is unboxed to int here, so a null throws NullPointerException, while
                // cases such as 196617 pass the Integer object itself.
                return new Integer(essOtlGetAliasTableIndexMS(((Integer)data[2]).intValue(), (String)data[3]));
            }
            case 196629:
            {
                return essOtlQueryGenerationInfo((Integer)data[2], (String)data[3], (Integer)data[4]);
            }
            case 196631:
            {
                // Unlike 196614, this overload of essOtlQueryMembersEx takes a String[] and an
                // int[] in slots 4 and 5.
                return essOtlQueryMembersEx(((Integer)data[2]).intValue(), (String)data[3], (String[])data[4], (int[])data[5]);
            }
            case 196632:
            {
                return (EssValueAny[]) essOtlGetPropertyValuesMS((Integer)data[2], (String)data[3], (String[])data[4]);
            }
            case 196633:
            {
                return (String[]) essOtlSetPropertyValuesMS((Integer)data[2], (String)data[3], (String[])data[4], (EssValueAny[])data[5]);
            }
            case 196634:
            {
                return essOtlQueryMembersWithPropertyValue((Integer)data[2], (String)data[3], (String)data[4], (Short)data[5],
                        (EssValueAny)data[6], (Integer)data[7], (Integer)data[8]);
            }
            case 196635:
            {
                // The String[] cast selects one essOtlGetDimensionPropertiesMS overload, while
                // 196636 sends an int[] in slot 4 to reach the other.
                return essOtlGetDimensionPropertiesMS(((Integer)data[2]).intValue(), (String)data[3], (String[])data[4]);
            }
            case 196636:
            {
                return essOtlGetDimensionPropertiesMS(((Integer)data[2]).intValue(), (String)data[3], (int[])data[4]);
            }
            default:
            {
                // As in the cube view dispatcher, the id is logged and null is returned.
                DsfLoggingService.logWarning("com.ralnetia.api.resources.ApiObjectProperties", "Method_not_supported", new Object[] { new Integer(command) }, "");
                return null;
            }
        }
    }

    /**
	  * Assert that the current user is an administrator
	  *
	  * @throws <code>EssException</code> if the current user is not an administrator
	  */
        
    public void assertUserIsAdministrator() throws EssException
    {
      // isRoleAdmin is read from the token on every call, so a change to the token shows at the
      // next check. A null m_accessToken throws NullPointerException rather than EssException.
      if (! m_accessToken.isRoleAdmin)
        {
          throw new EssException("Access_is_denied", new Object[0], 2, 5);
        }
    }

        
    /* ------ Service Manager API ---------- */

    /**
     * Remotely disable a cluster/connection pool
     *
     * @param clusterName is cluster name
	 * @param groupName is group name
     * @param disable is flag
     *
     * @throws <code>EssException</code>
     *
     */

    public void disableComponent(String clusterName,String groupName,boolean disable) throws EssException
    {
    	// Builds the request array with the method id from _IID first, the session id second, then
    	// the arguments. disable is autoboxed to Boolean, and the reply is ignored.
    	invokeMethod(new Serializable[]{_IID(METHOD_ID_disableComponent), m_sessId, clusterName, groupName, disable});
    }
    
    /**
     * Remotely enable a cluster/connection pool
     *
     * @param clusterName is cluster name
	 * @param groupName is group name
     * @throws <code> EssException </code>
     *
     */

    public void enableComponent(String clusterName,String groupName) throws EssException
    {
    	// Same layout as disableComponent, with enableComponent's id and no flag.
    	invokeMethod(new Serializable[]{_IID(METHOD_ID_enableComponent), m_sessId, clusterName, groupName});
    }
           
    /**
     * get cluster status
     *
     * @param clusterName is cluster name
     * @return a 2d String array containing cluster status
     * @throws <code> EssException </code>
     *
     */

    public String[][] getClusterStatus(String clusterName) throws EssException
    {
    	// The reply is cast to String[][]; a null reply passes through as null, and a reply of any
    	// other type throws ClassCastException.
    	return (String[][])invokeMethod(new Serializable[]{_IID(METHOD_ID_getClusterStatus), m_sessId, clusterName});
    }
           

    
    /**
     * Returns a string describing the complete server version information
     *
     * @return string describing the complete server version information
     * @throws <code> EssException </code> problem in getting version
     */
    public String getServerVersionDetail() throws EssException 
    {
    	// Sends only the id and the session id, and casts the reply to String.
    	return (String)invokeMethod(new Serializable[]{_IID(METHOD_ID_getServerVersionDetail), m_sessId});
    }


    public boolean essMainGetIgnoreCellProps (long lContext) throws EssException
    {
    	// Uses a raw id rather than a named constant, and lContext is boxed in a Long. The reply
    	// must be a non-null Boolean, or the cast or the unboxing throws.
    	return ((Boolean) invokeMethod(new Serializable[]{_IID(65843), m_sessId, new Long(lContext) })).booleanValue();
    }

    public void essMainSetIgnoreCellProps (long lContext, boolean bValue) throws EssException
    {
    	// Matching setter: the flag goes in slot 3 after the context, and the reply is ignored.
    	invokeMethod(new Serializable[]{_IID(65844), m_sessId, new Long(lContext), new Boolean(bValue) });
    }
    
    public boolean essMainGetKeepCellProps (long lContext) throws EssException
    {
    	// Same shape as essMainGetIgnoreCellProps but with its own id, so a null reply again
    	// throws on unboxing.
    	return ((Boolean) invokeMethod(new Serializable[]{_IID(65891), m_sessId, new Long(lContext) })).booleanValue();
    }

    public void essMainSetKeepCellProps (long lContext, boolean bValue) throws EssException
    {
    	// Setter for the same property, with the flag in slot 3.
    	invokeMethod(new Serializable[]{_IID(65892), m_sessId, new Long(lContext), new Boolean(bValue) });
    }       
    
    /**
     * Sets the context to the currently active plugin
     * 
     * @param lContext local context
     * @param aPluginName name of plugin
     * 
     * @throws EssException
     */
	public String essMainSetActivePlugin(long lContext, String aPluginName) throws EssException
    {
        Object out = invokeMethod(new Serializable[] { _IID(65834), m_sessId, new Long(lContext), aPluginName});
        // Any reply that is not a String, null included, becomes null, so a null reply and a reply
        // of another type look the same to the caller.
        if (out instanceof String) {
        	return (String)out;
        } 
		return null;
    }
    
    /**
     * Clears the active plugin
     * 
     * @param lContext local context
     * 
     * @throws EssException
     */
	public void essMainClearActivePlugin(long lContext) throws EssException
    {
        // Sends only the context, and the reply is ignored.
        invokeMethod(new Serializable[] { _IID(65835), m_sessId, new Long(lContext)});
    }

    
    public Object essMainGetActivePlugin(long lContext) throws EssException
    {
        // Returns the reply uncast, unlike the typed getters around it.
        return invokeMethod(new Serializable[] { _IID(65836), m_sessId, new Long(lContext)});
    }
    
    /**
     * Gets a list of names of active plugins
     * 
     * @param lContext local context
     * 
     * @return String array of plugin names
     * @throws EssException
     */


	public String[] essMainGetPluggableEngines(long lContext, String aPluginName) throws EssException
    {
        // aPluginName goes in slot 3 after the context, and the reply is cast to String[].
        return (String[]) invokeMethod(new Serializable[] { _IID(65837), m_sessId, new Long(lContext), aPluginName});
    }

    /**
     * Returns the server system information
     */
    public SystemInfo essMainGetSystemInfo(long lContext) throws EssException
    {
    	// The reply is cast to SystemInfo, so a reply of another type throws ClassCastException.
    	return (SystemInfo)invokeMethod(new Serializable[]{_IID(65861), m_sessId, new Long(lContext)});
    }
    
       /**
		* Processes a request in the named plugin
		* 
		* @param lContext local context
		* @param pluginName name of plugin
		* @param engineName name of engine
		* @param reqBody request body
		* 
		* @throws EssException if the result is not a string
		* 
		*/
		public String essMainProcessRequestInPlugin(long lContext, String pluginName,
    	String engineName, String reqBody) throws EssException
		{

			// Arguments follow the context in the order plugin name, engine name, request body.
			Object out = invokeMethod(new Serializable[]{_IID(65839), m_sessId,
					new Long(lContext), pluginName, engineName, reqBody});
            if (out instanceof String) {
				return (String) out;
			}
            // Unlike essMainSetActivePlugin, a reply that is not a String, null included, becomes
            // an EssException with a fixed message rather than a null return.
            throw new EssException ("Bad result type returned");
		}

    /**
     * Kills the named plugin
     * 
     * @param lContext local context
     * @param pluginName name of plugin
     * @param requestID request id
     * 
     * @throws EssException
     */
	public void essMainKillPluggableEngine(long lContext, String pluginName,
			String requestID) throws EssException {
     // Arguments follow the context as plugin name, then request id, and the reply is ignored.
     invokeMethod(new Serializable[] { _IID(65838), m_sessId, new Long(lContext), pluginName, requestID});

	}
	
	/**
	 * Gets the status of the request in the named plugin
	 * 
	 * @param pluginName 
	 * @param lContext local context
	 * @param engineName name of engine
	 * 
	 * @return plugin status
	 * @throws EssException
	 */
	public EssPluginState essMainGetPluggableStatus(long lContext, String pluginName,
	String engineName) throws EssException {

		// Plugin name comes before engine name, and the reply is cast to EssPluginState.
		return (EssPluginState) invokeMethod(new Serializable[] { _IID(65840), m_sessId, new Long(lContext), pluginName, engineName});

	}

    /**
     * Seven rows, each null at first. METHOD_ID and METHOD_WRITES below start as null, and all
     * three are public, static and not final.
     */
    public static String[][] METHOD_NAMES = new String[7][];
    public static Integer[][] METHOD_ID;
    public static boolean[][] METHOD_WRITES;
    /**
     * Ids 1 to 67 run without gaps, and SERVICE_ID_messenger takes 58 within the same run. Four of
     * these are passed to _IID by the methods above.
     */
    public static final int METHOD_ID_signOn = 1;
    public static final int METHOD_ID_signOn_and_connectToOlapService = 2;
    public static final int METHOD_ID_signOff = 3;
    public static final int METHOD_ID_restoreCssToken = 4;
    public static final int METHOD_ID_getExternalUsers = 5;
    public static final int METHOD_ID_changePassword = 6;
    public static final int METHOD_ID_getSessions = 7;
    public static final int METHOD_ID_getAIMServicePropertyValue = 8;
    public static final int METHOD_ID_addServer = 9;
    public static final int METHOD_ID_removeServer = 10;
    public static final int METHOD_ID_getServerNames = 11;
    public static final int METHOD_ID_addUser = 12;
    public static final int METHOD_ID_removeUser = 13;
    public static final int METHOD_ID_getUserNames = 14;
    public static final int METHOD_ID_getUser = 15;
    public static final int METHOD_ID_setUser = 16;
    public static final int METHOD_ID_addDomain = 17;
    public static final int METHOD_ID_getDomainProperties = 18;
    public static final int METHOD_ID_setDomainProperties = 19;
    public static final int METHOD_ID_removeDomain = 20;
    public static final int METHOD_ID_getDomainNames = 21;
    public static final int METHOD_ID_addService = 22;
    public static final int METHOD_ID_removeService = 23;
    public static final int METHOD_ID_getServiceNames = 24;
    public static final int METHOD_ID_getService = 25;
    public static final int METHOD_ID_setService = 26;
    public static final int METHOD_ID_addServiceComponent = 27;
    public static final int METHOD_ID_removeServiceComponent = 28;
    public static final int METHOD_ID_getServiceComponentNames = 29;
    public static final int METHOD_ID_getIntegrationServiceComponentNames = 30;
    public static final int METHOD_ID_openAllClustersAndConnectionPools = 31;
    public static final int METHOD_ID_closeAllClustersAndConnectionPools = 32;
    public static final int METHOD_ID_syncSecurityStores = 33;
    public static final int METHOD_ID_syncCubeReplicas = 34;
    public static final int METHOD_ID_disableComponent = 35;
    public static final int METHOD_ID_enableComponent = 36;
    public static final int METHOD_ID_getServerVersionDetail = 37;
    public static final int METHOD_ID_getLastLoginId = 38;
    public static final int METHOD_ID_copyApplicationAcrossServers = 39;
    public static final int METHOD_ID_copyCubeAcrossServers = 40;
    public static final int METHOD_ID_createDomainStoreObject = 41;
    public static final int METHOD_ID_deleteDomainStoreObject = 42;
    public static final int METHOD_ID_getDomainStoreObjectNames = 43;
    public static final int METHOD_ID_getDomainStoreObjects = 44;
    public static final int METHOD_ID_getDomainStoreObjectProperties = 45;
    public static final int METHOD_ID_setDomainStoreObjectProperties = 46;
    public static final int METHOD_ID_addMembers = 47;
    public static final int METHOD_ID_removeMembers = 48;
    public static final int METHOD_ID_getMemberNames = 49;
    public static final int METHOD_ID_dsfExecuteReport = 50;
    public static final int METHOD_ID_getRalnetiaProperty = 51;
    public static final int METHOD_ID_registerDeploymentServer = 52;
    public static final int METHOD_ID_setExternalize = 53;
    public static final int METHOD_ID_setAdminRolesForUser = 54;
    public static final int METHOD_ID_getCSSNativeGroups = 55;
    public static final int METHOD_ID_associateUserToGroup = 56;
    public static final int METHOD_ID_rexec = 57;
    public static final int SERVICE_ID_messenger = 58;
    public static final int METHOD_ID_setAPSProperties = 59;
    public static final int METHOD_ID_getAPSProperties = 60;
    public static final int METHOD_ID_setGridMaxRowsAndColsForSession = 61;
    public static final int METHOD_ID_setMessageHandler = 62;
    public static final int METHOD_ID_getMessageHandler = 63;
    public static final int METHOD_ID_getClusterStatus = 64;
    public static final int METHOD_ID_getSessionLocale = 65;
    public static final int METHOD_ID_setSessionLocale = 66;
    public static final int METHOD_ID_getFailoverClustersWithAssocdEssbases = 67;
    /**
     * The MaxL ids form a separate run from 327681 to 327687.
     */
    public static final int METHOD_ID_openMaxlSession = 327681;
    public static final int METHOD_ID_executeMaxlStatement = 327682;
    public static final int METHOD_ID_closeMaxlSession = 327683;
    public static final int METHOD_ID_resultsetNext = 327684;
    public static final int METHOD_ID_updateMaxlOptions = 327685;
    public static final int METHOD_ID_getMaxlMessages = 327686;
    public static final int METHOD_ID_validateMaxlScript = 327687;
    /**
     * The essMain run goes without gaps from 65537 to 65594. The raw ids used above, such as 65834
     * and 65861, have no named constant here.
     */
    public static final int METHOD_ID_essMainLogin = 65537;
    public static final int METHOD_ID_essMainSetOlapPassword = 65538;
    public static final int METHOD_ID_essMainLogout = 65539;
    public static final int METHOD_ID_essMainCreateLocalContext = 65540;
    public static final int METHOD_ID_essMainDeleteLocalContext = 65541;
    public static final int METHOD_ID_essMainGetAPIVersion = 65542;
    public static final int METHOD_ID_essMainGetVersion = 65543;
    public static final int METHOD_ID_essMainLoginAndGetAppCubeNames = 65544;
    public static final int METHOD_ID_essMainLoginSetPassword = 65545;
    public static final int METHOD_ID_essMainLogoutUser = 65546;
    public static final int METHOD_ID_essMainLogSize = 65547;
    public static final int METHOD_ID_essMainShutdownServer = 65548;
    public static final int METHOD_ID_essMainValidateHCtx = 65549;
    public static final int METHOD_ID_essMainWriteToLogFile = 65550;
    public static final int METHOD_ID_essMainListAliases = 65551;
    public static final int METHOD_ID_essMainLoadAlias = 65552;
    public static final int METHOD_ID_essMainGetAlias = 65553;
    public static final int METHOD_ID_essMainSetAlias = 65554;
    public static final int METHOD_ID_essMainDisplayAlias = 65555;
    public static final int METHOD_ID_essMainRemoveAlias = 65556;
    public static final int METHOD_ID_essMainClearAliases = 65557;
    public static final int METHOD_ID_essMainGetActive = 65558;
    public static final int METHOD_ID_essMainSetActive = 65559;
    public static final int METHOD_ID_essMainClearActive = 65560;
    public static final int METHOD_ID_essMainListApplications = 65561;
    public static final int METHOD_ID_essMainCreateApplication = 65562;
    public static final int METHOD_ID_essMainCreateStorageTypedApplication = 65563;
    public static final int METHOD_ID_essMainDeleteApplication = 65564;
    public static final int METHOD_ID_essMainRenameApplication = 65565;
    public static final int METHOD_ID_essMainCopyApplication = 65566;
    public static final int METHOD_ID_essMainGetApplicationInfoEx = 65567;
    public static final int METHOD_ID_essMainGetApplicationState = 65568;
    public static final int METHOD_ID_essMainSetApplicationState = 65569;
    public static final int METHOD_ID_essMainGetApplicationInfo = 65570;
    public static final int METHOD_ID_essMainLoadApplication = 65571;
    public static final int METHOD_ID_essMainUnloadApplication = 65572;
    public static final int METHOD_ID_essMainCheckAttributes = 65573;
    public static final int METHOD_ID_essMainGetAssociatedAttributesInfo = 65574;
    public static final int METHOD_ID_essMainGetAttributeInfo = 65575;
    public static final int METHOD_ID_essMainGetAttributeSpecifications = 65576;
    public static final int METHOD_ID_essMainBeginDataload = 65577;
    public static final int METHOD_ID_essMainClearDatabase = 65578;
    public static final int METHOD_ID_essMainCopyDatabase = 65579;
    public static final int METHOD_ID_essMainCreateDatabase = 65580;
    public static final int METHOD_ID_essMainDeleteDatabase = 65581;
    public static final int METHOD_ID_essMainEndDataload = 65582;
    public static final int METHOD_ID_essMainGetCurrencyRateInfo = 65583;
    public static final int METHOD_ID_essMainGetDatabaseInfo = 65584;
    public static final int METHOD_ID_essMainGetDatabaseNote = 65585;
    public static final int METHOD_ID_essMainGetDatabaseState = 65586;
    public static final int METHOD_ID_essMainGetDatabaseStats = 65587;
    public static final int METHOD_ID_essMainListCurrencyDatabases = 65588;
    public static final int METHOD_ID_essMainListDatabases = 65589;
    public static final int METHOD_ID_essMainLoadDatabase = 65590;
    public static final int METHOD_ID_essMainRenameDatabase = 65591;
    public static final int METHOD_ID_essMainSetDatabaseNote = 65592;
    public static final int METHOD_ID_essMainSetDatabaseState = 65593;
    public static final int METHOD_ID_essMainUnloadDatabase = 65594;

}
