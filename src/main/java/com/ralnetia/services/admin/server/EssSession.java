package com.ralnetia.services.admin.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Vector;

/**
 * Socket session with the security server that sends request tokens and reads response tokens.
 */
public class  EssSession extends Socket 
{
	private int  port  = 0;
	private String host = "";
	private String user = "";
	private EssHeader  requestHeader = null;
	private EssHeader responseHeader = null;
	private byte [] responseBytes = null;
    private int remainingArgs = 0;
    public Vector tokens = new Vector(); 
	/**
	 * setData keeps 16 bytes of each 2048-byte message out of the token budget, so header length
	 * plus tokens may use at most 2032.
	 */
	private static short  MAX_SIZE = 2048;
	/**
	 * A chunk descriptor takes 10 bytes: 2 each for type, length and dataType, plus 4 for
	 * dataSize.
	 */
	private static short  MIN_TOKEN_SIZE = 10;
	/**
	 * Read position in responseBytes; readResponse sets it back to 0.
	 */
	int m_offset = 0;

/**
 * This constructor creates a new security session associated with Host, User Name and Security 
 * Port.
 *
 * @param	host Host name
 * @param	user User name
 * @param	port Security port number
 */
	public EssSession(String host, String user, int port) throws IOException
	{
		// Nagle is turned off so each small message is sent at once.
		super(host, port);
		this.setTcpNoDelay(true);
		this.host = host;
		this.user = user;
		this.port = port;
	}


    // ---------------------------------------------------------
    // PUBLIC METHODS
    // ---------------------------------------------------------

    /**
     * Sets the security server request message header information. 
     *
     * @param	request     The  security server API code of the method address      
     * @param	nArgs       Number of Arguments to be sent out 
     *                      to the  Security Server
     * @param	loginId     Unique LoginId associated with the method
     */

    public void setRequest(short request, short nArgs, int  loginId) 
    	throws IOException {

	tokens.removeAllElements();

	// garbage collect
	requestHeader = null;

        remainingArgs = 0;
    	requestHeader = new EssHeader();
    	requestHeader.setRequestType(request);
    	requestHeader.setLoginid(loginId);
    	requestHeader.setNArgs(nArgs);

    	// A request without arguments is sent at once; otherwise it goes out when setData has
    	// added the last argument.
    	if (nArgs == 0)
    		this.flush();
    	else
    		remainingArgs = nArgs;
    }

    /**
     * Sets the security server response message header information. 
     *
     * @param	status      Status received back from the security server
     *                      API call. (Same set as for API Send routines)
     * @param	nArgs       Number of Arguments Expected to be received from the  Security Server
     *                      
     */

    public void setResponse(int  status, short nArgs) 
    	throws IOException {

	tokens.removeAllElements();

	// garbage collect
	requestHeader = null;

        remainingArgs = 0;
    	requestHeader = new EssHeader();
    	requestHeader.setNArgs(nArgs);
    	requestHeader.setStatus(status);

    	// Builds requestHeader as well, so a response is sent the same way as a request.
    	if (nArgs == 0)
    		this.flush();
    	else
    		remainingArgs = nArgs;

    }

    /**
     * Adds a data token to the request, splitting it into chunks when it does not fit
     * into one message, and sends the request once all arguments are set.
     *
     * @param	data    Binary data to be sent
     * @param	length  length of data in bytes 
     * @param	type    token type of the data
     * @throws IOException If and I/O error occurred     
     */

    public void setData(byte[] data, short length, short type) 
    	throws IOException {

	// Each token costs 4 bytes of type and length ahead of its data. length is a short, so a value
	// may hold at most 32763 bytes for realLen to stay positive.
	short realLen = (short) (4 + length);
	short bufSize = (short) (MAX_SIZE - 16 - requestHeader.getLength());
	short realType = type;
	int offset = 0;

	// A value that does not fit into an empty message is split. A type-13 descriptor carries the
	// real type and size, followed by type-13 pieces, one per message.
	if (realLen > (MAX_SIZE -16)) {
		// With fewer than 20 bytes left, the current message is sent first so the descriptor
		// starts a new one.
		if (bufSize < (MIN_TOKEN_SIZE * 2)) {
			this.sendContinuation();
			bufSize = (short) (MAX_SIZE -16);
		}

		// token type 13 marks a chunked value
		realType = (short) 13;	
		Chunk chunk = new Chunk();
		chunk.dataType = type;
		chunk.dataSize = length;

		chunk.length = (short) (MIN_TOKEN_SIZE - 4);
		chunk.type   = 13;

		requestHeader.incTokenCount(); 
		requestHeader.incLength((short) (chunk.length + 4)); 

		tokens.add(chunk);
		bufSize -= MIN_TOKEN_SIZE;
		Token token = null;	

		// Each piece fills its message apart from its own 4 bytes. Example: length 5000 with
		// getLength() at 0 gives a bufSize of 2022, pieces of 2018 and 2028 bytes, and a final
		// token of 954.
		while (realLen > bufSize) {

			short 
		    	    half = (short) (bufSize - 4);

		    	token = new Token();
		    	token.type   = realType;
		    	token.length   = half;
		    	token.data   = new byte[half];
		    	System.arraycopy(data, offset, token.data, 0, half); 

		    	offset += half;
	
			tokens.add(token);
			requestHeader.incTokenCount();
			requestHeader.incLength((short)(half + 4));
			this.sendContinuation();

		    	realLen -= half;
		    	length -= half;
			bufSize = (short) (MAX_SIZE - 16);
		}
	}
	
	// A value that fits an empty message but not the space left starts a new message.
	if (realLen > bufSize) {
		this.sendContinuation();
	}	

	boolean send = false;

	// A null array adds no token and sends the message at once.
	if (data == null) {
		send = true;
	} else {
		Token token = new Token();
		token.type   = realType;
		token.length   = length;
		token.data   = new byte[length];
		System.arraycopy(data, offset, token.data, 0, length); 

		tokens.add(token);
		requestHeader.incLength((short) (length + 4));
		requestHeader.incTokenCount();

	}

    	// send the request message
	remainingArgs--;
    	// The message is sent once every announced argument has been added.
    	if (remainingArgs == 0 || send)
    		this.flush();
    }

    /**
     * Reads status of response and prints the messages sent with it
     *
     * @return	<code>StatusCode</code> Status of Response returned by the  security Server
     * @throws IOException If and I/O error occurred            
     */
    public int  getResponse() 
    	throws IOException 
	{

	this.readResponse();

	// Type-200 message tokens at the front are printed and counted off, so remainingArgs then
	// holds the number of data tokens left for getData.
	remainingArgs = responseHeader.getNArgs(); 
	if (responseHeader.getLength() > 0) {

	// message tokens (type 200) come before the data tokens
	while (m_offset + 1 < responseBytes.length
		&& Utils.getShort(responseBytes[m_offset], responseBytes[m_offset + 1]) == 200) {
	
		Token token = this.readToken(200);

		if (token == null) 
			break;

		this.printMessage(token.data);

		remainingArgs--;
		}	
	} else {
		remainingArgs = 0;
	}

	return responseHeader.getStatus();

    }

    /**
     * Reads Binary Data Returned from the security server.
     *
     * @param     type Expected token type
     * @return    data Binary data of the next token
     * @throws    EssAPIException If the data can't be retrieved or has another type.
     */
    public byte []  getData(short type) 
    	throws EssAPIException 
   {
	// Returns null once all arguments are read, or when this message has no tokens left and no
	// continuation follows.
	if (remainingArgs == 0)
		return null;

	if (responseHeader.getNTokens() == 0) {
		if (responseHeader.getBCont()) {
			try {
				this.readResponse();
			} catch (IOException e) {
				throw new EssAPIException(e.getMessage());
			}
		} else {
			return null;
		}
	}	

	Token token = null;

	try {
		token = this.readToken(type);
	} catch (IOException e) {
		throw new EssAPIException(e.getMessage());
	}

	// A chunked value comes back with the descriptor's dataType, so it compares against the type
	// that was originally sent.
	if (token.type != type) {
		System.out.println(String.valueOf(token.type)+" "+type);
		throw new EssAPIException("Invalid type match");
	}
		
	if (remainingArgs > 0)
		remainingArgs--;

	return (token.data);
    }

    // ---------------------------------------------------------
    // PRIVATE METHODS
    // ---------------------------------------------------------
    private void flush() throws IOException {

	// Header and all queued tokens are sent in one write. The queue is then cleared, but the
	// header is kept so sendContinuation can reset it.
	ByteArrayOutputStream 
		nstream = new ByteArrayOutputStream();

	// write the header
	EssHeader header = this.requestHeader;
    	header.write(nstream);
	
	for (int i=0; i < tokens.size(); i++) {
		Token token = (Token) tokens.get(i);
		token.write(nstream);
	}

	// write to socket
	byte [] bytes = nstream.toByteArray();
	nstream.close();
    	OutputStream pout = this.getOutputStream();
	pout.write(bytes);
	pout.flush();

	tokens.removeAllElements();

    }

    /**
     * Marks the message as continued, sends it, and resets the header for the next part.
     */
    private void sendContinuation() throws IOException {
	requestHeader.setCont((short) 1);
	this.flush();
	requestHeader.reset();
    }
	

    private void readResponse() throws IOException {

    	InputStream pin = this.getInputStream();

	this.responseHeader = new EssHeader();
	responseHeader.read(pin);
	responseBytes = new byte[responseHeader.getLength()];
	// readFully blocks until the whole body of getLength() bytes has arrived.
	new DataInputStream(pin).readFully(responseBytes);

	m_offset = 0;

	if (tokens.size() != 0)
		tokens.removeAllElements();
    }

    /**
     * Reads the next token at m_offset, first reading a new message when the current body is used
     * up.
     */
    private Token readToken(int type) throws IOException {

// for now parse the bytes manually

	byte [] bytes = this.responseBytes;
	ByteArrayInputStream istream = new ByteArrayInputStream(bytes, m_offset, bytes.length - m_offset);

// reload the buffer if neccessary
	if (istream.available() == 0) {
		this.readResponse();
		istream = new ByteArrayInputStream(responseBytes);
	}


// look ahead and check to see if it's a chunk	
	Token token   = new Token();
	token.read(istream);

	// Type 13 starts a chunked value. reset() goes back to the stream's start offset so the
	// descriptor is read again as a Chunk; the pieces are then joined across continuation messages
	// until dataSize bytes are in.
	if (token.type == 13) {

// read in the chunk data
		istream.reset();
		Chunk chunk = new Chunk();
		chunk.read(istream);
	  	responseHeader.decNTokens();

// for each token, read bytes and stick into buffer
		ByteArrayOutputStream 
			ostream = new ByteArrayOutputStream();
	 	Token sub = new Token();
		sub.read(istream);
	  	responseHeader.decNTokens();
		int total = 0;
		while (sub.type == 13) {

			byte [] arr = new byte[sub.length];
			istream.read(arr);
			ostream.write(arr);	

			total += sub.length;
			m_offset += (4 + sub.length);

			if (total < chunk.dataSize 
			&& responseHeader.getBCont()
			&& responseHeader.getNTokens() <=0) {
				this.readResponse();
				istream = new ByteArrayInputStream(this.responseBytes);
				sub = new Token();
				sub.read(istream);
	  			responseHeader.decNTokens();
			} else {
				break;
			}
		}

		sub.type  = chunk.dataType;
		sub.data  = ostream.toByteArray();
		sub.length = (short) sub.data.length;
		return sub;
		
	} else {

    		byte [] buf = new byte [token.length];
    		istream.read(buf);
		token.data = buf;

	  	responseHeader.decNTokens();
		m_offset += (4 + token.length);
   		return token;

	}

    }

	private void printMessage(byte [] data)
	{

		EssNetMessage msg = EssNetMessage.create(data);
		System.out.println(msg.toString());
	}

	public class Token
	{
		public short type;
		public short length;
		public byte [] data;

		public void write(ByteArrayOutputStream o) throws IOException {

			o.write(Utils.getBytes(type));
			o.write(Utils.getBytes(length));
			o.write(data,0,length);
		}

		public void read(ByteArrayInputStream i) throws IOException {

		byte[] buf = new byte[2];

// read header from stream
		i.read(buf);
		type = Utils.getShort(buf);

		i.read(buf);
		length = Utils.getShort(buf);

		}

	}

	public class Chunk extends Token
	{
		public short dataType;
		public int dataSize;

		/**
		 * Writes no data bytes; length covers only dataType and dataSize.
		 */
		public void write(ByteArrayOutputStream o) throws IOException {


			o.write(Utils.getBytes(type));
			o.write(Utils.getBytes(length));
			o.write(Utils.getBytes(dataType));
			o.write(Utils.getBytes(dataSize));
		}

		public void read(ByteArrayInputStream i) throws IOException {

			super.read(i);		
			byte [] arr2 = new byte[2];
			i.read(arr2);
			dataType = Utils.getShort(arr2);

			byte [] arr4 = new byte[4];
			i.read(arr4);
			dataSize = Utils.getInt(arr4);
		}
		
	}

}
