/*
 * Wraps an EssByteArrayOutputStream as a DataOutputStream that writes numbers and length-prefixed
 * strings in either big-endian or little-endian byte order. The m_swap flag is the only state it
 * adds, and every writeSwapsafe* call reads it, including the two-byte length prefix of the Ex
 * string writers. Strings become bytes through EssUtils.getBytes and are sent after a one-byte or
 * two-byte length, with an optional zero terminator that the length counts. mark, count and reset
 * cast the inherited out field, so the stream must stay built on an EssByteArrayOutputStream.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.EssUtils;

import java.io.DataOutputStream;
import java.io.IOException;

public final class EssDataOutputStream extends DataOutputStream
{

   public EssDataOutputStream( EssByteArrayOutputStream buf )
   {
      super( buf );
   }

   /**
    * When true, numbers are written low byte first; when false, they go through DataOutputStream's
    * high-byte-first writers.
    */
   private boolean m_swap = false;

   public final boolean getSwap( )
   {
      return m_swap;
   }

   public final void setSwap( boolean swap )
   {
      m_swap = swap;
   }

   public final int writeEssString( String s ) throws IOException
   {
      int len = 0;
      byte[] bytes = null;

      if ( s != null )
      {
         bytes = EssUtils.getBytes( s );
         len = bytes.length;
      }

      // writeByte keeps only the low 8 bits of len. A null string and an empty string both produce
      // a prefix of 0 and no bytes.
      writeByte( len );

      if ( s != null )
      {
         write( bytes );
      }

      return len;
   }

   public final int writeEssStringWithNullTerminator( String s )
           throws IOException
   {
      int len = 0;
      byte[] bytes = null;

      if ( s != null )
      {
         bytes = EssUtils.getBytes( s );
         // The length counts the terminator, so a string whose bytes are 'A','B' is sent as prefix
         // 3, then 'A', 'B', 0. A null string sends prefix 0 and no terminator.
         len = bytes.length + 1;
      }

      writeByte( len );

      if ( s != null )
      {
         write( bytes );
         write( 0 );
      }

      return len;
   }

   public final int writeEssStringEx( String s ) throws IOException
   {
      int len = 0;
      byte[] bytes = null;

      if ( s != null )
      {
         bytes = EssUtils.getBytes( s );
         len = bytes.length;
      }

      // The two-byte prefix follows the m_swap byte order.
      writeSwapsafeShort( len );

      if ( s != null )
      {
         write( bytes );
      }

      return len;
   }

   public final int writeEssStringExWithNullTerminator( String s )
           throws IOException
   {
      int len = 0;
      byte[] bytes = null;

      if ( s != null )
      {
         bytes = EssUtils.getBytes( s );
         len = bytes.length + 1;
      }

      writeSwapsafeShort( len );

      if ( s != null )
      {
         write( bytes );
         write( 0 );
      }

      return len;
   }

   public final int writeEssStringExWithNullTerminator( String s,
                                                        boolean isOlappString )
           throws IOException
   {
      int len;
      byte[] bytes = null;
      // Starting at 1 means a null string with isOlappString true still sends length 1, for the
      // lone zero byte written below.
      if ( isOlappString )
         len = 1;
      else
         len = 0;

      if ( s != null )
      {
         bytes = EssUtils.getBytes( s );
         len = bytes.length + ( isOlappString ? 1 : 0 );
      }

      writeSwapsafeShort( len );

      if ( s != null )
      {
         write( bytes );
      }
      // The terminator, and the one byte of the length that counts it, come only with
      // isOlappString.
      if ( isOlappString )
         write( 0 );

      return len;
   }

   /**
    * Writes the raw bytes only, with no length prefix or terminator.
    */
   public final void eesWriteBytes( String s ) throws IOException
   {
      byte[] bytes = EssUtils.getBytes( s );
      if ( bytes != null )
         write( bytes );
   }

   public final void mark( int readAheadLimit )
   {
      ( (EssByteArrayOutputStream) out ).mark( readAheadLimit );
   }

   /**
    * Reports the byte count of the underlying buffer, not DataOutputStream's written counter.
    */
   public final int count( )
   {
      return ( (EssByteArrayOutputStream) out ).size( );
   }

   public final void reset( )
   {
      // Clearing written as well as the buffer keeps size() in step with count() after reuse.
      written = 0;
      ( (EssByteArrayOutputStream) out ).reset( );
   }

   public final void write( int b ) throws IOException
   {
      super.write( b );
   }

   public final void write( byte b[], int off, int len ) throws IOException
   {
      super.write( b, off, len );
   }

   /**
    * Little-endian: 0x1234 is written as 0x34 then 0x12.
    */
   private final void writeSwappedShort( int v ) throws IOException
   {
      super.write( ( v >>> 0 ) & 0xFF );
      super.write( ( v >>> 8 ) & 0xFF );
   }

   private final void writeSwappedInt( int v ) throws IOException
   {
      super.write( ( v >>> 0 ) & 0xFF );
      super.write( ( v >>> 8 ) & 0xFF );
      super.write( ( v >>> 16 ) & 0xFF );
      super.write( ( v >>> 24 ) & 0xFF );
   }

   private final void writeSwappedLong( long v ) throws IOException
   {
      super.write( (int) ( v >>> 0 ) & 0xFF );
      super.write( (int) ( v >>> 8 ) & 0xFF );
      super.write( (int) ( v >>> 16 ) & 0xFF );
      super.write( (int) ( v >>> 24 ) & 0xFF );
      super.write( (int) ( v >>> 32 ) & 0xFF );
      super.write( (int) ( v >>> 40 ) & 0xFF );
      super.write( (int) ( v >>> 48 ) & 0xFF );
      super.write( (int) ( v >>> 56 ) & 0xFF );
   }

   /**
    * Floats and doubles are swapped through their raw IEEE bit patterns.
    */
   private final void writeSwappedFloat( float v ) throws IOException
   {
      writeSwappedInt( Float.floatToIntBits( v ) );
   }

   private final void writeSwappedDouble( double v ) throws IOException
   {
      writeSwappedLong( Double.doubleToLongBits( v ) );
   }

   /**
    * Only the low 16 bits of v are written, in either order.
    */
   public final void writeSwapsafeShort( int v ) throws IOException
   {
      if ( m_swap )
         writeSwappedShort( v );
      else
         writeShort( v );
   }

   public final void writeSwapsafeInt( int v ) throws IOException
   {
      if ( m_swap )
         writeSwappedInt( v );
      else
         writeInt( v );
   }

   public final void writeSwapsafeLong( long v ) throws IOException
   {
      if ( m_swap )
         writeSwappedLong( v );
      else
         writeLong( v );
   }

   public final void writeSwapsafeDouble( double v ) throws IOException
   {
      if ( m_swap )
         writeSwappedDouble( v );
      else
         writeDouble( v );
   }

   public final void writeSwapsafeFloat( float v ) throws IOException
   {
      if ( m_swap )
         writeSwappedFloat( v );
      else
         writeFloat( v );
   }
}
