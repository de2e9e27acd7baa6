// Stand-in: the bottom sheet layout under its shrunk name: c records a sheet container and runs its
// content with the sheet's layout state (nothing is drawn or measured).
package p;

public final class q_2 {
    private q_2() {
    }

    public static void c(h_2 state, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss, V.q_2 modifier,
            kotlin.jvm.functions.Function1<Object, kotlin.Unit> content) {
        J.p_2 composer = J.p_2.current;
        host.Record.open(composer, 0x53686565, "sheet", modifier);
        content.invoke(state);
        host.Record.end(composer);
    }
}
