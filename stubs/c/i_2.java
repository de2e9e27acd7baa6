// Stand-in: androidx.activity.result.ActivityResultLauncher under its shrunk name; c0(input) is
// launch(input).
package c;

public abstract class i_2 extends androidx.activity.result.ActivityResultLauncher<Object> {
    public final void c0(Object input) {
        launch(input);
    }
}
