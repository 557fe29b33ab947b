/*
 * Passes a string's default-charset bytes, with the offset and range, to a native routine from
 * scpsns_jni, and decodes its result the same way.
 */
package com.lormerex.scphost;

public class ScpHostSNS {

	public static native byte[] _SecureNumberSubstitution(byte []in, int offset, int range);

	public String getSecureEncoding(String in, int offset, int range) {
		// Null, empty and one-character strings are refused.
		if(in == null || in.length() < 2)
			throw new NullPointerException();
		
		return new String(_SecureNumberSubstitution(in.getBytes(), offset, range));
	}


	static {
		System.loadLibrary("scpsns_jni");
	}

}
