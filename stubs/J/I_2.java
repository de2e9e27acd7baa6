// Stand-in: androidx.compose.runtime.DisposableEffectScope under its shrunk name.
package J;

/**
 * Has no onDispose, which Compose's DisposableEffectScope offers for an effect's cleanup.
 */
public class I_2 {
}
