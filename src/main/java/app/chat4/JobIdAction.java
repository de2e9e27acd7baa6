package app.chat4;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both variants behave identically: they read job_id from json and pass it to callback.
 */
public final class JobIdAction implements E1.a_2 {
    public final int variant;
    public final E1.c_2 callback;
    public final JSONObject json;

    public JobIdAction(E1.c_2 callback, JSONObject jSONObject, int i) {
        this.variant = i;
        this.callback = callback;
        this.json = jSONObject;
    }

    @Override
    public final Object b() {
        try {
            switch (this.variant) {
                case 0:
                    // getString throws JSONException when job_id is missing or cannot be read as a
                    // string. The catch below rethrows it unwrapped, so callers of b() see the
                    // original exception.
                    String string = this.json.getString("job_id");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    this.callback.h(string);
                    return Unit.INSTANCE;
                default:
                    String string2 = this.json.getString("job_id");
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    this.callback.h(string2);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws. The throw here exists only so the method compiles without
            // a return.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
