/*
 * Builds and parses the fixed header of a network packet. write emits the header fields and then,
 * unless reset has cleared it, a request block. read decodes only the 16-byte header from a
 * stream. setRequestType starts the length and token count at the request block's size, and
 * callers then grow them with incLength and incTokenCount as they add content.
 */
package com.ralnetia.services.admin.server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class EssHeader {

	private short	packetType	= (short) 0xFF;
	private short		length		= 0;

	private int			status		= 0;
	private short		cont 		= 0;
	private short   reserved 	= 0;
	private short		nArgs		= 0;
	private short		nTokens		= 0;

	private Request request = new Request();

	/**
	 * Shared by all instances, and each Request copies it when the Request is created.
	 */
	private static short	maxSize	= 2048;		/* default is 2K */


	public static final short						PACKETHDRSIZE	= 16;
	public static final short						TOKENSIZE		= 4;

	public static final short						eSS_REQUEST_TSIZE	= 12;


	public EssHeader() { }

	/**
	 * Resets length to the request block size and the token count to one, dropping any earlier
	 * increments, so call it before adding further tokens.
	 */
	public void	setRequestType(short reqcode) 			{ request.reqcode = reqcode; length = eSS_REQUEST_TSIZE; nTokens = 1;}
	public void	setLoginid(int loginid)			{ request.loginid = loginid; }

	public void	setNArgs(short nArgs)			{ this.nArgs = nArgs;}
	public void	setStatus(int status)			{ this.status = status;}
	public void	setCont(short cont)				{ this.cont = cont;}

	public void	incTokenCount()					{ this.nTokens++;}
	/**
	 * Short compound addition wraps silently past 32767.
	 */
	public void incLength(short len) 			{ this.length+=len; }

	public short 	getLength()						{ return this.length; }
	public short 	getNArgs()						{ return this.nArgs; }
	public short 	getNTokens()					{ return this.nTokens; }
	/**
	 * True only for exactly 1; any other nonzero value reads as false.
	 */
	public boolean  getBCont()						{ if(this.cont == 1) return true; else return false; }

	public void decNTokens()					{ this.nTokens--;}
	public int	getStatus()						{ return status; }

	public void reset() {
		length	= 0;
		reserved = 0;
		cont = 0;
		nArgs	= 0;
		nTokens	= 0;
		status = 0;

		// With no request, write emits the header alone.
		request = null;
	}

	public void write(ByteArrayOutputStream out) throws IOException {

		Request requestTmp = null;

		byte [] bArr = Utils.getBytes(packetType);
		out.write(bArr);
		bArr = Utils.getBytes(length);
		out.write(bArr);
		bArr = Utils.getBytes(status);
		out.write(bArr);

		bArr = Utils.getBytes(cont);
		out.write(bArr);
		bArr = Utils.getBytes(reserved);
		out.write(bArr);

		bArr = Utils.getBytes(nArgs);
		out.write(bArr);
		bArr = Utils.getBytes(nTokens);
		out.write(bArr);

		if(request != null) {
			request.write(out);
		}

	}

	/**
	 * readFully blocks until all 16 bytes arrive or throws EOFException. Arguments evaluate left
	 * to right, so bytes 0-1 give packetType, 2-3 length, 4-7 status, 8-9 cont, 10-11 reserved,
	 * 12-13 nArgs and 14-15 nTokens.
	 */
	public void read(InputStream in) throws IOException {

		byte [] bArr = new byte[EssHeader.PACKETHDRSIZE];
		new DataInputStream(in).readFully(bArr);

		int index = 0;
		packetType = Utils.getShort(bArr[index++], bArr[index++]);
		length = Utils.getShort(bArr[index++], bArr[index++]);
		status = Utils.getInt(bArr[index++],bArr[index++],bArr[index++],bArr[index++]);

		cont = Utils.getShort(bArr[index++], bArr[index++]);
		reserved = Utils.getShort(bArr[index++], bArr[index++]);

		nArgs = Utils.getShort(bArr[index++], bArr[index++]);
		nTokens = Utils.getShort(bArr[index++], bArr[index++]);

	}


	private class Request {
		public short 	type		= (short) 0x64;
		public short		length		= (short) 0x0008;
		public short		reqcode		= (short) 0x00;
		public int loginid		= 0x00;

		public short  maxsize		= EssHeader.maxSize;

		public void write(ByteArrayOutputStream out) throws IOException {

			byte [] bArr = Utils.getBytes(type);
			out.write(bArr);
			bArr = Utils.getBytes(length);
			out.write(bArr);
			bArr = Utils.getBytes(reqcode);
			out.write(bArr);

			bArr = Utils.getBytes(loginid);
			out.write(bArr);

			bArr = Utils.getBytes(maxsize);
			out.write(bArr);

		}
	}

}
