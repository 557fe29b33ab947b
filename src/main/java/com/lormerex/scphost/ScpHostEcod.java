package com.lormerex.scphost;

public class ScpHostEcod {
	
	/**
	 * Values passed as charset; other values go to native code unchecked.
	 */
	public static final int SCPECOD_ASCII 	= 0; // Encoding as ascii
	public static final int SCPECOD_EBCDIC 	= 1; // Encoding as ebcdic
	
	public static native byte[] _ScpEncode(byte[] in, int charset);
	public static native byte[] _ScpDecode(byte[] in, int charset);

	public ScpHostEcod() {
	}

	public byte[] ScpEncode(byte[] in, int charset) {
		// An empty array throws NullPointerException before any native call, as does null.
		if(in.length <= 0)
			throw new NullPointerException();

		return _ScpEncode(in, charset);
	}

	public byte[] ScpDecode(byte[] in, int charset) {
		if(in.length <= 0)
			throw new NullPointerException();

		return _ScpDecode(in, charset);
	}

	static {
		System.loadLibrary("scpecod_jni");
	}

}
