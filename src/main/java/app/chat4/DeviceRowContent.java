/*
 * Composable body for one remote device. It builds a full-width row node and, inside it, a column
 * node with the name line and the platform and status line, then a small box filled with a color
 * chosen by online state. Row and column nodes follow one fixed sequence: read composer.P as the
 * key hash, take composer.m() as locals, materialize the modifier, then start the node and apply
 * the policy, locals, key hash and modifier. Text colors and styles come from
 * AppTheme.currentColors and the typography read through G.P2.a, so they follow the current theme.
 */
package app.chat4;

import app.chat.ComposeSupport;
import app.chat3.RemoteDevice;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Row for one remote device: a clickable row holding a text column (name and status) followed by a
 * round status dot.
 */
public final class DeviceRowContent implements Function2 {
    public final RemoteDevice device;
    public final boolean selected;

    /**
     * Attached through the row's modifier chain, so it acts as the click action for the whole row,
     * not only the text.
     */
    public final Function0 onClick;

    /**
     * Arguments arrive as click action, device, selected, an order that differs from the fields.
     */
    public DeviceRowContent(Function0 clickAction, RemoteDevice remoteDevice, boolean selected) {
        this.onClick = clickAction;
        this.device = remoteDevice;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        // Skips only when the masked flags equal 2 and the composer allows skipping. Otherwise the
        // whole row is emitted again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            // On this path this call emits no node, text or dot.
            composer.P();
        } else {
            V.n_2 modifierCompanion = V.n_2.a;
            // The chain is applied in order: c_2.e with 1.0f, then a_2.e with onClick, then layout
            // a_2.f with 16. The dot modifier starts again from modifierCompanion.
            V.q_2 rowModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), false, null, null, this.onClick, 7), 16);
            V.h_2 centerVertically = V.b_2.n;
            s.b0_2 rowPolicy = s.a0_2.b(s.j_2.a, centerVertically, composer, 48);
            // Read before composer.Y(), so the value stored for the row node is the one the
            // composer holds before the row's children start.
            int rowKeyHash = composer.P;
            J.n0_2 rowLocals = composer.m();
            V.q_2 rowMaterialized = V.a_2.d(composer, rowModifier);
            // Only reads t0.l_2.c and drops the result, throwing NullPointerException if that
            // field is null.
            t0.l_2.c.getClass();
            // The same constructor is reused for the column node below.
            t0.j_2 constructor = t0.k_2.b;
            // A new node is created on first insertion; otherwise the existing node is reused. The
            // setters below run in both cases.
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            // Setters run in a fixed order (policy, locals, key hash, modifier), and the column
            // below repeats that order.
            J.d_2.T(t0.k_2.f, composer, rowPolicy);
            J.d_2.T(t0.k_2.e, composer, rowLocals);
            t0.i_2 setKeyHash = t0.k_2.g;
            // The key hash is rewritten only on insertion or when the remembered value differs,
            // which avoids a redundant update.
            if (composer.O || !Intrinsics.areEqual(composer.K(), rowKeyHash)) {
                B.p_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            J.d_2.T(t0.k_2.d, composer, rowMaterialized);
            V.q_2 columnModifier = s.c0_2.a();
            // The column policy gets flags 0 where the row policy got 48.
            s.s_2 columnPolicy = s.r_2.a(s.j_2.c, V.b_2.p, composer, 0);
            int columnKeyHash = composer.P;
            J.n0_2 columnLocals = composer.m();
            V.q_2 columnMaterialized = V.a_2.d(composer, columnModifier);
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            J.d_2.T(t0.k_2.f, composer, columnPolicy);
            J.d_2.T(t0.k_2.e, composer, columnLocals);
            if (composer.O || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
                B.p_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            J.d_2.T(t0.k_2.d, composer, columnMaterialized);
            RemoteDevice remoteDevice = this.device;
            // Selection only appends a suffix, for example "Laptop · Selected".
            String str = remoteDevice.deviceName.concat(this.selected ? " · Selected" : "");
            J.W0_2 typographyKey = G.P2.a;
            // The name line uses typography field i and the status line below uses field l, both
            // read through G.P2.a.
            C0.I_2 titleStyle = ((G.O2) composer.k(typographyKey)).i;
            G.I2.b(str, null, AppTheme.currentColors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
            // Read once and used for both the status text and the dot color, so the two agree
            // within one pass.
            boolean online = remoteDevice.online;
            String status;
            // Online with activeSessions 2 shows "2 working". Online with 0 shows "Online".
            // Offline shows "Disconnected, last seen " plus the formatted lastSeenAt.
            if (online) {
                int working = remoteDevice.activeSessions;
                // A negative activeSessions also shows Online, since only counts above zero are
                // shown as working.
                status = working > 0 ? working + " working" : "Online";
            } else {
                status = "Disconnected, last seen ".concat(ComposeSupport.formatDateTime(remoteDevice.lastSeenAt));
            }
            // Example: platform "Android", online with 0 sessions, gives "Android · Online".
            String details = remoteDevice.platform + " · " + status;
            C0.I_2 bodySmall = ((G.O2) composer.k(typographyKey)).l;
            G.I2.b(details, null, AppTheme.currentColors(composer).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 65530);
            // This closes the column node started above. The end(true) further down closes the
            // row, so the two must stay paired in this order.
            composer.p(true);
            // Round status dot.
            V.q_2 dotSize = androidx.compose.foundation.layout.c_2.l(modifierCompanion, 10);
            // 50% corners on all four sides make the 10-unit box round.
            x.b_2 corner = new x.b_2(50);
            V.q_2 dot = H1.a_2.p(dotSize, new x.d_2(corner, corner, corner, corner));
            long dotColor;
            // Each state has its own group key, so switching between online and offline replaces
            // the group rather than reusing it. Both are closed by the end(false) below.
            if (online) {
                composer.U(226811465);
                dotColor = AppTheme.currentColors(composer).online;
            } else {
                composer.U(226811973);
                dotColor = AppTheme.currentColors(composer).textMuted;
            }
            composer.p(false);
            // Emitted after the column was closed, so the dot is the row's second child, following
            // the text column.
            s.o_2.a(androidx.compose.foundation.a_2.a(dot, dotColor, c0.H_2.a), composer, 0);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
