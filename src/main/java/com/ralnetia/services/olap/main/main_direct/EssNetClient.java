/*
 * Speaks a framed request/response protocol over one TCP socket. Outgoing packets are built in a
 * 2048-byte buffer as a header slot, a request record and typed tokens, each token being a 4-byte
 * prefix plus data; a header with the continue flag set tells the peer that more packets follow. A
 * typical exchange is connect, adNetSendRequest, one adNetSendData per argument (the last one
 * sends the packet), adNetReceiveResponse, then adNetReceiveData or adNetReceiveStruct per result.
 * Replies land in m_buf and are read through m_bis and m_instream. Message tokens update
 * m_lastMesg, and values split into type 13 pieces are joined into a fresh array that replaces
 * m_buf.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssMessageEx;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.Socket;

/* ------------------------------ */
/*        API NETWORKING          */
/* ------------------------------ */
public final class EssNetClient {

	/**
	 * Starting agent port for each new client; setAgentPort replaces it per instance.
	 */
	static int DEFAULT_AGENT_PORT = 1423;
  
  public static final short COPYBUFSIZE = 1000;

/*
 *
 * Constants
 */
  private static final int  MAXSIZE  = 2048;
  /**
   * Upper bound on read calls while gathering one header or body; a short read is followed by
   * Thread.yield, not a sleep.
   */
  private static final int NETRETRYCOUNT = 1000;
  /**
   * Milliseconds slept between failed connection attempts.
   */
  private static final int NETDELAY = 1000;
  /**
   * Total connection attempts; the exception from the last failed attempt is rethrown.
   */
  private static final int NETCONNECTRETRY = 5;

/*
 *
 * Members
 */
  private static Object sync = new Object();
  /**
   * Complete disconnect packet, built once by the static initializer; it stays null if building it
   * throws.
   */
  private static byte[] discdata;
  
  /**
   * Arguments still expected for the request being built. The value -1 means no count was given,
   * so adNetSendDataLocal never decrements it, and only a null value with datatype 0 sends the
   * packet.
   */
  private int           m_argsCount = -1;

  /**
   * Header of the outgoing packet; its length and token count grow as tokens are appended and are
   * reset after each send.
   */
  private EssNetPacketHeader m_header      = new EssNetPacketHeader();
  /**
   * Header of the packet most recently read. Its token count drops as tokens are consumed, and its
   * continue flag tells readers whether another packet must be fetched.
   */
  private EssNetPacketHeader m_receiveHeader  = new EssNetPacketHeader();
  /**
   * Token most recently read, reused by the receive methods; after reassembly its type is
   * overwritten with the chunk's real datatype.
   */
  private EssNetToken  m_lastToken  = new EssNetToken();
  private EssMessage m_lastMesg = new EssMessage();
  private EssNetRequest   m_req     = new EssNetRequest();

  private EssDataOutputStream   m_outstream;
  private EssDataInputStream    m_instream;

  /**
   * Outgoing buffer of MAXSIZE bytes: the header goes at the front and the request and tokens
   * after it, and writeTo sends everything written so far.
   */
  private EssByteArrayOutputStream m_bos = new EssByteArrayOutputStream(MAXSIZE);
  /**
   * Incoming buffer read by m_bis. Receive paths enlarge or swap it, so m_bis.setBuffer must
   * follow every replacement.
   */
  private byte[] m_buf = new byte[MAXSIZE];
  private EssByteArrayInputStream m_bis = new EssByteArrayInputStream(m_buf);

  private Socket        socket = null;
  /**
   * Set after a successful connect and cleared when a disconnect packet is sent, so
   * sendDisconnectRequest sends at most once per connection.
   */
  private boolean m_bConnected;
  private int m_port;
  private int m_agentPort = DEFAULT_AGENT_PORT;

  static {
	  // Encodes the disconnect header and request into discdata once, so disconnecting never
	  // touches m_header, m_req or the pending output.
	  try {
		  EssByteArrayOutputStream discbos = new EssByteArrayOutputStream();
		  EssDataOutputStream discosw = new EssDataOutputStream(discbos);
		  EssNetPacketHeader discHeader = new EssNetPacketHeader((short)0xff, EssNetRequest.REQUESTSIZE, 0, (short)0, (short)0, (short)0, (short)1);
		  EssNetRequest discReq = new EssNetRequest((short)100, (short)8, EssNetRequest.REQ_DISCONNECT, 0, EssNetRequest.MAX_REQUEST_SIZE);
		  discHeader.writeToDataStream(discosw);
		  discReq.writeToDataStream(discosw);
		  discdata = discbos.toByteArray();
	  } catch (IOException e){ System.out.println("Error creating EssNetClient. " +e); }
  }
  
/*
 *
 * Constructors
 */
  public EssNetClient() throws IOException {
    // Wraps the initial buffers so the streams can be used before connect; connect replaces them
    // through init.
    m_outstream = new EssDataOutputStream(m_bos);
    m_instream = new EssDataInputStream(m_bis);
  }

  void setAgentPort(int port){
	  m_agentPort = port;
  }
  
  public int getAgentPort(){
	  return m_agentPort;
  }

  Socket getSocket(){
    return socket;
  }
  
  /**
   * Opens the socket, retrying on failure, sets its options and resets per-connection state; a
   * later call replaces the earlier connection.
   */
  public void connect(String hostname, int port) throws IOException {
    int i;

    // A null or empty host or a non-positive port fails before any socket work, and message
    // 1042015 is left in m_lastMesg for callers.
    if (hostname == null || hostname.length() == 0 || port <= 0) {
      m_lastMesg= new EssMessage(1042015, 4, hostname, null);
      throw new IOException("Network error: " + "Cannot Locate Connect Information For " + "[" + hostname + "]" + "."); 
    }

    // On reconnect the old socket is closed first so it is not left open.
    if (m_bConnected) {
      if (socket != null)
        socket.close();
    }

    // Tries up to five times with a one-second sleep after each failure but the last, so a host
    // that never answers costs about four seconds of sleep before the exception is thrown. An
    // interrupt only cuts a sleep short.
    for (i=0; i<NETCONNECTRETRY; i++) {
      try {
        socket = new Socket(hostname, port);
        m_bConnected = true;
        break;
      }
      catch (IOException e) {
        if (i == NETCONNECTRETRY-1) {
          throw e;
        }
        try {
          Thread.sleep(NETDELAY);
        }
        catch (InterruptedException ie) {
          // ignore
        }
      }
    }

    // Nagle is off so small request packets leave at once, and linger is off so close returns
    // without waiting. Reads time out after 1,000,000 ms, about 16.7 minutes.
    socket.setTcpNoDelay(true);
    socket.setSoLinger(false, 0);
    socket.setSoTimeout(1000000);
	
    // Fresh buffers and headers drop any state left by a previous connection.
    init();
  }

  /**
   * Rebuilds every per-connection buffer, stream and protocol record; the streams must be
   * recreated with the arrays because they wrap them.
   */
  void init() {
    m_bos = new EssByteArrayOutputStream(MAXSIZE);
    m_buf = new byte[MAXSIZE];
    m_bis = new EssByteArrayInputStream(m_buf);
    m_outstream = new EssDataOutputStream(m_bos);
    m_instream = new EssDataInputStream(m_bis);
    m_outstream.reset();
    m_header = new EssNetPacketHeader();
    m_receiveHeader = new EssNetPacketHeader();
    m_lastToken = new EssNetToken();
    m_lastMesg = new EssMessage();
    m_req = new EssNetRequest();
  }

  /**
   * Any failure, including a socket that was never opened, is swallowed.
   */
  public void close() {
    try {
      socket.close();
    } catch (Exception e) {}
  }

/*
 *
 * Private methods
 */
  private int getPort() {
    // Falls back to m_port when the socket reports port 0.
    if (socket.getPort() == 0) 
      return m_port;
    else
      return socket.getPort();
  }


/*
 *
 * Public methods
 */

  public EssDataInputStream getDataInputStream() {
    // Reads from whatever array currently backs m_bis, so data that the receive methods reassemble
    // is seen without fetching the stream again.
    return m_instream;
  }

  public EssDataOutputStream getDataOutputStream() {
    return m_outstream;
  }

  /**
   * Returns only the current array; a later receive may replace m_buf, leaving a held reference
   * stale.
   */
  public byte[] getByteArrayInputStreamBuffer() {
    return m_buf;
  }

  public EssByteArrayInputStream getByteArrayInputStream() {
    return m_bis;
  }

  /**
   * Adopts a prebuilt header and takes its argument count as the number of arguments still
   * expected.
   */
  private void setHeader(EssNetPacketHeader header) {
    m_header = header;
    m_argsCount = m_header.getNoOfArgs();
  }

  /**
   * Body length is everything written after the header slot; the argument count is also stored as
   * the number still expected.
   */
  private void setHeader(int noofargs, int tokens) {
    m_header.setLength(m_outstream.count() - EssNetPacketHeader.PACKETHEADERSIZE);
    m_header.setNoOfArgs(noofargs);
    m_header.setTokens(tokens);
    m_argsCount = noofargs;
  }

  private void setReceiveHeader(EssNetPacketHeader receiveHeader) {
    m_receiveHeader  = receiveHeader;
  }

  private void setRequest(EssNetRequest req) {
    m_req  = req;
  }

  private void setRequest (int reqcode, int reqLoginid) {
    m_req.setReqCode(reqcode);
    m_req.setReqLoginid(reqLoginid);
  }

  EssNetRequest getRequest() {
    return m_req;
  }

  private EssNetPacketHeader getHeader() {
    return m_header;
  }

  public EssNetPacketHeader getReceiveHeader() {
    return m_receiveHeader;
  }

  private void setLastMesg(EssMessage lastMesg) {
    m_lastMesg = lastMesg;
  }

  public EssMessage getLastMesg() {
    return m_lastMesg;
  }

  private EssNetToken getLastToken() {
    return m_lastToken;
  }

  private void setLastToken(EssNetToken token) {
    m_lastToken = token;
  }

  /**
   * Writes the header and request from offset zero and sends the whole buffer; does nothing when
   * either record is missing.
   */
  private void sendRequest() throws IOException {
    OutputStream outputStream;

    if (m_header == null || m_req == null)
      return;

    m_outstream.mark(0);
    m_header.writeToDataStream(m_outstream);
    m_req.writeToDataStream(m_outstream);

    outputStream = socket.getOutputStream();
    m_bos.writeTo(outputStream);
    outputStream.flush();
  }

  /**
   * Gives the byte width of a value from its datatype code, used when a caller passes length 0.
   * Type 10 is a null-terminated string, so "abc" gives 4 and null gives 1. A byte array gives its
   * length, and any unlisted code gives 0.
   */
  private int getTokenLength(Serializable data, int datatype) {
    int length = 0;

    switch (datatype) {
      case 1:
      case 2:
      case 9:
        length = 1;
        break;
      case 3:
      case 4:
        length = 2;
        break;
      case 5:
      case 6:
      case 7:
      case 11:
      case 14:
        length = 4;
        break;
      case 8:
        length = 8;
        break;
      case 10:
      {
        if (data == null) {
          length = 1;
        }
        else if (data instanceof String) {
          length =((String)data).length() + 1;
        }
        else if (data instanceof byte[]) {
          length =((byte[])data).length;
        }
        break;
      }
      case 100:
        length = 12;
        break;
      default:
        break;
    }
    return length;
  }

/*
 *
 * Public methods
 */
  public void adNetSendRequest(int reqcode, int noofargs, int reqloginid) throws IOException {
    // Starts a packet: the request record goes right after the header slot, and the header records
    // its size with one token counted.
    m_req.setReqCode(reqcode);
    m_req.setReqLoginid(reqloginid);
    // Writing begins past the header slot, which protocolSend fills in later by marking back to
    // zero.
    m_outstream.mark(EssNetPacketHeader.PACKETHEADERSIZE);
    m_req.writeToDataStream(m_outstream);

    /* size field excludes header length */
    m_header.setLength(EssNetRequest.REQUESTSIZE);
    m_header.setNoOfArgs(noofargs);
    m_header.m_nTokens = 1;

    // A request with no arguments is sent at once with the continue flag cleared; otherwise the
    // argument count decides when adNetSendDataLocal sends it.
    if (noofargs == 0) {
      m_header.setCont(0); 
      protocolSend();
      m_header.reset();
    } else
      m_argsCount = noofargs;
  }

  /**
   * Declares how many tokens follow and restarts writing just after the header slot.
   */
  public void setArgsCount(int noofargs) {
    this.m_argsCount = noofargs;
    m_header.setNoOfArgs(noofargs);
    m_outstream.mark(EssNetPacketHeader.PACKETHEADERSIZE);
  }

  /**
   * Discards pending output and the input position, then sends the prebuilt disconnect packet, but
   * only while still connected.
   */
  public void sendDisconnectRequest() throws IOException {
    OutputStream outputStream;
    if (m_bConnected) {
      outputStream =  socket.getOutputStream();
		  m_bos.reset();
      m_instream.reset();
		  m_outstream.write(discdata);
      m_bos.writeTo(outputStream);
      outputStream.flush();
      m_bConnected = false;
    }
  }

  public boolean getIfConnected() {
    return m_bConnected;
  }

  /**
   * Appends raw bytes and sends the whole buffer, so anything written earlier is sent as well;
   * null or empty data sends nothing.
   */
  private void sendData(byte[] data) throws IOException {
 	  OutputStream outputStream;

    if (data == null|| data.length <= 0)
      return;

    m_outstream.write(data, 0, data.length);

    outputStream = socket.getOutputStream();
    m_bos.writeTo(outputStream);
    outputStream.flush();
  }

  public void adNetSendData(Serializable data, int datatype, int length) throws  IOException {
    adNetSendDataLocal(data, datatype, length);
  }

  /**
   * Appends one argument token, sending full packets as continuations along the way; each token
   * costs 4 bytes plus its data.
   */
  private void adNetSendDataLocal(Serializable data, int datatype, int length) throws IOException {

    int len = 0;
    int dataleft = 0;

    int actualLen;
    int offset = 0;
    short hugeType;

    EssNetToken token = new EssNetToken();
      
    // Null is encoded only for datatype 10, where it becomes a one-byte string; otherwise a null
    // value skips straight to the send check.
    if (data != null || datatype == 10)  {
      // For a counted request, a value beyond the declared count is refused.
      if (m_argsCount == 0)
        throw new IOException("Too many arguments supplied for this request");
      else {
        // A length of 0 means the length is derived from the datatype.
        actualLen = length;
        if (actualLen == 0)
          actualLen = getTokenLength(data, datatype);

        len = 4 + actualLen;
        // Room left in this packet's body: the buffer, less the header slot, less what the header
        // already counts.
        dataleft = MAXSIZE - EssNetPacketHeader.PACKETHEADERSIZE - m_header.m_Length;
        // A value that cannot fit even an empty packet is split. First comes a type 13 chunk
        // descriptor carrying the real datatype and the total size, then type 13 pieces, one per
        // packet. For example, a 5000-byte array gives len 5004.
        if (len > MAXSIZE - EssNetPacketHeader.PACKETHEADERSIZE) {
          // Fewer than 20 bytes cannot hold the descriptor and a piece header, so the current
          // packet is sent as a continuation first.
          if (dataleft < 20) {
            sendContinue(); 
            dataleft = MAXSIZE - EssNetPacketHeader.PACKETHEADERSIZE; 
          }

          hugeType = (short)datatype;
          datatype = 13;

          ESS_CHUNK_T chunk = new ESS_CHUNK_T(13, 6); 
          chunk.m_datatype = hugeType;
          chunk.m_datasize = actualLen;
          chunk.writeToDataStream(m_outstream);

          // The descriptor counts as a 10-byte token in the body length.
          m_header.m_Length += 10;
          m_header.m_nTokens++;

          dataleft -= 10;

          offset = 0;
          dataleft -= 10;

          // Each pass fills the rest of the packet with a 4-byte piece header and data, then sends
          // a continuation and starts an empty packet.
          while (len > dataleft) {
            dataleft -= 4;

            token.setType(13);
            token.setSize(dataleft);
            token.writeToDataStream(m_outstream);

            // Only byte arrays can be split; any other non-null value stops here with an
            // exception.
            if (data != null && data instanceof byte[]) 
              m_outstream.write ((byte[])data, offset, dataleft);
            else if (data != null)
              throw new IOException("Too large data not supported yet.");

            m_header.m_Length   += dataleft + 4;
            m_header.m_nTokens++;

            // offset walks through the array and actualLen shrinks by each piece, so len is
            // recomputed for the next comparison.
            offset    += dataleft;
            actualLen -= dataleft;
            sendContinue(); 

            dataleft = MAXSIZE - EssNetPacketHeader.PACKETHEADERSIZE;
            len = 4 + actualLen;

            m_outstream.reset();
            m_outstream.mark(EssNetPacketHeader.PACKETHEADERSIZE);
            m_header.reset();
          }
          // The remainder that fits is written below as one more type 13 piece.
          datatype = 13;
        }								
        else {            
          // A value that fits an empty packet but not the current one forces a continuation first.
          if (len > dataleft)
            sendContinue(); 
        }
        
        token.setType(datatype);
        token.setSize(actualLen);

        // Pieces, raw bytes and structures (type 50) are written as a token header plus raw bytes
        // from offset; other types use the token's own encoding.
        if (datatype == 12 || datatype == 13 || datatype == 50)  {
          token.writeToDataStream(m_outstream);
          if (actualLen > 0)
            m_outstream.write((byte[])data, offset, actualLen);
        }
        else 
          token.writeTokenAndData(m_outstream, data);

        /* for variable data only */
        m_header.m_Length   += actualLen + 4;
        m_header.m_nTokens += 1;

        // Only a counted request uses up a slot.
        if (m_argsCount != -1) 
          m_argsCount--;
        
      }
    }

    // The packet goes out when the last declared argument is written, or when a caller passes null
    // with datatype 0 to end an uncounted request.
    if ((data == null && datatype == 0) || m_argsCount == 0) {
      m_header.setCont(0); 
      protocolSend();
      m_header.reset();
    }
  }

  /**
   * Encodes the structure through EssNetToken.writeStruct and sends the bytes as a datatype 50
   * token of exact length.
   */
  public void adNetSendStruct(Serializable structure, int structureType) throws IOException {
    byte[] data = EssNetToken.writeStruct(structureType, structure);
    adNetSendData(data, 50, data.length);
  }

  /**
   * Sends what is buffered with the continue flag set. It then resets the buffer to just past the
   * header slot and clears the header for the next packet.
   */
  private void sendContinue() throws IOException {
    m_header.setCont(1); 
    m_outstream.mark(0);
    m_header.writeToDataStream(m_outstream);
    protocolSend();
    m_outstream.reset();
    m_outstream.mark(EssNetPacketHeader.PACKETHEADERSIZE);
    m_header.reset();
  }

  public void adNetSendHugeData(byte[] data, short datatype) throws IOException {

    adNetSendHugeDataLocal(data, datatype);
  }

  /**
   * Sends a whole request carrying one large byte array. The buffer is cleared and the request
   * rewritten after the header slot. The array is split into type 13 pieces when it cannot fit one
   * packet, and the final packet is always sent with the continue flag cleared.
   */
  private void adNetSendHugeDataLocal(byte[] data, short datatype) throws IOException {

    int len = 0;
    int dataleft = 0;

    int actualLen;
    int offset = 0;
            
    m_outstream.reset();
    m_outstream.mark(EssNetPacketHeader.PACKETHEADERSIZE);

    m_req.writeToDataStream(m_outstream);

    EssNetToken token = new EssNetToken();

    if (data != null) {
      actualLen = data.length;

      len = 4 + actualLen;
      dataleft = MAXSIZE - EssNetPacketHeader.PACKETHEADERSIZE - m_header.m_Length;
      if (len > MAXSIZE - EssNetPacketHeader.PACKETHEADERSIZE) {
        if (dataleft < 20) {
          sendContinue(); 
          dataleft = MAXSIZE - EssNetPacketHeader.PACKETHEADERSIZE; 
        }
  
        ESS_CHUNK_T chunk = new ESS_CHUNK_T(13, 6); 
        chunk.m_datatype = datatype;
        chunk.m_datasize = actualLen;
        chunk.writeToDataStream(m_outstream);
  
        m_header.m_Length += 10;
        m_header.m_nTokens++;
  
        dataleft -= 10;
  
        offset = 0;

        // Same splitting as adNetSendDataLocal: each packet carries a 4-byte piece header and
        // dataleft minus 4 bytes of data.
        while (len > dataleft) {
          dataleft -= 4;
  
          token.setType(13);
          token.setSize(dataleft);
          token.writeToDataStream(m_outstream);
  
          m_outstream.write(data, offset, dataleft);
  
          m_header.m_Length += dataleft + 4;
          m_header.m_nTokens++;
  
          offset += dataleft;
          actualLen -= dataleft;
          sendContinue(); 
  
          dataleft = MAXSIZE - EssNetPacketHeader.PACKETHEADERSIZE;
          len = 4 + actualLen;
  
        }
        datatype = 13;
      }
      else {
        if (len > dataleft)
          sendContinue(); 
      }

      // The final part goes out as type 13 if the array was split, or under the caller's datatype
      // if it fit.
      token.setType(datatype);
      token.setSize(actualLen);
      token.writeToDataStream(m_outstream);

      if (actualLen > 0)
        m_outstream.write(data, offset, actualLen);

      /* for variable data only */
      m_header.m_Length   += actualLen + 4;
      m_header.m_nTokens++;

    }
    m_header.setCont(0);
    protocolSend();
  }

  /**
   * Writes the header at the front of the buffer, sends everything written and resets the buffer;
   * nothing is sent while the buffer position is zero.
   */
  private void protocolSend() throws IOException {
    m_outstream.mark(0);
    m_header.writeToDataStream(m_outstream);

     OutputStream outputStream;
     if (m_bos.getPos() > 0) {
       outputStream = socket.getOutputStream();
       m_bos.writeTo(outputStream);
       outputStream.flush();
     }
    m_outstream.reset();
  }

  /**
   * Puts the error number in the header status and the token count as the arguments expected; with
   * zero tokens the response goes out at once.
   */
  public void adNetSendResponse(int errorNo, int tokenCount) throws IOException {
    m_header.setStatus(errorNo);
    m_header.setNoOfArgs(tokenCount);
    m_argsCount = tokenCount;

    if (tokenCount == 0) 
      protocolSend();
  }

  /**
   * Reads one reply, with every continuation packet, into m_buf, then consumes the leading message
   * tokens. It disconnects and returns the error number of any message at level 4 or above, else
   * it returns 0.
   */
  private int receiveResponse() throws IOException {
    int r;

    InputStream inputStream = socket.getInputStream();
    int bytes_read=0;

    /* Store the header information */
    for (r=0; r < NETRETRYCOUNT; r++) {
      // A read may return fewer bytes than asked, so the header is gathered over up to
      // NETRETRYCOUNT calls. End of stream (-1) stops early, and the short count then raises the
      // timeout error.
      int n = inputStream.read(m_buf, bytes_read, EssNetPacketHeader.PACKETHEADERSIZE - bytes_read);
      if (n < 0)
        break;
      bytes_read += n;
      if (bytes_read >= EssNetPacketHeader.PACKETHEADERSIZE)
        break;
      Thread.yield();
    }
    if (bytes_read < EssNetPacketHeader.PACKETHEADERSIZE)
      throw new IOException("Network error: " + "The client or server timed out waiting to receive" + " data using TCP/IP." + "Check network connections.  Increase the NetRetryCount and/or NetDelay values" + " in the RALNETIA.CFG file. Update this file on both client and server.  Restart the client and try again.");

    // The header sits at the start of m_buf, so the stream is rewound before decoding it.
    m_bis.reset(0);

    m_receiveHeader.readFromDataStream(m_instream);


    /* Check the header for empty message */
    if  (m_receiveHeader == null)
      throw new IOException("receiveresponse : Corrupt input stream. ");

    int size = m_receiveHeader.getLength();

    if (size < 0)
      throw new IOException("receiveresponse : Corrupt input stream. ");

    // An empty body returns 0 without reading any token.
    if (size == 0)
      return(0);

    byte[] b;

    // A body larger than the buffer forces a new array of exact size; only the header bytes are
    // copied, since the body has not been read yet.
    if (size > m_buf.length - EssNetPacketHeader.PACKETHEADERSIZE) {
       b = m_buf;
       m_buf = new byte[size + EssNetPacketHeader.PACKETHEADERSIZE];
      System.arraycopy(b, 0, m_buf, 0, EssNetPacketHeader.PACKETHEADERSIZE);
      m_bis.setBuffer(m_buf);
    }

    bytes_read = 0;
    
    // Body bytes land right after the header, so m_bis offsets match the packet layout.
    for (r=0; r < NETRETRYCOUNT; r++) {
      int n = inputStream.read(m_buf, EssNetPacketHeader.PACKETHEADERSIZE + bytes_read, size - bytes_read);
      if (n < 0)
        break;
      bytes_read += n;
      if (bytes_read >= size)
        break;
      Thread.yield();
    }

    if (bytes_read < size)
      throw new IOException("Network error: " + "The client or server timed out waiting to receive" + " data using TCP/IP." + "Check network connections.  Increase the NetRetryCount and/or NetDelay values" + " in the RALNETIA.CFG file. Update this file on both client and server.  Restart the client and try again.");

    size += EssNetPacketHeader.PACKETHEADERSIZE;

    // Continuation packets are read header by header. A nonzero status aborts, and each body is
    // appended after what m_buf already holds, growing it as needed, while the token counts are
    // summed.
    if (m_receiveHeader.getCont() != 0) {
      EssNetPacketHeader tmpHeader = new EssNetPacketHeader();

      /* Read the rest of the message if packet is to be continued */
      byte[] tmpbuf = new byte[EssNetPacketHeader.PACKETHEADERSIZE];

      EssByteArrayInputStream tmpBis = new EssByteArrayInputStream(tmpbuf);

      EssDataInputStream tmpInstream = new EssDataInputStream(tmpBis);
    
      do {

        inputStream.read(tmpbuf, 0, EssNetPacketHeader.PACKETHEADERSIZE);
        tmpHeader.readFromDataStream(tmpInstream);

        if (tmpHeader.getStatus() != 0) {
          m_receiveHeader.setStatus(tmpHeader.getStatus());
          throw new IOException("receiveresponse : Corrupt input stream. Error: " + tmpHeader.getStatus());
        }

        short contSize = tmpHeader.getLength();

        if (contSize < 0)
          throw new IOException("receiveresponse : Corrupt input stream. ");

        if (size + contSize > m_buf.length) {
          b = m_buf;
          m_buf = new byte[size + contSize];
          System.arraycopy(b, 0, m_buf, 0, size);
        }

        inputStream.read(m_buf, size, contSize);
        m_receiveHeader.setTokens(m_receiveHeader.getTokens() + tmpHeader.getTokens());
        tmpInstream.reset();
        size += contSize;
      } while (tmpHeader.getCont() != 0);
			
      // m_bis is pointed at the joined buffer and limited to the bytes actually received.
      m_bis.setBuffer(m_buf);
      m_bis.setCount(size);
      tmpInstream.close();
    }
    // Tokens 200 and 201 carry server messages; they are consumed here so that callers start at
    // the first data token.
    m_lastToken.readFromDataStream(m_instream);

    while (m_lastToken != null && (m_lastToken.getType() == 200 || m_lastToken.getType() == 201)) {
      if (m_lastToken.getType() == 200) {    
        m_receiveHeader.decrementTokens();
        m_lastMesg =(EssMessage) m_lastToken.readData(m_instream);
      }
      else if (m_lastToken.getType() == 201) {
        m_receiveHeader.decrementTokens();
        // An extended message is turned into text and copied into the existing m_lastMesg.
        EssMessageEx emsgex = (EssMessageEx)m_lastToken.readData(m_instream);
        String msg = emsgex.adBuildMessageEx();
        m_lastMesg.setErrorNo(emsgex.getMessageNo());
        m_lastMesg.setMsgLevel(emsgex.getSeverityLevel());
        m_lastMesg.setMessage(msg);
      }

      // Level 4 or above ends the session: a disconnect is sent and the message's error number is
      // returned.
      if (m_lastMesg.getMsgLevel() >= 4)  {
        sendDisconnectRequest();
        return m_lastMesg.getErrorNo();
      }
      m_lastToken.readFromDataStream(m_instream);
    }
    return(0);
  }

  /**
   * Receives the next reply packet through receiveResponse2.
   */
  public int adNetReceiveResponse() throws IOException {
    return receiveResponse2();
  }

  /**
   * Reads a single packet without following continuations and consumes the leading message tokens.
   * Later readers fetch the next packet themselves when the header's tokens run out and its
   * continue flag is set.
   */
  private int receiveResponse2() throws IOException {
    int r;

    m_receiveHeader.getCont();

    InputStream inputStream = socket.getInputStream();

    int bytes_read=0;

    /* Store the header information */
    for (r=0; r < NETRETRYCOUNT; r++) {
      int n = inputStream.read(m_buf, bytes_read, EssNetPacketHeader.PACKETHEADERSIZE - bytes_read);
      if (n < 0)
        break;
      bytes_read += n;
      if (bytes_read >= EssNetPacketHeader.PACKETHEADERSIZE)
        break;
      Thread.yield();
    }

    if (bytes_read < EssNetPacketHeader.PACKETHEADERSIZE)
      throw new IOException("Network error: " + "The client or server timed out waiting to receive" + " data using TCP/IP." + "Check network connections.  Increase the NetRetryCount and/or NetDelay values" + " in the RALNETIA.CFG file. Update this file on both client and server.  Restart the client and try again.");

    m_bis.reset(0);

    m_receiveHeader.readFromDataStream(m_instream);

    /* Check the header for empty message */
    if  (m_receiveHeader == null)
      throw new IOException("receiveresponse : Corrupt input stream. ");

    // The length is a short, so one packet body holds at most 32767 bytes; a negative value is
    // rejected.
    short size = m_receiveHeader.getLength();

    if (size < 0)
      throw new IOException("receiveresponse : Corrupt input stream. ");

    if (size == 0) 
      return 0;

    byte[] b;

    if (size > m_buf.length - EssNetPacketHeader.PACKETHEADERSIZE) {
      b = m_buf;
      m_buf = new byte[size + EssNetPacketHeader.PACKETHEADERSIZE];
      System.arraycopy(b, 0, m_buf, 0, EssNetPacketHeader.PACKETHEADERSIZE);
      m_bis.setBuffer(m_buf);
    }

    bytes_read = 0;
    
    for (r=0; r < NETRETRYCOUNT; r++) {
      int n = inputStream.read(m_buf, EssNetPacketHeader.PACKETHEADERSIZE + bytes_read, size - bytes_read);
      if (n < 0)
        break;
      bytes_read += n;
      if (bytes_read >= size)
        break;
      Thread.yield();
    }
    if (bytes_read < size)
      throw new IOException("Network error: " + "The client or server timed out waiting to receive" + " data using TCP/IP." + "Check network connections.  Increase the NetRetryCount and/or NetDelay values" + " in the RALNETIA.CFG file. Update this file on both client and server.  Restart the client and try again.");

    m_lastToken.readFromDataStream(m_instream);

    while (m_lastToken != null && (m_lastToken.getType() == 200 || m_lastToken.getType() == 201)) {
      if (m_lastToken.getType() == 200) {    
        m_receiveHeader.decrementTokens();
        m_lastMesg =(EssMessage) m_lastToken.readData(m_instream);
      }
      else if (m_lastToken.getType() == 201) {
        m_receiveHeader.decrementTokens();
        EssMessageEx emsgex = (EssMessageEx)m_lastToken.readData(m_instream);
        String msg = emsgex.adBuildMessageEx();
        m_lastMesg.setErrorNo(emsgex.getMessageNo());
        m_lastMesg.setMsgLevel(emsgex.getSeverityLevel());
        m_lastMesg.setMessage(msg);
      }

      if (m_lastMesg.getMsgLevel() >= 4) {
        sendDisconnectRequest();
        return m_lastMesg.getErrorNo();
      }
      m_lastToken.readFromDataStream(m_instream);
    }
    // The last token read was a data token; stepping back its 4-byte header lets the next reader
    // decode it again.
    m_bis.setPos(m_bis.getPos() - 4);
    return(0);

  }

  /**
   * With errorCheck, a severe message, a nonzero header status or an I/O failure becomes an
   * EssMAPIException, with code -1 for the I/O case. Without it, the raw receiveResponse2 result
   * is returned.
   */
  private int receiveResponse3(boolean errorCheck ) throws  EssMAPIException, IOException {
    int status = 0;
    if (errorCheck) {
      try {
        int code = receiveResponse2();
        if (code != 0 && m_lastMesg != null) {
          throw new  EssMAPIException(m_lastMesg.getMessage(), m_lastMesg.getErrorNo());
        }

        status = m_receiveHeader.getStatus();
        if (status != 0) {
          throw new EssMAPIException(EssMessage.getMsgForError(status), status);
        }
      }
      catch (IOException e) {
        throw new EssMAPIException(e.getMessage(), -1);
      }
    }
    else {
      status = receiveResponse2();
    }
    return status;
  }

  /**
   * Consumes message tokens, then joins the type 13 pieces already in m_buf into a new array of
   * the same length. It appends the unread tail and swaps the array in, with the token type set to
   * the chunk's datatype.
   */
  private int adNetReceiveHugeDataOrg(int expectedDataType) throws IOException {
    int size = 0;

    byte[] b = m_buf;
    int basepos = m_bis.getPos();

    ESS_CHUNK_T chunk = null;

    while (m_lastToken != null && (m_lastToken.getType() == 200  || m_lastToken.getType() == 201)) {
      if (m_lastToken.getType() == 200) {
        m_receiveHeader.decrementTokens();
        m_lastMesg =(EssMessage)m_lastToken.readData(m_instream);
      }
      else if  (m_lastToken.getType() == 201) {
        m_receiveHeader.decrementTokens();
        EssMessageEx emsgex =(EssMessageEx)m_lastToken.readData(m_instream);
        String msg = emsgex.adBuildMessageEx();
        m_lastMesg.setErrorNo(emsgex.getMessageNo());
        m_lastMesg.setMsgLevel(emsgex.getSeverityLevel());
        m_lastMesg.setMessage(msg);
      }

      if (m_lastMesg.getMsgLevel() >= 4) {
        sendDisconnectRequest();
        return m_lastMesg.getErrorNo();
      }
      m_lastToken.readFromDataStream(m_instream);
    }
    byte[] nbuf = null;

    if (m_lastToken.getType() == 13) {
      chunk = new ESS_CHUNK_T(m_lastToken.getType(), m_lastToken.getSize());
      chunk.readDataFromStream(m_instream);

      // An expected type of 0 accepts any datatype.
      if (expectedDataType != 0 && expectedDataType != chunk.m_datatype)
        throw new IOException("Invalid structure type.  An application" + " protocol error might exist between server and" + " client processes.");
    }

    if (chunk == null) {
      if (expectedDataType != 0 && expectedDataType != m_lastToken.getType())
        throw new IOException("Invalid structure type.  An application" + " protocol error might exist between server and" + " client processes.");
    }
    else {
      nbuf = new byte[m_buf.length];
      m_lastToken.readFromDataStream(m_instream);
      size = 0;
      if (m_lastToken.getType() == 13) {
        while (m_lastToken.getType() == 13) {
          // Copies piece after piece until the buffer has no bytes left.
          System.arraycopy(m_buf,m_bis.getPos(), nbuf, size, m_lastToken.getSize());
          size += m_lastToken.getSize();
          m_bis.setPos(m_bis.getPos() + m_lastToken.getSize());

          if ( m_bis.available() <= 0)
            break;
          m_lastToken.readFromDataStream(m_instream);
        }

        int remain =0;

        // The tail starts 4 bytes back, so the token header just read is kept for the next reader.
        if (m_lastToken.getType() != 13) {
          remain = m_bis.getCount() - m_bis.getPos() + 4;
          System.arraycopy(m_buf, m_bis.getPos() - 4, nbuf, size, remain);
        }
        m_buf = nbuf;
        m_bis.setBuffer(m_buf);
        m_bis.setPos(0);
        m_bis.setCount(size + remain);
        m_lastToken.setType(chunk.m_datatype);
      }
    }
    return 0;
  }
			
  
  public int adNetReceiveHugeData(int expectedDataType) throws IOException {
    return adNetReceiveHugeDataLocal(expectedDataType);
  }

  /**
   * Reads the next data token, fetching a new packet when the current one is used up and
   * continued. It returns the number of bytes joined for a chunked value, or 0 otherwise.
   */
  private int adNetReceiveHugeDataLocal(int expectedDataType) throws IOException  {

    int noofread = 0;
    byte[] data = null;
    
    EssNetToken token = new EssNetToken();

    // No tokens left and no continuation means there is nothing more to read.
    if (m_receiveHeader.m_nTokens == 0) 
      if (m_receiveHeader.getCont() == 0)
        return 0;

      else {
        receiveResponse2();
      }

    m_receiveHeader.m_nTokens--;

    token.readFromDataStream(m_instream);

    ESS_CHUNK_T chunk = null;

    if (token.getType() == 13) {
      chunk = new ESS_CHUNK_T(m_lastToken.getType(), m_lastToken.getSize());
      chunk.readDataFromStream(m_instream);

      if (expectedDataType != 0 && expectedDataType != chunk.m_datatype)
        throw new IOException("Invalid structure type.  An application" + " protocol error might exist between server and" + " client processes.");

      // Starts with a MAXSIZE array that growBuffer enlarges as pieces arrive.
      if (chunk.m_datasize > 0)
        data = new byte[MAXSIZE];

      token.readFromDataStream(m_instream);
        
      while (token.getType() == 13) {
        // Each piece's size is checked against the bytes left in m_buf before copying.
        int tokenSize = checkBufferedLength(token.getSize());
        data = growBuffer(data, noofread, noofread + tokenSize);
        m_instream.read(data, noofread, tokenSize);

        noofread += tokenSize;

        m_receiveHeader.m_nTokens--;

        // Stops when this packet still holds other tokens, when no packet follows, or when the
        // declared size is reached; otherwise the next packet is fetched and its first token read.
        if ((m_receiveHeader.m_nTokens > 0) ||  (m_receiveHeader.getCont() == 0) || (noofread >= chunk.m_datasize))
          break;
        receiveResponse2();
        token.readFromDataStream(m_instream);
      }

      int remain = 0;

      // When the chunk is complete and tokens remain, the rest of the packet body is appended
      // after the data so later reads find the following tokens. The body ends at getLength plus
      // the header size, so remain is that end minus the current position.
      if (m_receiveHeader.hasTokens() == true && noofread == chunk.m_datasize)  {
        remain = checkBufferedLength(m_receiveHeader.getLength() - m_bis.getPos() + EssNetPacketHeader.PACKETHEADERSIZE);
        data = growBuffer(data, noofread, noofread + remain);
        System.arraycopy(m_buf,m_bis.getPos(), data, noofread, remain);
      }
      // The joined array becomes m_buf, so m_instream reads the value and any appended tokens from
      // position 0.
      m_buf = data;
      m_bis.setBuffer(m_buf);
      m_bis.setPos(0);
      m_bis.setCount(noofread + remain);
      m_lastToken.setType(chunk.m_datatype);

      /* already prepared for byteswap */
      m_instream.setSwap(false);
      return noofread;
    }

    if (expectedDataType != 0 && expectedDataType != token.getType()) 
      throw new IOException("Invalid structure type.  An application" + " protocol error might exist between server and" + " client processes.");
			 
      /* already prepared for byteswap */
    m_instream.setSwap(false);
    return 0;
  }

  public Object adNetReceiveData(short expectedDataType) throws IOException {
    return adNetReceiveDataLocal(expectedDataType);
  }

  /**
   * Rejects a length that is negative or longer than what remains of m_buf after the current
   * position. For example, with a 2048-byte m_buf at position 2000, 48 passes and 49 throws.
   */
  private int checkBufferedLength(int length) throws IOException {
    if (length < 0 || length > m_buf.length - m_bis.getPos())
      throw new IOException("receiveresponse : Corrupt input stream. ");
    return length;
  }

  /**
   * Returns the array unchanged if it already holds the required bytes. Otherwise it allocates the
   * larger of required and twice the old size and copies the first used bytes. For example, 2048
   * bytes with 2000 used and 2600 required gives 4096 with 2000 copied.
   */
  private static byte[] growBuffer(byte[] data, int used, int required) {
    if (data != null && required <= data.length)
      return data;
    int newLength = (data == null) ? required : Math.max(required, data.length * 2);
    byte[] grown = new byte[newLength];
    if (data != null && used > 0)
      System.arraycopy(data, 0, grown, 0, used);
    return grown;
  }



  /**
   * Returns the next data value of the reply, or null when no tokens and no continuation remain.
   * Message tokens met on the way update m_lastMesg, and one at level 4 or above disconnects and
   * throws its text.
   */
  private Object adNetReceiveDataLocal(short expectedDataType) throws IOException {
    int noofread = 0;
    byte[] data = null;
    Object ret = null;

    boolean haschunk = false;
    while (!haschunk) {
      // A used-up packet with the continue flag set is replaced by the next one; an error code or
      // nonzero status from that fetch is thrown.
      if (m_receiveHeader.hasTokens() == false) {
        /* already prepared for byteswap */
        if (m_receiveHeader.getCont() == 0) 
          return ret;
        int errcode = receiveResponse2();
        if (errcode != 0 || m_receiveHeader.getStatus() != 0)
          throw new IOException("Protocol error. Error: " + m_receiveHeader.getStatus());
      }

      /* already prepared for byteswap */
      m_lastToken.readFromDataStream(m_instream);
      m_receiveHeader.decrementTokens();

      if (m_lastToken.getType() == 200) {
        m_lastMesg =(EssMessage) m_lastToken.readData(m_instream);
        if (m_lastMesg.getMsgLevel() >= 4) {
          sendDisconnectRequest();
          throw new IOException(m_lastMesg.getMessage());
        }
      }
      else if (m_lastToken.getType() == 201) {
        EssMessageEx emsgex =(EssMessageEx) m_lastToken.readData(m_instream);
        String msg = emsgex.adBuildMessageEx();
        m_lastMesg.setErrorNo(emsgex.getMessageNo());
        m_lastMesg.setMsgLevel(emsgex.getSeverityLevel());
        m_lastMesg.setMessage(msg);
        if (m_lastMesg.getMsgLevel() >= 4) {
          sendDisconnectRequest();
          throw new IOException(m_lastMesg.getMessage());
        }
      }
      else {
        haschunk = true;
        break;
      }
    }

    ESS_CHUNK_T chunk = null;

    // A chunked value is joined across packets as in adNetReceiveHugeDataLocal, then decoded from
    // the joined buffer with the real datatype and the joined size.
    if (m_lastToken.getType() == 13) {
      chunk = new ESS_CHUNK_T(m_lastToken.getType(), m_lastToken.getSize());
      chunk.readDataFromStream(m_instream);

      if (expectedDataType != 0 && expectedDataType != chunk.m_datatype) {
        // A type mismatch records message 1040004 at level 6 before throwing.
        m_lastMesg = new EssMessage(1040004, 6);
        throw new IOException("Invalid structure type.  An application" + " protocol error might exist between server and" + " client processes.");
      }

      // A declared size of -1 leaves data null until growBuffer allocates it for the first piece.
      if (chunk.m_datasize != -1)
        data = new byte[MAXSIZE];

      m_lastToken.readFromDataStream(m_instream);

      while (m_lastToken.getType() == 13) {
        int tokenSize = checkBufferedLength(m_lastToken.getSize());
        data = growBuffer(data, noofread, noofread + tokenSize);
        m_instream.read(data, noofread, tokenSize);
        noofread += tokenSize;
        m_receiveHeader.decrementTokens();

        if (m_receiveHeader.getTokens() > 0 || m_receiveHeader.getCont() == 0 || noofread >= chunk.m_datasize)
          break;
        if (receiveResponse2() != 0 || m_receiveHeader.getStatus() != 0)
          throw new IOException("Protocol error");
        m_lastToken.readFromDataStream(m_instream);
      }

      int remaining = 0;
      if (m_receiveHeader.hasTokens() == true && noofread == chunk.m_datasize)  {
        remaining = checkBufferedLength(m_receiveHeader.getLength() - m_bis.getPos() + EssNetPacketHeader.PACKETHEADERSIZE);
        data = growBuffer(data, noofread, noofread + remaining);
        System.arraycopy(m_buf,m_bis.getPos(), data, noofread, remaining);
      }
      m_buf = data;
      m_bis.setBuffer(m_buf);
      m_bis.setPos(0);
      m_bis.setCount(noofread + remaining);
      // The token now describes the joined value, so readData decodes it as the original datatype.
      m_lastToken.setType(chunk.m_datatype);
      m_lastToken.setSize(noofread);
      return m_lastToken.readData(m_instream);
    }

    // An unchunked value is decoded in place from m_buf.
    if (expectedDataType != 0 && expectedDataType != m_lastToken.getType())  {
      m_lastMesg = new EssMessage(1040004, 6);
      throw new IOException("Invalid structure type.  An application" + " protocol error might exist between server and" + " client processes.");
    }
    return m_lastToken.readData(m_instream);
  }

  public byte[] adNetReceiveStringAsByteArray(short expectedDataType) throws IOException {
    return receiveStringAsByteArray(expectedDataType);
  }

  /**
   * Follows the same flow as adNetReceiveDataLocal, but only for type 10, and the token type is
   * forced to 101 before decoding so the string arrives as a byte array.
   */
  private byte[] receiveStringAsByteArray(short expectedDataType) throws IOException {
    if (expectedDataType != 10)
      throw new IOException("Only string datatype can be retrieved as byte array.");
    int noofread = 0;
    byte[] data = null;
    byte[] ret = null;

    boolean haschunk = false;
    while (!haschunk) {
      if (m_receiveHeader.hasTokens() == false)  {
        /* already prepared for byteswap */
        if (m_receiveHeader.getCont() == 0) 
          return ret;
        int errcode = receiveResponse2();
        if (errcode != 0 || m_receiveHeader.getStatus() != 0)
          throw new IOException("Protocol error. Error: " + m_receiveHeader.getStatus()); 
      }

      /* already prepared for byteswap */
      m_lastToken.readFromDataStream(m_instream);

      m_receiveHeader.decrementTokens();

      if (m_lastToken.getType() == 200) {
        m_lastMesg =(EssMessage)m_lastToken.readData(m_instream);
        if (m_lastMesg.getMsgLevel() >= 4) {
          sendDisconnectRequest();
          throw new IOException(m_lastMesg.getMessage());
        }
      }
      else if  (m_lastToken.getType() == 201) {
        EssMessageEx emsgex =(EssMessageEx)m_lastToken.readData(m_instream);
        String msg = emsgex.adBuildMessageEx();
        m_lastMesg.setErrorNo(emsgex.getMessageNo());
        m_lastMesg.setMsgLevel(emsgex.getSeverityLevel());
        m_lastMesg.setMessage(msg);

        if (m_lastMesg.getMsgLevel() >= 4) {
          sendDisconnectRequest();
          throw new IOException(m_lastMesg.getMessage());
        }
      }
      else  {
        haschunk = true;
        break;
      }
    }
    ESS_CHUNK_T chunk = null;

    if (m_lastToken.getType() == 13) {
      chunk = new ESS_CHUNK_T(m_lastToken.getType(), m_lastToken.getSize());
      chunk.readDataFromStream(m_instream);

      if (expectedDataType != 0 && expectedDataType != chunk.m_datatype) { 
        m_lastMesg = new EssMessage(1040004, 6);
        throw new IOException("Invalid structure type.  An application" + " protocol error might exist between server and" + " client processes.");
      }


      if (chunk.m_datasize != -1)
        data = new byte[MAXSIZE];

      m_lastToken.readFromDataStream(m_instream);

      while (m_lastToken.getType() == 13) {
        int tokenSize = checkBufferedLength(m_lastToken.getSize());
        data = growBuffer(data, noofread, noofread + tokenSize);
        m_instream.read(data, noofread, tokenSize);
        noofread += tokenSize;
        m_receiveHeader.decrementTokens();
  
        if (m_receiveHeader.getTokens() > 0 || m_receiveHeader.getCont() == 0 || noofread >= chunk.m_datasize)
          break;

        if (receiveResponse2() != 0 || m_receiveHeader.getStatus() != 0)
          throw new IOException("Protocol error");
        m_lastToken.readFromDataStream(m_instream);
      }

      int remaining = 0;
      if (m_receiveHeader.hasTokens() == true && noofread == chunk.m_datasize) {
        remaining = checkBufferedLength(m_receiveHeader.getLength() - m_bis.getPos() + EssNetPacketHeader.PACKETHEADERSIZE);

        data = growBuffer(data, noofread, noofread + remaining);
        System.arraycopy(m_buf,m_bis.getPos(), data, noofread, remaining);
      }
      m_buf = data;
      m_bis.setBuffer(m_buf);
      m_bis.setPos(0);
      m_bis.setCount(noofread + remaining);
      // The cast below relies on readData returning a byte array for type 101.
      m_lastToken.setType(101);
      m_lastToken.setSize(noofread);
      return (byte[])m_lastToken.readData(m_instream);
    }

    if (expectedDataType != 0 && expectedDataType != m_lastToken.getType()) { 
      m_lastMesg = new EssMessage(1040004, 6);
      throw new IOException("Invalid structure type.  An application" + " protocol error might exist between server and" + " client processes.");
    }
    m_lastToken.setType(101);
    return (byte[])m_lastToken.readData(m_instream);
  }

  /**
   * Receives a structure without passing a connection to the decoder.
   */
  public Object adNetReceiveStruct(short structureType) throws IOException {
    return adNetReceiveStruct(structureType, null);
  }

  /**
   * Receives a type 50 token, then reads two swap-safe shorts from the decoded position; the first
   * is the structure type.
   */
  public Object adNetReceiveStruct(short structureType, Connection conn) throws IOException {
    short firstType=0;
    short secondType=0;
    Short obj = (Short) adNetReceiveData((short)0x32);
    if (obj == null)
      return null;
    else {
      firstType = m_instream.readSwapsafeShort();
      secondType = m_instream.readSwapsafeShort();

      // Types 0x55 and 0x58 are swapped, as are 0x56 and 0x59, before comparing, so a received
      // 0x55 matches a caller asking for 0x58.
      if (firstType == 0x55) 
        firstType = 0x58;
      else if (firstType == 0x58)
        firstType = 0x55;

      if (firstType == 0x56)
        firstType = 0x59;
      else if (firstType == 0x59)
        firstType = 0x56;

      // Only a match decodes the structure from m_instream; any other type records message 1040004
      // and throws.
      if (firstType == structureType)
        return EssNetToken.readStruct(m_instream, firstType, conn);
      else {
        m_lastMesg= new EssMessage(1040004, 6);
        throw new IOException("Invalid structure type.  An application protocol error might exist between server and client processes.");
      }
    }
  }

  /**
   * When connected, sends the disconnect packet and waits for its reply; a severe message or
   * nonzero status becomes an EssMAPIException. When not connected it does nothing.
   */
  public void reqDisconnect() throws IOException, EssMAPIException {
    if (getIfConnected()) {
      int status = 0;
      sendDisconnectRequest();
      if (receiveResponse2() != 0 && m_lastMesg != null) 
        throw new  EssMAPIException(m_lastMesg.formatMessage(), m_lastMesg.getErrorNo());
      status = m_receiveHeader.getStatus();
      if (status != 0)
        throw new EssMAPIException(EssMessage.getMsgForError(status), status);
    }
  }

  /**
   * Builds one packet from the current header, request and data, plus a disconnect packet. It then
   * opens up to 100 new connections to the local host on getPort(), each sending the packet,
   * reading the reply tokens as strings, sending the disconnect and closing. Afterwards it blocks
   * for one byte from standard input, and any exception is printed, not thrown.
   */
  private void sendTestSpeedRequest(byte[] data) throws IOException {
    try {
      if (m_header == null || m_req == null)
        return;

      EssByteArrayOutputStream bos = new EssByteArrayOutputStream();
      EssDataOutputStream eos = new EssDataOutputStream(bos);

      m_header.writeToDataStream(eos);
      m_req.writeToDataStream(eos);

      if (data != null && data.length > 0)
        eos.write(data, 0, data.length);

      byte[] packet = bos.toByteArray();

      // bos is reset so the disconnect packet is captured on its own, without the request bytes.
      bos.reset();

      EssNetPacketHeader discHeader = new EssNetPacketHeader((short)0xff, EssNetRequest.REQUESTSIZE, 0, (short)0, (short)0, (short)0, (short)1);
      EssNetRequest discReq = new EssNetRequest((short)100, (short)8, EssNetRequest.REQ_DISCONNECT, 0, EssNetRequest.MAX_REQUEST_SIZE);
      discHeader.writeToDataStream(eos);
      discReq.writeToDataStream(eos);

      byte[] disconnPacket = bos.toByteArray();

      Socket threadSocket;

      long starttime = System.currentTimeMillis();
      byte[] buf = new byte[300];
      int x=0;

      while (true) {
        if (x >= 100)
          break;

        threadSocket = new Socket(InetAddress.getLocalHost(), getPort());
        threadSocket.setTcpNoDelay(false);

        OutputStream outputStream = threadSocket.getOutputStream();
        InputStream inputStream = threadSocket.getInputStream();

        outputStream.write(packet);
        outputStream.flush();
				
        inputStream.read(buf, 0, EssNetPacketHeader.PACKETHEADERSIZE);

        EssByteArrayInputStream bis = new EssByteArrayInputStream(buf);
        EssDataInputStream dis = new EssDataInputStream(bis);

        EssNetPacketHeader rcvHeader = new EssNetPacketHeader();
        rcvHeader.readFromDataStream(dis);

        // A nonzero status or an empty body ends the loop early.
        if (rcvHeader.getStatus() != 0)
          break;

        if (rcvHeader.getLength() == 0) {
          break;
        }
        inputStream.read(buf, EssNetPacketHeader.PACKETHEADERSIZE, rcvHeader.getLength());

        /* read Token and data */
        String str[] = new String[rcvHeader.getTokens()];

        EssNetToken token = new EssNetToken();

        for (int y=0; y < rcvHeader.getTokens(); y++) {
          str[y] =(String)token.readTokenAndData(dis);
        }

        outputStream.write(disconnPacket);
        outputStream.flush();
	
        inputStream.read(buf, 0, EssNetPacketHeader.PACKETHEADERSIZE);

        /* close */
        inputStream.close();
        outputStream.close();
        threadSocket.close();
        x++;
      }
      System.in.read();
    }
    catch (Exception  e) {
      e.printStackTrace();
      System.out.println("ERROR:  " + e.getMessage());
    }
  }

  private static native void sendEdsData(int port, byte[] data);
  private static native byte[] recvEdsData();

}
