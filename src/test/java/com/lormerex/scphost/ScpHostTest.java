package com.lormerex.scphost;

import static org.junit.Assert.*;

import java.math.BigInteger;
import org.junit.Test;

public class ScpHostTest {

	@Test
	public void hashes() {
		ScpHostCfhash h = new ScpHostCfhash();
		// SHA-256 of "abc" (FIPS 180-2) and HMAC-SHA256 test case 2 of RFC 4231
		String abc = "BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD";
		assertEquals(abc, h.CFHASH("abc"));
		assertEquals(abc, String.format("%064X", new BigInteger(1, h.CFHASH_BIN("abc"))));
		assertEquals("5BDCC146BF60754E6A042426089575C75A003F089D2739839DEC58B964EC3843", h.make_encode("Jefe", "what do ya want for nothing?"));
	}

	@Test
	public void refusesEmptyInput() {
		ScpHostCfhash h = new ScpHostCfhash();
		assertThrows(ScpHostException.class, () -> h.make_encode("", "p"));
		assertThrows(ScpHostException.class, () -> h.make_encode("1", ""));
		assertThrows(ScpHostException.class, () -> h.CFHASH(""));
		assertThrows(ScpHostException.class, () -> h.CFHASH_BIN(""));
	}
}
