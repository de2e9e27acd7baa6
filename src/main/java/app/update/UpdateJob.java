/*
 * Runs the updater's three background jobs as one coroutine body picked by kind, each started by
 * an UpdateManager method that publishes the opening state first. The check fetches and parses the
 * feed and publishes Ready, Available, UpToDate or Failed; the download suspends in
 * UpdateManager.downloadUpdate and resumes here through label; the install verifies the stored APK
 * again, streams it into a PackageInstaller session and leaves the outcome to
 * InstallResultReceiver. Failures become Failed with a message chosen by message, while
 * CancellationException always escapes so a cancelled job publishes nothing.
 */
package app.update;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.CancellationException;

import app.chat2.ApiEndpoints;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The updater's jobs by kind: 0 checks the feed, 1 downloads and verifies info, 2 installs info.
 * Each ends in a state; a cancelled job leaves the state to whoever cancelled it.
 */
public final class UpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UpdateManager owner;
   public final UpdateInfo info;
   public final int kind;
   /**
    * Resume point for the download job: 0 on first entry, 1 after downloadUpdate has suspended.
    */
   public int label;

   public UpdateJob(UpdateManager owner, UpdateInfo info, int kind, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.info = info;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object obj, Object completion) {
      // Every start runs on a fresh copy made by create, so label starts at 0 for each run.
      return ((UpdateJob) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new UpdateJob(this.owner, this.info, this.kind, continuation);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      UpdateManager owner = this.owner;
      UpdateInfo info = this.info;
      switch (this.kind) {
         case 0:
            ResultKt.throwOnFailure(obj);
            try {
               // no-cache asks caches on the way for a fresh feed rather than a stored copy.
               Request request = new Request.Builder().url(ApiEndpoints.UPDATE_URL).header("Cache-Control", "no-cache").build();
               // execute blocks this thread; the scope runs on the IO dispatcher.
               Response response = owner.api.getFastClient().newCall(request).execute();
               UpdateInfo found;
               Throwable failure = null;
               try {
                  found = (UpdateInfo) new UpdateFeedDispatch(1).invoke(response);
               } catch (Throwable error) {
                  failure = error;
                  throw error;
               } finally {
                  // Closes the response either way; a close failure after an earlier error is
                  // attached to that error as suppressed.
                  CloseableKt.closeFinally(response, failure);
               }
               // An update is offered only when it is newer than the installed version and runs on
               // this device.
               if (found.versionCode > owner.installedVersionCode() && found.minSdk <= Build.VERSION.SDK_INT) {
                  // Example: installed 10203, feed offers 10300 with minSdk 26 on an SDK 34
                  // device, so it is offered; Ready if a verified APK for it is already stored,
                  // else Available.
                  owner.state.h(null, UpdateManager.findVerifiedApk(owner, found) != null ? new Ready(found) : new Available(found));
               } else {
                  owner.state.h(null, UpToDate.instance);
                  // Downloads of earlier offers are no longer needed.
                  O1.y_2.s(owner.scope, null, null, new ClearFilesAction(owner, null), 3);
               }
            } catch (CancellationException e) {
               throw e;
            } catch (Throwable error) {
               // No update is known yet, so Failed carries null info.
               owner.state.h(null, new Failed(message(error, "Could not check for updates."), null));
            }
            return Unit.INSTANCE;
         case 1:
            try {
               // On resume with label 1 the download's outcome arrives in obj; throwOnFailure
               // rethrows its failure into the catch below.
               if (this.label == 0) {
                  ResultKt.throwOnFailure(obj);
                  this.label = 1;
                  Object result = UpdateManager.downloadUpdate(owner, info, owner.apkFile(info), new CallbackDispatch(owner, 0, info), this);
                  if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                     return result;
                  }
               } else {
                  ResultKt.throwOnFailure(obj);
               }
               owner.state.h(null, new Ready(info));
            } catch (CancellationException e) {
               throw e;
            } catch (Throwable error) {
               owner.state.h(null, new Failed(message(error, "The download failed. Please retry."), info));
            }
            return Unit.INSTANCE;
         default:
            ResultKt.throwOnFailure(obj);
            // Verified again here because the file may have changed since Ready was published.
            File apk = UpdateManager.findVerifiedApk(owner, info);
            if (apk == null) {
               owner.state.h(null, new Failed("The downloaded update is missing or changed. Please download it again.", info));
               return Unit.INSTANCE;
            }
            Context context = owner.app;
            String packageName = context.getPackageName();
            PackageInstaller.Session session = null;
            try {
               PackageInstaller installer = context.getPackageManager().getPackageInstaller();
               // A full install of a complete APK, limited below to this app's own package.
               PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
               params.setAppPackageName(packageName);
               params.setSize(apk.length());
               if (Build.VERSION.SDK_INT >= 31) {
                  // On SDK 31 and up the helper sets the session's user-action requirement.
                  ViewApiHelper.setUserActionRequired(params);
               }
               int sessionId = installer.createSession(params);
               session = installer.openSession(sessionId);
               OutputStream out = session.openWrite("base.apk", 0L, apk.length());
               FileInputStream in = new FileInputStream(apk);
               try {
                  byte[] buffer = new byte[65536];
                  int read;
                  while ((read = in.read(buffer)) >= 0) {
                     out.write(buffer, 0, read);
                  }
                  // fsync makes the written bytes durable before the streams close and the session
                  // is committed.
                  session.fsync(out);
               } finally {
                  in.close();
                  out.close();
               }
               // The installer answers on a broadcast only this app receives.
               String action = packageName + ".UPDATE_INSTALL_RESULT";
               // Registered before commit so the answer cannot arrive first; RECEIVER_NOT_EXPORTED
               // keeps other apps from sending it.
               context.registerReceiver(new InstallResultReceiver(owner, info), new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
               // sessionId as request code gives each session its own PendingIntent; it is mutable
               // because the installer adds the status extras to it.
               PendingIntent result = PendingIntent.getBroadcast(context, sessionId, new Intent(action).setPackage(packageName), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
               session.commit(result.getIntentSender());
            } catch (Throwable error) {
               if (session != null) {
                  // An open session is abandoned so a half-written one is not left behind.
                  session.abandon();
               }
               owner.state.h(null, new Failed(message(error, "Android could not start the installation."), info));
            } finally {
               if (session != null) {
                  session.close();
               }
            }
            return Unit.INSTANCE;
      }
   }

   // The update checks' own messages (plain IOExceptions and verification failures) are shown as
   // they are; other failures, such as an unreachable server, get the fallback.
   public static String message(Throwable error, String fallback) {
      // Example: a SocketTimeoutException subclasses IOException without being exactly that class,
      // so it gets the fallback; so does any error whose message is null.
      return (error instanceof UpdateVerificationException || error.getClass() == IOException.class) && error.getMessage() != null ? error.getMessage() : fallback;
   }
}
