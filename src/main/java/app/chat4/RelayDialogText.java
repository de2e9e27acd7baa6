/*
 * Supplies eighteen fixed pieces of dialog and settings content behind one Function2 class. Each
 * shared instance carries an int id, and invoke switches on that id to pass literal strings to
 * I2.b or to SettingsScreensKt.SettingsRow. Every case first casts its arguments and checks the
 * low bits of the changed argument before drawing anything. Id 11 alone builds a multi-part block
 * with its own setup steps, three strings and two spacers. Ids 16 and up produce settings rows.
 * Other classes hold these instances by reference, so one instance can back several slots.
 */
package app.chat4;

import app.chat.ChatSupport;
import app.ui2.SettingsScreensKt;
import G.I2;
import G.O2;
import G.P2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * The id alone decides the behaviour, so two instances with the same id act identically and the
 * constants below can be shared freely.
 */
public final class RelayDialogText implements Function2 {
    /**
     * Ids run from 0 to 17 in declaration order, one per constant. DesktopOnlyRows, id 17, has no
     * case of its own and is served by default.
     */
    public static final RelayDialogText ShareAgentNotice = new RelayDialogText(0);
    public static final RelayDialogText RenameAction = new RelayDialogText(1);
    public static final RelayDialogText DeleteAction = new RelayDialogText(2);
    public static final RelayDialogText RenameChatAction = new RelayDialogText(3);
    public static final RelayDialogText DeleteChatConfirm = new RelayDialogText(4);
    public static final RelayDialogText PictureLabel = new RelayDialogText(5);
    public static final RelayDialogText ClipLabel = new RelayDialogText(6);
    public static final RelayDialogText RemoveImagineConfirm = new RelayDialogText(7);
    public static final RelayDialogText RemoveGalleryNotice = new RelayDialogText(8);
    public static final RelayDialogText RemoveSessionConfirm = new RelayDialogText(9);
    public static final RelayDialogText RemoveSessionNotice = new RelayDialogText(10);
    public static final RelayDialogText NoComputerNotice = new RelayDialogText(11);
    public static final RelayDialogText AuthorizedToolsTitle = new RelayDialogText(12);
    public static final RelayDialogText UseResetConfirm = new RelayDialogText(13);
    public static final RelayDialogText SignOutConfirm = new RelayDialogText(14);
    public static final RelayDialogText SignOutNotice = new RelayDialogText(15);
    public static final RelayDialogText ChatSyncRow = new RelayDialogText(16);
    public static final RelayDialogText DesktopOnlyRows = new RelayDialogText(17);

    // Selects which piece of dialog or settings content this instance renders.
    public final int classId;

    /**
     * Accepts any int without checking. For example, new RelayDialogText(42) or an id of -1
     * behaves exactly like DesktopOnlyRows.
     */
    public RelayDialogText(int classId) {
        this.classId = classId;
    }

    /**
     * Returns Unit.INSTANCE on both the skip path and the drawing path, so the result never tells
     * the caller which one ran.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every case has the same shape: the skip guard, then the content, then return Unit.INSTANCE. A
        // new id needs its own case placed before default. Otherwise it silently shows the
        // desktop-only rows.
        switch (this.classId) {
            case 0:
                // In every case composerArg must be a J.p_2 and changedArg a Number. Other types
                // throw ClassCastException, and a null changedArg throws NullPointerException.
                J.p_2 composer = (J.p_2) composerArg;
                // Worked values: a changedArg of 2 or 6 has low bits 2, so the content is skipped
                // only if composer.B() also returns true, while 0, 1 or 3 always draw. Because of
                // the &&, B() is not called at all unless the bits equal 2.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // Read bit n of the last argument as argument n, counting the string as 0.
                    // Here 131070 clears only bit 0, matching calls that pass just the string.
                    // 131066 in case 2 also clears bit 2, and 65530 in case 11 clears bits 0, 2
                    // and 16, matching the color and style arguments those calls add.
                    I2.b("This changes the shared account agent. Completed task history is retained by the service.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                J.p_2 composer2 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.B()) {
                    composer2.P();
                } else {
                    I2.b("Rename", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                J.p_2 composer3 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.B()) {
                    composer3.P();
                } else {
                    // This is the only single-string case that passes a third argument: the
                    // theme's error color from AppTheme.currentColors, looked up each time this
                    // branch runs.
                    I2.b("Delete", null, AppTheme.currentColors(composer3).error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            case 3:
                J.p_2 composer4 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.B()) {
                    composer4.P();
                } else {
                    I2.b("Rename chat", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                J.p_2 composer5 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer5.B()) {
                    composer5.P();
                } else {
                    I2.b("Delete this chat?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                J.p_2 composer6 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer6.B()) {
                    composer6.P();
                } else {
                    I2.b("Picture", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                J.p_2 composer7 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer7.B()) {
                    composer7.P();
                } else {
                    I2.b("Clip", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 7:
                J.p_2 composer8 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer8.B()) {
                    composer8.P();
                } else {
                    I2.b("Remove from Imagine?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                J.p_2 composer9 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer9.B()) {
                    composer9.P();
                } else {
                    I2.b("This removes it from your account’s gallery. It does not cancel an active clip.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 9:
                J.p_2 composer10 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer10.B()) {
                    composer10.P();
                } else {
                    I2.b("Remove shared session?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 10:
                J.p_2 composer11 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer11.B()) {
                    composer11.P();
                } else {
                    I2.b("This removes the relay copy, not your computer's files or local conversation. Stop a running task before removing its view.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 11:
                J.p_2 composer12 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer12.B()) {
                    composer12.P();
                } else {
                    // Only this case makes more than one call. It runs the setup steps, then three
                    // I2.b strings separated by two s.c_2.a calls, then composer12.p(true).
                    V.n_2 modifier = V.n_2.a;
                    // Gets the bare modifier and 16. The result goes to V.a_2.d, while the two
                    // s.c_2.a calls below start again from the bare modifier.
                    V.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.f(modifier, 16);
                    s.s_2 measurePolicy = s.r_2.a(s.j_2.c, V.b_2.p, composer12, 0);
                    // composer12.P is a field here, not the P() method used by the skip guards. It
                    // is read before composer12.Y(), and this captured value is what the key check
                    // below compares and writes.
                    int compositeKeyHash = composer12.P;
                    J.n0_2 localMap = composer12.m();
                    V.q_2 materialized = V.a_2.d(composer12, paddedModifier);
                    // Dereferences t0.l_2.c only so that a null would throw. Its value is not
                    // kept.
                    t0.l_2.c.getClass();
                    t0.j_2 nodeFactory = t0.k_2.b;
                    // Y() runs first, then exactly one of l(nodeFactory) or h0(). The choice
                    // depends on composer12.O, the same flag that later forces the key-hash write.
                    composer12.Y();
                    if (composer12.O) {
                        composer12.l(nodeFactory);
                    } else {
                        composer12.h0();
                    }
                    // The writes keep this order: measurePolicy under t0.k_2.f, localMap under
                    // t0.k_2.e, the conditional key hash under t0.k_2.g, then materialized under
                    // t0.k_2.d.
                    J.d_2.T(t0.k_2.f, composer12, measurePolicy);
                    J.d_2.T(t0.k_2.e, composer12, localMap);
                    t0.i_2 setCompositeKeyHash = t0.k_2.g;
                    // The key hash is written when composer12.O is true, or when
                    // Intrinsics.areEqual(composer12.K(), compositeKeyHash) returns false. In any other case
                    // the write is skipped.
                    if (composer12.O || !Intrinsics.areEqual(composer12.K(), Integer.valueOf(compositeKeyHash))) {
                        B.p_2.p(compositeKeyHash, composer12, compositeKeyHash, setCompositeKeyHash);
                    }
                    J.d_2.T(t0.k_2.d, composer12, materialized);
                    // The cast to O2 throws ClassCastException if composer12.k(P2.a) returns
                    // another type. Field i serves the title, and field l is read twice, once for
                    // the body and once for the note.
                    C0.I_2 titleStyle = ((O2) composer12.k(P2.a)).i;
                    // Each of the three strings takes a different color from
                    // AppTheme.currentColors: textPrimary here, textSecondary for the body and
                    // textMuted for the note.
                    I2.b("No computer is connected", null, AppTheme.currentColors(composer12).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer12, 6, 0, 65530);
                    // The two s.c_2.a calls differ only in the number passed to c_2.g: 6 after the
                    // title and 8 after the body.
                    s.c_2.a(composer12, androidx.compose.foundation.layout.c_2.g(modifier, 6));
                    C0.I_2 bodyStyle = ((O2) composer12.k(P2.a)).l;
                    I2.b("Open SollaNix Desktop → Settings → Phone. Enable Remote Access, authorize a project folder, then create a one-use pairing code.", null, AppTheme.currentColors(composer12).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer12, 6, 0, 65530);
                    s.c_2.a(composer12, androidx.compose.foundation.layout.c_2.g(modifier, 8));
                    C0.I_2 noteStyle = ((O2) composer12.k(P2.a)).l;
                    I2.b("Sessions are account-bound and require phone pairing. Your computer performs the work; the service relays activity. Revoking access never deletes your project files.", null, AppTheme.currentColors(composer12).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer12, 6, 0, 65530);
                    // Runs only in the else branch, like composer12.Y(), so the skip path calls
                    // neither. Every part of this case stays between the two calls.
                    composer12.p(true);
                }
                return Unit.INSTANCE;
            case 12:
                J.p_2 composer13 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer13.B()) {
                    composer13.P();
                } else {
                    I2.b("Authorized desktop tools", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 13:
                J.p_2 composer14 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer14.B()) {
                    composer14.P();
                } else {
                    I2.b("Use one saved reset?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 14:
                J.p_2 composer15 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer15.B()) {
                    composer15.P();
                } else {
                    I2.b("Sign out of SollaNix?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 15:
                J.p_2 composer16 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer16.B()) {
                    composer16.P();
                } else {
                    I2.b("Your API key is removed from this device. Chats stay on the device unless you delete them too (chats already synced stay in your account).", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 16:
                J.p_2 composer17 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer17.B()) {
                    composer17.P();
                } else {
                    // Each row passes a title, a subtitle, two nulls and the trailing 54 and 12.
                    // All five SettingsRow calls in this class use these same trailing values.
                    SettingsScreensKt.SettingsRow("Chats are saved to my account", "Always on while you are signed in. The same chats appear on the web, desktop and Android.", null, null, composer17, 54, 12);
                }
                return Unit.INSTANCE;
            // Reached by id 17 and by every unlisted id, negative ones included.
            default:
                J.p_2 composer18 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer18.B()) {
                    composer18.P();
                } else {
                    SettingsScreensKt.SettingsRow("Local project editing", "Needs a desktop file system and approval flow.", null, null, composer18, 54, 12);
                    // divider(0, ...) goes only between rows, so four rows get three dividers,
                    // with none before the first or after the last.
                    ChatSupport.divider(0, composer18);
                    SettingsScreensKt.SettingsRow("MCP servers", "Local MCP servers run as desktop processes.", null, null, composer18, 54, 12);
                    ChatSupport.divider(0, composer18);
                    SettingsScreensKt.SettingsRow("Terminal and agent tools", "Not offered on a phone.", null, null, composer18, 54, 12);
                    ChatSupport.divider(0, composer18);
                    SettingsScreensKt.SettingsRow("PDF and Office attachments", "Planned. Images and text or code files work today.", null, null, composer18, 54, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
