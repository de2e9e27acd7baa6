// Stand-in: kotlin.Result's helpers under their shrunk name; a() is exceptionOrNull.
package s1;

public final class j_2 {
    private j_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
