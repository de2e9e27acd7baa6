/*
 * Keeps one reset token per key in private SharedPreferences, so a repeated reset request reuses
 * the same token until the stored value is replaced.
 */
package app.chat3;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.UUID;
import java.util.regex.Pattern;

public final class RewardResetStore {
    public final SharedPreferences prefs;

    public RewardResetStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.prefs = context.getApplicationContext().getSharedPreferences("talknova_prefs", 0);
    }

    /**
     * Returns the stored value if it is 16 to 100 letters, digits, underscores or hyphens.
     * Otherwise it commits a new random UUID synchronously and returns it; 36 characters pass the
     * same check. A stored "abc" fails the length rule and is replaced.
     */
    public final String getOrCreateResetToken(String str) throws IOException {
        String stringBuilder = "reward_reset_pending:".concat(str);
        SharedPreferences sharedPreferences = this.prefs;
        String string = sharedPreferences.getString(stringBuilder, null);
        if (string != null) {
            Pattern compile = Pattern.compile("[A-Za-z0-9_-]{16,100}");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            if (compile.matcher(string).matches()) {
                return string;
            }
        }
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        if (sharedPreferences.edit().putString(stringBuilder, uuid).commit()) {
            return uuid;
        }
        // A failed commit throws instead of returning a token that was never saved, so no call
        // gets a token that a later call could not repeat.
        throw new IOException("Could not save the reset request. No reset was sent.");
    }
}
