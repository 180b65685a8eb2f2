package com.ralnetia.api.base;

/**
 * The one exception type of the API. The code is a category (IEssException.ERROR_*); an error
 * from the OLAP server also carries the server's own code and text as the native code and message.
 */
public class EssException extends Exception implements IEssException
{
    static final long serialVersionUID = 4470L;

    /**
     * This stays ERROR_UNCATEGORIZED unless a constructor or setCode supplies a category.
     */
    private int m_code = ERROR_UNCATEGORIZED;
    private String m_message;
    /**
     * The native fields stay zero and null unless the four-argument constructor, a setter or a
     * wrapped EssException fills them.
     */
    private int m_nativeCode;
    private String m_nativeMessage;

    public EssException( String message )
    {
        super( message );
        m_message = message;
    }

    public EssException( String message, int code )
    {
        this( message );
        m_code = code;
    }

    public EssException( int code, String message, int nativeCode, String nativeMessage )
    {
        this( message, code );
        m_nativeCode = nativeCode;
        m_nativeMessage = nativeMessage;
    }

    /**
     * Wraps another exception, keeping its message and, when it is an EssException, its codes.
     */
    public EssException( Exception ex )
    {
        this( ex.getMessage() );
        // Keeping the cause makes the original stack trace print with this exception.
        initCause( ex );
        if ( ex instanceof EssException )
        {
            EssException ee = (EssException)ex;
            m_code = ee.m_code;
            m_nativeCode = ee.m_nativeCode;
            m_nativeMessage = ee.m_nativeMessage;
        }
    }

    public int getCode()
    {
        return m_code;
    }

    public void setCode( int code )
    {
        m_code = code;
    }

    /**
     * Returns the field rather than the Throwable text, so a later setMessage also changes
     * toString.
     */
    public String getMessage()
    {
        return m_message;
    }

    public void setMessage( String message )
    {
        m_message = message;
    }

    public int getNativeCode()
    {
        return m_nativeCode;
    }

    public String getNativeMessage()
    {
        return m_nativeMessage;
    }

    public void setNativeCode( int nativeCode )
    {
        m_nativeCode = nativeCode;
    }

    public void setNativeMessage( String nativeMessage )
    {
        m_nativeMessage = nativeMessage;
    }
}
