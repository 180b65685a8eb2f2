package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssUtils;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class EssDataInputStream extends DataInputStream {

	private EssDataInputStream(InputStream is) {
		super(is);
	}

	/**
	 * Field initializers run before this body, so these arguments replace the Constants defaults,
	 * which the one-argument constructor keeps.
	 */
	public EssDataInputStream(InputStream is, boolean bNative, String charset) {
		super(is);
		m_bNative = bNative;
		m_charset = charset;
	}

	/* Internal read buffer to use for string operations */
	private byte m_sbuf[] = new byte[2048];

	/**
	 * False means plain big-endian DataInputStream reads; true reads multi-byte values low byte
	 * first.
	 */
	private boolean m_swap = false;

	public final boolean getSwap() {
		return m_swap;
	}

	public final void setSwap(boolean swap) {
		m_swap = swap;
	}

	private boolean m_bNative = Constants.getIfNative();

	public void setIfNative(boolean bNative) {
		m_bNative = bNative;
	}

	public boolean getIfNative() {
		return m_bNative;
	}

	private String m_charset = Constants.getEncoding();

	public void setNativeCharset(String charset) {
		m_charset = charset;
	}

	public String getNativeCharset() {
		return m_charset;
	}

	// ---------------------------------------------------------------------------
	// Byte swapping helper methods
	// ---------------------------------------------------------------------------

	/**
	 * Read a short from a datainput stream and swap the bytes on decode.
	 */
	private final short readSwappedShort() throws IOException {
		int ch1 = in.read();
		int ch2 = in.read();

		// read() returns -1 at end of stream, and OR-ing in any negative value stays negative, so
		// one check covers both bytes.
		if ((ch1 | ch2) < 0) {
			throw new EOFException();
		}

		// The first byte is the low byte, so bytes 0x34, 0x12 give 0x1234. The cast keeps the
		// sign, so 0xFF, 0xFF gives -1.
		return (short) ((ch2 << 8) + (ch1 << 0));
	}

	/**
	 * Read an unsigned short from a datainput stream and swap the bytes on
	 * decode.
	 */
	private final int readSwappedUnsignedShort() throws IOException {
		int ch1 = in.read();
		int ch2 = in.read();

		if ((ch1 | ch2) < 0) {
			throw new EOFException();
		}

		// There is no short cast here, so 0xFF, 0xFF gives 65535.
		return (ch2 << 8) + (ch1 << 0);
	}

	/**
	 * Read an int from a datainput stream and swap the bytes on decode.
	 */
	private final int readSwappedInt() throws IOException {
		int ch1 = in.read();
		int ch2 = in.read();
		int ch3 = in.read();
		int ch4 = in.read();

		if ((ch1 | ch2 | ch3 | ch4) < 0) {
			throw new EOFException();
		}

		return (ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1 << 0);
	}

	/**
	 * Read a long from a datainput stream and swap the bytes on decode.
	 */
	private final long readSwappedLong() throws IOException {
		int llow = readSwappedInt();
		int lhigh = readSwappedInt();

		// The low word comes first. Masking llow keeps its sign bit out of the high word, so llow
		// = -1 adds 0xFFFFFFFF instead of subtracting 1.
		return ((long) lhigh << 32L) + (0xFFFFFFFFL & (long) llow);
	}

	private final float readSwappedFloat() throws IOException {
		return Float.intBitsToFloat(readSwappedInt());
	}

	private final double readSwappedDouble() throws IOException {
		return Double.longBitsToDouble(readSwappedLong());
	}

	// ---------------------------------------------------------------------------
	// Swap safe read methods. These methods
	// will switch on m_swap and perform a standard
	// read or a swapped read.
	// ---------------------------------------------------------------------------

	public final short readSwapsafeShort() throws IOException {
		return (m_swap) ? readSwappedShort() : readShort();
	}

	public final int readSwapsafeUnsignedShort() throws IOException {
		return (m_swap) ? readSwappedUnsignedShort() : readUnsignedShort();
	}

	public final int readSwapsafeInt() throws IOException {
		return (m_swap) ? readSwappedInt() : readInt();
	}

	public final long readSwapsafeLong() throws IOException {
		return (m_swap) ? readSwappedLong() : readLong();
	}

	public final double readSwapsafeDouble() throws IOException {
		return (m_swap) ? readSwappedDouble() : readDouble();
	}

	public final float readSwapsafeFloat() throws IOException {
		return (m_swap) ? readSwappedFloat() : readFloat();
	}

	// ---------------------------------------------------------------------------
	// String reading methods
	// ---------------------------------------------------------------------------

	/**
	 * Read a string from the stream. If len is 0, null is returned. If the
	 * current input stream does not have at least len characters, an EOF is
	 * thrown. If the string ends in a null, the null is dropped and not
	 * considered part of the string.
	 * 
	 * @param len
	 *            the desired string length
	 * @return the encoded characters of the string
	 */
	public final String readEssString(int len) throws IOException {
		if (len == 0) {
			return null;
		}

		// Lengths up to 2048 reuse the shared buffer, so one instance must not be read by several
		// threads at once.
		byte b[] = (len > m_sbuf.length) ? new byte[len] : m_sbuf;

		readFully(b, 0, len);

		// A trailing NUL is dropped; a one-byte string holding only NUL returns null, the same as
		// len 0.
		if (b[len - 1] == 0) {
			if (len == 1) {
				return null;
			} else {
				return EssUtils.getString(b, 0, len - 1, m_bNative, m_charset);
			}
		}

		return EssUtils.getString(b, 0, len, m_bNative, m_charset);
	}

	/**
	 * Read a string from the stream where the string is preceeded by a byte
	 * length field. If the length indicator is less than 1, null is returned.
	 * This method delegates to readEssString(int).
	 */
	public final String readEssString() throws IOException {
		// read() gives 0 to 255, or -1 at end of stream, so the length is at most 255 and end of
		// stream returns null instead of throwing.
		short len = (short) read();
		if (len < 1)
			return null;
		else
			return readEssString(len);
	}

	/**
	 * Read a string from the stream where the string has a swapsafe short
	 * preceeding it. If the length indicator is less than 1, null is returned.
	 * This method delegates to readEssString(int).
	 */
	public final String readEssStringEx() throws IOException {
		// The length honors the swap setting; a zero or negative length returns null without
		// reading further.
		short len = readSwapsafeShort();
		if (len < 1)
			return null;
		else
			return readEssString(len);
	}

	public final String readEssStringExWithoutSwap() throws IOException {
		// The length is always read big-endian, whatever m_swap is set to.
		short len = readShort();
		if (len < 1)
			return null;
		else
			return readEssString(len);
	}

	/**
	 * Read a string from the stream where the string has no fixed length.
	 * Atleast one byte is always read, even if it is a null terminator. The
	 * string is returned in a native format as specified by the constructor.
	 */
	public final String readEssNullTerminatedString() throws IOException {
		byte b[] = m_sbuf;
		int nRead = 0;
		do {
			if (nRead == b.length) {
				b = Arrays.copyOf(b, b.length * 2);
			}
			// At least one byte is read. The terminating NUL is consumed but left out of the
			// result, so a lone NUL converts zero bytes.
			b[nRead++] = readByte();
		} while (b[nRead - 1] != 0);
		return EssUtils.getString(b, 0, nRead - 1, m_bNative, m_charset);
	}

	/**
	 * Reads a 4 byte value as a long.
	 * 
	 * @return the long the long value read.
	 * @exception EOFException
	 *                if this stream reaches the end before reading four bytes.
	 * @exception IOException
	 *                if an I/O error occurs.
	 */
	public final long readUnsignedInt() throws IOException {
		int ch1 = in.read();
		int ch2 = in.read();
		int ch3 = in.read();
		int ch4 = in.read();
		if ((ch1 | ch2 | ch3 | ch4) < 0)
			throw new EOFException();
		// Big-endian. ch1 is widened to long first so a top byte of 0x80 or more stays positive:
		// FF FF FF FF gives 4294967295.
		return ((long) ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0);
	}
}
