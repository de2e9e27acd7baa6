// Stand-in: SemanticsPropertiesKt under its shrunk name; d() sets the contentDescription.
package A0;

public final class t_2 {
    private t_2() {
    }

    public static void d(i_2 receiver, String description) {
        receiver.contentDescription = description;
    }
}
