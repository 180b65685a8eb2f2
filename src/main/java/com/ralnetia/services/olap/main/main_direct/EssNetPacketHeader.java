/*
 * Holds the fixed 16-byte header of a network packet: platform, length, status, cont, check,
 * argument count and token count. writeToDataStream always writes the fields high byte first
 * through writeShort and writeInt, whatever swap flag the output stream has. readFromDataStream
 * reads the platform raw, sets the input stream's swap flag from it, and then reads the remaining
 * fields in that order. The token count is a counter that callers decrement, and it is clamped at
 * zero.
 */
package com.ralnetia.services.olap.main.main_direct;

import java.io.IOException;
import java.io.Serializable;

public final class EssNetPacketHeader implements Serializable
{
   // Fields.
   private short Platform;

   /**
    * Package-visible, unlike the other fields; setLength keeps only the low 16 bits.
    */
   short m_Length;

   private int Status;

   private short Cont;

   private short Check;

   private short nArgs;

   // Constructors.
   EssNetPacketHeader( )
   {
      // A high byte of 0 means isSwapNeeded is false for this platform value.
      Platform = 0xFF;
      m_nTokens = 1;
   }


   EssNetPacketHeader( short cPlatform, short cLength, int nStatus,
                       short nCont, short nCheck, short cnArgs,
                       short nTokens )
   {
      Platform = cPlatform;
      m_Length = cLength;
      Status = nStatus;
      Cont = nCont;
      Check = nCheck;
      nArgs = cnArgs;
      m_nTokens = nTokens;
   }

   // Clear the packet header.
   void reset( )
   {
      // Platform is left unchanged, and tokens go to 0 rather than the constructor's 1.
      m_Length = 0;
      Status = 0;
      Cont = 0;
      Check = 0;
      nArgs = 0;
      m_nTokens = 0;
   }

   // Property Methods.
   final void setPlatform( short cPlat )
   {
      Platform = cPlat;
   }

   final short getPlatform( )
   {
      return Platform;
   }

   final void setLength( int cLen )
   {
      m_Length = (short) cLen;
   }

   public final short getLength( )
   {
      return m_Length;
   }

   final void setStatus( int nSt )
   {
      Status = nSt;
   }

   public final int getStatus( )
   {
      return Status;
   }

   final void setCont( int nC )
   {
      Cont = (short) nC;
   }

   final short getCont( )
   {
      return Cont;
   }

   final void setCheck( int nCh )
   {
      Check = (short) nCh;
   }

   final short getCheck( )
   {
      return Check;
   }

   final void setNoOfArgs( int cnA )
   {
      nArgs = (short) cnA;
   }

   final short getNoOfArgs( )
   {
      return nArgs;
   }

   short m_nTokens;

   final void setTokens( int nTokens )
   {
      m_nTokens = (short) nTokens;
   }

   final short getTokens( )
   {
      return m_nTokens;
   }

   boolean hasTokens( )
   {
      return m_nTokens > 0;
   }

   /**
    * For example, 2 tokens decremented by 5 ends at 0 rather than -3.
    */
   final void decrementTokens( int n )
   {
      m_nTokens -= n;
      if ( m_nTokens < 0 )
         m_nTokens = 0;
   }

   final void decrementTokens( )
   {
      decrementTokens( 1 );
   }


   final void writeToDataStream( EssDataOutputStream dOut )
           throws IOException
   {
      // The field order and sizes (2+2+4+2+2+2+2) add up to PACKETHEADERSIZE.
      dOut.writeShort( Platform );
      dOut.writeShort( m_Length );
      dOut.writeInt( Status );
      dOut.writeShort( Cont );
      dOut.writeShort( Check );
      dOut.writeShort( nArgs );
      dOut.writeShort( m_nTokens );
   }

   final void readFromDataStream( EssDataInputStream dIn )
           throws IOException
   {
      short platform = dIn.readShort( );
      // The swap flag must be set before the remaining reads, because they depend on it.
      dIn.setSwap( isSwapNeeded( platform ) );
      Platform = platform;
      m_Length = dIn.readSwapsafeShort( );
      Status = dIn.readSwapsafeInt( );
      Cont = dIn.readSwapsafeShort( );
      Check = dIn.readSwapsafeShort( );
      nArgs = dIn.readSwapsafeShort( );
      m_nTokens = dIn.readSwapsafeShort( );
   }

   /**
    * The short is sign-extended before the shift: 0xFF00 (-256) becomes 0xFFFFFF00, which shifts
    * to 0x00FFFFFF and masks to 0xFF, giving true; 0x00FF gives false.
    */
   static boolean isSwapNeeded( final short platform )
   {
      // Return true if high byte is 0xFF.
      return ( ( ( platform >>> 8 ) & 0xFF ) == 0xFF );
   }

   // Packet Header Static Fields.
   static final short PACKETHEADERSIZE = 16;
}
