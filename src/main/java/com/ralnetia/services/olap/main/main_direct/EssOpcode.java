package com.ralnetia.services.olap.main.main_direct;

/**
 * One opcode record header of a server file (.ddb, .otl): opcode, revision and size, as
 * EssRandomAccessFile.eSSReadOpcode reads them.
 */
class EssOpcode {
	short m_opcode;
	short m_revision;
	/**
	 * Bytes after this size field, the same count eSSEndOpcode stores.
	 */
	int m_size;
}
