// Stand-in: SemanticsModifierKt under its shrunk name; a() is Modifier.semantics: the block runs at
// once and a content description it sets is recorded (host.Described).
package A0;

public final class k_2 {
    private k_2() {
    }

    /**
     * Ignores mergeDescendants, which Compose's semantics modifier honours.
     */
    public static V.q_2 a(V.q_2 modifier, boolean mergeDescendants, kotlin.jvm.functions.Function1 properties) {
        i_2 receiver = new i_2();
        properties.invoke(receiver);
        if (receiver.contentDescription == null) {
            return modifier;
        }
        return host.ModifierChainKt.with(modifier, new host.Described(receiver.contentDescription));
    }
}
