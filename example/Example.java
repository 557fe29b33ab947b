import com.lormerex.scphost.*;

public class Example {
	public static void main(String[] a) {
		ScpHostCfhash h = new ScpHostCfhash();
		System.out.println("make_encode: " + h.make_encode(a[0], a[1]));
		System.out.println("CFHASH: " + h.CFHASH(a[1]));
	}
}
