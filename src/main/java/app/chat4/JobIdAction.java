package app.chat4;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Both variants behave identically: they read job_id from json and pass it to callback.
 */
public final class JobIdAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final JSONObject json;

    public JobIdAction(Function1 callback, JSONObject jSONObject, int i) {
        this.variant = i;
        this.callback = callback;
        this.json = jSONObject;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.variant) {
                case 0:
                    // getString throws JSONException when job_id is missing or cannot be read as a
                    // string. The catch below rethrows it unwrapped, so callers of invoke() see the
                    // original exception.
                    String string = this.json.getString("job_id");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    this.callback.invoke(string);
                    return Unit.INSTANCE;
                default:
                    String string2 = this.json.getString("job_id");
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    this.callback.invoke(string2);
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
