package com.ralnetia.services.admin.server;

import java.io.IOException;

//---------------------------------------
//
// EssAPI class file
//
// Framework for communication between client and server
//
//---------------------------------------
public class EssAPI
{

    public EssAPI() {
    }

    // Setup the connection between a client and a server
    public static EssSession adNetConnect(String serverName, String applicationName, int portnumber) throws EssAPIException {
        EssSession essSession = null;
        try {
            essSession = new EssSession(serverName, applicationName, portnumber);
        }catch(IOException ioException) {
            throw new EssAPIException("Failed to create connection "+ioException.getMessage());
        }

        return essSession;
    }

    // Send a request to the server
    public static void adNetSendRequest(EssSession essSession, short request, short cryptFlags, int msgLen) throws EssAPIException {
        try{
            essSession.setRequest(request, cryptFlags, msgLen);
        }catch(IOException ioException) {
            throw new EssAPIException("Failed to send request "+ioException.getMessage());
        }
    }

    // Send the request data to the server
    public static void adNetSendData(EssSession essSession, byte[] data, short cryptFlag, short completeness) throws EssAPIException {
        try{
            essSession.setData(data, cryptFlag, completeness);
        }catch(IOException ioException) {
            throw new EssAPIException("Failed to send data "+ioException.getMessage());
        }

    }
    
    // Retreive a response from the server in response to the issued request
    public static int adNetReceiveResponse(EssSession essSession) throws EssAPIException {
        // -1 is never returned, since a failed read throws instead.
        int responseCode = -1;
        try {
            responseCode = essSession.getResponse();
        }catch(IOException ioException) {
            throw new EssAPIException("Failed to receive response "+ioException.getMessage());
        }
        return responseCode;
    }
    
    // Retrieve the data from the server related to the response 
    public static byte[] adNetReceiveData(EssSession essSession, short completeness) throws EssAPIException {
        // IO failures are not wrapped here; any EssAPIException comes straight from the session.
        return essSession.getData(completeness);
    }

    // Receive a disconnect response from the server
    public static int adNetReceiveDiscnResponse(EssSession essSession) throws EssAPIException{
        return EssAPI.adNetReceiveResponse(essSession);
    }

    // Send a response data to the server
    public static void adNetSendResponse(EssSession essSession, int responseCode, short cryptFlag) throws EssAPIException {
        try{
            essSession.setResponse(responseCode, cryptFlag);
        }catch(IOException ioException) {
            throw new EssAPIException("Failed to send response "+ioException.getMessage());
        }
    }
}
