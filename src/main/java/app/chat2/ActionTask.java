/*
 * Runs one of a fixed set of small UI, playback, remote-session, sync and storage actions through
 * a single Function0, chosen by an integer code stored next to two untyped objects. The
 * two-argument constructor always builds code 7; the three-argument one accepts any code. invoke()
 * returns Unit for most codes, but code 4 returns a Boolean and code 1 returns the row count of
 * its last delete. Code 3 builds further instances with code 1 and hands them to the sync store's
 * runInTransaction, so one instance schedules others. Any throwable raised by a case leaves
 * invoke() unchanged.
 */
package app.chat2;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import app.auth.AccountSession;
import app.auth.AuthEncoding;
import app.chat3.AudioFocusListener;
import app.chat3.AudioPlayer;
import app.chat3.Attachment;
import app.chat3.ChatDatabase;
import app.chat3.ChatMessage;
import app.chat3.ChatSession;
import app.chat3.CompletionListener;
import app.chat3.EmptyAction;
import app.chat3.ErrorListener;
import app.chat3.MemoryItem;
import app.chat3.MessageMark;
import app.chat3.ModelInfo;
import app.chat3.PreparedListener;
import app.chat3.PreviewCache;
import app.chat3.RemoteDevice;
import app.chat3.RemoteSessionController;
import app.chat3.RemoteSessionInfo;
import remote.SyncManager;
import app.chat3.RemoteWorkspace;
import app.chat3.RewardResetStore;
import app.chat3.SyncEngine;
import app.chat3.SyncStore;
import app.chat3.ThemeMode;
import app.chat3.ThreadMark;
import app.chat4.CodeBlock;
import app.chat3.PushOutcome;
import app.chat3.SyncBatch;
import app.update.Available;
import app.update.Downloading;
import app.update.UpdateInfo;
import app.update.UpdateManager;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

/**
 * Runs one action picked by taskId against receiver and argument. Each case casts both fields to
 * its own types, so a taskId paired with the wrong objects fails with ClassCastException only when
 * invoke() runs.
 */
public final class ActionTask implements Function0 {
   /**
    * Selects the case in invoke(). Values 0 to 21 have their own case, and every other value runs
    * the browser sign-in in the default branch.
    */
   public final int taskId;
   public final Object argument;
   public final Object receiver;

   /**
    * Always uses code 7, which picks the allowed file types from the view model's selected model.
    */
   public ActionTask(c.i_2 launcher, ChatViewModel chatViewModel) {
      this.taskId = 7;
      this.argument = launcher;
      this.receiver = chatViewModel;
   }

   /**
    * The parameter order is receiver, code, argument, which differs from the order the fields are
    * declared in.
    */
   public ActionTask(Object receiver, int taskId, Object argument) {
      this.taskId = taskId;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      try {
         switch (this.taskId) {
            // Browser sign-in. The receiver must be a ChatViewModel and the argument a Context.
            default: {
               ChatViewModel chatViewModel = (ChatViewModel)this.receiver;
               chatViewModel.getClass();
               Context context = (Context)this.argument;
               Intrinsics.checkNotNullParameter(context, "context");
               J.j0_2 stateFlowHolder = chatViewModel.authError;
               // Any earlier sign-in error is cleared before this attempt, so only a failure from
               // this attempt can set a new message.
               stateFlowHolder.setValue(null);
               AccountSession accountSession = chatViewModel.session;
               accountSession.getClass();
               // PKCE: a random verifier is stored, its SHA-256 hash is sent as the challenge
               SecureRandom random = new SecureRandom();
               // Base64 of 48 bytes is always 64 characters with no padding, because 48 is a
               // multiple of 3.
               byte[] randomBytes = new byte[48];
               random.nextBytes(randomBytes);
               Base64.Encoder encoder = AuthEncoding.encoder;
               String verifier = encoder.encodeToString(randomBytes);
               Intrinsics.checkNotNullExpressionValue(verifier, "encodeToString(...)");
               try {
                  // The value is stored as "timestamp:verifier" before the browser opens. If
                  // storing fails, a message is set and no browser is launched.
                  chatViewModel.secureStore.putSecureString("pending_verifier", System.currentTimeMillis() + ":" + verifier);
               }
               catch (Exception e) {
                  stateFlowHolder.setValue("This device could not store your sign-in securely. Restart the phone and try again.");
                  break;
               }
               MessageDigest digest = MessageDigest.getInstance("SHA-256");
               byte[] verifierBytes = verifier.getBytes(Charsets.UTF_8);
               // The challenge is the SHA-256 of the verifier's UTF-8 text, encoded with the same
               // encoder, which matches the method=S256 sent with it.
               String challenge = encoder.encodeToString(digest.digest(verifierBytes));
               // The inner path, including challenge and method, is URL-encoded as a single
               // returnTo value, so its own ? and & don't split the outer query.
               String string = "https://app.example/api/auth/google/start?returnTo=" + URLEncoder.encode("/android-auth?v=3&challenge=" + challenge + "&method=S256", "UTF-8");
               // Custom Tabs intent
               Intent intent = new Intent("android.intent.action.VIEW");
               intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0);
               // A null session binder is added only when no session extra exists yet, which marks
               // the intent as a Custom Tab without binding a session.
               if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                  Bundle sessionBundle = new Bundle();
                  sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                  intent.putExtras(sessionBundle);
               }
               intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
               intent.putExtras(new Bundle());
               intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
               int sdkInt = Build.VERSION.SDK_INT;
               String languages = j.b_2.a();
               // An Accept-Language header is added only when the value is non-empty and no such
               // header is already present. Any existing headers bundle is reused.
               if (!TextUtils.isEmpty(languages)) {
                  Bundle headers;
                  if (intent.hasExtra("com.android.browser.headers")) {
                     headers = intent.getBundleExtra("com.android.browser.headers");
                  } else {
                     headers = new Bundle();
                  }
                  if (!headers.containsKey("Accept-Language")) {
                     headers.putString("Accept-Language", languages);
                     intent.putExtra("com.android.browser.headers", headers);
                  }
               }
               ActivityOptions options;
               // On API 34 and higher, an ActivityOptions object is built and passed as start
               // options. Below API 34, startActivity gets null options.
               if (sdkInt >= 34) {
                  options = j.a_2.a();
                  j.c_2.a(options, false);
               } else {
                  options = null;
               }
               Bundle startOptions = null;
               if (options != null) {
                  startOptions = options.toBundle();
               }
               intent.setData(Uri.parse(string));
               context.startActivity(intent, startOptions);
               break;
            }
            // Cancels the update job if there is one, then moves the state to Available, carrying
            // the same info taken from the Downloading value.
            case 21: {
               UpdateManager updateManager = ((ChatViewModel)this.receiver).updateManager;
               UpdateInfo updateInfo = ((Downloading)this.argument).info;
               updateManager.getClass();
               Intrinsics.checkNotNullParameter(updateInfo, "info");
               O1.e0_2 job = updateManager.updateJob;
               if (job != null) {
                  job.a(null);
               }
               Available available = new Available(updateInfo);
               R1.F_2 stateHolder = updateManager.state;
               stateHolder.getClass();
               stateHolder.h(null, available);
               break;
            }
            case 20: {
               ChatViewModel chatViewModel = (ChatViewModel)this.receiver;
               chatViewModel.getClass();
               MemoryItem item = (MemoryItem)this.argument;
               Intrinsics.checkNotNullParameter(item, "item");
               O1.y_2.s(androidx.lifecycle.N_2.g(chatViewModel), null, null, new MemoryFetchJob(chatViewModel, item, null), 3);
               break;
            }
            case 19: {
               ChatViewModel chatViewModel = (ChatViewModel)this.receiver;
               chatViewModel.getClass();
               ThemeMode themeMode = (ThemeMode)this.argument;
               Intrinsics.checkNotNullParameter(themeMode, "mode");
               // The in-memory theme is set first, then the enum name is saved under "theme".
               // apply() writes asynchronously, so the call returns before the write finishes.
               // Renaming an enum constant changes the saved string.
               chatViewModel.theme.setValue(themeMode);
               RewardResetStore rewardResetStore = chatViewModel.preferences;
               rewardResetStore.getClass();
               rewardResetStore.prefs.edit().putString("theme", themeMode.name()).apply();
               break;
            }
            case 18: {
               J.c0_2 mutableState2 = (J.c0_2)this.argument;
               // If the state already holds "main", the receiver callback runs. Otherwise the
               // state is only set to "main" and the callback does not run.
               if (Intrinsics.areEqual((String)mutableState2.getValue(), "main")) {
                  ((Function0)this.receiver).invoke();
               } else {
                  mutableState2.setValue("main");
               }
               break;
            }
            case 17: {
               RemoteSessionController remoteSessionController = (RemoteSessionController)this.receiver;
               remoteSessionController.getClass();
               RemoteWorkspace remoteWorkspace = (RemoteWorkspace)this.argument;
               Intrinsics.checkNotNullParameter(remoteWorkspace, "workspace");
               // Sends an "open" command for this workspace to the controller's current device
               // with an empty model. clientId is "and-" plus a random UUID, so every call sends a
               // new id.
               RemoteSessionController.dispatchCommand(remoteSessionController, new JSONObject().put("type", "open").put("device", remoteSessionController.getDeviceId()).put("body", new JSONObject().put("workspaceId", remoteWorkspace.id).put("model", "").put("clientId", "and-" + UUID.randomUUID())), null, null, false, 14);
               break;
            }
            case 16: {
               String string = ((RemoteSessionInfo)this.argument).id;
               RemoteSessionController remoteSessionController = (RemoteSessionController)this.receiver;
               remoteSessionController.selectSession(string);
               break;
            }
            case 15: {
               String string = ((RemoteDevice)this.argument).deviceId;
               RemoteSessionController remoteSessionController = (RemoteSessionController)this.receiver;
               remoteSessionController.getClass();
               remoteSessionController.loadState();
               // Switching is allowed only when the controller is neither busy nor paired.
               // Otherwise only an error is set and the device, models and sessions stay as they
               // were.
               if (!remoteSessionController.isBusy() && !remoteSessionController.isPaired()) {
                  remoteSessionController.clearSession();
                  // The previous load job is cancelled and cleared before the device id changes.
                  kotlinx.coroutines.Job job = remoteSessionController.loadJob;
                  if (job != null) {
                     job.cancel(null);
                  }
                  remoteSessionController.loadJob = null;
                  remoteSessionController.deviceId.setValue(string);
                  // Models and sessions are both set to one shared empty list.
                  java.util.List empty = CollectionsKt.emptyList();
                  remoteSessionController.modelsState.setValue(empty);
                  remoteSessionController.sessions.setValue(empty);
                  remoteSessionController.setSending(false);
                  // The new device id is written to the stored map and persisted before thread
                  // sync starts.
                  remoteSessionController.stored.put("device", string);
                  remoteSessionController.persistState();
                  remoteSessionController.startThreadSync();
                  break;
               }
               remoteSessionController.setSendError("Resolve the pending request before switching computers.");
               break;
            }
            case 14: {
               RemoteSessionController controller = (RemoteSessionController)this.receiver;
               // With a session open, this only clears the session. The argument callback runs
               // only when no session id is set.
               if (controller.getSessionId() != null) {
                  controller.clearSession();
                  break;
               }
               ((Function0)this.argument).invoke();
               break;
            }
            case 13: {
               Attachment attachment = (Attachment)this.argument;
               String string = attachment.name;
               String string2 = null;
               // A name containing a dot is kept as given. Otherwise a name is built from the mime
               // type.
               if (StringsKt.contains(string, '.', false)) {
                  string2 = string;
               }
               if (string2 == null) {
                  String mime = attachment.mime;
                  // image/jpeg maps to jpg and image/webp to webp. Any other mime, image or not,
                  // falls to png. For example, image/gif gives "Relay-Code-image.png".
                  string = "Relay-Code-image." + (mime.equals("image/jpeg") ? "jpg" : (mime.equals("image/webp") ? "webp" : "png"));
               } else {
                  string = string2;
               }
               ((c.i_2)this.receiver).c0(string);
               break;
            }
            case 12: {
               ChatViewModel chatViewModel = (ChatViewModel)this.receiver;
               String string = (String)chatViewModel.audioPlayer.current.getValue();
               File file = (File)this.argument;
               // If this file's path is the one currently playing, playback stops and nothing new
               // starts, so a second call on the same file acts as a toggle.
               if (Intrinsics.areEqual(string, file.getPath())) {
                  chatViewModel.audioPlayer.stop();
                  break;
               }
               EmptyAction emptyAction = new EmptyAction(0);
               AudioPlayer audioPlayer = chatViewModel.audioPlayer;
               audioPlayer.getClass();
               audioPlayer.stop();
               androidx.compose.runtime.MutableState stateFlowHolder = audioPlayer.loading;
               stateFlowHolder.setValue(null);
               // The incremented token is handed to all three listeners created below, so each is
               // tied to this start.
               long l = audioPlayer.token + 1L;
               audioPlayer.token = l;
               // Usage 1 is USAGE_MEDIA and content type 1 is CONTENT_TYPE_SPEECH. Builder(2) asks
               // for AUDIOFOCUS_GAIN_TRANSIENT.
               AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(1).setContentType(1).build();
               AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(2).setAudioAttributes(audioAttributes).setOnAudioFocusChangeListener(new AudioFocusListener(audioPlayer)).build();
               // Only AUDIOFOCUS_REQUEST_GRANTED (1) continues. Any other result sets a message,
               // and no player is created or stored.
               if (audioPlayer.audioManager.requestAudioFocus(audioFocusRequest) != 1) {
                  stateFlowHolder.setValue("Audio is in use by another app.");
                  break;
               }
               audioPlayer.focusRequest = audioFocusRequest;
               MediaPlayer mediaPlayer = new MediaPlayer();
               try {
                  mediaPlayer.setAudioAttributes(audioAttributes);
                  mediaPlayer.setDataSource(file.getPath());
                  mediaPlayer.setOnPreparedListener(new PreparedListener(l, audioPlayer, mediaPlayer, file));
                  mediaPlayer.setOnCompletionListener(new CompletionListener(l, audioPlayer, mediaPlayer, emptyAction));
                  mediaPlayer.setOnErrorListener(new ErrorListener(l, audioPlayer, mediaPlayer));
                  // prepareAsync returns without waiting. The prepared listener is called once the
                  // source is ready.
                  mediaPlayer.prepareAsync();
                  // The player is stored only after prepareAsync succeeds. Any failure above releases
                  // it, calls stop() and shows the fallback message.
                  audioPlayer.player = mediaPlayer;
               }
               catch (Exception e) {
                  mediaPlayer.release();
                  audioPlayer.stop();
                  stateFlowHolder.setValue("This audio could not be played. You can still save or share it.");
               }
               break;
            }
            case 11: {
               // Only the block's code string is taken from the CodeBlock. The receiver must be
               // castable to u0.h_2.
               CodeBlock codeBlock = (CodeBlock)this.argument;
               C0.f_2 text = new C0.f_2(codeBlock.code, null, 6);
               ((u0.h_2)(u0.h0_2)this.receiver).a(text);
               break;
            }
            case 10: {
               PreviewCache previewCache = (PreviewCache)this.receiver;
               String string = (String)this.argument;
               previewCache.load(string);
               break;
            }
            // resetChat finishes before the argument callback runs.
            case 9: {
               ((ChatViewModel)this.receiver).resetChat();
               ((Function0)this.argument).invoke();
               break;
            }
            case 8: {
               ChatMessage message = (ChatMessage)this.argument;
               C0.f_2 text = new C0.f_2(message.content, null, 6);
               ((u0.h_2)(u0.h0_2)this.receiver).a(text);
               break;
            }
            case 7: {
               c.i_2 launcher = (c.i_2)this.argument;
               ModelInfo selectedModel = ((ChatViewModel)this.receiver).findSelectedModel();
               String[] fileTypes = (selectedModel != null ? Intrinsics.areEqual(selectedModel.kind, "video") : false) ? new String[]{ "image/*" } : new String[]{ "image/*", "text/*", "application/json", "application/xml", "application/octet-stream" };
               launcher.c0(fileTypes);
               break;
            }
            // Here the JSON object is the receiver and the state holder is the argument, the
            // reverse of most cases.
            case 6: {
               JSONObject jSONObject = (JSONObject)this.receiver;
               J.c0_2 state = (J.c0_2)this.argument;
               state.setValue(jSONObject);
               break;
            }
            case 5: {
               JSONObject body = (JSONObject)this.argument;
               String string = body.optString("id");
               Intrinsics.checkNotNullExpressionValue(string, "optString(...)");
               // The new status is the opposite of the current one. "paused" becomes "active", and
               // any other status, including a missing one (optString gives ""), becomes "paused".
               boolean bl2 = Intrinsics.areEqual(body.optString("status"), "paused");
               ChatSession chatSession = (ChatSession)this.receiver;
               chatSession.getClass();
               // requireValidId runs before the id goes into the path. For example, id "abc" with
               // status "paused" posts {"status":"active"} to "/abc/status".
               ChatSession.requireValidId(string);
               String string2 = "/" + string + "/status";
               JSONObject jSONObject = new JSONObject().put("status", (bl2 ? "active" : "paused"));
               Intrinsics.checkNotNullExpressionValue(jSONObject, "put(...)");
               chatSession.post(string2, "POST", jSONObject);
               break;
            }
            case 4: {
               SyncManager rsm = (SyncManager)this.receiver;
               String string = (String)this.argument;
               // Returns true when the manager reports stopped, or when the current token differs
               // from the captured one. For example, captured "t1" and current "t2" give true even
               // while running.
               return ((Boolean)rsm.stopped.invoke()).booleanValue() || !Intrinsics.areEqual(rsm.tokenStore.invoke(), string);
            }
            case 3: {
               // Applies a push result in four steps: marks each pushed thread synced, marks each
               // pushed message synced, clears the account's recorded deletes, then removes each
               // thread listed in removedByServer.
               PushOutcome apiRequest = (PushOutcome)this.receiver;
               Iterator iterator = ((ArrayList)apiRequest.syncedThreads).iterator();
               SyncEngine se;
               while(iterator.hasNext()) {
                  ThreadMark t = (ThreadMark)iterator.next();
                  String id = t.id;
                  String fp = t.meta;
                  String name = t.title;
                  long titleAt = t.titleAt;
                  se = (SyncEngine)this.argument;
                  se.store.markThreadSynced(id, t.version, fp, name, titleAt);
               }
               Iterator iterator2 = ((ArrayList)apiRequest.syncedMessages).iterator();
               while (iterator2.hasNext()) {
                  MessageMark m = (MessageMark)iterator2.next();
                  String threadId = m.threadId;
                  String uid = m.uid;
                  long ver = m.version;
                  se = (SyncEngine)this.argument;
                  // markMessageSynced takes the version first, before threadId and uid.
                  // markThreadSynced takes the id first.
                  se.store.markMessageSynced(ver, threadId, uid, m.digest);
               }
               se = (SyncEngine)this.argument;
               String account = se.account;
               List list = (List)apiRequest.deletedThreads;
               SyncStore store = se.store;
               store.clearDeletes(account, list, (List)apiRequest.deletedMessages);
               for (String threadId : (ArrayList<String>)apiRequest.removedByServer) {
                  store.getClass();
                  Intrinsics.checkNotNullParameter(threadId, "id");
                  // Each thread removed by the server is deleted in its own transaction through a
                  // code 1 instance.
                  store.runInTransaction(new ActionTask(store, 1, threadId));
               }
               break;
            }
            case 2: {
               // Marks each thread whose metadata synced. Then every message in alreadySynced,
               // followed by every message in tooLarge, is marked synced the same way.
               SyncBatch apiRequest = (SyncBatch)this.receiver;
               Iterator iterator = ((ArrayList)apiRequest.metaSynced).iterator();
               SyncEngine se;
               while(iterator.hasNext()) {
                  ThreadMark m = (ThreadMark)iterator.next();
                  String id = m.id;
                  String fp = m.meta;
                  String name = m.title;
                  long titleAt = m.titleAt;
                  se = (SyncEngine)this.argument;
                  se.store.markThreadSynced(id, m.version, fp, name, titleAt);
               }
               se = (SyncEngine)this.argument;
               // Concatenates the two lists, so a message listed in both is marked twice.
               for (MessageMark mark : (ArrayList<MessageMark>)CollectionsKt.plus((ArrayList)apiRequest.alreadySynced, (ArrayList)apiRequest.tooLarge)) {
                  String threadId = mark.threadId;
                  String uid = mark.uid;
                  long ver = mark.version;
                  se.store.markMessageSynced(ver, threadId, uid, mark.digest);
               }
               return Unit.INSTANCE;
            }
            case 1: {
               SyncStore store = (SyncStore)this.receiver;
               ChatDatabase chatDatabase = store.db;
               String threadId = (String)this.argument;
               // Attachment files are found and removed first, while the thread's message rows
               // still exist for the SELECT. The thread row is deleted after.
               chatDatabase.deleteAttachmentFiles("SELECT attachments FROM messages WHERE thread_id=?", new String[]{threadId});
               ChatDatabase chatDatabase2 = store.db;
               chatDatabase2.getWritableDatabase().delete("threads", "id=?", new String[]{threadId});
               // Returns the number of message-kind delete records removed for the thread, as an
               // Integer rather than Unit.
               return chatDatabase2.getWritableDatabase().delete("sync_deletes", "thread_id=? AND kind='message'", new String[]{threadId});
            }
            case 0: {
               ChatDatabase chatDatabase = ((ChatViewModel)this.receiver).chatStore;
               chatDatabase.getClass();
               String accountId = (String)this.argument;
               Intrinsics.checkNotNullParameter(accountId, "accountId");
               SQLiteDatabase writableDatabase = chatDatabase.getWritableDatabase();
               // All row deletes share one transaction. If any step throws, endTransaction runs
               // without setTransactionSuccessful and the row changes are rolled back.
               writableDatabase.beginTransaction();
               try {
                  // Attachment files are collected through the join on threads before the threads
                  // rows are deleted, since the join needs those rows.
                  chatDatabase.deleteAttachmentFiles("SELECT m.attachments FROM messages m JOIN threads t ON t.id=m.thread_id WHERE t.account_id=?", new String[]{accountId});
                  writableDatabase.delete("threads", "account_id=?", new String[]{accountId});
                  writableDatabase.delete("sync_state", "account_id=?", new String[]{accountId});
                  writableDatabase.delete("sync_deletes", "account_id=?", new String[]{accountId});
                  writableDatabase.setTransactionSuccessful();
               }
               finally {
                  writableDatabase.endTransaction();
               }
               break;
            }
         }
         // Reached by every case that ends with break, including the early exits after a failed
         // secure store, a refused audio focus or a blocked device switch.
         return Unit.INSTANCE;
      }
      catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Lets checked exceptions (digest, URL encoding) pass through undeclared.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
