package com.ralnetia.services.olap.main;

/**
 *
 *      Holds a user's password key and the platform token.
 *
 */
public class EssUserPWKey {

    private long m_key;
    private short m_platformToken;

    /** Creates a new instance of EssUserPWKey */
    public EssUserPWKey(long key, short platformToken) {
        m_key = key;
        m_platformToken =  platformToken;
    }

    public long getKey() {
	return m_key;
    }

    public void setKey(long key) {
	m_key = key;
    }

    public short getPlatformToken() {
	return m_platformToken;
    }

    public void setPlatformToken(short plat) {
	m_platformToken = plat;
    }

    static {
	// Init JNI field IDs: they serve only the native library; the pure-Java (direct) classes run without it.
	try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
    }

    /**
     * Bound from the static initializer. Only UnsatisfiedLinkError is ignored, so the class also
     * loads without the native library.
     */
    private static native void initFIDs();
}
