/*
 * Runs each host routine once on the two command-line arguments and prints the results,
 * round-tripping the key-index cipher and the EBCDIC encoding.
 */
import com.lormerex.scphost.*;

public class Example {
	public static void main(String[] a) {
		ScpHostCfhash h = new ScpHostCfhash();
		ScpHostEWKI k = new ScpHostEWKI();
		ScpHostEcod c = new ScpHostEcod();
		int e = ScpHostEcod.SCPECOD_EBCDIC;
		// Needs at least two arguments, and getBytes uses the platform default charset.
		byte[] p = a[1].getBytes();
		System.out.println("make_encode: " + h.make_encode(a[0], a[1])
			+ "\nCFHASH: " + h.CFHASH(a[1])
			+ "\nEWKI: " + new String(k.DecryptWithKeyIndex(7, k.EncryptWithKeyIndex(7, p)))
			+ "\nEBCDIC: " + new String(c.ScpDecode(c.ScpEncode(p, e), e))
			+ "\nSNS: " + new ScpHostSNS().getSecureEncoding(a[0], 0, a[0].length()));
	}
}
