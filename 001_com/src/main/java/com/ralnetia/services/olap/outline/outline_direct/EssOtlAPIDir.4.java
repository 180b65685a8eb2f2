/*
 * Runs outline member and attribute queries directly against the server over the connection's
 * network session, and frees or exports the member handles they produce. Most methods follow one
 * path: fetch the outline for the handle from the connection, require that it was opened as a
 * query, connect the session, send a request header followed by fields in a fixed order, receive
 * the response, check it for a server error, then read results in the exact order the server
 * writes them. Members read back are registered in the outline's member cache, and their hash keys
 * are handed to callers as member handles. Each session is disconnected and closed in a finally
 * block, so a failed query still releases it.
 */
package com.ralnetia.services.olap.outline.outline_direct;
import com.ralnetia.api.metadata.EssMemberProperties;
import com.ralnetia.api.metadata.EssVAValiditySet;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;
import com.ralnetia.services.olap.main.main_direct.EssUtilsDir;
import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssLocalQuery;
import com.ralnetia.services.olap.outline.EssOtlAttributeQuery;
import com.ralnetia.services.olap.outline.EssOtlFieldInfo;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlPredicate;
import com.ralnetia.services.olap.outline.EssOtlQueryError;
import com.ralnetia.services.olap.outline.EssOtlQueryMembersExResult;
import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedList;

public class EssOtlAPIDir implements Serializable
{
	
    /**
     * Sends one request for a batch of members, each with its own parent handle, and returns one
     * result per member in input order. paramMember and hParamParent must have the same length, or
     * at least hParamParent must be as long, because both are indexed by the same counter.
     */
    private static EssOtlQueryMembersExResult[] essOtlQueryMembersExDir(Connection connection, long hOutline, String outlineName,
                                                                   String[] paramMember, long[] hParamParent)
            throws EssMAPIException {
        String functionName = "EssOtlQueryMembersEx";
        int memberCount = paramMember.length;
        EssOtlQueryMembersExResult[] esoqr = new EssOtlQueryMembersExResult[memberCount];
        // Packet size for the batched request is two bytes per member plus two for the count;
        // three members give 2 + 2*3 = 8.
        int byteLen = 2 + 2 * memberCount;
        EssNetClient netClient = connection.getSession();
        try {
            EssOtlOutline outline = connection.getOutline(hOutline, functionName);
            // The outline check happens before any network traffic, so a non-query outline fails
            // without connecting.
            if (!outline.getIfOpenAsQuery()) {
                throw new EssMAPIException(1060068);
            }
            EssUtilsDir.otlCheckNull(connection, outlineName, functionName, 2);
            EssUtilsDir.otlCheckNull(connection, paramMember, functionName, 3);
            netClient.connect(connection.getServerName(), connection.getServerPort(), connection.getIfAppNative(), connection.getNativeCharset());
            // a single member uses the plain request, several members the batched one
            if (memberCount == 1) {
                netClient.adNetSendRequest(10804, 3, connection.getLoginID());
            } else {
                netClient.adNetSendRequest(10806, byteLen, connection.getLoginID());
                // Only the batched request carries the member count, sent as a short ahead of the
                // member and parent pairs.
                netClient.adNetSendData(new Short((short) memberCount), 3, 0);
            }
            for (int i = 0; i < memberCount; i++) {
                // Each parent handle is narrowed to int for the 4-byte field, so only its low 32
                // bits are sent.
                netClient.adNetSendData(new Integer((int) hParamParent[i]), 6, 4);
                netClient.adNetSendData(paramMember[i], 10, 0);
            }
            netClient.adNetSendData(outlineName, 10, 0);
            // The outline name goes last, after all member and parent pairs, and the response is
            // checked for an error before any result is read.
            netClient.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, netClient);
            
            for (int i = 0; i < memberCount; i++) {
                // For each requested member the server sends a return count and an error count,
                // then that many member structs and that many error triples; an array stays null
                // when its count is zero.
                int returnCount = (Integer) netClient.adNetReceiveData((short) 6);
                int errorCount = (Integer) netClient.adNetReceiveData((short) 6);
                long[] memHandles = null;
                EssOtlQueryError[] errors = null;
                if (returnCount > 0) {
                    memHandles = new long[returnCount];
                    for (int j = 0; j < returnCount; j++) {
                        EssOtlMbrItem mbrItem = (EssOtlMbrItem) netClient.adNetReceiveStruct((short) 90);
                        mbrItem.setReserved(1);
                        outline.otlAddMember(mbrItem);
                        // The member's hash key, taken after it is added to the outline cache, is
                        // the handle the caller later uses to look the member up or free it.
                        memHandles[j] = mbrItem.hashKey();
                        // A failure while resolving the unique name or member ID is ignored, so
                        // the member stays in the result with only the info the struct carried.
                        try {
                            EssOtlMemberInfo mbrInfo = mbrItem.getMbrInfo();
                            mbrInfo.setUniqueName(getMbrUniqueName(connection, outline, mbrItem));
                            mbrInfo.setMemberId(getMbrID(connection, outline, mbrItem));
                        } catch (EssMAPIException e) {
                        }
                    }
                }
                if (errorCount > 0) {
                    errors = new EssOtlQueryError[errorCount];
                    for (int j = 0; j < errorCount; j++) {
                        EssOtlQueryError error = new EssOtlQueryError();
                        error.setError(((Integer) netClient.adNetReceiveData((short) 6)).intValue());
                        error.setMbrName((String) netClient.adNetReceiveData((short) 10));
                        error.setErrorStr((String) netClient.adNetReceiveData((short) 10));
                        errors[j] = error;
                    }
                }
                // The result for member i holds whichever of handles and errors were non-empty;
                // both can be null for a member that matched nothing and raised no error.
                esoqr[i] = new EssOtlQueryMembersExResult(memHandles, errors);
            }
            
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            // Disconnect errors are ignored so that close always runs, including when the body
            // threw.
            try {
                netClient.reqDisconnect();
            } catch (IOException e) {
            }
            netClient.close();
        }
        return esoqr;
    }


    /**
     * Public entry for multi-member queries: splits the input into batches the server accepts, or
     * sends members one at a time to servers below version 725504, and joins the results into one
     * array parallel to paramMember.
     */
    public static EssOtlQueryMembersExResult[] essOtlQueryMembersEx(Connection connection, long hOutline, String outlineName,
                                                                 String[] paramMember, long[] hParamParent) throws EssMAPIException
  	{
    	// Batches are capped at 32767 members, the largest count that fits the positive range of
    	// the short sent as the member count.
    	int BATCH_SIZE = 32767;
    	EssOtlQueryMembersExResult otlMembers[] = new EssOtlQueryMembersExResult[paramMember.length];
    	
    	if (connection.getServerVersion() >= 725504)
    	{
    		int currIndex = 0;
    		// A do-while runs at least once, so an empty paramMember still sends one request with
    		// zero members and returns an empty array.
    		do
    		{
    			int batchSize = BATCH_SIZE;
    			// With 70000 members the batches are 32767, 32767 and 4466, starting at indexes 0,
    			// 32767 and 65534.
    			int actualArrayLength = paramMember.length - currIndex;
    			if (actualArrayLength > BATCH_SIZE)
    			{
    				batchSize = BATCH_SIZE;
    			}
    			else
    			{
    				batchSize = actualArrayLength;
    			}
    			
    			String paramMemberBatch[] = new String[batchSize];
    			long hParamParentBatch[] = new long[batchSize];
    			
    			System.arraycopy(paramMember, currIndex, paramMemberBatch, 0, batchSize);
    			System.arraycopy(hParamParent, currIndex, hParamParentBatch, 0, batchSize);
    			EssOtlQueryMembersExResult otlMembersBatch[] = essOtlQueryMembersExDir(connection, hOutline, outlineName, 
    																						paramMemberBatch, hParamParentBatch);
    			// Batch results are copied back at the same offset the batch was taken from,
    			// keeping the output aligned with paramMember.
    			System.arraycopy(otlMembersBatch, 0, otlMembers, currIndex, batchSize);
    			currIndex += batchSize;
    		} while (currIndex<paramMember.length);
    	}
    	else
    	{
    		for (int count=0; count<paramMember.length; count++)
    		{
    			//wrapping up each string and parent handle into a String array 
    			//and long array and passing it to the server method below.
    			String paramMemberBatch[] = new String[1];
    			long hParamParentBatch[] = new long[1];
    			paramMemberBatch[0] = paramMember[count];
    			hParamParentBatch[0] = hParamParent[count];
    			// Each single-member call returns a one-element array, and its only entry is
    			// stored at the member's own index.
    			otlMembers[count] = essOtlQueryMembersExDir(connection, hOutline, outlineName, 
    																						paramMemberBatch, hParamParentBatch)[0];
    		}
    	}
  		
  		return otlMembers;
  	}

  	/**
  	 * Answers the same query locally through an EssLocalQuery built from the connection, outline
  	 * handle and name, without this class's network code.
  	 */
  	public static EssOtlQueryMembersExResult essOtlQueryMembersExLocal(Connection connection, long hOutline, String outlineName,
                                                                 String paramGeneration, String paramMember, long hParamParent)
  									throws EssMAPIException
  	{
    	return new EssLocalQuery(connection, hOutline, outlineName).adQueryMembersEx(paramMember, hParamParent);
  	}

  	/**
  	 * Delegates to essOtlGetMemberFieldDir with the same arguments.
  	 */
  	public static EssOtlFieldInfo essOtlGetMemberField(Connection connection, long hOutline, long memberHandle, long field)
  									throws EssMAPIException
  	{
    	return essOtlGetMemberFieldDir(connection, hOutline, memberHandle, field);
  	}

  	/**
  	 * Local counterpart of essOtlGetMemberField, answered by an EssLocalQuery for the named
  	 * outline.
  	 */
  	public static EssOtlFieldInfo essOtlGetMemberFieldLocal(Connection connection, long hOutline, String outlineName, long memberHandle, long field)
  									throws EssMAPIException
  	{
    	return new EssLocalQuery(connection, hOutline, outlineName).adShrOtlGetMemberField(memberHandle, field);
  	}

  	/**
  	 * Turns a member handle into its name from the outline cache and forwards the query by name.
  	 */
  	private static long[] essOtlQueryMembersDir(Connection connection, long hOutline, long hMember, EssOtlPredicate predicate,
  								EssOtlMemberCounts memberCounts)
  									throws EssMAPIException
  	{	
        String functionName = "EssOtlQueryMembers";
        EssOtlOutline outline = connection.getOutline(hOutline, functionName);
        if (!outline.getIfOpenAsQuery()) {
            throw new EssMAPIException(1060068);
        }        
        String names = null;
        // A handle of zero or less, or one not found in the cache, leaves the name null, and the
        // by-name query receives null.
        if (hMember > 0) {
            EssOtlMbrItem mbrItem = outline.otlGetMember(hMember);
            if (mbrItem != null) {
                names = mbrItem.getMbrInfo().getMember();
            }
        }

        // The outline check above runs here as well, before delegating to
        // essOtlQueryMembersByName.
        return essOtlQueryMembersByName(connection, hOutline, names, predicate, memberCounts);

  	}

  	/**
  	 * Fetches the members matching a name and predicate from the server, registers each in the
  	 * outline cache and returns their handles.
  	 */
  	private static long[] essOtlQueryMembersByNameDir(Connection connection, long hOutline, String memberName, EssOtlPredicate predicate,
  								EssOtlMemberCounts memberCounts)
  									throws EssMAPIException
  	{
        String functionName = "EssOtlQueryMembersByName";
        long[] memHandles = null;
        try
        {
            EssOtlOutline outline = connection.getOutline(hOutline, functionName);
            if (!outline.getIfOpenAsQuery()) {
                throw new EssMAPIException(1060068);
            }      
            // The query info bundles name, predicate and counts for getSrvMbrs, which reads the
            // members from the server.
            EssOtlQueryInfo queryInfo = new EssOtlQueryInfo();
            queryInfo.setMemberName(memberName);
            queryInfo.setPredicate(predicate);
            queryInfo.setMemberCounts(memberCounts);
            EssOtlMbrItem[] mbrs = getSrvMbrs(connection, outline, queryInfo);
            // Handles are built only when members came back and the return count is non-zero;
            // otherwise the method returns null rather than an empty array.
            if (mbrs != null && mbrs.length != 0 && queryInfo.getMemberCounts().getReturnCount() != 0) {
                memHandles = new long[mbrs.length];
                for (int i = 0; i < mbrs.length; i++) {
                    outline.otlAddMember(mbrs[i]);
                    memHandles[i] = mbrs[i].hashKey();
                }
            }
            return memHandles;
        } catch (EssMAPIException e) {
            throw e;
        }
  	}

  	/**
  	 * Queries members by attribute and returns a two-element array: index 0 holds the member
  	 * handles, index 1 the validity set read for each member when the server sends one. Uses the
  	 * perspective message when a perspective descriptor or a validity set with a positive type is
  	 * given.
  	 */
  	private static Object[] essOtlQueryAttributesDir(Connection connection, long hOutline, EssOtlAttributeQuery pQueryCriteria,
            EssVAValiditySet validitySet, short perspectiveDesc, EssOtlMemberCounts outputCounts)
  									throws EssMAPIException
  	{
        boolean usePerspectiveList = false;
  	    String functionName = "EssOtlQueryAttributes";
        Object[] results = new Object[2] ;

        long[] resultMembers = null;
        EssVAValiditySet[] resultVValiditySets = null;

        // independent dimension ranges are sent as a member perspective,
        // with the independent members given by name
        if (validitySet != null
            && (validitySet.type > 0)
            && (validitySet.type == 2))
        {
        	// This rewrites the caller's validity set in place: type 2 becomes type 3 and
        	// indepMbrs is replaced by plain name strings, which the send loop later casts to
        	// String.
        	validitySet.type = 3;   	
        	String[] tmpIndepMbrs = null;
        	if (validitySet.indepMbrs != null 
        		&&  validitySet.indepMbrs.length > 0)
        	{
        		tmpIndepMbrs = new String[validitySet.indepMbrs.length];
        		for (int tt=0; tt<tmpIndepMbrs.length; tt++)
        		{
        			EssMemberProperties mbrProp = ((EssVAValiditySet.EssMemberPropertiesAndHandle)validitySet.indepMbrs[tt]).mbrProps;
        			// Members flagged non-unique send their unique name. Other members send
        			// their plain member name.
        			if (mbrProp.fNonUniqueName)
        				tmpIndepMbrs[tt] = mbrProp.szUniqueName;
        			else
        				tmpIndepMbrs[tt] = mbrProp.szMember;       			
        		}    	
        		validitySet.indepMbrs = tmpIndepMbrs;	
        	}
        	
        }
        
        // After that rewrite only types 3 or non-positive are accepted; any other positive type is
        // rejected before connecting.
        if (validitySet != null 
        	&&  validitySet.type > 0
        	&&  validitySet.type != 3)
        {
        	throw EssMAPIException.create("Unsupported_Perspective_Type");
        }

        
        // Perspective mode is chosen by a positive perspectiveDesc or by any validity set with a
        // positive type.
        if (0 < perspectiveDesc)
        {
            usePerspectiveList = true;
        }
        else if (validitySet != null 
        && validitySet.type > 0)
        {
        	usePerspectiveList = true;
        }
        
        // now submit request
        EssNetClient netClient = connection.getSession();
        try 
        {
            EssOtlOutline outline = connection.getOutline(hOutline, functionName);
            if (!outline.getIfOpenAsQuery()) 
            {
                throw new EssMAPIException(1060068);
            }

            // 11608 is the plain attribute-query message and 11780 the perspective one; the choice
            // also decides which extra fields are sent and read.
            int messageType = 11608;
            if (usePerspectiveList)
            {
                messageType = 11780;	//perspective message type
            }
            
            netClient.connect(connection.getServerName(), connection.getServerPort(),
                                   connection.getIfAppNative(), connection.getNativeCharset() );
                                   
            // do the sending
            short queryOperator = pQueryCriteria.getOperation();
            // Packet size counts the fields sent: 5 + 2 for operator 7, which has no attribute
            // value, and 7 + 2 otherwise; perspective mode adds 5 more.
            short packetSize = (short)((queryOperator == 7 ? 5 : 7) + 2);
            
            if (usePerspectiveList)
            {
                packetSize += 5;
                if (validitySet != null
                    && validitySet.type > 0)
                {
                	// Two more per independent member slot: 2 dimensions and 3 ranges add 2*2*3 =
                	// 12, so a non-7 operator in perspective mode gives 9 + 5 + 12 = 26.
                	packetSize += (short)(2 * validitySet.countOfIndepDims * validitySet.countOfIndepRanges);
                }
            }
            netClient.adNetSendRequest(messageType, packetSize, connection.getLoginID());
            
            netClient.adNetSendData(new Short((short) 92), 4, 2);
            
            
            String inputMemberToSend = null;
            
            // For a handle input the member is looked up in the cache; its unique name is sent
            // only when both the outline allows non-unique names and the member is flagged
            // non-unique, else its plain name.
            if (pQueryCriteria.getBInputMemberIsHandle() ) 
            {
                if (pQueryCriteria.getHMember() != 0)
                {
                    if (outline.otlGetMember(pQueryCriteria.getHMember()) != null)
                    {
                        EssOtlMemberInfo mbrInfo = outline.otlGetMember(pQueryCriteria.getHMember()).getMbrInfo();
                        
                        if (mbrInfo != null)
                        {
                            inputMemberToSend = 
                             (outline.getOutlineInfo().getIfNonUniqueName() && mbrInfo.getIfNonUniqueName()) ? 
                                    mbrInfo.getUniqueName() : mbrInfo.getMember();
                                    
                        }
                    }
                }
            }
            else
            {
                inputMemberToSend = pQueryCriteria.getMember();
            }

            // A handle of 0, an uncached handle, or a null or whitespace-only name all end here
            // with an exception, after the request header was already sent.
            if (inputMemberToSend == null 
                || inputMemberToSend.trim().length() == 0)
            {
                throw new EssMAPIException(1060014);
            }
            
            netClient.adNetSendData(inputMemberToSend, 10, 0);
            
            // Input type, output type and operator follow the member name as three shorts in this
            // order.
            netClient.adNetSendData(new Short(pQueryCriteria.getInputMemberType()), 4, 2);

            netClient.adNetSendData(new Short(pQueryCriteria.getOutputMemberType()), 4, 2);
            
            netClient.adNetSendData(new Short(queryOperator), 4, 2);
            
            // Operator and Value (Attribute Data) -----------
            if (queryOperator != 7)
            {
                // Operator 7 sends no value; any other operator needs an attribute, whose data
                // type, sent first, picks the encoding: 8 a double, 10 a string, 11 a date
                // narrowed to int, 9 a boolean.
                EssAttributeValue attrValIn = pQueryCriteria.getAttribute();
                
                if (attrValIn != null)
                {
                    short dataTypeTheType = attrValIn.getDataType();

                    netClient.adNetSendData(new Short(dataTypeTheType), 4, 2);
                        
                    // Send the right value now
                    switch (dataTypeTheType)
                    {
                    case 8:
                        netClient.adNetSendData(new Double(attrValIn.getDblData()), 8, 8);
                        break;
                    case 10:
                        netClient.adNetSendData(attrValIn.getStrData(), 10, 0);
                        break;
                    case 11:
                        netClient.adNetSendData(new Integer((int) attrValIn.getDtData()), 14, 4);
                        break;
                    case 9:
                        netClient.adNetSendData(attrValIn.getBoolData(), 9, 1);
                        break;
                    default:
                        // Any other data type aborts the request with an exception before the
                        // counts are sent.
                        throw new EssMAPIException(new EssMessage(1007128, 4));
                    } // switch
                }
                else
                {
                    throw EssMAPIException.create(
                               "Invalid_Attribute_Value_for_ESS_ALL_operation");
                }
            } // if operator
            
            int usReturnCount;
            int usStartPos = 0;
            
            // Without outputCounts the query starts at 0 and asks for up to 10000000 members;
            // given counts are narrowed from long to int.
            int usMaxCount = 10000000;
            if( outputCounts != null ) 
            {
                usStartPos = (int)outputCounts.getStart();
                usMaxCount = (int)outputCounts.getMaxCount();
            }

            // Start pos
            netClient.adNetSendData(new Integer(usStartPos), 6, 4);
                
            // Max count for return
            netClient.adNetSendData(new Integer(usMaxCount), 6, 4); 
                
            if (usePerspectiveList)
            {
                // The perspective block sends a flag for a positive perspectiveDesc, a false flag,
                // the independent dimension and range counts (0 without a validity set), then each
                // independent member name.
                netClient.adNetSendData((perspectiveDesc > 0 ? true : false), 9, 1);
                         
                netClient.adNetSendData( false, 9, 1 );
                int countOfIndepDims = validitySet != null ? validitySet.countOfIndepDims : 0 ;
                
                netClient.adNetSendData(new Integer(countOfIndepDims), 6, 4);
                         
                int countOfIndepRanges = validitySet != null ? validitySet.countOfIndepRanges : 0 ;
                 
                netClient.adNetSendData(new Integer(countOfIndepRanges), 6, 4);
                             
                // dump the IndepMbrs
                if (validitySet != null)
                { 
                    Object tmpMbr = null;
                    int len = validitySet.indepMbrs.length;
                    for (int k = 0; k < len; k++)
                    {
                        tmpMbr = validitySet.indepMbrs[k];
                        // A null independent member aborts the request with an exception.
                        if (tmpMbr == null)
                        {
                            throw EssMAPIException.create(1060158);
                        }
                        netClient.adNetSendData( (String)tmpMbr, 10, 0);
                    } // for
                }
                
                // send the AttributeDim name (or an empty string)
                String attrDimName = pQueryCriteria.getAttributeDimensionName();
                // A null attribute dimension name is sent as an empty string, so the field is
                // always present in perspective mode.
                if (attrDimName == null) attrDimName = "";
                netClient.adNetSendData( attrDimName, 10, 0 );
            }

            netClient.adNetReceiveResponse();

            // now retrieve the output
            EssMAPIDir.checkNetError(connection, netClient);
            
            // The response starts with the returned and total counts; the total can exceed the
            // returned count when start and max count limit the page.
            usReturnCount = (Integer)netClient.adNetReceiveData((short) 6);
            int usTotalCount = (Integer)netClient.adNetReceiveData((short) 6);

            // fill in the output counts
            if (outputCounts != null)
            {
                outputCounts.setReturnCount( usReturnCount );
                outputCounts.setTotalCount( usTotalCount );
            }
            
            boolean fRetIndepDimInfo     = false;
            boolean fRetValidityChecks   = false;

            if (usePerspectiveList)
            {
                // Only perspective responses carry these two flags, which say whether each member
                // is followed by an independent dimension member and a validity set.
                fRetIndepDimInfo = (Boolean) netClient.adNetReceiveData((short) 9);
                fRetValidityChecks = (Boolean) netClient.adNetReceiveData((short) 9);
            }

            long[] indepDimMembers = null;
            // With a zero return count both result arrays stay null.
            if (usReturnCount > 0)
            {
                resultMembers = new long [usReturnCount];
                resultVValiditySets = new EssVAValiditySet[usReturnCount];
                if (fRetIndepDimInfo)
                {
                    indepDimMembers = new long[usReturnCount];
                }

                for (int j = 0; j < usReturnCount; j++)
                {
                    // extract the OTLMemberInfo
                    EssOtlMbrItem mbrItem = new EssOtlMbrItem();
                    // Each member arrives as a member-info struct followed by its additional info,
                    // which must be read before anything that follows it.
                    mbrItem.setMbrInfo( (EssOtlMemberInfo) netClient.adNetReceiveStruct((short) 83) );
                    
                    otlGetSrvAdditionalMbrInfo(connection, outline, netClient, mbrItem);

                    outline.otlAddMember(mbrItem);
                    
                    resultMembers[j] = mbrItem.hashKey();

                    // The independent dimension member is read the same way and cached, but its
                    // handle is kept only in a local array.
                    if (fRetIndepDimInfo)
                    {
                        EssOtlMbrItem indepMbrItem = new EssOtlMbrItem();
                        indepMbrItem.setMbrInfo( (EssOtlMemberInfo) netClient.adNetReceiveStruct((short) 83) );
                        otlGetSrvAdditionalMbrInfo(connection, outline, netClient, indepMbrItem);
                        outline.otlAddMember(indepMbrItem);
                        indepDimMembers[j] = indepMbrItem.hashKey();
                    }

                    // When validity checks are not sent, the matching entry in the validity array
                    // stays null.
                    if (fRetValidityChecks)
                    {
                        resultVValiditySets[j] = essOtlGetValiditySet(connection, netClient, outline);
                    }
                }// for
            } // if returnCount>0
            
        } catch (IOException e) 
        {
            throw new EssMAPIException(e.getMessage());
        } finally 
        {
            try 
            {
                netClient.reqDisconnect();
            } catch (IOException e) 
            {
            }
            netClient.close();
        }

        // assign back the local handles to caller
        results[0] = resultMembers;
        // The caller reads index 0 as long[] and index 1 as EssVAValiditySet[].
        results[1] = resultVValiditySets;

        return results;
    }

  	/**
  	 * Reads the rest of a member's record from the stream into mbrItem, in the order the server
  	 * writes it: calc and last calc, alias tables, unique name, member ID, user attributes, names,
  	 * then fields present only from certain server versions. Skipping or reordering any read
  	 * shifts every value after it.
  	 */
  	private static void otlGetSrvAdditionalMbrInfo(Connection connection,
                                              EssOtlOutline outline,
                                              EssNetClient netClient,
                                              EssOtlMbrItem mbrItem) throws IOException, EssMAPIException
  	{
  			
  		int count;
  		String daStr;

  		//get the calc script
  		daStr = (String)netClient.adNetReceiveData((short) 10);
  		mbrItem.setCalc(daStr);

  		//get the last calc script
  		daStr = (String)netClient.adNetReceiveData((short) 10);
  		mbrItem.setLastCalc(daStr);

  		//now the number of OTLAliasArrayRecords
  		count = ((Integer)netClient.adNetReceiveData((short) 6)).intValue();
  		// The table count is stored first so getRecord can return a record for each index read
  		// below.
  		mbrItem.setNumOfAliasTables(count);

  		OtlAliasArrayRecord oaar;
  		for (int m=0; m<count; m++)
  		{
  			//defName
  			oaar = mbrItem.getRecord(m, true);
  			oaar.setDefName((String)netClient.adNetReceiveData((short) 10));
  			//number of OTLAliasRecords
  			int num = ((Integer)netClient.adNetReceiveData((short) 6)).intValue();
  			if (num != 0)
  			{
  				for ( int n=0; n<num; n++ )
  				{
  					// Java evaluates arguments left to right, so the first string read is passed
  					// first and the second string read is passed second.
  					oaar.addAliasRec((String)netClient.adNetReceiveData((short) 10), 
  										(String)netClient.adNetReceiveData((short) 10));
  				}
  			}//if
  		}

  		EssOtlMemberInfo mi = mbrItem.getMbrInfo();
  		// The unique name is first derived locally from the member item and may be replaced below
  		// by one sent by the server.
  		String uniqueName = getMbrUniqueName(connection, outline, mbrItem);
        mi.setUniqueName(uniqueName);
  		
  		// For share value 3 on newer servers an extra string follows; it is read in both branches
  		// to keep the stream aligned, even when it is discarded.
  		if ( (mi.getShare() == 3)
  			 && connection.getServerVirtualVersion() >= 3414056618754048L)
  		{
  			// the server sends a unique name; it is kept only when non-unique member names are disabled
  			if (!outline.isNonUniqueMemberNameEnabled())
            {
                uniqueName = (String)netClient.adNetReceiveData((short) 10);
                mi.setUniqueName(uniqueName);
  			}
  			else
  				netClient.adNetReceiveData((short) 10);
  		}
        
        // The member ID is derived after the unique name has been settled.
        String memberId = getMbrID(connection, outline, mbrItem);
        mi.setMemberId(memberId);
        
        //get the User Attributes now
  		count = ((Integer)netClient.adNetReceiveData((short) 6)).intValue();
  		
  		// An existing list is appended to; a new one is created only when there is at least one
  		// user attribute to add.
  		LinkedList userAttrList = mbrItem.getUserAttrList();
  		//count can be zero
  		if (userAttrList == null && count > 0)
  		{
  			userAttrList = mbrItem.createUserAttrList();
  		}
  		for (int f=0; f<count; f++)
  		{
  			String udString = (String)netClient.adNetReceiveData((short) 10);
  			userAttrList.add(udString);
  		}

  		//now get the aliases
  		count = ((Integer)netClient.adNetReceiveData((short) 6)).intValue();

  		mbrItem.getNameList();

  		for (int l=0; l<count; l++)
  		{
  			//get the name
  			String nameRecord = (String)netClient.adNetReceiveData((short) 10);
  			//get the isAlias flag
  			boolean isAlias = ((Boolean)netClient.adNetReceiveData((short) 9)).booleanValue();
  			// The alias table ID stays 0 if the value read is neither an Integer nor a Short.
  			int aliasTableID = 0;
  			//get the aliasTableID
  			Object obj = netClient.adNetReceiveData((short) 4);
  			//this could be cast into integer or short depending on the server
  			if (obj instanceof Integer)
  			{
  				Integer INT = (Integer)obj;
  				aliasTableID = INT.intValue();
  			}
  			else if (obj instanceof Short)
  			{
  				Short SHORT = (Short)obj;
  				aliasTableID = (int)SHORT.shortValue();
  			}

  			//IsInSmallAlias
  			boolean isInSmallAlias = true;
  			// Without a connection or on older servers no flag is read and the name counts as in
  			// the small alias table.
  			if ( connection != null && connection.getServerVirtualVersion() >= 3116312306188288L )
  				isInSmallAlias = ((Boolean)netClient.adNetReceiveData((short) 9)).booleanValue();

  			mbrItem.otlAddName(nameRecord, isAlias, aliasTableID, isInSmallAlias);

  		}
  		
        // Only members whose share value has bit 8 set carry an original member name.
        if ( connection != null && connection.getServerVersion() >= 589824)
        {
        	if ((mbrItem.getMbrInfo().getShare() & 8) != 0)
        		mbrItem.setOriginalMemberName((String) netClient.adNetReceiveData((short) 10));
        }
        
        if (connection != null && connection.getServerVersion() >= 602112)
        {
        	mbrItem.setAggLevelUsage((Short) netClient.adNetReceiveData((short) 4));
        	// The attach level arrives as a byte and is stored as a short, so a value read as -1
        	// stays -1.
        	mbrItem.setLinkedAttrAttachLevel((short) ((Byte)netClient.adNetReceiveData((short) 2)).byteValue());
        }
        
        if (connection != null && connection.getServerVersion() >= 602368)
        {
        	OTLMbrAttrMap otlMbrAttrMap = mbrItem.getOTLMbrAttrMap();
        	// The level-set flag is raised before the map level is stored, so the map is always
        	// marked as having a level here.
        	otlMbrAttrMap.m_attrdim.m_isLevelSet = true;
        	otlMbrAttrMap.m_attrdim.m_usMapLevel = (short) ((Byte)netClient.adNetReceiveData((short) 2)).byteValue();
        }
        // Servers at version 725248 or later append a format string and a member type byte.
        if (connection != null && connection.getServerVersion() >= 725248)
        {
        	String formatStr = (String) netClient.adNetReceiveData((short) 10);
        	
        	// an empty format string is stored as null
        	if(formatStr != null && formatStr.length() <= 0)
        	   formatStr = null;
        	   
        	mbrItem.setFormatString(formatStr);
        	mbrItem.setType((Byte)netClient.adNetReceiveData((short) 2));	
        }
  		return;
  	}

  	/**
  	 * Removes each handle from the outline's member cache; a null array is a no-op and no request
  	 * goes to the server.
  	 */
  	private static void essOtlFreeMembersDir(Connection connection, long hOutline, long[] memHandles)
  									throws EssMAPIException
  	{
        String functionName = "EssOtlFreeMembers";
        if (memHandles == null) {
            return;
        }
        EssOtlOutline outline = connection.getOutline(hOutline, functionName);
        for (int i = 0; i < memHandles.length; i++) {
            outline.otlRemoveMember(memHandles[i]);
        }
        return;
  	}

  	/**
  	 * Sends the single-member query and returns the rest of the response as raw bytes, without
  	 * parsing members or adding them to the outline cache.
  	 */
  	public static byte[] essOtlQueryMembersExAsByteArray(Connection connection, long hOutline, String outlineName,
                                                                 String paramMember, long hParamParent)
  									throws EssMAPIException
  	{
        String functionName = "EssOtlQueryMembersEx";
        short messageType = 10804;
        byte[] msgBytes = null;
        EssNetClient netClient = connection.getSession();
        try {
            EssOtlOutline outline = connection.getOutline(hOutline, functionName);
            if (!outline.getIfOpenAsQuery()) {
                throw new EssMAPIException(1060068);
            }

            netClient.connect(connection.getServerName(), connection.getServerPort(), connection.getIfAppNative(), connection.getNativeCharset());
            netClient.adNetSendRequest(messageType, 3, connection.getLoginID());
            netClient.adNetSendData(new Integer((int)hParamParent), 6, 4);
            netClient.adNetSendData(paramMember, 10, 0);
            netClient.adNetSendData(outlineName, 10, 0);
            netClient.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, netClient);
            
            // Everything after the error check is read in one call, so msgBytes holds exactly the
            // result section of the response.
            msgBytes = netClient.adNetReceiveRemainingDataInOneShot();
        }
        catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        }
        finally {
            try {
                netClient.reqDisconnect();
            } catch (IOException e) {
            }
            netClient.close();
        }
        return msgBytes;
  	}
}
