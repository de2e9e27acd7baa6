package app.chat2;

import java.net.URI;

public abstract class ApiEndpoints {
	public static final String UPDATE_URL;
	public static final String HOST;

	static {
		try {
			UPDATE_URL = "https://app.example/downloads/updates/android.json";
			// The host comes from the same base URL. A checked URI failure is rethrown and aborts
			// class initialisation.
			String host = new URI("https://app.example").getHost();
			F1.k_2.d(host, "getHost(...)");
			HOST = host;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
