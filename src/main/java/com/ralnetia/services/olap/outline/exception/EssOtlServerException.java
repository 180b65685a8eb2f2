package com.ralnetia.services.olap.outline.exception;

import com.ralnetia.services.olap.main.EssMessage;

/**
 * Thrown by all the methods of the com.ralnetia.services.olap.outline package whenever the server detects an error
 */

public class EssOtlServerException extends EssOtlException
{
    static final long serialVersionUID = 5000L;
    public long code;
        public long level;
        public String msg;

    /**
     * Constructor for this class.
     * @param code native error code returned by server code
     * @param level  native error level of the server error
     * @param msg error message returned by the server.
     */
    public EssOtlServerException(long code,long level, String msg)
    {
			// The code is narrowed to int for the message lookup; the server text is passed along
			// as a fallback.
			super(EssMessage.getMsgForError((int)code,msg));
			this.code = code;
			this.level=level;
                        // server doesn't always return error number, string can be returned in some cases
                        if ((code>0) && (msg!=null) && (msg.startsWith("OLAP Error")==true))
                        {
                             // format the error for no. > 0 and  use that instead.
                             String tempStr = EssMessage.getMsgForError((int)code);
                             // Not a valid entry is improperly formatted, we get msg from server
                             if ((tempStr.startsWith("Not a valid entry"))==true)
                                this.msg  = msg;
                             else
                                this.msg = tempStr;
                        }
                        else
                           this.msg = msg;
    }

    /**
     * The code and level fields stay 0 when only a message is supplied.
     */
    public EssOtlServerException(String message)
    {
      super(message);
      this.msg = message;
    }

    public EssOtlServerException(long resid)
    {
			// The code and level fields stay 0; the same message is looked up twice, once for the
			// superclass and once for the field.
			super(EssMessage.getMsgForError((int)resid));
                        msg = EssMessage.getMsgForError((int)resid);
    }
    public EssOtlServerException(EssMessage essmsg)
    {
			// The code, level and message all come from the same EssMessage, so getErrorMessage
			// matches getMessage.
			super(essmsg.formatMessage());
			code = essmsg.getErrorNo();
			level=essmsg.getMsgLevel();
			msg = essmsg.formatMessage();
    }

    public String getErrorMessage()
    {
        return msg;
    }


}
