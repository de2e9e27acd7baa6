// Stand-in: androidx.compose.ui.semantics.SemanticsPropertyReceiver under its shrunk name: it keeps
// the content description that a semantics block sets.
package A0;

public class i_2 {
    public String contentDescription;
}
