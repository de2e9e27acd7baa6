/*
 * Keeps the chat screens' shared state and actions for the lifetime of the view model. It takes
 * services from the application object, builds helper controllers that call back into it, and
 * exposes state holders that the screens read. Construction restores the theme, web search and
 * model choice from preferences, starts the background jobs, and loads the account, models and
 * favourite. An account change or sign-out raises sessionEpoch. Every send goes through
 * sendPrompt, which chooses a streamed reply or a media job and tracks it in sendJob and
 * sendActive until that job completes.
 */
package app.chat2;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.AndroidViewModel;

import api.ApiClient;
import app.auth.AccountSession;
import app.chat3.Account;
import app.chat3.Attachment;
import app.chat3.AudioPlayer;
import app.chat3.ChatDatabase;
import app.chat3.ChatException;
import app.chat3.ChatMessage;
import app.chat3.ChatSession;
import app.chat3.ErrorKind;
import app.chat3.ModelInfo;
import app.chat3.ModelSelector;
import app.chat3.ModelPicker;
import app.chat3.Personalization;
import app.chat3.PreviewCache;
import app.chat3.RemoteSessionController;
import remote.SyncManager;
import app.chat3.RewardResetStore;
import app.chat3.SecureStore;
import app.chat3.SpeechViewModel;
import app.chat3.ThemeMode;
import app.chat3.VideoModel;
import app.relay.RelayHelper;
import app.update.UpdateFeedDispatch;
import app.update.UpdateManager;
import chat.ModelsLoading;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScopeKt;
import site.talknova.app.TalkNovaApp;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

/**
 * The chat screen's view model: the services from TalkNovaApp, the UI states the screens read
 * and write, and the chat, media, model, personalization, usage and rewards actions. Suspend
 * methods take their continuation explicitly and keep their state in the frames SendContinuation
 * (send), SendMessageContinuation (sendMessage), ResumeState (loadModels), ContinuationWrapper
 * (runGuarded) and LoadStateContinuation (downloadVideo).
 */
public final class ChatViewModel extends AndroidViewModel {

   /** The text MIME types an attached file may have to be read as text. */
   public static final Set FILE_TYPES = new LinkedHashSet(Arrays.asList("text/plain", "text/markdown", "text/x-markdown", "text/csv", "text/html", "text/xml", "application/json", "application/xml", "text/x-java", "text/x-python", "application/javascript", "text/javascript"));
   /**
    * A second name for FILE_TYPES; both fields refer to the same set.
    */
   public static final Set textMimeTypes = FILE_TYPES;

   public final Application context;
   public final SecureStore secureStore;
   public final AccountSession session;
   public final ApiClient api;
   public final RelayHelper relay;
   public final ChatDatabase chatStore;
   public final RewardResetStore preferences;
   public final SyncManager syncManager;
   public final UpdateManager updateManager;
   public final RemoteSessionController remoteSession;
   public final SpeechViewModel speech;
   /**
    * Holds the video options that sendMessage reads at send time: aspect ratio, duration,
    * resolution and the selected video model.
    */
   public final ModelSelector videoCache;
   public final PreviewCache imageCache;
   public final AudioPlayer audioPlayer;
   public final ChatSession agents;

   /**
    * Set by handleAuthError when it closes the session, and cleared when the next account signs
    * in.
    */
   public final J.j0_2 authError;
   public final J.c0_2 theme;
   public final MutableState<Boolean> webSearchEnabled;
   public final J.c0_2 draftInput;
   /**
    * The open thread's messages, emptied by resetChat and on sign-out.
    */
   public final J.j0_2 threadMessages;
   /**
    * The thread list for the signed-in account, filtered by searchQuery and empty while signed
    * out.
    */
   public final J.c0_2 searchResults;
   public final MutableState<String> searchQuery;
   public final J.c0_2 statusMessage;
   public final J.c0_2 route;
   public final J.c0_2 models;
   public final J.c0_2 rewardsState;
   public final J.c0_2 usageState;
   public final J.c0_2 skillsState;
   public final J.c0_2 memoriesState;
   public final J.c0_2 lastError;
   public final J.c0_2 favoriteModelId;
   public final J.c0_2 favoriteError;
   public final J.c0_2 savingFavorite;
   public final J.c0_2 maintenanceLocked;
   public final J.c0_2 maintenanceStatus;
   public final MutableState<Boolean> paused;

   /**
    * Set to null by resetChat and on sign-out, when no thread is open.
    */
   private final J.c0_2 openThreadId;
   private final J.c0_2 pendingFiles;
   /**
    * Seeded from the "model" preference; setSelectedModel changes only this state.
    */
   private final J.c0_2 selectedModelId;
   /**
    * Starts as loading, and loadModels moves it to ReadyState or FailedState.
    */
   private final J.c0_2 modelsState;
   private final J.c0_2 preparingSend;
   /**
    * The start time in milliseconds while a reply or media job runs; non-null makes isBusy true.
    */
   private final J.c0_2 jobStartedAt;
   private final J.c0_2 responseText;
   private final J.c0_2 reasoningText;
   private final J.c0_2 generating;

   /**
    * The latest send job. Completion handlers compare against it, so an older job cannot clear
    * state that belongs to a newer one.
    */
   public O1.e0_2 sendJob;
   /** Whether sendJob runs, as a state, so the screen hears when it ends. */
   public final J.c0_2 sendActive = J.d_2.L(Boolean.FALSE, J.W_2.i);
   /**
    * While false, resetChat switches a new chat to the favourite model; sign-out sets it back to
    * false.
    */
   public boolean userChoseModel;
   public long favoriteRevision;
   /**
    * Raised on every account change and sign-out; refreshChat passes the current value to its
    * coroutine.
    */
   public long sessionEpoch;
   /**
    * Dropped on sign-out and by reloadPersonalization.
    */
   public Personalization cachedConfig;

   /**
    * Lets refreshModels skip a call while a load is still active.
    */
   private O1.e0_2 modelsJob;
   /**
    * The one pending non-send job that cancelPending cancels and clears.
    */
   private O1.e0_2 pendingJob;
   /**
    * The last account seen, so onSessionChanged reacts only to a real change of account.
    */
   private String lastAccountId;

   public ChatViewModel(Application application) {
      super(application);
      // The cast requires the app's own application class; any other Application throws
      // ClassCastException here.
      TalkNovaApp app = (TalkNovaApp) application;
      this.context = application;
      this.secureStore = (SecureStore) app.secureStore.getValue();
      this.session = (AccountSession) app.accountSession.getValue();
      this.api = (ApiClient) app.apiClient.getValue();
      this.chatStore = (ChatDatabase) app.database.getValue();
      this.preferences = (RewardResetStore) app.preferences.getValue();
      this.syncManager = (SyncManager) app.syncManager.getValue();
      this.updateManager = (UpdateManager) app.updateManager.getValue();
      this.relay = new RelayHelper(this.api);
      m1.a_2 scope = androidx.lifecycle.N_2.g(this);
      this.speech = new SpeechViewModel(this.api, scope, new ChatScreenHandler(this, 0), new ChatActions(this, 0));
      this.videoCache = new ModelSelector(this.api, this.preferences, new File(application.getCacheDir(), "videos"), scope, new ChatScreenHandler(this, 1));
      this.imageCache = new PreviewCache(this.api, new File(application.getCacheDir(), "imagine"), scope, new ChatActions(this, 2));
      this.agents = new ChatSession(this.api, scope, new ChatActions(this, 3));
      // The controller keeps a device source but never reads it.
      this.remoteSession = new RemoteSessionController(this.api, scope, this.secureStore, new ChatActions(this, 4), new ChatScreenHandler(this, 2));
      this.audioPlayer = new AudioPlayer(application);

      // The saved preferences seed the theme, web search flag and model below.
      android.content.SharedPreferences prefs = this.preferences.prefs;
      // Defaults to System, and a saved name that matches no ThemeMode keeps that default.
      ThemeMode mode = ThemeMode.System;
      String savedTheme = prefs.getString("theme", null);
      if (savedTheme != null) {
         for (ThemeMode candidate : ThemeMode.values()) {
            if (candidate.name().equals(savedTheme)) {
               mode = candidate;
            }
         }
      }
      J.W_2 policy = J.W_2.i;
      this.authError = J.d_2.L(null, policy);
      this.theme = J.d_2.L(mode, policy);
      // Web search starts off unless the saved flag turns it on.
      this.webSearchEnabled = (MutableState) J.d_2.L(Boolean.valueOf(prefs.getBoolean("web_search", false)), policy);
      this.draftInput = J.d_2.L("", policy);
      this.threadMessages = J.d_2.L(CollectionsKt.emptyList(), policy);
      this.searchResults = J.d_2.L(CollectionsKt.emptyList(), policy);
      this.searchQuery = (MutableState) J.d_2.L("", policy);
      this.statusMessage = J.d_2.L(null, policy);
      this.route = J.d_2.L(null, policy);
      this.models = J.d_2.L(CollectionsKt.emptyList(), policy);
      // The four page states start idle as ConnectedState until a page loads them.
      this.rewardsState = J.d_2.L(ConnectedState.INSTANCE, policy);
      this.usageState = J.d_2.L(ConnectedState.INSTANCE, policy);
      this.skillsState = J.d_2.L(ConnectedState.INSTANCE, policy);
      this.memoriesState = J.d_2.L(ConnectedState.INSTANCE, policy);
      this.lastError = J.d_2.L(null, policy);
      this.favoriteModelId = J.d_2.L(null, policy);
      this.favoriteError = J.d_2.L(null, policy);
      this.savingFavorite = J.d_2.L(Boolean.FALSE, policy);
      this.maintenanceLocked = J.d_2.L(Boolean.FALSE, policy);
      this.maintenanceStatus = J.d_2.L(null, policy);
      this.paused = (MutableState) J.d_2.L(Boolean.FALSE, policy);
      this.openThreadId = J.d_2.L(null, policy);
      this.pendingFiles = J.d_2.L(CollectionsKt.emptyList(), policy);
      // The saved model id, or null when none was saved.
      this.selectedModelId = J.d_2.L(prefs.getString("model", null), policy);
      // Models start in the loading state, since refreshModels(true) runs at the end of
      // construction.
      this.modelsState = J.d_2.L(ModelsLoading.INSTANCE, policy);
      this.preparingSend = J.d_2.L(Boolean.FALSE, policy);
      this.jobStartedAt = J.d_2.L(null, policy);
      this.responseText = J.d_2.L("", policy);
      this.reasoningText = J.d_2.L("", policy);
      this.generating = J.d_2.L(Boolean.FALSE, policy);
      this.lastAccountId = getAccountId();
      // A restored session turns sync on here, since the session state's first value is no change.
      setFetchEnabled(this.lastAccountId != null);

      // Startup: replies left streaming by an earlier run become partial, a video job left
      // running is restored into its own thread, and the sync, polling and account jobs start.
      O1.y_2.s(scope, V1.d_2.f, null, new MarkStreamingPartial(this, null), 2);
      // Restoring a video job shares the startup path with the cleanup job above, so it runs on
      // the same dispatcher.
      launch(true, (s, c) -> {
         VideoJobRestorerKt.restoreVideoJob(this);
         return Unit.INSTANCE;
      });
      // These collectors and pollers are launched into the same scope as the other startup jobs.
      launch(false, (s, c) -> ObserveStateCoroutineKt.ObserveStateCoroutine(this, (Continuation) c));
      launch(false, (s, c) -> ObserveOtherStateCoroutineKt.ObserveOtherStateCoroutine(this, (Continuation) c));
      launch(false, (s, c) -> ModelStatusPollerKt.pollModelStatus(this, (Continuation) c));
      launch(false, (s, c) -> StatusPollerKt.pollMaintenanceStatus(this, (Continuation) c));
      // Each emission runs onSessionChanged, which drops emissions whose account id did not
      // change.
      launch(false, (s, c) -> this.session.getSessionState().collect((value, cont) -> {
         onSessionChanged();
         return Unit.INSTANCE;
      }, (Continuation) c));
      // The initial loads. refreshAccount and refreshChat return at once when no key or account is
      // stored.
      refreshAccount();
      refreshModels(true);
      refreshChat();
   }

   /**
    * With io true, the block gets the same dispatcher argument as the startup cleanup job;
    * otherwise none is passed.
    */
   private O1.l0_2 launch(boolean io, Function2 block) {
      m1.a_2 scope = androidx.lifecycle.N_2.g(this);
      return io ? O1.y_2.s(scope, V1.d_2.f, null, block, 2) : O1.y_2.s(scope, null, null, block, 3);
   }

   /** A signed-in account that changed (sign-in, sign-out) starts a new session epoch, turns sync on or off and reloads. */
   private void onSessionChanged() {
      String accountId = getAccountId();
      // Ids are compared rather than session objects, so a refresh of the same account does
      // nothing, and null matched against null also returns here.
      if (Intrinsics.areEqual(accountId, this.lastAccountId)) {
         return;
      }
      this.lastAccountId = accountId;
      // The new epoch marks work started for the previous account as out of date.
      this.sessionEpoch++;
      this.agents.reset();
      // Runs for both sign-in and sign-out, so the list shows the new account's threads or becomes
      // empty.
      refreshSearchResults();
      // Chat sync is on while an account is signed in.
      this.syncManager.refreshState();
      setFetchEnabled(accountId != null);
      // Only a new signed-in account clears authError and reloads models and favourite; a sign-out
      // here just empties the list and turns sync off.
      if (accountId != null) {
         this.authError.setValue(null);
         refreshModels(true);
         refreshChat();
         SyncManager.pollSoon(this.syncManager);
      }
   }

   // ---- Account, session and auth

   public final String getAccountId() {
      // Null when no account is signed in, and every loader checks this first.
      Account account = this.session.currentAccount();
      if (account != null) {
         return account.id;
      }
      return null;
   }

   /** True when the error was an authorization failure: the session is closed and the error shown. */
   public final boolean handleAuthError(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "error");
      // Only a ChatException whose cause is ErrorKind.Auth counts. Any other error returns false
      // and is left for the caller to report.
      if (!(error instanceof ChatException) || ((ChatException) error).cause != ErrorKind.Auth) {
         return false;
      }
      String message = error.getMessage();
      // The session is reset before the message is set, because resetSession leaves authError
      // untouched.
      resetSession(false);
      this.authError.setValue(message != null ? message : "Your session has ended. Sign in again.");
      return true;
   }

   /** Signs out: stops running work, forgets the key, resets the states; deleteLocal also wipes chats. */
   public final void resetSession(boolean deleteLocal) {
      // Read before signOut, because afterwards no account is left and the cleanup still needs the
      // old id.
      String accountId = getAccountId();
      O1.e0_2 job = this.sendJob;
      if (job != null) {
         // Cancelling the send job fires its completion handler, which clears sendActive because
         // sendJob still points at it.
         job.a(null);
      }
      cancelPending();
      // The epoch rises before sign-out, so work from the old account that is still running sees
      // it is out of date.
      this.sessionEpoch++;
      this.session.signOut();
      // Cleared so that a later session emission with no account compares equal and
      // onSessionChanged does nothing.
      this.lastAccountId = null;
      this.syncManager.refreshState();
      setFetchEnabled(false);
      this.openThreadId.setValue(null);
      this.threadMessages.setValue(CollectionsKt.emptyList());
      this.searchResults.setValue(CollectionsKt.emptyList());
      this.pendingFiles.setValue(CollectionsKt.emptyList());
      this.draftInput.setValue("");
      this.statusMessage.setValue(null);
      this.route.setValue(null);
      this.responseText.setValue("");
      this.reasoningText.setValue("");
      this.jobStartedAt.setValue(null);
      this.preparingSend.setValue(Boolean.FALSE);
      this.generating.setValue(Boolean.FALSE);
      this.favoriteModelId.setValue(null);
      this.favoriteError.setValue(null);
      this.savingFavorite.setValue(Boolean.FALSE);
      this.lastError.setValue(null);
      this.rewardsState.setValue(ConnectedState.INSTANCE);
      this.usageState.setValue(ConnectedState.INSTANCE);
      this.skillsState.setValue(ConnectedState.INSTANCE);
      this.memoriesState.setValue(ConnectedState.INSTANCE);
      this.cachedConfig = null;
      this.userChoseModel = false;
      this.favoriteRevision = 0L;
      // Cleanup runs last, with the saved id and deleteLocal, after all state has been reset.
      launch(false, (s, c) -> RemoteCleanupTaskKt.cleanupRemote(this, accountId, deleteLocal, (Continuation) c));
   }

   /** Reloads the signed-in account from the service. */
   public final void refreshAccount() {
      String apiKey = this.session.getApiKey();
      String accountId = getAccountId();
      // Nothing runs unless both a key and an account are present.
      if (apiKey == null || accountId == null) {
         return;
      }
      launch(false, (s, c) -> ModelFavoriteCheckerKt.checkFavorite(this, apiKey, accountId, (Continuation) c));
   }

   // ---- Thread, list and composer

   public final String getOpenThreadId() {
      return (String) this.openThreadId.getValue();
   }

   public final void setOpenThreadId(String threadId) {
      this.openThreadId.setValue(threadId);
   }

   public final void setThreadMessages(List<ChatMessage> messages) {
      Intrinsics.checkNotNullParameter(messages, "<set-?>");
      this.threadMessages.setValue(messages);
   }

   public final List<Attachment> getPendingFiles() {
      return (List<Attachment>) this.pendingFiles.getValue();
   }

   public final void setPendingFiles(List<Attachment> attachments) {
      Intrinsics.checkNotNullParameter(attachments, "<set-?>");
      this.pendingFiles.setValue(attachments);
   }

   public final void setDraftInput(String text) {
      Intrinsics.checkNotNullParameter(text, "<set-?>");
      this.draftInput.setValue(text);
   }

   public final void setStatusMessage(String message) {
      this.statusMessage.setValue(message);
   }

   /** Clears the notice, the route and the live texts before a send or a stop. */
   public final void clearTransientState() {
      this.statusMessage.setValue(null);
      this.route.setValue(null);
      this.responseText.setValue("");
      this.reasoningText.setValue("");
   }

   public final void setPreparingSend(boolean value) {
      this.preparingSend.setValue(Boolean.valueOf(value));
   }

   /** A send is being prepared, a reply or media job runs, or the send job is still active. */
   public final boolean isBusy() {
      if (((Boolean) this.preparingSend.getValue()).booleanValue() || this.jobStartedAt.getValue() != null) {
         return true;
      }
      return ((Boolean) this.sendActive.getValue()).booleanValue();
   }

   public final void setJobStartedAt(Long startedAt) {
      this.jobStartedAt.setValue(startedAt);
   }

   public final String getResponseText() {
      return (String) this.responseText.getValue();
   }

   public final void setResponseText(String text) {
      Intrinsics.checkNotNullParameter(text, "<set-?>");
      this.responseText.setValue(text);
   }

   public final String getReasoningText() {
      return (String) this.reasoningText.getValue();
   }

   public final void setReasoningText(String text) {
      Intrinsics.checkNotNullParameter(text, "<set-?>");
      this.reasoningText.setValue(text);
   }

   /** Publishes the streamed texts at most every 100 ms; lastFlush holds the last time. */
   public static final void flushStreamText(StringBuilder content, Ref.LongRef lastFlush, ChatViewModel viewModel, StringBuilder reasoning) {
      long now = System.currentTimeMillis();
      // A call within 100 ms of the last flush is dropped. After a flush at t, a call at t+60 ms
      // is skipped and one at t+130 ms publishes. A fresh LongRef holds 0, so the first call
      // always publishes.
      if (now - lastFlush.element < 100L) {
         return;
      }
      // The stamp is updated before publishing, so the next window counts from this call.
      lastFlush.element = now;
      viewModel.setResponseText(content.toString());
      viewModel.setReasoningText(reasoning.toString());
   }

   /** Reloads the thread list for the account and the search text; callable off the main thread. */
   public static final void refreshSearchResults(ChatViewModel viewModel) {
      String accountId = viewModel.getAccountId();
      // Signed out gives an empty list without touching the store; otherwise the current
      // searchQuery filters the account's threads.
      viewModel.searchResults.setValue(accountId == null ? CollectionsKt.emptyList() : viewModel.chatStore.listThreads(accountId, (String) viewModel.searchQuery.getValue()));
   }

   public final void refreshSearchResults() {
      refreshSearchResults(this);
   }

   /** Starts a new chat: the thread closes and the composer empties. */
   public final void resetChat() {
      // Pending loads are cancelled first, so a late thread load cannot refill the screen after it
      // is cleared.
      cancelPending();
      setOpenThreadId(null);
      setThreadMessages(CollectionsKt.emptyList());
      setDraftInput("");
      setPendingFiles(CollectionsKt.emptyList());
      clearTransientState();
      // A model the user picked by hand is kept; otherwise the favourite is applied when it is
      // usable.
      if (!this.userChoseModel) {
         syncSelectedModel();
      }
   }

   /** Resyncs the favourite model for this session. */
   public final void refreshChat() {
      String accountId = getAccountId();
      String apiKey = this.session.getApiKey();
      if (accountId == null || apiKey == null) {
         return;
      }
      // The epoch at launch time travels with the account and key into the coroutine.
      long epoch = this.sessionEpoch;
      launch(false, (s, c) -> FavoriteSyncCoroutineKt.favoriteSyncCoroutine(this, accountId, apiKey, epoch, (Continuation) c));
   }

   public final void attachUri(Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      launch(false, (s, c) -> AttachFileResultCoroutineKt.AttachFileResultCoroutine(this, uri, (Continuation) c));
   }

   /**
    * Reads a picked file: an image is copied into the attachment store, a text file is read into
    * the attachment; anything else throws with the message shown to the user.
    */
   public final Attachment readAttachment(Application application, Uri uri) throws Exception {
      ContentResolver resolver = application.getContentResolver();
      String name = null;
      // The display name comes from the resolver; a null cursor or an empty result falls through
      // to the fallback below.
      Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
      if (cursor != null) {
         try {
            if (cursor.moveToFirst()) {
               name = cursor.getString(0);
            }
         } finally {
            cursor.close();
         }
      }
      if (name == null) {
         // The fallback is the URI's last path segment, or the literal "file" when the URI has
         // none.
         name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "file";
      }
      String mime = resolver.getType(uri);
      // The extension is the text after the last dot, lower-cased. For example, "Notes.MD" gives
      // "md", and a name without a dot gives an empty extension.
      String extension = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
      // A type the resolver does not report is guessed from the extension, and that guess can
      // still be null.
      if (mime == null) {
         mime = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
      }
      if (mime != null && mime.startsWith("image/")) {
         // Only JPEG, WebP and GIF keep their own extension. Every other image type, for example
         // image/heic, is stored with "png".
         String imageExtension = mime.equals("image/jpeg") ? "jpg" : mime.equals("image/webp") ? "webp" : mime.equals("image/gif") ? "gif" : "png";
         File target = this.chatStore.newAttachmentFile(imageExtension);
         InputStream input = resolver.openInputStream(uri);
         // A null stream means the picked image cannot be opened, and the message is shown to the
         // user.
         if (input == null) {
            throw new ChatException(ErrorKind.Client, "That image could not be read.");
         }
         // Both streams close when the block ends, whether copying succeeds or throws.
         try (InputStream in = input; OutputStream out = new FileOutputStream(target)) {
            // Copies in 8 KB blocks until read returns -1.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) >= 0) {
               out.write(buffer, 0, read);
            }
         }
         // An image attachment carries its stored path and no text.
         return new Attachment("image", name, mime, target.getPath(), null);
      }
      boolean text = (mime != null && (FILE_TYPES.contains(mime) || mime.startsWith("text/"))) || Arrays.asList("txt", "md", "csv", "json", "xml", "log").contains(extension);
      if (!text) {
         throw new ChatException(ErrorKind.Client, "Only images and text files can be attached.");
      }
      InputStream input = resolver.openInputStream(uri);
      if (input == null) {
         throw new ChatException(ErrorKind.Client, "That file could not be read.");
      }
      byte[] bytes;
      try (InputStream in = input) {
         // The whole file is read and then decoded as UTF-8 into the attachment's text.
         bytes = in.readAllBytes();
      }
      // A missing type is recorded as text/plain, and a text attachment carries no path.
      return new Attachment("text", name, mime != null ? mime : "text/plain", null, new String(bytes, StandardCharsets.UTF_8));
   }

   /** Copies the message's attachments back into the composer (edit last prompt). */
   public final List<Attachment> persistAttachments(String threadId, ChatMessage message) {
      return (List<Attachment>) new PersistAttachments(threadId, null, this, message).k(Unit.INSTANCE);
   }

   public final List<ChatMessage> loadMessages(String threadId) {
      return (List<ChatMessage>) new LoadAttachments(this, threadId, null).k(Unit.INSTANCE);
   }

   /** Deletes the message and everything after it (regenerate). */
   public final void deleteMessagesFrom(String threadId, ChatMessage message) {
      new SetSyncTimestamp(threadId, null, this, message).k(Unit.INSTANCE);
   }

   /** Applies a finished media job: thread list, messages, idle composer (on the main thread). */
   public final void resetComposerState(List threads, String threadId, List messages) {
      // The messages are copied into a new list, so the caller's list can change afterwards
      // without affecting the job.
      new ResetComposerState(this, threads, threadId, new ArrayList(messages), null).k(Unit.INSTANCE);
   }

   /** Applies a finished reply: messages, idle composer and the partial notice (on the main thread). */
   public final void applyResultJob(String threadId, List messages, Ref.ObjectRef status, Ref.ObjectRef detail) {
      // Status and detail are copied into fresh refs, so later writes to the caller's refs never
      // reach the job.
      Ref.ObjectRef statusRef = new Ref.ObjectRef();
      statusRef.element = status.element;
      Ref.ObjectRef detailRef = new Ref.ObjectRef();
      detailRef.element = detail.element;
      new ApplyResultJob(this, threadId, new ArrayList(messages), statusRef, detailRef, null).k(Unit.INSTANCE);
   }

   /** Cancels pending non-send work (a thread load, model list load or favourite resync). */
   public final void cancelPending() {
      O1.e0_2 job = this.pendingJob;
      if (job != null) {
         job.a(null);
      }
      // Cleared after cancelling, so a second call does nothing.
      this.pendingJob = null;
   }

   // ---- Models

   public final List<ModelInfo> getModels() {
      return (List<ModelInfo>) this.models.getValue();
   }

   public final Object getModelsState() {
      return this.modelsState.getValue();
   }

   /** Reloads the model list; visible shows the loading state while it runs. */
   public final void refreshModels(boolean visible) {
      O1.e0_2 running = this.modelsJob;
      // A load that is still active turns this call into a no-op, even with visible true, so two
      // model loads never overlap.
      if (running != null && running.isActive()) {
         return;
      }
      // A background refresh keeps the current state on screen until the new result arrives.
      if (visible) {
         this.modelsState.setValue(ModelsLoading.INSTANCE);
      }
      this.modelsJob = launch(false, (s, c) -> loadModels(this, w1.d_2.of((Continuation) c)));
   }

   /** Fetches the models for the current account; resumes with true when it succeeded. */
   public static final Object loadModels(ChatViewModel viewModel, w1.d_2 continuation) {
      ResumeState frame;
      // A resumed call arrives with the top bit of label set, and clearing it restores the state
      // number. A first call gets a new frame.
      if (continuation instanceof ResumeState && (((ResumeState) continuation).label & Integer.MIN_VALUE) != 0) {
         frame = (ResumeState) continuation;
         frame.label -= Integer.MIN_VALUE;
      } else {
         frame = new ResumeState(viewModel, continuation);
      }
      Object result = frame.result;
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      String accountId;
      try {
         switch (frame.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               accountId = viewModel.getAccountId();
               // No account or no key gives false without touching any state.
               if (accountId == null || viewModel.session.getApiKey() == null) {
                  return Boolean.FALSE;
               }
               // The account id is kept in the frame, so both the resumed call and the error
               // handler know which account the request was for.
               frame.savedViewModel = viewModel;
               frame.savedTarget = viewModel;
               frame.savedText = accountId;
               // The label is set before the call, so a suspension resumes at case 1.
               frame.label = 1;
               result = viewModel.api.getModels(frame);
               if (result == suspended) {
                  return suspended;
               }
               break;
            case 1:
               viewModel = frame.savedViewModel;
               accountId = frame.savedText;
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
      } catch (CancellationException e) {
         // Cancellation is rethrown, so it is never reported as a load failure.
         throw e;
      } catch (Exception e) {
         // A failure for an account that is no longer current is dropped.
         viewModel = frame.savedViewModel != null ? frame.savedViewModel : viewModel;
         // An auth error closes the session instead of showing a failure, and a failure before any
         // request, where savedText is still null, is never shown.
         if (frame.savedText != null && Intrinsics.areEqual(viewModel.getAccountId(), frame.savedText) && !viewModel.handleAuthError(e)) {
            String message = e.getMessage();
            viewModel.modelsState.setValue(new FailedState(message != null ? message : "Could not load models."));
         }
         return Boolean.FALSE;
      }
      // A result for an account that changed during the request is discarded and reports false.
      if (!Intrinsics.areEqual(viewModel.getAccountId(), accountId)) {
         return Boolean.FALSE;
      }
      // Kind, then available before unavailable, healthy before degraded, display rank, rank, name.
      List list = kotlin.collections.CollectionsKt.sortedWith((List) result, kotlin.comparisons.ComparisonsKt.compareBy(
            new UpdateFeedDispatch(3), new UpdateFeedDispatch(5), new UpdateFeedDispatch(6), new UpdateFeedDispatch(7), new UpdateFeedDispatch(8), new UpdateFeedDispatch(9)));
      // The sorted list feeds both the models list and the ready state.
      viewModel.models.setValue(list);
      viewModel.modelsState.setValue(new ReadyState(list));
      // A fallback is looked for only when the selection is missing or unusable and some models
      // exist.
      if (!viewModel.hasAvailableModel() && !list.isEmpty()) {
         String replacement = ModelPicker.pickModel(list, viewModel.getSelectedModel());
         // An existing choice is never replaced, even an unusable one; only an empty selection
         // takes the picked model.
         if (replacement != null && viewModel.getSelectedModel() == null) {
            viewModel.setSelectedModel(replacement);
         }
      }
      return Boolean.TRUE;
   }

   /** The selected model is listed, available and not marked unavailable. */
   public final boolean hasAvailableModel() {
      ModelInfo model = findSelectedModel();
      // Both checks must pass. For example, available true with availability "unavailable" still
      // counts as not available.
      return model != null && model.available && !Intrinsics.areEqual(model.availability, "unavailable");
   }

   public final String getSelectedModel() {
      return (String) this.selectedModelId.getValue();
   }

   public final void setSelectedModel(String id) {
      this.selectedModelId.setValue(id);
   }

   public final ModelInfo findSelectedModel() {
      // Returns null when the id is not in the current list, for example before the models have
      // loaded.
      String id = getSelectedModel();
      Iterator iterator = getModels().iterator();
      while (iterator.hasNext()) {
         ModelInfo model = (ModelInfo) iterator.next();
         if (Intrinsics.areEqual(model.id, id)) {
            return model;
         }
      }
      return null;
   }

   /** Selects the favourite model for a new chat when it is listed and usable. */
   public final void syncSelectedModel() {
      String favorite = (String) this.favoriteModelId.getValue();
      // With no favourite the selection stays as it is.
      if (favorite == null) {
         return;
      }
      Iterator iterator = getModels().iterator();
      while (iterator.hasNext()) {
         ModelInfo model = (ModelInfo) iterator.next();
         // The favourite must be listed and pass the same test as hasAvailableModel; otherwise the
         // selection stays.
         if (model.id.equals(favorite) && model.available && !Intrinsics.areEqual(model.availability, "unavailable")) {
            setSelectedModel(favorite);
            return;
         }
      }
   }

   /** The reasoning effort sent with a reply: the selected model's default. */
   public final String resolveEffort() {
      ModelInfo model = findSelectedModel();
      // No model, or a model without reasoning, sends no effort; otherwise its default effort is
      // used, which may itself be null.
      if (model == null || !model.reasoning) {
         return null;
      }
      return model.defaultEffort;
   }

   public final void setSavingFavorite(boolean saving) {
      this.savingFavorite.setValue(Boolean.valueOf(saving));
   }

   public final void setFavoriteError(String message) {
      this.favoriteError.setValue(message);
   }

   public final void setTheme(ThemeMode mode) {
      new ActionTask(this, 19, mode).invoke();
   }

   // ---- Sending and generation

   /** Starts the reply (chat models) or the media job (image, video, speech) for the thread. */
   public final void sendPrompt(String threadId) {
      Intrinsics.checkNotNullParameter(threadId, "threadId");
      ModelInfo model = findSelectedModel();
      String kind = model != null ? model.kind : null;
      String accountId = getAccountId();
      // Set before launching, so isBusy is already true when this method returns.
      setJobStartedAt(Long.valueOf(System.currentTimeMillis()));
      // Only the image, video and tts kinds take the media path. With no selected model the kind
      // is null, so the reply path runs and reports the missing model.
      boolean media = Intrinsics.areEqual(kind, "image") || Intrinsics.areEqual(kind, "video") || Intrinsics.areEqual(kind, "tts");
      O1.l0_2 job = media
              ? launch(false, (s, c) -> sendMessage(threadId, accountId, w1.d_2.of((Continuation) c)))
              : launch(false, (s, c) -> send(this, threadId, w1.d_2.of((Continuation) c)));
      // The newest job replaces sendJob, and an older job that is still running no longer controls
      // sendActive.
      this.sendJob = job;
      this.sendActive.setValue(Boolean.TRUE);
      job.invokeOnCompletion(cause -> {
         // Only the current job may clear sendActive.
         if (this.sendJob == job) {
            this.sendActive.setValue(Boolean.FALSE);
         }
         // A job that ended before its finish step ran leaves the composer idle again.
         if (cause != null && this.sendJob == job && this.jobStartedAt.getValue() != null) {
            setJobStartedAt(null);
         }
         return Unit.INSTANCE;
      });
   }

   /** Streams a chat reply into a new assistant message of the thread. */
   public static final Object send(ChatViewModel viewModel, String threadId, w1.d_2 continuation) {
      SendContinuation frame;
      if (continuation instanceof SendContinuation && (((SendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
         frame = (SendContinuation) continuation;
         frame.label -= Integer.MIN_VALUE;
      } else {
         frame = new SendContinuation(viewModel, continuation);
      }
      Object result = frame.result;
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ModelInfo model;
      switch (frame.label) {
         case 0: {
            ResultKt.throwOnFailure(result);
            model = viewModel.findSelectedModel();
            // Without a model the job ends early and clears jobStartedAt itself, so the composer
            // goes idle.
            if (model == null) {
               viewModel.setJobStartedAt(null);
               viewModel.setStatusMessage("Choose a model first.");
               return Unit.INSTANCE;
            }
            // The values needed after the insert are kept in the frame across the suspension.
            frame.chatViewModel = viewModel;
            frame.threadId = threadId;
            frame.model = model;
            frame.content = model.id;
            frame.receiver = viewModel;
            frame.label = 1;
            // The insert creates the streaming assistant message and returns its row id as the
            // result.
            result = O1.y_2.A(V1.d_2.f, new InsertStreamingMessage(threadId, model.id, null, viewModel), frame);
            if (result == suspended) {
               return suspended;
            }
            break;
         }
         case 1: {
            viewModel = frame.chatViewModel;
            threadId = frame.threadId;
            model = frame.model;
            ResultKt.throwOnFailure(result);
            break;
         }
         case 2: {
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
         }
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      // Cases 0 and 1 meet here with the message id in result.
      long messageId = ((Number) result).longValue();
      frame.messageId = messageId;
      // The frame references are cleared before streaming, so only the message id stays in the
      // frame.
      frame.chatViewModel = null;
      frame.threadId = null;
      frame.model = null;
      frame.content = null;
      frame.receiver = null;
      frame.label = 2;
      // Streaming starts with empty builders for content and reasoning and a throttle stamp of 0,
      // so the first flushStreamText call publishes.
      if (ReplyStreamCoroutineKt.ReplyStreamCoroutine(viewModel, model, model.id, new StringBuilder(), new StringBuilder(), messageId, threadId, new Ref.LongRef(), frame) == suspended) {
         return suspended;
      }
      return Unit.INSTANCE;
   }

   /** Runs the media job (image, video, speech) for the thread's last prompt. */
   public final Object sendMessage(String threadId, String accountId, w1.d_2 continuation) {
      SendMessageContinuation frame;
      if (continuation instanceof SendMessageContinuation && (((SendMessageContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
         frame = (SendMessageContinuation) continuation;
         frame.label -= Integer.MIN_VALUE;
      } else {
         frame = new SendMessageContinuation(this, continuation);
      }
      Object result = frame.result;
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (frame.label) {
         case 0: {
            ResultKt.throwOnFailure(result);
            ModelInfo model = findSelectedModel();
            // A missing account also stops here, with the same notice as a missing model.
            if (model == null || accountId == null) {
               setJobStartedAt(null);
               setStatusMessage("Choose a model first.");
               return Unit.INSTANCE;
            }
            frame.threadId = threadId;
            frame.accountId = accountId;
            frame.account = model;
            frame.provider = this;
            frame.savedViewModel = this;
            frame.label = 1;
            // The prompt is the thread's last user message, looked up as a separate suspending
            // step.
            result = O1.y_2.A(V1.d_2.f, new FindLastUserMessage(this, threadId, null), frame);
            if (result == suspended) {
               return suspended;
            }
         }
         // fall through: the prompt is known
         case 1: {
            ResultKt.throwOnFailure(result);
            ChatMessage prompt = (ChatMessage) result;
            // A thread with no user message ends the job without inserting anything.
            if (prompt == null) {
               setJobStartedAt(null);
               setStatusMessage("There is no prompt to send.");
               return Unit.INSTANCE;
            }
            ModelInfo model = frame.account;
            frame.syncState = prompt;
            // The video model choice is read only for video jobs; other kinds pass null.
            frame.draft = Intrinsics.areEqual(model.kind, "video") ? this.videoCache.selectedModel() : null;
            String aspect = (String) this.videoCache.aspectRatio.getValue();
            // The options are read before the insert, so the job uses the values at send time; a
            // missing aspect ratio becomes an empty string.
            frame.status = aspect != null ? aspect : "";
            frame.count = (Integer) this.videoCache.duration.getValue();
            frame.subject = (String) this.videoCache.resolution.getValue();
            frame.title = model.id;
            frame.label = 2;
            // The assistant message is created before the job starts, so progress and results have
            // a row to go to.
            result = O1.y_2.A(V1.d_2.f, new InsertStreamingMessage(frame.threadId, model.id, null, this), frame);
            if (result == suspended) {
               return suspended;
            }
         }
         // fall through: the assistant message exists
         case 2: {
            ResultKt.throwOnFailure(result);
            long messageId = ((Number) result).longValue();
            frame.timestamp = messageId;
            frame.label = 3;
            // The job gets the prompt, the saved options and the new message id, in a scope built
            // from this coroutine's context.
            Object done = CreateMediaJobKt.createMediaJob(CoroutineScopeKt.CoroutineScope(frame.getContext()), frame.account, frame.provider, frame.syncState, frame.accountId, frame.title, frame.status, frame.count, frame.subject, frame.draft, messageId, frame.threadId, frame);
            if (done == suspended) {
               return suspended;
            }
            return Unit.INSTANCE;
         }
         case 3: {
            // Resuming after the media job only checks it for failure.
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
         }
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
   }

   /** Stores generated image bytes as an attachment file. */
   public final File saveImage(byte[] bytes) {
      return (File) new EncodeImageToFile(bytes, this, null).k(Unit.INSTANCE);
   }

   /** Puts the pending video attachment on the assistant message while the video renders. */
   public final void savePendingVideo(long messageId, Attachment attachment) {
      // Kept until the job ends, so a start after an interruption can restore it (restoreVideoJob).
      this.preferences.prefs.edit().putString("video_job", attachment.text).apply();
      Ref.ObjectRef pending = new Ref.ObjectRef();
      pending.element = attachment;
      new SaveStreamingMessages(this, messageId, pending, null).k(Unit.INSTANCE);
   }

   /** Marks a cancelled video's message as failed with no attachment. */
   public final void releaseVideoSlot(long messageId) {
      new SaveErrorStatus(this, messageId, null).k(Unit.INSTANCE);
   }

   /** Shows a media job's progress line as the live reply text. */
   public final void onVideoProgress(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      setResponseText(text);
   }

   /** Writes the streamed text so far into the assistant message. */
   public final void streamChunkJob(long messageId, String content, String reasoning) {
      new StreamChunkJob(this, messageId, null).f(content, reasoning, null);
   }

   /** The local file of a video attachment; a video not yet downloaded is fetched first. */
   public final Object downloadVideo(long messageId, Attachment attachment, w1.d_2 continuation) {
      LoadStateContinuation frame;
      if (continuation instanceof LoadStateContinuation && (((LoadStateContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
         frame = (LoadStateContinuation) continuation;
         frame.label -= Integer.MIN_VALUE;
      } else {
         frame = new LoadStateContinuation(this, continuation);
      }
      Object result = frame.result;
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (frame.label) {
         case 0: {
            ResultKt.throwOnFailure(result);
            // A path that still points at a file is returned without any download.
            if (attachment.path != null) {
               File local = new File(attachment.path);
               if (local.isFile()) {
                  return local;
               }
            }
            // Otherwise the attachment's text holds the remote video id, and without one the video
            // cannot be fetched.
            String videoId = attachment.text;
            if (videoId == null) {
               // sneakyThrow always throws, so the outer throw is never reached and only lets the
               // method compile without a return.
               throw sneakyThrow(new ChatException(ErrorKind.Client, "This video is unavailable."));
            }
            frame.attachment = attachment;
            frame.text = videoId;
            frame.id = messageId;
            frame.label = 1;
            // Download progress is shown as the live reply text through onVideoProgress.
            result = ChatViewModelCallsKt.downloadVideo(this, videoId, (Function1) text -> {
               onVideoProgress((String) text);
               return Unit.INSTANCE;
            }, frame);
            if (result == suspended) {
               return suspended;
            }
            break;
         }
         case 1: {
            ResultKt.throwOnFailure(result);
            break;
         }
         case 2: {
            ResultKt.throwOnFailure(result);
            return frame.value;
         }
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      File file = (File) result;
      // The file is kept in the frame, so case 2 can return it after the attach step resumes.
      frame.value = file;
      frame.label = 2;
      // The downloaded file is recorded on the message before it is returned.
      if (O1.y_2.A(V1.d_2.f, new AttachFileJob(this, frame.id, frame.attachment, file, null), frame) == suspended) {
         return suspended;
      }
      return file;
   }

   // ---- Personalization, usage and rewards

   /** Runs block into a load state: ReadyState(result), FailedState(message), or ConnectedState after an auth error. */
   public static final Object runGuarded(ChatViewModel viewModel, Function1 block, w1.d_2 continuation) {
      ContinuationWrapper frame;
      if (continuation instanceof ContinuationWrapper && (((ContinuationWrapper) continuation).label & Integer.MIN_VALUE) != 0) {
         frame = (ContinuationWrapper) continuation;
         frame.label -= Integer.MIN_VALUE;
      } else {
         frame = new ContinuationWrapper(viewModel, continuation);
      }
      Object result = frame.result;
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      try {
         switch (frame.label) {
            case 0:
               ResultKt.throwOnFailure(result);
               frame.savedViewModel = viewModel;
               frame.label = 1;
               // The block receives the frame as its continuation, so its result resumes this
               // method at case 1.
               result = block.invoke(frame);
               if (result == suspended) {
                  return suspended;
               }
               break;
            case 1:
               viewModel = frame.savedViewModel;
               ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
         // Any result, null included, becomes a ReadyState.
         return new ReadyState(result);
      } catch (CancellationException e) {
         // Cancellation is rethrown rather than turned into a FailedState.
         throw e;
      } catch (Exception e) {
         viewModel = frame.savedViewModel != null ? frame.savedViewModel : viewModel;
         // After an auth error the state goes back to idle, because the session is already closed
         // and authError carries the message.
         if (viewModel.handleAuthError(e)) {
            return ConnectedState.INSTANCE;
         }
         String message = e.getMessage();
         return new FailedState(message != null ? message : "Something went wrong. Please try again.");
      }
   }

   public final void setMemoriesState(ChatState state) {
      this.memoriesState.setValue(state);
   }

   /** Loads the memories and skills lists for the personalization pages. */
   public final void loadProfile() {
      // Both lists show loading before the shared load starts.
      this.memoriesState.setValue(LoadingState.INSTANCE);
      this.skillsState.setValue(LoadingState.INSTANCE);
      launch(false, (s, c) -> ChatViewModelCallsKt.loadPersonalization(this, (Continuation) c));
   }

   /** Puts the personalization lists back to idle and loads them again (retry). */
   public final void reloadPersonalization() {
      // Dropping cachedConfig and going back to idle before loadProfile makes a retry start from
      // scratch.
      this.cachedConfig = null;
      this.memoriesState.setValue(ConnectedState.INSTANCE);
      this.skillsState.setValue(ConnectedState.INSTANCE);
      loadProfile();
   }

   /** Loads the usage allowances. */
   public final void loadUsage() {
      String apiKey = this.session.getApiKey();
      String accountId = getAccountId();
      if (apiKey == null || accountId == null) {
         return;
      }
      // A list that is already shown stays on screen during a refresh; only a first load shows the
      // loading state.
      if (!(this.usageState.getValue() instanceof ReadyState)) {
         this.usageState.setValue(LoadingState.INSTANCE);
      }
      launch(false, (s, c) -> UsageLoaderKt.loadUsage(this, apiKey, accountId, (Continuation) c));
   }

   /** Loads the saved rewards. */
   public final void loadRewards() {
      String apiKey = this.session.getApiKey();
      String accountId = getAccountId();
      if (apiKey == null || accountId == null) {
         return;
      }
      // Same rule as loadUsage: a ready list stays visible while it refreshes.
      if (!(this.rewardsState.getValue() instanceof ReadyState)) {
         this.rewardsState.setValue(LoadingState.INSTANCE);
      }
      launch(false, (s, c) -> SavedRewardsLoaderKt.loadSavedRewards(this, apiKey, accountId, (Continuation) c));
   }

   /** A reward redemption is in progress. */
   public final boolean isGenerating() {
      return ((Boolean) this.generating.getValue()).booleanValue();
   }

   public final void setGenerating(boolean value) {
      this.generating.setValue(Boolean.valueOf(value));
   }

   /** Turns cloud sync on or off. */
   public final void setFetchEnabled(boolean enabled) {
      this.syncManager.setEnabled(enabled);
   }

   /** Asks the sync for changes soon (the 5-second status round outside maintenance). */
   public final void pollJobs() {
      // While signed out, nothing is asked of the sync.
      if (getAccountId() != null) {
         SyncManager.pollSoon(this.syncManager);
      }
   }

   // ---- Remote computer

   public final void retryPendingCommand() {
      new ChatActions(this, 9).invoke();
   }

   public final void abandonPendingOperation() {
      new ChatActions(this, 10).invoke();
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown unchanged and
      // callers need not declare or catch it.
      throw (T) thrown;
   }
}
