// Stand-in: the outlined helpers that the compiled data classes and composables call under one
// shrunk name: the hash steps (b long, c string, d boolean: (acc + hash(value)) * multiplier),
// h concat, k the toString tail, and p, which sets a node's composite key hash.
package B;

public final class p_2 {
    private p_2() {
    }

    public static int b(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int c(int acc, int multiplier, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int d(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static String h(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String k(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static void p(int hash, J.p_2 composer, int value, t0.i_2 setter) {
        composer.e0(Integer.valueOf(hash));
        J.d_2.T(setter, composer, Integer.valueOf(value));
    }
}
