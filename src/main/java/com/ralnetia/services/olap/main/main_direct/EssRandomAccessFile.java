/*
 * Extends RandomAccessFile with byte-order-aware number I/O, length-prefixed strings in a
 * configurable charset, and the framing of a file that starts with an eight-byte signature and
 * holds records, each led by an opcode, a revision and a length. m_swap, set from os.arch at
 * construction, makes every Swapsafe method choose between the low-byte-first Swapped helpers and
 * RandomAccessFile's high-byte-first methods. A file must therefore be read with the same flag it
 * was written with.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssPARTHDR;
import com.ralnetia.services.olap.main.EssUtils;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class EssRandomAccessFile extends RandomAccessFile {
	/**
	 * When true, every Swapsafe read and write uses the low-byte-first Swapped helpers; setSwap
	 * can change it after initSwap has set it.
	 */
	private boolean m_swap = false;

	final boolean getSwap() {
		return m_swap;
	}

	final void setSwap(boolean swap) {
		m_swap = swap;
	}

	private String m_filename;

	String getFileName() {
		return m_filename;
	}

	void setFileName(String fileName) {
		m_filename = fileName;
	}

	// cached opcode
	private EssOpcode m_opcode;

	EssRandomAccessFile(String name, String mode) throws FileNotFoundException {
		super(name, mode);
		m_filename = name;
		initSwap();
	}

	EssRandomAccessFile(File file, String mode) throws IOException {
		super(file, mode);
		m_filename = file.getAbsolutePath();
		initSwap();
	}

	/**
	 * The field initializers for m_bNative and m_charset run before this body, so these
	 * assignments replace the Constants defaults.
	 */
	EssRandomAccessFile(String name, String mode, boolean bNative,
			String encoding) throws FileNotFoundException {
		super(name, mode);
		m_filename = name;
		initSwap();
		m_bNative = bNative;
		m_charset = encoding;
	}

	EssRandomAccessFile(File file, String mode, boolean bNative, String encoding)
			throws IOException {
		super(file, mode);
		m_filename = file.getAbsolutePath();
		initSwap();
		m_bNative = bNative;
		m_charset = encoding;
	}

	// little-endian architectures need byte swapping
	private void initSwap() {
		final String sysarch = System.getProperty("os.arch");
		// m_swap becomes true only when os.arch is exactly "x86" or "amd64"; any other value
		// leaves it false.
		if (!sysarch.equals("sparc")
				&& (sysarch.equals("x86") || sysarch.equals("amd64")))
			m_swap = true;
	}

	private boolean m_bNative = Constants.getI18N();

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

	final short readSwappedShort() throws IOException {
		int i1 = read();
		int i2 = read();
		// read() returns -1 at end of file, so the OR is negative exactly when either byte is
		// missing.
		if ((i1 | i2) < 0) {
			throw new EOFException();
		}
		// The first byte is the low byte: 0x34 then 0x12 gives 0x1234, and the cast makes values
		// above 0x7FFF negative.
		return (short) ((i2 << 8) + (i1 << 0));
	}

	final int readSwappedUnsignedShort() throws IOException {
		int i1 = read();
		int i2 = read();
		if ((i1 | i2) < 0) {
			throw new EOFException();
		}
		return (i2 << 8) + (i1 << 0);
	}

	final int readSwappedInt() throws IOException {
		int i1 = read();
		int i2 = read();
		int i3 = read();
		int i4 = read();
		if ((i1 | i2 | i3 | i4) < 0) {
			throw new EOFException();
		}
		return (i4 << 24) + (i3 << 16) + (i2 << 8) + (i1 << 0);
	}

	final long readSwappedLong() throws IOException {
		int low = readSwappedInt();
		int high = readSwappedInt();
		// The mask stops the low word's sign from spreading: low -1 with high 0 gives 4294967295,
		// not -1.
		return (((long) high << 32) + (low & 0xFFFFFFFFL));
	}

	final float readSwappedFloat() throws IOException {
		return Float.intBitsToFloat(readSwappedInt());
	}

	final double readSwappedDouble() throws IOException {
		return Double.longBitsToDouble(readSwappedLong());
	}

	final short readSwapsafeShort() throws IOException {
		return (m_swap ? readSwappedShort() : readShort());
	}

	final int readSwapsafeUnsignedShort() throws IOException {
		return (m_swap ? readSwappedUnsignedShort() : readUnsignedShort());
	}

	final int readSwapsafeInt() throws IOException {
		return (m_swap ? readSwappedInt() : readInt());
	}

	final long readSwapsafeLong() throws IOException {
		return (m_swap ? readSwappedLong() : readLong());
	}

	final double readSwapsafeDouble() throws IOException {
		return (m_swap ? readSwappedDouble() : readDouble());
	}

	final float readSwapsafeFloat() throws IOException {
		return (m_swap ? readSwappedFloat() : readFloat());
	}

	// fixed size, no length prefix
	final String readEssString(short size)
			throws IOException {
		// A size of zero or less reads nothing and returns null, leaving the file pointer
		// unchanged.
		if (size < 1) {
			return null;
		}
		byte buf[] = new byte[size];
		readFully(buf);

		// Only one trailing NUL is dropped before decoding: the six bytes "ABDV1" plus 0 decode as
		// the five-character "ABDV1".
		if (buf[size - 1] == '\0') {
			if (size == 1) {
				return null; // a lone terminator yields null
			}
			return EssUtils.getString(buf, 0, size - 1, m_bNative, m_charset);
		} else {
			return EssUtils.getString(buf, 0, size, m_bNative, m_charset);
		}
	}

	// 1-byte count
	final String readEssString() throws IOException {
		// read() gives 0 to 255, or -1 at end of file, which the next check turns into null; so
		// this form carries at most 255 bytes.
		short size = (short) read();
		if (size < 1) {
			return null;
		}
		byte buf[] = new byte[size];
		readFully(buf);

		if (buf[size - 1] == '\0') {
			if (size == 1) {
				return null; // a lone terminator yields null
			}
			return EssUtils.getString(buf, 0, size - 1, m_bNative, m_charset);
		} else {
			return EssUtils.getString(buf, 0, size, m_bNative, m_charset);
		}
	}

	// 16-bit length prefix
	final String readEssStringEx() throws IOException {
		// The prefix uses the file's byte order; a negative short, that is a raw prefix above
		// 32767, returns null without reading any body.
		short size = readSwapsafeShort();
		if (size < 1) {
			return null;
		}
		byte buf[] = new byte[size];
		readFully(buf);
		if (buf[size - 1] == '\0') {
			if (size == 1) {
				return null; // a lone terminator yields null
			}
			return EssUtils.getString(buf, 0, size - 1, m_bNative, m_charset);
		} else {
			return EssUtils.getString(buf, 0, size, m_bNative, m_charset);
		}
	}

	final int writeEssString(String str)
			throws IOException {
		byte buf[] = null;
		int len = 0;
		if (str != null) {
			buf = EssUtils.getBytes(str, m_bNative, m_charset);
			len = buf.length;
		}
		// writeByte keeps only the low eight bits of len while the full count is returned; a null
		// string writes a lone 0 count.
		writeByte(len);
		if (str != null) {
			write(buf);
		}
		return len;
	}
	
	final int writeEssStringWithNullTerminator(String str)
			throws IOException {
		byte buf[] = null;
		int len = 0;
		if (str != null) {
			buf = EssUtils.getBytes(str, m_bNative, m_charset);
			len = buf.length + 1; // it is essentially a length of the
								  // character array plus null terminator
		}
		writeByte(len);
		if (str != null) {
			write(buf);
			write(0);
		}
		return len;
	}

	final int writeEssStringEx(String str) throws IOException {
		byte buf[] = null;
		int len = 0;
		if (str != null) {
			buf = EssUtils.getBytes(str, m_bNative, m_charset);
			len = buf.length;
		}
		// Written with writeSwapsafeShort so that readEssStringEx reads it back in the same byte
		// order; a null string gives count 0 and no body.
		writeSwapsafeShort(len);
		if (str != null) {
			write(buf);
		}
		return len;
	}

	final int writeEssStringExWithNullTerminator(String str) throws IOException {
		byte buf[] = null;
		int len = 0;
		if (str != null) {
			buf = EssUtils.getBytes(str, m_bNative, m_charset);
			len = buf.length + 1; // it is essentially a length of the character
								  // array plus null terminator
		}
		writeSwapsafeShort(len);
		if (str != null) {
			write(buf);
			write(0);
		}
		return len;
	}
	
	final int writeEssStringExWithNullTerminator(String str, boolean addExtraNullTerminator) throws IOException {
		byte buf[] = null;
		
		int len = addExtraNullTerminator ? 1 : 0; // length used when str is null
		
		if (str != null) {
			buf = EssUtils.getBytes(str, m_bNative, m_charset);
			len = buf.length + (addExtraNullTerminator ? 1 : 0); // the length of the buffer, plus the null terminator when one is written.
		}
		writeSwapsafeShort(len);
		if (str != null) {
			// Without the flag no NUL follows, and the written length counts only the buffer.
			write(buf);
		}
		// This runs even for a null string, so with the flag a null string becomes count 1 plus a
		// single 0 byte, which the readers return as null.
		if (addExtraNullTerminator) {
			write(0);
		}
		return len;
	}

	final void eesWriteBytes(
			String str)
			throws IOException {
		byte buf[] = EssUtils.getBytes(str, m_bNative, m_charset);
		if (buf != null) {
			write(buf);
		}
	}

	final void writeSwappedShort(int v) throws IOException {
		// Low byte first: 0x1234 is written as 0x34 then 0x12, and bits above 16 are dropped.
		super.write((v >>> 0) & 0xFF);
		super.write((v >>> 8) & 0xFF);
	}

	final void writeSwappedInt(int v) throws IOException {
		super.write((v >>> 0) & 0xFF);
		super.write((v >>> 8) & 0xFF);
		super.write((v >>> 16) & 0xFF);
		super.write((v >>> 24) & 0xFF);
	}

	final void writeSwappedLong(long v) throws IOException {
		super.write((int) (v >>> 0) & 0xFF);
		super.write((int) (v >>> 8) & 0xFF);
		super.write((int) (v >>> 16) & 0xFF);
		super.write((int) (v >>> 24) & 0xFF);
		super.write((int) (v >>> 32) & 0xFF);
		super.write((int) (v >>> 40) & 0xFF);
		super.write((int) (v >>> 48) & 0xFF);
		super.write((int) (v >>> 56) & 0xFF);
	}

	final void writeSwappedFloat(float v) throws IOException {
		writeSwappedInt(Float.floatToIntBits(v));
	}

	final void writeSwappedDouble(double v) throws IOException {
		writeSwappedLong(Double.doubleToLongBits(v));
	}

	final void writeSwapsafeShort(int v) throws IOException {
		if (m_swap) {
			writeSwappedShort(v);
		} else {
			writeShort(v);
		}
	}

	final void writeSwapsafeInt(int v) throws IOException {
		if (m_swap) {
			writeSwappedInt(v);
		} else {
			writeInt(v);
		}
	}

	final void writeSwapsafeLong(long v) throws IOException {
		if (m_swap) {
			writeSwappedLong(v);
		} else {
			writeLong(v);
		}
	}

	final void writeSwapsafeDouble(double v) throws IOException {
		if (m_swap) {
			writeSwappedDouble(v);
		} else {
			writeDouble(v);
		}
	}

	final void writeSwapsafeFloat(float v) throws IOException {
		if (m_swap) {
			writeSwappedFloat(v);
		} else {
			writeFloat(v);
		}
	}

	void eSSCreateFile() throws IOException {
		eSSCreateFile(0);
	}

	void eSSCreateFile(int iSizeofChar) throws IOException {
		// attr, the byte that eSSOpenFile later reads as the version, stays 1 in I18N mode;
		// otherwise it becomes iSizeofChar when that value is positive.
		int attr = 1;
		final int rev = 1;
		if (!Constants.getI18N()) {
			if (iSizeofChar > 0) {
				attr = iSizeofChar;
			}
		}
		// this is an inherited method from RandomAccessFile
		writeBytes("ABDV1");
		// writeBytes writes the low byte of each char, so the five signature bytes plus this 0
		// form the six-byte field eSSOpenFile reads, giving eight bytes with attr and rev.
		write(0);
		writeByte(attr);
		writeByte(rev);
	}

	// Writes:
	// 2-byte opcode
	// 2-byte revision
	// 4-byte size
	// 2-byte part
	// four length-prefixed strings and the 4-byte time
	void eSSWriteHeader(int iPart, EssPARTHDR header) throws IOException {
		String server = header.getServer();
		String application = header.getApplication();
		String database = header.getDatabase();
		String user = header.getUser();

		// Counts every byte written after the size field: 2 for the part, 2 plus getLength for
		// each string, and 4 for the time; four strings of length 3 give 2 + 4*5 + 4 = 26.
		int headerStuffSize = 2 // for the part number
				+ (2 + EssUtils.getLength(server, m_bNative, m_charset))
				+ (2 + EssUtils.getLength(application, m_bNative, m_charset))
				+ (2 + EssUtils.getLength(database, m_bNative, m_charset))
				+ (2 + EssUtils.getLength(user, m_bNative, m_charset)) + 4; // for the time
		writeSwapsafeShort(100); // Opcode
		writeSwapsafeShort(1); // Revision
		writeSwapsafeInt(headerStuffSize); // Size size of header stuff
		writeSwapsafeShort(iPart); // Part number
		writeEssStringEx(server);
		writeEssStringEx(application);
		writeEssStringEx(database);
		writeEssStringEx(user);
		writeSwapsafeInt((int) header.getTime());
	}

	long eSSLseek() throws IOException {
		return getFilePointer();
	}

//	2-byte opcode
//	2-byte revision
//	4-byte length
	void eSSWriteOpcode(short opCode, short uiRev) throws IOException {
		eSSWriteOpcode(opCode, 0, uiRev);
	}

	void eSSWriteOpcode(short opCode, int uiLen, short uiRev) throws IOException {
		writeSwapsafeShort(opCode);
		writeSwapsafeShort(uiRev);
		// In I18N mode the length field is always 0, whatever uiLen is.
		if (!Constants.getI18N()) {
			writeSwapsafeInt(uiLen);
		}
		else {
			writeSwapsafeInt(0);
		}
	}

	// returns the position of the length placeholder for eSSEndOpcode
	long eSSBeginOpcode(int opCode, int uiRev) throws IOException {
		writeSwapsafeShort(opCode);
		writeSwapsafeShort(uiRev);
		// Taken after the opcode and revision, so it points at the four-byte placeholder written
		// next.
		long lLenPos = getFilePointer();
		writeSwapsafeInt(0);
		return lLenPos;
	}

	// a planted-in-the-stream length has been left for later overwriting at
	// destination
	void eSSEndOpcode(long uiPos) throws IOException {
		long uiSeekPos = getFilePointer();
		seek(uiPos);
		// The body length is the end position minus the placeholder position minus the placeholder
		// itself: 128 - 104 - 4 = 20. Seeking back to the end afterwards lets writing continue.
		uiPos = uiSeekPos - uiPos - 4;
		writeSwapsafeInt((int) uiPos);
		seek(uiSeekPos);
	}

	// returns true unless the file starts with "ABDV1", version 1 or 2 and
	// revision 1
	boolean eSSOpenFile() throws IOException {
		// A file shorter than the eight bytes eSSCreateFile writes returns false without reading.
		if (this.length() < 8) {
			return false;
		}
		String str = readEssString((short) 6); // fixed 6-byte signature, no
											   // length prefix
		int verNum = readByte(); // version major
		int revNum = readByte(); // version minor
		// && binds tighter than ||, so a mismatch in the signature, the version (1 or 2 allowed)
		// or the revision alone makes this true.
		return (str.compareTo("ABDV1") != 0) || // version string
				(verNum != 1) && (verNum != 2) || (revNum != 1);
	}

	EssPARTHDR eSSReadHeader(int iPart) throws IOException {
		EssPARTHDR header = null;
		eSSReadOpcode();
		if (this.readSwapsafeShort() == iPart) {
			String server = readEssStringEx();
			String application = readEssStringEx();
			String database = readEssStringEx();
			String user = readEssStringEx();
			long time = this.readSwapsafeInt();
			header = new EssPARTHDR(server, application, database, user, time);
		}
		return header;
	}

	EssOpcode eSSReadOpcode() throws IOException {
		// One EssOpcode is reused, so each call overwrites the fields of the object returned by
		// the previous call.
		if (m_opcode == null) {
			m_opcode = new EssOpcode();
		}
		m_opcode.m_opcode = readSwapsafeShort();
		m_opcode.m_revision = readSwapsafeShort();
		m_opcode.m_size = readSwapsafeInt();
		return m_opcode;
	}
}
