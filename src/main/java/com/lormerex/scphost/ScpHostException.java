/*
 * Unchecked exception carrying a message and an optional integer code. toString prefixes the
 * message.
 */
package com.lormerex.scphost;

public class ScpHostException extends RuntimeException {
	private String msg;
	private int err;
	
	public ScpHostException() {
	}
	
	public ScpHostException(String error) {
		super(error);
		msg = error;
	}

	public ScpHostException(String error, int codeval) {
		this(error);
		err = codeval;
	}

	/**
	 * Returns 0, the int default, when no code was given.
	 */
	public int returnedValue() {
		return err;
	}

	public String toString() {
		return "SCPHOST Exception : " + msg;
	}

}
