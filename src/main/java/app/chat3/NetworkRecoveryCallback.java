/*
 * A ConnectivityManager callback that, when a network comes up, nudges the owning SyncManager to
 * retry at once if it has recorded failures.
 */
package app.chat3;

import remote.SyncManager;

import android.net.ConnectivityManager;
import android.net.Network;
import kotlin.jvm.internal.Intrinsics;

/**
 * Schedules a quick retry once a network becomes available while failures are pending.
 */
public final class NetworkRecoveryCallback extends ConnectivityManager.NetworkCallback {

    public final SyncManager owner;

    public NetworkRecoveryCallback(SyncManager owner) {
        super();
        this.owner = owner;
    }

    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Skipped when no failures are recorded, so a network change during normal syncing leaves
        // the retry schedule alone.
        if (owner.failureCount > 0) {
            owner.retryAt = 0L;
            owner.pollSoon(500L);
        }
    }
}
