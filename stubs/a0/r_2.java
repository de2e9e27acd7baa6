// Stand-in: androidx.compose.ui.focus.FocusStateImpl under its shrunk name.
package a0;

public enum r_2 {
    Active,
    ActiveParent,
    Captured,
    Inactive
}
