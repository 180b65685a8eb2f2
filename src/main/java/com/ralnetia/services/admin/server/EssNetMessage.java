/*
 * An exception that carries a server error code, a severity, a message and a detail string, either
 * set directly or decoded from a byte array by create.
 */
package com.ralnetia.services.admin.server;

public class EssNetMessage extends AdminServerException {
	
	private short severity = 0; 
	private int errorCode = 0;
	private String message = "";
	private String detail = "";
	
	/**
	 * Message severity levels.
	 */
	public static final short 						NET_MSG_NONE    = 0;
	public static final short 						NET_MSG_DEBUG	= 1;	// debug msg
	public static final short 						NET_MSG_INFO    = 2;	// informational message, not an error
	public static final short 						NET_MSG_WARNING	= 3;	// warning message
	public static final short 						NET_MSG_ERROR	= 4;	// error, operation not performed successfully
	public static final short 						NET_MSG_SILENT	= 5;
	public static final short 						NET_MSG_INTERNAL = 6;	// internal error
	public static final short 						NET_MSG_SERIOUS	= 7;	// serious error
	public static final short 						NET_MSG_FATAL	= 8;
	
	public EssNetMessage(String msg) {
		super(msg);
	}
		
	public EssNetMessage(int errCode, short severity, String msg, String detail) {
		super(msg);
		this.errorCode = errCode;
		this.severity = severity;
		this.message = msg;
		this.detail = detail;
	}

	/**
	 * Error code is in bytes 0-3 and severity in 4-5, then the message string starts at 6 with the
	 * detail string right after it. Adding length()+1 steps over the message and one terminator
	 * byte, so a message of "abc" puts the detail at index 10.
	 */
	public static EssNetMessage create(byte [] barr) {
		EssNetMessage netMsg = new EssNetMessage("");
		int index = 0;
		netMsg.errorCode = Utils.getInt(barr[index++], barr[index++], barr[index++], barr[index++]);
		netMsg.severity = Utils.getShort(barr[index++], barr[index++]);
		netMsg.message = Utils.getString(barr, index);
		index += (netMsg.message.length()+1);
		netMsg.detail = Utils.getString(barr, index);
		return netMsg;
	}

	/**
	 * Shows the message, then the code and severity; message "abc", code 42 and severity 4 give
	 * abc[42] [4].
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(String.valueOf(String.valueOf(message)));
		sb.append("[").append(errorCode).append("]").append(" [").append(severity).append("]");
		return sb.toString();
	}
}
