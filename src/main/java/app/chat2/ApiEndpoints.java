package app.chat2;

import java.net.URI;
import kotlin.jvm.internal.Intrinsics;

public abstract class ApiEndpoints {
	public static final String UPDATE_URL;
	public static final String HOST;

	static {
		try {
			// The system property talknova.origin points the web origin at a stand-in service.
			String origin = System.getProperty("talknova.origin", "https://app.example");
			UPDATE_URL = origin + "/downloads/updates/android.json";
			// The host comes from the same base URL. A checked URI failure is rethrown and aborts
			// class initialisation.
			String host = new URI(origin).getHost();
			Intrinsics.checkNotNullExpressionValue(host, "getHost(...)");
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
