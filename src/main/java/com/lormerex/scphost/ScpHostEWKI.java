/*
 * Instance methods pass a key index and a byte array to static native routines from the
 * scpewki_jni library, after refusing empty arrays.
 */
package com.lormerex.scphost;

public class ScpHostEWKI {
	
	public static native byte[] _EncryptWithKeyIndex(int keyindex, byte[] in);
	public static native byte[] _DecryptWithKeyIndex(int keyindex, byte[] in);

	public ScpHostEWKI() {
	}

	public byte[] EncryptWithKeyIndex(int keyindex, byte[] in) {
		// An empty array throws NullPointerException here, and so does a null one, from the length
		// access.
		if(in.length <= 0)
			throw new NullPointerException();

		return _EncryptWithKeyIndex(keyindex, in);
	}

	public byte[] DecryptWithKeyIndex(int keyindex, byte[] in) {
		if(in.length <= 0)
			throw new NullPointerException();

		return _DecryptWithKeyIndex(keyindex, in);
	}

	static {
		System.loadLibrary("scpewki_jni");
	}
}
