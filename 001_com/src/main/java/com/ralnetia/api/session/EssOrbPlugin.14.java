package com.ralnetia.api.session;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssAggregateView;
import com.ralnetia.api.datasource.EssAggregationFilter;
import com.ralnetia.api.datasource.EssAppConfig;
import com.ralnetia.api.metadata.EssSmartListProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public abstract class EssOrbPlugin {
    protected String m_sessId;
    public static String[][] METHOD_NAMES = new String[7][];
    public static Integer[][] METHOD_ID;
    public static boolean[][] METHOD_WRITES;
    private static final int[] CUNCURRENT_REQUESTS;
    private static Date _start;


    public static boolean needsConcurrentSession(int reqCode) {
        for (int i=0; i<CUNCURRENT_REQUESTS.length; i++) {
            if (reqCode == CUNCURRENT_REQUESTS[i]) return true;
        }

        return false;
    }


    // The upper 16 bits of a request code select the type, the lower 16 bits the method.
    public static String getMethodName(int reqCode) throws EssException {
        // An arithmetic shift keeps the sign, so a negative code gives a negative type index,
        // which fails the lookup below. For example, 65845 splits into type 1, method 309.
        int typeCode = reqCode >> 16;
        int methodCode = reqCode & 0xFFFF;

        try {
            String methName = METHOD_NAMES[typeCode][methodCode];
            return methName;
        } catch (Exception e) {
            return EssApiResourceBundle.getString("Uncategorized_request");
        }
    }


    public static Integer _IID(int reqCode) throws EssException {
        int typeCode = reqCode >> 16;
        int methodCode = reqCode & 0xFFFF;

        Integer retValue = null;

        try {
            // The result is null if the slot exists but holds no ID, so callers receive null
            // rather than an exception.
            retValue = METHOD_ID[typeCode][methodCode];
        } catch (Exception e) {
            throw new EssException("Uncategorized_request",
               new Object[0],
               2, 5);
        }

        return retValue;
    }

    protected static boolean methodWrites(int reqCode) throws EssException {
        int typeCode = reqCode >> 16;
        int methodCode = reqCode & 0xFFFF;

        boolean retValue = false;

        try {
            // A bad index or missing row is reported as an uncategorized request instead of
            // defaulting to "not a write".
            retValue = METHOD_WRITES[typeCode][methodCode];
        } catch (Exception e) {
            throw new EssException("Uncategorized_request",
               new Object[0],
               2, 5);
        }

        return retValue;
    }


    protected boolean isMethodAllowed(int reqCode) throws EssException  {
        // This always throws in this class.
        throw new EssException("Not_implemented",
               new Object[0],
               2, 5);
    }


    private static void resetTimer() {
        _start = new Date();
    }


    /**
     * _start must have been set by resetTimer first, or this throws a NullPointerException. The
     * returned difference is in milliseconds.
     */
    private static long printTimedMessage (String msgToPrint, boolean reset) {
        Date current = new Date();
        long secs = current.getTime() - _start.getTime();
        if (reset) resetTimer();

        return secs;
    }

    // ==================== Connection API ====================

    public void setConnectionParameter(String str1, String str2, String str3, String str4) throws EssException {
        // Every request array starts with the method ID and then the session ID, followed by the
        // arguments in order. 65845 is type 1, method 309.
        invokeMethod(new Serializable[] { _IID(65845), m_sessId, str1, str2, str3, str4 });
    }

    public String getAllConnectionParameters(String str1, String str2) throws EssException {
        return (String) invokeMethod(new Serializable[] { _IID(65846), m_sessId, str1, str2 });
    }





    // ==================== SESSIONPLUGIN - ESSMAIN API ====================

    /**
     * Gets the Ralnetia configuration values.
     *
     * @throws EssException the ralnetia exception
     */
    public Map<String,String> essMainGetRalnetiaConfigValues(long transactionToken) throws EssException {

        // Only the ID and session go into the request; transactionToken is not part of it.
        return (Map<String,String>) invokeMethod(
                new Serializable[] { _IID(65867),m_sessId});

    }



    /**
     * Gets the configuration values of an application.
     *
     * @param transactionToken the transaction token
     * @param appName the name of the application
     * @param requestedProperties a list of the requested properties
     * 
     * @throws EssException
     *
     * @return an array of EssAppConfig
     */
    public EssAppConfig[] essMainGetAppConfigValues (
        long transactionToken,
        String appName,
        String [] requestedProperties
    )
        throws EssException
    {
        EssAppConfig [] returnedArray = (EssAppConfig [])invokeMethod(
           new Serializable[] { _IID(65869), m_sessId,
              appName, requestedProperties
           });

        return returnedArray;
    }


    /**
     * Lists the existing aggregate views.
     * 
     * @param transactionToken
     * @param sortByMemberCounts
     * 
     * @throws EssException 
     * 
     * @return an array of EssAggregateView
     */

    public EssAggregateView [] essMainAsoListExistingAggregateViews (
        long transactionToken,
        boolean sortByMemberCounts
    )
        throws EssException
    {
        return (EssAggregateView[]) invokeMethod(
           new Serializable[] { _IID(65872), m_sessId,
                Boolean.valueOf(sortByMemberCounts)
           });
    }


    /**
     * Selects aggregate views using the given filter.
     * 
     * @param transactionToken
     * @param eFilter
     * 
     * @throws EssException
     *
     * @return an array of EssAggregateView
     */
    public EssAggregateView [] essMainAsoAggregateSelection (
        long transactionToken,
        EssAggregationFilter eFilter
    )
      throws EssException
    {
        return (EssAggregateView [])invokeMethod(
            new Serializable[] {_IID(65873), m_sessId, 
                eFilter});
    }


    /**
     * Builds aggregate views using the given filter.
     * 
     * @param transactionToken
     * @param aggFilter
     * 
     * @throws EssException
     */
    public void essMainAsoAggregateBuild (
        long transactionToken,
        EssAggregationFilter aggFilter
    )
      throws EssException
    {
        invokeMethod (
            new Serializable[] {
                _IID(65874), m_sessId, aggFilter});
    }


    /**
     * Clears the aggregates.
     * 
     * @param transactionToken
     * 
     * @throws EssException
     */
    public void essMainAsoClearAggregates (long transactionToken) throws EssException
    {
        invokeMethod (
            new Serializable[] {
                _IID(65875), m_sessId });
    }


    /**
     * Gets all smart lists.
     * 
     * @param transactionToken
     * 
     * @throws EssException
     * 
     * @return Array of EssSmartListProperties
     */
    public EssSmartListProperties [] essMainGetAllSmartLists(long transactionToken)
        throws EssException {
        return (EssSmartListProperties[])invokeMethod (
            new Serializable[] {
                _IID(65893), m_sessId });
    }
}
