/*
 * Reads and writes one record of the security file: a six-byte header of three shorts (type,
 * length, index), then length payload bytes, which are masked on disk and held unmasked in data.
 * Callers either fill a record through the setters and call write, or call read and take the
 * fields back.
 */
package com.ralnetia.services.admin.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class FileRecord
{
	private static final short HEADER_SIZE = 6;
	private short type = 0; 
	private short length = 0;
	private short index = 0; 
	private byte [] data = null;

	void Record() {}

	void reset()
	{
		type = 0;
		length = 0;
		index = 0; 
		data = null;
	}


	// reads from current pos
	void read(InputStream pin) throws SecurityFileException
	{
		byte[] arr = new byte[HEADER_SIZE];
	    try {
		pin.read(arr);
		int i = 0;
		type   = Utils.getShort(arr[i++], arr[i++]);
		length = Utils.getShort(arr[i++], arr[i++]);
		index  = Utils.getShort(arr[i++], arr[i++]);

		// A zero or negative length reads no payload and leaves data as it was, so reset should be
		// called before a record is reused.
		if (length > 0) {

			byte [] buf = new byte[length];
			if (pin.read(buf) < length) {
				throw new SecurityFileException("Part of security file is missing");
			}
			data = this.decrypt(buf);
		}
	    } catch (IOException e) {
		throw new SecurityFileException(e.getMessage());
	    }
	}

	// appends to current pos
	void write(OutputStream pout) throws SecurityFileException
	{
	    try {
		SecFileStream o = new SecFileStream();
		o.swrite(type);
		o.swrite(length);
		o.swrite(index);

		// Only the header is written when there is no payload. Otherwise data.length must equal
		// length, and any I/O failure is reported with a fixed message.
		if (data == null || length == 0)
		;
		else {

			if (data.length != length)
				throw new IOException("Cannot write to file, invalid length specified");

			o.write(this.encrypt(data));	
		}

		pout.write(o.toByteArray());
		o.close();
	    } catch (IOException e) {
		throw new SecurityFileException("Failed to write security to file");
	    }
	}

	/**
	 * Each byte is XORed with a mask that starts at 0xA5 and drops by one per byte, so bytes 0, 1
	 * and 2 use 0xA5, 0xA4 and 0xA3. XORing twice restores the input, which is why encrypt
	 * performs the same steps.
	 */
	private byte [] decrypt (byte [] data) 
	{
	    byte[] tmp = new byte[data.length];
	    byte value = (byte) 0xA5;
	    for (int i = 0; i < data.length; i++) {
	        tmp[i] = (byte) (data[i] ^ value);
		value--;
	    }
	    return tmp;
	}

	private byte [] encrypt (byte [] data)
	{
	    byte[] tmp = new byte[data.length];
	    byte value = (byte) 0xA5;
	    for (int i = 0; i < data.length; i++) {
	        tmp[i] = (byte) (data[i] ^ value);
		value--;
	    }
	    return tmp;
	}

	byte [] getData() {
		return this.data;
	}

	short getType() {
		return this.type;
	}

	short getLength() {
		return this.length;
	}

	short getIndex() {
		return this.index;
	}

	void setType(short type) {
		this.type = type;
	}

	void setLength(short length) {
		this.length = length;
	}

	void setIndex(short index) {
		this.index = index;
	}

	void setData(byte [] data) {
		this.data = data;
	}
}
