/*
 * Receives PackageInstaller's status broadcasts for one commit made by UpdateJob and reports
 * failures to the UpdateManager's state.
 */
package app.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

/**
 * Takes the installer's answer for one install: asks the user to confirm when Android wants it,
 * and turns a failure or an abort into Failed for the same update.
 */
public final class InstallResultReceiver extends BroadcastReceiver {
   public final UpdateManager owner;
   public final UpdateInfo info;

   public InstallResultReceiver(UpdateManager owner, UpdateInfo info) {
      this.owner = owner;
      this.info = info;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // A missing status is read as a plain failure.
      int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
      // Pending user action is not final: the receiver stays registered for the answer that
      // follows the user's choice.
      if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
         Intent confirm = (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
         if (confirm != null) {
            // Needed because a receiver's context is not an activity.
            confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(confirm);
         }
         return;
      }
      // Unregistered only on a final status, so each commit's receiver is removed once.
      context.unregisterReceiver(this);
      // On success Android replaces this app and restarts it, so there is nothing to show.
      if (status != PackageInstaller.STATUS_SUCCESS) {
         String message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
         // Failed keeps info so the same update can be retried; a missing system message gets the
         // generic text.
         this.owner.state.h(null, new Failed(status == PackageInstaller.STATUS_FAILURE_ABORTED ? "The installation was cancelled." : (message != null ? message : "Android did not install the update."), this.info));
      }
   }
}
