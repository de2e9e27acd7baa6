// Stand-in: material3 ProgressIndicatorKt under its shrunk name: a CircularProgressIndicator,
// b LinearProgressIndicator. Nothing is drawn or recorded.
package G;

/**
 * Both bodies are empty, where material3 draws the indicators.
 */
public final class L1_2 {
    private L1_2() {
    }

    public static void a(V.q_2 modifier, long color, float strokeWidth, long trackColor, int strokeCap, J.p_2 composer,
            int changed, int mask) {
    }

    public static void b(Object progress, V.q_2 modifier, long color, long trackColor, int strokeCap, float gapSize,
            Object drawStopIndicator, J.p_2 composer, int changed) {
    }
}
