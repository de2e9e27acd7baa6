// Stand-in: androidx.profileinstaller.ProfileInstallReceiver: a broadcast receiver with nothing
// to install (no ART profile here).
package androidx.profileinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class ProfileInstallReceiver : BroadcastReceiver() {
    /**
     * Ignores every action the library's receiver handles.
     */
    override fun onReceive(context: Context, intent: Intent?) {}
}
