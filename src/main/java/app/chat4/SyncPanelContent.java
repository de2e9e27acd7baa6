/*
 * Composable lambda with three bodies chosen by kind. Kind 0 calls G.E0_2 with DialogSlot03 and a
 * remembered ChatItemActions built from the view model, conversation and both state holders. Kind
 * 1 shows one ImagineMedia item: it loads the preview file through a remembered
 * ImportFileCoroutine keyed by the media id, then draws a title row with a close button, a box
 * holding a placeholder, a video or a decoded picture, and the prompt text. Kind 2 shows the sync
 * panel: phase text, an optional message, an optional usage line and a sync row. The primary and
 * secondary fields hold different types per kind, so the kind must match the objects given to the
 * constructor.
 */
package app.chat4;

import G.I2;
import G.O2;
import G.P2;

import android.text.format.DateUtils;

import androidx.compose.foundation.layout.FillElement;

import app.chat.ChatSupport;
import app.chat.ComposeSupport;
import app.chat2.ChatViewModel;
import app.chat3.ChatAction;
import app.chat3.ConversationInfo;
import app.chat3.ImagineMedia;
import app.chat3.PreviewCache;
import app.chat3.SyncStatus;
import app.chat3.SyncUsage;
import app.sollanix.remote.RemoteSessions;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SyncPanelContent implements Function2 {
    // kind 0: rename dialog confirm button, kind 1: media preview, kind 2: sync status panel
    public final int kind;
    /**
     * A ConversationInfo for kind 0, a PreviewCache for kind 1, and a T1.c_2 scope for kind 2. The
     * casts in invoke throw ClassCastException when the kind and the object disagree.
     */
    public final Object primary;
    /**
     * A ChatViewModel for kinds 0 and 2, and the ImagineMedia being shown for kind 1.
     */
    public final Object secondary;
    /**
     * For kind 2 this holds the SyncStatus that supplies the phase, message and usage text. For
     * kinds 0 and 1 it is only passed on to ChatItemActions or ImportFileCoroutine.
     */
    public final J.c0_2 fileState;
    /**
     * For kind 2 this holds a Boolean whose true value relabels the row "Syncing…". Kind 1 gives
     * it to the load coroutine and the close action, and kind 0 gives it to ChatItemActions.
     */
    public final J.c0_2 syncState;

    /**
     * This constructor always sets kind 2, storing the scope as primary and the view model as
     * secondary.
     */
    public SyncPanelContent(T1.c_2 scope, ChatViewModel chatViewModel, J.c0_2 fileState, J.c0_2 syncState) {
        this.kind = 2;
        this.primary = scope;
        this.secondary = chatViewModel;
        this.fileState = fileState;
        this.syncState = syncState;
    }

    /**
     * The argument order is secondary before primary. For example, kind 1 receives the media first
     * and the cache second.
     */
    public SyncPanelContent(Object secondary, Object primary, J.c0_2 fileState, J.c0_2 syncState, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
        this.fileState = fileState;
        this.syncState = syncState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        switch (this.kind) {
            case 0: {
                J.p_2 composer = (J.p_2) composerArg;
                // When the low two change bits equal 2 and composer.B() is true, the body is
                // skipped and only composer.P() runs. Any other combination composes the full
                // content.
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.B()) {
                    composer.U(-1621270919);
                    ChatViewModel chatViewModel = (ChatViewModel) this.secondary;
                    boolean vmChanged = composer.h(chatViewModel);
                    ConversationInfo conversationInfo = (ConversationInfo) this.primary;
                    // The composer's h and f results are OR-ed. Either a true result or the empty
                    // slot marker J.l_2.a makes a new ChatItemActions, which e0 stores. Otherwise
                    // the value read by K() is reused.
                    boolean infoChanged = vmChanged | composer.f(conversationInfo);
                    J.c0_2 fileState = this.fileState;
                    boolean anyChanged = infoChanged | composer.f(fileState);
                    Object rememberedValue = composer.K();
                    if (anyChanged || rememberedValue == J.l_2.a) {
                        rememberedValue = new ChatItemActions(chatViewModel, conversationInfo, fileState, this.syncState);
                        composer.e0(rememberedValue);
                    }
                    Function0 previewAction = (Function0) rememberedValue;
                    // Each U(key) opens a group that a later p(false) closes. These pairs must
                    // stay balanced and in order in every branch, because the composer matches
                    // groups by position.
                    composer.p(false);
                    G.E0_2.f(previewAction, null, false, null, null, null, null, null, null, DialogComposables.DialogSlot03, composer, 805306368, 510);
                    return Unit.INSTANCE;
                }
                composer.P();
                return Unit.INSTANCE;
            }
            case 1: {
                J.p_2 composer = (J.p_2) composerArg;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.B()) {
                    ImagineMedia imagineMedia = (ImagineMedia) this.secondary;
                    composer.U(594837446);
                    // The media id keys the remembered preview holder, and it is also the key
                    // handed with the load coroutine to J.d_2.f. A new id therefore re-reads the
                    // cache and restarts the load.
                    String str = imagineMedia.id;
                    boolean idChanged = composer.f(str);
                    Object rememberedValue2 = composer.K();
                    J.W_2 empty = J.l_2.a;
                    PreviewCache previewCache = (PreviewCache) this.primary;
                    if (idChanged || rememberedValue2 == empty) {
                        // The holder starts with whatever the cache's previews return for this id,
                        // which may be null and leaves the placeholder showing until a file is
                        // set.
                        rememberedValue2 = J.d_2.L(previewCache.getPreviews().get(str), J.W_2.i);
                        composer.e0(rememberedValue2);
                    }
                    J.c0_2 previewFile = (J.c0_2) rememberedValue2;
                    composer.p(false);
                    composer.U(594840441);
                    // The load coroutine is rebuilt whenever the preview holder, the cache or the
                    // media item differs from the previous composition.
                    boolean inputsChanged = composer.f(previewFile) | composer.h(previewCache) | composer.f(imagineMedia);
                    Object rememberedValue3 = composer.K();
                    J.c0_2 syncState = this.syncState;
                    if (inputsChanged || rememberedValue3 == empty) {
                        ImportFileCoroutine importFileCoroutine = new ImportFileCoroutine(previewCache, imagineMedia, previewFile, this.fileState, syncState, null);
                        composer.e0(importFileCoroutine);
                        rememberedValue3 = importFileCoroutine;
                    }
                    Function2 loadEffect = (Function2) rememberedValue3;
                    composer.p(false);
                    J.d_2.f(loadEffect, composer, str);
                    V.n_2 modifierCompanion = V.n_2.a;
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    // The outer column fills its space, is painted with the theme background, and
                    // gets 18 units of padding.
                    V.q_2 padded = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.a(fillElement, AppTheme.currentColors(composer).background, c0.H_2.a), 18);
                    s.s_2 columnPolicy = s.r_2.a(s.j_2.c, V.b_2.p, composer, 0);
                    // Each layout node follows one sequence: read the composite hash and local
                    // map, start the node with Y, create it through the factory when inserting (O
                    // true) or reuse it with h0, then write the measure policy, the locals, the
                    // hash (only when inserting or changed) and the modifier.
                    int cachedHash = composer.P;
                    J.n0_2 localMap = composer.m();
                    V.q_2 resolveModifier = V.a_2.d(composer, padded);
                    t0.l_2.c.getClass();
                    t0.j_2 nodeFactory = t0.k_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    t0.i_2 setMeasurePolicy = t0.k_2.f;
                    J.d_2.T(setMeasurePolicy, composer, columnPolicy);
                    t0.i_2 setLocalMap = t0.k_2.e;
                    J.d_2.T(setLocalMap, composer, localMap);
                    t0.i_2 setKeyHash = t0.k_2.g;
                    if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(cachedHash))) {
                        B.p_2.p(cachedHash, composer, cachedHash, setKeyHash);
                    }
                    t0.i_2 setModifier = t0.k_2.d;
                    J.d_2.T(setModifier, composer, resolveModifier);
                    s.b0_2 rowPolicy = s.a0_2.b(s.j_2.a, V.b_2.m, composer, 0);
                    int cachedHash2 = composer.P;
                    J.n0_2 localMap2 = composer.m();
                    V.q_2 resolveModifier2 = V.a_2.d(composer, modifierCompanion);
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    J.d_2.T(setMeasurePolicy, composer, rowPolicy);
                    J.d_2.T(setLocalMap, composer, localMap2);
                    if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(cachedHash2))) {
                        B.p_2.p(cachedHash2, composer, cachedHash2, setKeyHash);
                    }
                    J.d_2.T(setModifier, composer, resolveModifier2);
                    String str2 = imagineMedia.kind;
                    // Only the kind "video" is titled "Clip". Every other kind, including an
                    // unknown one, is titled "Picture".
                    String str3 = str2.equals("video") ? "Clip" : "Picture";
                    long j = AppTheme.currentColors(composer).textPrimary;
                    V.q_2 titleModifier = s.c0_2.a();
                    J.V0 fileValue = previewFile;
                    I2.b(str3, titleModifier, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
                    i0.e_2 close = l0.c_2.J();
                    composer.U(-507458610);
                    Object rememberedValue4 = composer.K();
                    if (rememberedValue4 == empty) {
                        // The close action has no keys, so it is created once and keeps the
                        // syncState holder from the first composition.
                        rememberedValue4 = new StateResetAction(syncState, 1);
                        composer.e0(rememberedValue4);
                    }
                    Function0 closeAction = (Function0) rememberedValue4;
                    composer.p(false);
                    ChatSupport.iconButton(close, "Close preview", closeAction, null, 0L, false, composer, 432, 56);
                    // p(true) ends the title row node, so the box below becomes the column's next
                    // child.
                    composer.p(true);
                    V.q_2 e = androidx.compose.foundation.layout.c_2.e(s.t_2.b(modifierCompanion), 1.0F);
                    r0.G_2 boxPolicy = s.o_2.e(V.b_2.h, false);
                    int cachedHash3 = composer.P;
                    J.n0_2 localMap3 = composer.m();
                    V.q_2 resolveModifier3 = V.a_2.d(composer, e);
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    J.d_2.T(setMeasurePolicy, composer, boxPolicy);
                    J.d_2.T(setLocalMap, composer, localMap3);
                    if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(cachedHash3))) {
                        B.p_2.p(cachedHash3, composer, cachedHash3, setKeyHash);
                    }
                    J.d_2.T(setModifier, composer, resolveModifier3);
                    File file = (File) fileValue.getValue();
                    String str4 = imagineMedia.prompt;
                    // There are three cases: with no file yet, G.L1_2 is drawn. A file for a
                    // "video" item goes to playVideo. Any other file is decoded and drawn as a
                    // bitmap.
                    if (file == null) {
                        composer.U(-507454725);
                        G.L1_2.a(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                    } else if (str2.equals("video")) {
                        composer.U(-507453005);
                        ComposeSupport.playVideo(file);
                    } else {
                        // Two groups are opened here. The p(false) right after the decode closes
                        // the inner one, and the p(false) after the branch closes the outer one,
                        // just as it closes the single group of the other branches.
                        composer.U(1448851606);
                        composer.U(-507451867);
                        boolean fileChanged = composer.f(file);
                        Object rememberedValue5 = composer.K();
                        if (fileChanged || rememberedValue5 == empty) {
                            // The decoded bitmap is remembered per file, so recompositions with
                            // the same file skip decoding. A null result draws nothing in the box.
                            rememberedValue5 = ComposeSupport.decodeSampledBitmap(file);
                            composer.e0(rememberedValue5);
                        }
                        c0.g_2 imageBitmap = (c0.g_2) rememberedValue5;
                        composer.p(false);
                        if (imageBitmap != null) {
                            RemoteSessions.BitmapImage(imageBitmap, str4, fillElement);
                        }
                    }
                    composer.p(false);
                    // The first p(true) ends the media box, and the p(true) after the prompt ends
                    // the outer column.
                    composer.p(true);
                    long j2 = AppTheme.currentColors(composer).textSecondary;
                    V.q_2 h = androidx.compose.foundation.layout.a_2.h(modifierCompanion, 0.0F, 12, 1);
                    I2.b(str4, h, j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064);
                    composer.p(true);
                    return Unit.INSTANCE;
                }
                composer.P();
                return Unit.INSTANCE;
            }
            default: {
                J.p_2 composer = (J.p_2) composerArg;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.B()) {
                    V.n_2 modifierCompanion2 = V.n_2.a;
                    V.q_2 f2 = androidx.compose.foundation.layout.a_2.f(modifierCompanion2, 18);
                    s.s_2 columnPolicy2 = s.r_2.a(s.j_2.c, V.b_2.p, composer, 0);
                    int cachedHash4 = composer.P;
                    J.n0_2 localMap4 = composer.m();
                    V.q_2 resolveModifier4 = V.a_2.d(composer, f2);
                    t0.l_2.c.getClass();
                    t0.j_2 nodeFactory2 = t0.k_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory2);
                    } else {
                        composer.h0();
                    }
                    J.d_2.T(t0.k_2.f, composer, columnPolicy2);
                    J.d_2.T(t0.k_2.e, composer, localMap4);
                    t0.i_2 setKeyHash2 = t0.k_2.g;
                    if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(cachedHash4))) {
                        B.p_2.p(cachedHash4, composer, cachedHash4, setKeyHash2);
                    }
                    J.d_2.T(t0.k_2.d, composer, resolveModifier4);
                    J.V0 syncStatus = this.fileState;
                    // Phase ordinal 2 shows "Syncing…", 3 shows "Waiting to sync" and 4 shows "Not
                    // synced". Any other phase shows "Synced" plus a relative time at minute
                    // resolution, such as "Synced 5 minutes ago", when lastSyncAt is positive.
                    // Otherwise it shows "Waiting for the first sync".
                    int ordinal = ((SyncStatus) syncStatus.getValue()).phase.ordinal();
                    String str5 = ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? ((SyncStatus) syncStatus.getValue()).lastSyncAt > 0L ? "Synced " + DateUtils.getRelativeTimeSpanString(((SyncStatus) syncStatus.getValue()).lastSyncAt, System.currentTimeMillis(), 60000L) : "Waiting for the first sync" : "Not synced" : "Waiting to sync" : "Syncing…";
                    J.W0_2 typographyLocal = P2.a;
                    C0.I_2 statusStyle = ((O2) composer.k(typographyLocal)).i;
                    I2.b(str5, null, AppTheme.currentColors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 65530);
                    String str6 = ((SyncStatus) syncStatus.getValue()).message;
                    // The group opens even when there is no message, so the group structure stays
                    // the same whether or not the message line is drawn.
                    composer.U(1648876573);
                    if (str6 != null) {
                        C0.I_2 messageStyle = ((O2) composer.k(typographyLocal)).l;
                        long j4 = AppTheme.currentColors(composer).textSecondary;
                        I2.b(str6, androidx.compose.foundation.layout.a_2.j(modifierCompanion2, 0.0F, 4, 0.0F, 0.0F, 13), j4, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65528);
                    }
                    composer.p(false);
                    SyncUsage syncUsage = null;
                    SyncUsage currentUsage = ((SyncStatus) syncStatus.getValue()).usage;
                    // The usage line is shown only when usage exists and its quota is positive.
                    // Absent usage, or a quota of zero or less, hides it.
                    if (currentUsage != null && currentUsage.quotaBytes > 0L) {
                        syncUsage = currentUsage;
                    }
                    composer.U(1648882391);
                    if (syncUsage != null) {
                        // Megabytes here are decimal, and integer division truncates. For example,
                        // 2,500,000 of 10,000,000 bytes with 3 conversations reads "3 chats, 2 of
                        // 10 MB used".
                        long bytesPerMegabyte = 1000000;
                        long usedMegabytes = syncUsage.bytes / bytesPerMegabyte;
                        long quotaMegabytes = syncUsage.quotaBytes / bytesPerMegabyte;
                        String str7 = syncUsage.conversations + " chats, " + usedMegabytes + " of " + quotaMegabytes + " MB used";
                        C0.I_2 usageStyle = ((O2) composer.k(typographyLocal)).l;
                        long j9 = AppTheme.currentColors(composer).textSecondary;
                        I2.b(str7, androidx.compose.foundation.layout.a_2.j(modifierCompanion2, 0.0F, 4, 0.0F, 0.0F, 13), j9, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, usageStyle, composer, 48, 0, 65528);
                    }
                    composer.p(false);
                    // A 14-unit spacer separates the status text from the sync row.
                    s.c_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifierCompanion2, 14));
                    J.V0 syncing = this.syncState;
                    // The label is re-read from the holder on every composition, so it follows the
                    // holder as soon as its value changes.
                    String str8 = ((Boolean) syncing.getValue()).booleanValue() ? "Syncing…" : "Sync now";
                    composer.U(1648892850);
                    T1.c_2 scope = (T1.c_2) this.primary;
                    boolean scopeChanged = composer.h(scope);
                    ChatViewModel chatViewModel2 = (ChatViewModel) this.secondary;
                    boolean inputsChanged2 = scopeChanged | composer.h(chatViewModel2);
                    Object rememberedValue6 = composer.K();
                    if (inputsChanged2 || rememberedValue6 == J.l_2.a) {
                        // ChatAction variant 6 receives the scope, the syncing holder and the view
                        // model. It is rebuilt only when the scope or the view model changes.
                        rememberedValue6 = new ChatAction(scope, syncing, chatViewModel2, 6);
                        composer.e0(rememberedValue6);
                    }
                    Function0 syncAction = (Function0) rememberedValue6;
                    composer.p(false);
                    ChatSupport.optionRow(str8, syncAction, null, false, composer, 0, 12);
                    // Ends the column node opened at the start of this branch.
                    composer.p(true);
                    return Unit.INSTANCE;
                }
                composer.P();
                return Unit.INSTANCE;
            }
        }
    }
}
