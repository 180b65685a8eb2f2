/*
 * Listens on a multicast group and answers each sender. start() joins the group and loops on
 * receive. readObject turns each packet into a String and rejects any other serialized class.
 * sendResponse replies to the packet's source with the serialized message field through a separate
 * unicast socket. Because multicastGroup is static and the constructor sets it, setMulticastGroup
 * takes effect only when called after construction and before start.
 */
package com.ralnetia.services.system;

import com.ralnetia.api.base.EssException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class UDPResponse {
    protected MulticastSocket socket = null;
    protected DatagramSocket responseSocket = null;
    public Serializable message = "Got It !";
    private static InetAddress multicastGroup = null;
    private int port = 4446;
    
    public UDPResponse() throws IOException {
        this(4446);
    }
    public UDPResponse(int port) throws IOException {
        this.port = port;
        // Replies leave from this unbound socket, so their source port is an ephemeral one, not
        // the listening port.
        responseSocket = new DatagramSocket();
        multicastGroup = InetAddress.getByName("230.0.0.1");
    }
    public void setPort(int port) {
        this.port = port;
    }
    public int getPort() {
        return port;
    }
    public static void setMulticastGroup(InetAddress MulticastGroup) {
      multicastGroup = MulticastGroup;
    }    
    public static InetAddress  getMulticastGroup() {
      return multicastGroup;
    } 
    /**
     * Serializes the response into one datagram; an IOException is only printed, so a failed reply
     * does not end the receive loop.
     */
    private void sendResponse(DatagramSocket  socket,Object response,InetAddress ip,int port) 
    {
    		ObjectOutputStream op = null;
    		
            try {
            	    ByteArrayOutputStream bos = new ByteArrayOutputStream();
            	    op = new ObjectOutputStream(new BufferedOutputStream(bos));
            	    // Flushing before writeObject pushes the stream header through the buffered
            	    // stream into bos.
            	    op.flush();
            	    op.writeObject(response);
    				op.flush();
    				byte[] buf = bos.toByteArray();
    				DatagramPacket packet 
					  = new DatagramPacket(buf, buf.length, 
											ip, port);
    				packet.getLength();
    				socket.send(packet);
    				op.close();
    		    }
    		catch(IOException e){
            	e.printStackTrace();
            }
            
     return;
    }
    private Object readObject(DatagramPacket packet,byte[] buffer) throws IOException
    {
        ObjectInputStream in = null;
       
        try{
            int iPackLength = packet.getLength();
            ByteArrayInputStream bin = new ByteArrayInputStream(buffer);
            in = new ObjectInputStream(new BufferedInputStream(bin)) {
                protected Class<?> resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    if (!String.class.getName().equals(desc.getName())) {
                        throw new InvalidClassException(desc.getName(),
                                "Unexpected class in request packet");
                    }
                    return super.resolveClass(desc);
                }

                protected Class<?> resolveProxyClass(String[] interfaces)
                        throws IOException, ClassNotFoundException {
                    throw new InvalidClassException("Unexpected proxy class in request packet");
                }
            };
            Object o = in.readObject();
            in.close();
            return o;
        }
        catch(ClassNotFoundException e)
        {
        	e.printStackTrace();
        	return null;
        }
    }

    public void start() throws com.ralnetia.api.base.EssException 
    {
        try
        {
           socket = new MulticastSocket(port);
           socket.joinGroup(multicastGroup);
        while (true) {
            // A fresh 5000-byte buffer per packet; receive discards any part of a longer datagram
            // beyond this length.
            byte[] buffer = new byte[5000];
            DatagramPacket packet = new DatagramPacket(buffer, 
                                                       buffer.length);
            socket.receive(packet);
            String s;
            try {
                // The cast cannot fail because only String resolves; a null result from
                // ClassNotFoundException is skipped below.
                s = (String) readObject(packet,buffer);
            } catch (IOException e) {
                continue;
            }
            if (s == null)
                continue;
            // "exit" or "quit" in any letter case ends start normally, and the finally block still
            // leaves the group and closes the socket.
            if( s.compareToIgnoreCase("Exit") == 0 || s.compareToIgnoreCase("Quit") == 0)
                return;
            // The reply goes back to the sender's own address and port.
            InetAddress ia = packet.getAddress();
            int prt = packet.getPort();
            //Create A response Pcket 
            sendResponse(responseSocket,this.message,ia,prt);
            
        }
        }catch(IOException e)
        {
            // Failures in socket creation, joining or receive surface as EssException, which keeps
            // only the message.
            throw new com.ralnetia.api.base.EssException(e.getMessage());
        }
        finally
        {
           // The socket is still null if the MulticastSocket constructor threw.
           if (socket != null) {
           try{
            socket.leaveGroup(multicastGroup);
           }
           catch(IOException e){}
           socket.close();
           }
        }
    }
    public static void main(String[] args) {
        try{
            // The first argument is the port; a non-numeric value throws NumberFormatException,
            // which the catch reports with the usage line.
            UDPResponse qs = args.length > 0 ? new UDPResponse(Integer.parseInt(args[0])) : new UDPResponse();
            qs.start();
        }
        catch(Exception e)
        {
            System.out.println(e.getMessage());
            System.out.println("\n Usage:   java <Options> UDPResponse <port number>");
        }
    }
}
