/*
 * Drives the self-update flow: its public methods check or cancel the job in updateJob, publish an
 * opening state and start an UpdateJob of the matching kind in scope, and the jobs publish the
 * outcome into the same state. The download and install paths share findVerifiedApk, which checks
 * size, SHA-256 and signing certificate against the feed entry, so an APK is only installed after
 * passing it. downloadUpdate is the suspending download that UpdateJob kind 1 awaits; files live
 * under the cache's updates directory, one per version code.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import api.ApiClient;
import app.chat3.RewardResetStore;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.collections.ArraysKt;

/**
 * Checks the signed update feed, downloads an offered APK (resuming a partial file), verifies it
 * and hands it to Android's installer. Everything it does is published through state.
 */
public final class UpdateManager {
   public final Context app;
   public final ApiClient api;
   public final RewardResetStore prefs;
   /**
    * Holds the current UpdateState, starting at Idle; getValue reads it.
    */
   public final R1.F_2 state;
   // The running check, download or install, so a download can be cancelled.
   public O1.e0_2 updateJob;
   /**
    * The SupervisorJob keeps one failed job from cancelling the scope; IO allows the blocking
    * network and file work.
    */
   public final CoroutineScope scope;
   // elapsedRealtime of the last automatic check; automatic checks run at most every 12 hours.
   public long lastCheck;

   public UpdateManager(Context app, ApiClient api, RewardResetStore prefs) {
      Intrinsics.checkNotNullParameter(app, "app");
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(prefs, "prefs");
      this.app = app;
      this.api = api;
      this.prefs = prefs;
      this.state = new R1.F_2(Idle.instance);
      this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
   }

   /**
    * Fetches the feed. Without force it runs only when the auto_update_check pref is on (default
    * on) and the last automatic check is more than 12 hours old. Nothing starts while another job
    * runs.
    */
   public final void refresh(boolean force) {
      O1.e0_2 job = this.updateJob;
      // An active job blocks every refresh, forced ones too.
      if (job != null && job.isActive()) {
         return;
      }
      if (!force) {
         long now = SystemClock.elapsedRealtime();
         // 43200000 ms is 12 hours; lastCheck 0 means no automatic check has run yet. Example: a
         // check 5 hours ago returns here.
         if (!this.prefs.prefs.getBoolean("auto_update_check", true) || (this.lastCheck != 0L && now - this.lastCheck < 43200000L)) {
            return;
         }
         // Only automatic checks set lastCheck, so a forced check does not delay the next
         // automatic one.
         this.lastCheck = now;
      }
      // Checking is published before the job starts, so any state the job sets comes after it.
      this.state.h(null, Checking.instance);
      this.updateJob = O1.y_2.s(this.scope, null, null, new UpdateJob(this, null, 0, null), 3);
   }

   /**
    * Downloads info's APK and verifies it: Downloading with the byte count, then Ready, or Failed
    * with the same info so the user can retry (a partial file is resumed).
    */
   public final void select(UpdateInfo info) {
      Intrinsics.checkNotNullParameter(info, "info");
      O1.e0_2 job = this.updateJob;
      if (job != null) {
         job.a(null);
      }
      // The byte count starts at 0 even when a partial file will be resumed.
      this.state.h(null, new Downloading(info, 0L));
      this.updateJob = O1.y_2.s(this.scope, null, null, new UpdateJob(this, info, 1, null), 3);
   }

   /**
    * Installs the verified APK for info through PackageInstaller. Without the permission to
    * install packages the state becomes NeedsPermission.
    */
   public final void remove(UpdateInfo info) {
      Intrinsics.checkNotNullParameter(info, "info");
      // Checked before the running job is touched, so a missing permission leaves that job alone.
      if (!this.app.getPackageManager().canRequestPackageInstalls()) {
         this.state.h(null, new NeedsPermission(info));
         return;
      }
      O1.e0_2 job = this.updateJob;
      if (job != null) {
         job.a(null);
      }
      this.state.h(null, new Installing(info));
      this.updateJob = O1.y_2.s(this.scope, null, null, new UpdateJob(this, info, 2, null), 3);
   }

   /**
    * The "Allow installs" action: once the permission is granted the waiting install goes on;
    * until then it opens the system setting.
    */
   public final void restart() {
      Object current = this.state.getValue();
      // Only a waiting install whose permission is now granted goes on; any other state opens the
      // setting.
      if (current instanceof NeedsPermission && this.app.getPackageManager().canRequestPackageInstalls()) {
         this.remove(((NeedsPermission) current).info);
      } else {
         this.openInstallSettings();
      }
   }

   public final void openInstallSettings() {
      // The package URI opens the install-unknown-apps page for this app itself.
      Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + this.app.getPackageName()));
      // Needed because app is not an activity context.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.app.startActivity(intent);
   }

   public final File getUpdatesDir() {
      File dir = new File(this.app.getCacheDir(), "updates");
      // Created on every call; an existing directory is left as it is.
      dir.mkdirs();
      return dir;
   }

   public final File apkFile(UpdateInfo info) {
      // One file per version code, so a partial download is resumed only for the same version.
      return new File(this.getUpdatesDir(), "talknova-" + info.versionCode + ".apk");
   }

   /** The installed version code, or 0 when the package cannot be read. */
   public final long installedVersionCode() {
      try {
         return this.app.getPackageManager().getPackageInfo(this.app.getPackageName(), 0).getLongVersionCode();
      } catch (PackageManager.NameNotFoundException e) {
         // 0 makes any offered version count as newer in the feed check.
         return 0L;
      }
   }

   /**
    * The downloaded APK for info when it has exactly info.size bytes, its SHA-256 is info.sha256
    * and one of its signing certificates hashes to info.certSha256; otherwise null.
    */
   public static File findVerifiedApk(UpdateManager owner, UpdateInfo info) {
      File file = owner.apkFile(info);
      // The length test comes first and skips hashing a file that cannot match.
      if (!file.isFile() || file.length() != info.size) {
         return null;
      }
      try {
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         FileInputStream in = new FileInputStream(file);
         Throwable failure = null;
         try {
            byte[] buffer = new byte[65536];
            int read;
            while ((read = in.read(buffer)) >= 0) {
               digest.update(buffer, 0, read);
            }
         } catch (Throwable error) {
            failure = error;
            throw error;
         } finally {
            CloseableKt.closeFinally(in, failure);
         }
         // The digest is turned into text by UpdateFeedDispatch(0), with no length limit, and must
         // equal info.sha256 exactly.
         if (!Intrinsics.areEqual(ArraysKt.joinToString(digest.digest(), "", "", "", -1, "...", new UpdateFeedDispatch(0)), info.sha256)) {
            return null;
         }
      } catch (Throwable error) {
         // Any read or digest failure means the file is not treated as verified.
         return null;
      }
      // Reads the signing certificates from the APK file itself, not from the installed app.
      PackageInfo archive = owner.app.getPackageManager().getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNING_CERTIFICATES);
      SigningInfo signing = archive != null ? archive.signingInfo : null;
      Signature[] signers = signing != null ? signing.getApkContentsSigners() : null;
      if (signers == null) {
         return null;
      }
      // One matching signer is enough; none gives null.
      for (Signature signer : signers) {
         try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(signer.toByteArray());
            if (Intrinsics.areEqual(ArraysKt.joinToString(hash, "", "", "", -1, "...", new UpdateFeedDispatch(0)), info.certSha256)) {
               return file;
            }
         } catch (Exception e) {
            return null;
         }
      }
      return null;
   }

   /**
    * Gives the verified APK for info. An already downloaded one is found through LoadTargetAction;
    * otherwise file is downloaded (from its current length when a part is there) and verified, and
    * a file that fails is deleted. Runs the download on the caller's thread, which is an IO one.
    */
   public static Object downloadUpdate(UpdateManager owner, UpdateInfo info, File file, CallbackDispatch listener, Continuation continuation) {
      ContinuationState frame;
      label: {
         // A ContinuationState with its top bit set is this call's own frame being resumed; the
         // bit is cleared and the frame reused, otherwise a new frame is made.
         if (continuation instanceof ContinuationState) {
            frame = (ContinuationState) continuation;
            if ((frame.state & Integer.MIN_VALUE) != 0) {
               frame.state -= Integer.MIN_VALUE;
               break label;
            }
         }
         frame = new ContinuationState(owner, (ContinuationImpl) continuation);
      }

      Object result = frame.result;
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (frame.state) {
         case 0:
            ResultKt.throwOnFailure(result);
            // Locals are stored in the frame because the call may suspend and resume at state 1.
            frame.owner = owner;
            frame.entry = info;
            frame.file = file;
            frame.state = 1;
            // LoadTargetAction gives the already verified file, or null when a download is needed.
            result = BuildersKt.withContext(Dispatchers.getIO(), new LoadTargetAction(owner, info, null), frame);
            if (result == suspended) {
               return suspended;
            }
            break;
         case 1:
            file = frame.file;
            info = frame.entry;
            owner = frame.owner;
            ResultKt.throwOnFailure(result);
            // The listener is not kept across the suspension point; it is the same one made anew.
            listener = new CallbackDispatch(owner, 0, info);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }

      // A non-null result is the verified file already there, so nothing is fetched.
      if (result != null) {
         return result;
      }

      Ref.LongRef progress = new Ref.LongRef();
      long have = file.length();
      // A file of full length that was not verified above is wrong, so it is fetched again.
      if (have >= info.size) {
         file.delete();
         have = 0L;
      }
      progress.element = have;
      Request.Builder builder = new Request.Builder().url(info.url);
      if (have > 0L) {
         // Example: 1200000 bytes on disk sends Range bytes=1200000- for the rest.
         builder.header("Range", "bytes=" + have + "-");
      }
      // The coroutine's Job goes to the download task together with the progress counter.
      Job job = JobKt.getJob(frame.getContext());
      Response response;
      try {
         // The long client serves the APK download; the feed check uses the fast one.
         response = owner.api.getLongClient().newCall(builder.build()).execute();
      } catch (Throwable error) {
         // Rethrows the original error, checked ones included, so UpdateJob.message can still show
         // a plain IOException's text.
         throw sneakyThrow(error);
      }
      Throwable failure = null;
      try {
         new UpdateDownloadTask(progress, info, file, job, listener, 0).invoke(response);
      } catch (Throwable error) {
         failure = error;
         throw error;
      } finally {
         CloseableKt.closeFinally(response, failure);
      }

      File verified = findVerifiedApk(owner, info);
      if (verified == null) {
         // A file that fails is removed, so the next attempt starts from zero.
         file.delete();
         // An UpdateVerificationException, so UpdateJob.message shows this text.
         throw sneakyThrow(new UpdateVerificationException("The downloaded update did not pass verification"));
      }
      return verified;
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable leaves unchanged; the RuntimeException return
      // type lets callers write throw.
      throw (T) thrown;
   }
}
