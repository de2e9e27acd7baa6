// Stand-in: androidx.compose.runtime.internal.ComposableLambdaKt under its shrunk name; b() is
// rememberComposableLambda: the lambda is remembered and takes the newest block.
package R;

public final class f_2 {
    private f_2() {
    }

    public static a_2 b(int key, Object block, J.p_2 composer) {
        Object slot = composer.K();
        // An existing lambda just takes the new block, without the invalidation that Compose's
        // update performs.
        if (slot instanceof a_2) {
            ((a_2) slot).block = block;
            return (a_2) slot;
        }
        a_2 lambda = new a_2(key, block, true);
        composer.e0(lambda);
        return lambda;
    }
}
