// Stand-in: androidx.core.provider.FontsContractCompat.FontRequestCallback under the app name RelayHelper
// uses: told the typeface, or the reason the request failed.
package app.relay;

/**
 * Both callbacks are abstract here; the library's have empty bodies.
 */
public abstract class ServiceHolder {
    public abstract void onTypefaceRetrieved(android.graphics.Typeface typeface);

    public abstract void onTypefaceRequestFailed(int reason);
}
