package com.lormerex.scphost;

public class ScpHostEcod {
	
	/**
	 * Values passed as charterset; other values go to native code unchecked.
	 */
	public static final int SCPECOD_ASCII 	= 0; // Encoding as ascii
	public static final int SCPECOD_EBCDIC 	= 1; // Encoding as ebcdic
	
	public static native byte[] _ScpEncode(byte[] in, int charterset);
	public static native byte[] _ScpDecode(byte[] in, int charterset);

	public ScpHostEcod() {
	}

	public byte[] ScpEncode(byte[] in, int charterset) {
		// An empty array throws NullPointerException before any native call, as does null.
		if(in.length <= 0)
			throw new NullPointerException();

		return _ScpEncode(in, charterset);
	}

	public byte[] ScpDecode(byte[] in, int charterset) {
		if(in.length <= 0)
			throw new NullPointerException();

		return _ScpDecode(in, charterset);
	}

	static {
		System.loadLibrary("scpecod_jni");
	}

}
