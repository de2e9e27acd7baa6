// Stand-in: androidx.activity.result.ActivityResultLauncher under its shrunk name; c0(input) is launch(input).
// The composable that registers the launcher (rememberLauncherForActivityResult) supplies what launching does.
package c;

public abstract class i_2<I> {
    public abstract void c0(I input);
}
