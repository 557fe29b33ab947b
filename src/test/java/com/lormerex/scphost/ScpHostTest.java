/*
 * Unit tests for the hashing, key-index cipher, encoding and number-substitution classes. They
 * check fixed hash outputs, encrypt/decrypt and encode/decode round trips, partial digit
 * replacement and the errors raised for empty input.
 */
package com.lormerex.scphost;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class ScpHostTest {
	ScpHostCfhash h = new ScpHostCfhash();
	ScpHostEWKI k = new ScpHostEWKI();
	ScpHostEcod c = new ScpHostEcod();
	ScpHostSNS s = new ScpHostSNS();

	@Test
	public void hashes() {
		assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD", h.CFHASH("abc"));
		// The raw digest from CFHASH_BIN, once ASCII-encoded, must equal the uppercase hex string
		// that CFHASH returns.
		assertEquals(h.CFHASH("abc"), new String(c.ScpEncode(h.CFHASH_BIN("abc"), ScpHostEcod.SCPECOD_ASCII)));
		assertEquals("5BDCC146BF60754E6A042426089575C75A003F089D2739839DEC58B964EC3843", h.make_encode("Jefe", "what do ya want for nothing?"));
	}

	@Test
	public void encryptsWithKeyIndex() {
		byte[] x = "secret".getBytes(), y = k.EncryptWithKeyIndex(3, x);
		assertArrayEquals(x, k.DecryptWithKeyIndex(3, y));
		// The ciphertext depends on the key index, so index 4 must not give the same bytes as
		// index 3.
		assertFalse(Arrays.equals(y, k.EncryptWithKeyIndex(4, x)));
	}

	@Test
	public void encodesAsEbcdic() {
		int e = ScpHostEcod.SCPECOD_EBCDIC;
		byte[] x = "A".getBytes(), y = c.ScpEncode(x, e);
		// Each input byte becomes two output bytes.
		assertArrayEquals(new byte[] { (byte) 0xF4, (byte) 0xF1 }, y);
		assertArrayEquals(x, c.ScpDecode(y, e));
	}

	@Test
	public void substitutesNumbers() {
		String x = s.getSecureEncoding("12-345678-90", 2, 8);
		// The regex keeps the prefix, the dashes and the suffix, and the contains check rejects an
		// unchanged middle.
		assertTrue(x.matches("12-[0-9]{6}-90") && !x.contains("345678"));
	}

	@Test
	public void refusesEmptyInput() {
		assertThrows(ScpHostException.class, () -> h.make_encode("", "p"));
		assertThrows(ScpHostException.class, () -> h.make_encode("1", ""));
		assertNotNull(assertThrows(ScpHostException.class, () -> h.CFHASH("")).getMessage());
		// These three calls are expected to fail with NullPointerException, not ScpHostException.
		assertThrows(NullPointerException.class, () -> k.EncryptWithKeyIndex(1, new byte[0]));
		assertThrows(NullPointerException.class, () -> c.ScpEncode(new byte[0], ScpHostEcod.SCPECOD_ASCII));
		assertThrows(NullPointerException.class, () -> s.getSecureEncoding("1", 0, 1));
	}
}
