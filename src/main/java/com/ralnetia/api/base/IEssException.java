package com.ralnetia.api.base;

public interface IEssException extends IRalneTiaObject {

    /**
     * Category codes returned by getCode, numbered 1 to 7. A new category needs an unused number.
     */
    int ERROR_OBJECT_NOT_FOUND          = 1;
    
    int ERROR_OBJECT_ALREADY_EXISTS     = 2;
    
    int ERROR_OBJECT_IS_CLOSED          = 3;
    
    int ERROR_NATIVE_FROM_OLAP_SERVER   = 4;
    
    int ERROR_UNCATEGORIZED             = 5;
    
    /**
     * This error code indicates that the session ID that was used is not valid.
     */
    int ERROR_INVALID_SESSION_ID        = 6;

    /**
     * This error code indicates that the new property value is the same as the old property value.
     */
    int ERROR_NEW_PROP_VALUE_SAME_AS_OLD = 7;
    
    /**
     * Category code, kept apart from the server's own code, which is read through getNativeCode.
     */
    int getCode();
    
    void setCode( int code );
    
    String getMessage();
    
    void setMessage( String message );
    
    /**
     * Use this method to retrieve the error code from the OLAP Server.
     * 
     * @return      upstream error code
     * @see         #ERROR_NATIVE_FROM_OLAP_SERVER ERROR_NATIVE_FROM_OLAP_SERVER
     **/
    int getNativeCode();
    
    /**
     * This method is similar to the getNativeCode method, however it returns an error
     * string from the OLAP Server.
     * 
     * @return      upstream error string
     **/
    String getNativeMessage();

    /**
     * This method sets the 'Native Code' value.
     *
     * @param       nativeCode The native code.
     */
    void setNativeCode( int nativeCode );

    /**
     * This method sets the 'Native Message' value.
     *
     * @param       nativeMessage The native message.
     */
    void setNativeMessage( String nativeMessage );
}
