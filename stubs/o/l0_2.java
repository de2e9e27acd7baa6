// Stand-in: androidx.compose.foundation.MutatePriority under its shrunk name.
package o;

public enum l0_2 {
    Default,
    UserInput,
    PreventUserInput
}
