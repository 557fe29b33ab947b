/*
 * Wraps three native routines from the scpcfhash_jni library: each public method refuses an empty
 * string with ScpHostException, then delegates to its native counterpart.
 */
package com.lormerex.scphost;

public class ScpHostCfhash {

	public native String _make_encode(String in_Acctno, String in_Pass);
	public native String _CFHASH(String in_Pass);
	public native byte[] _CFHASH_BIN(String in_Pass);

	public ScpHostCfhash() {
	}

	public String make_encode(String in_Acctno, String in_Pass) {
		// Both arguments must be non-empty. A null argument fails earlier, with
		// NullPointerException from the length call.
		if(in_Acctno.length() == 0)
		throw new ScpHostException("not initialized!");
		if(in_Pass.length() == 0)
		throw new ScpHostException("not initialized!");

		return _make_encode(in_Acctno, in_Pass);
	}

	public String CFHASH(String in_Pass) {
		if(in_Pass.length() == 0)
		throw new ScpHostException("not initialized!");
		return _CFHASH(in_Pass);
	}
	
	public byte[] CFHASH_BIN(String in_Pass) {
		if(in_Pass.length() == 0)
		throw new ScpHostException("not initialized!");
		return _CFHASH_BIN(in_Pass);
	}

	static {
		System.loadLibrary("scpcfhash_jni");
	}

}
