/*
 * Composable lambda that re-invokes one of five composables with a stored target and content,
 * chosen by mode. Mode 0 calls videoPlayer with a File, 1 calls renderSessionItem with a
 * RemoteSessionInfo, 2 calls RetryErrorView with a String, 3 calls SettingsPage with a
 * ChatViewModel, and any other mode calls ApplyTheme with a ThemeMode. target and content are cast
 * to the types each call needs, so a mode that does not match its target fails with
 * ClassCastException.
 */
package app.chat4;

import app.ui2.SettingsScreensKt;
import app.chat.ChatSupport;
import app.chat.ComposeSupport;
import app.chat3.RemoteSessionInfo;
import app.chat3.ThemeMode;
import app.chat2.ChatViewModel;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final int mode;
    public final Object target;
    public final kotlin.Function content;
    public final int changed;

    public ScreenContentLambda(Object target, kotlin.Function content, int changed, int mode) {
        this.mode = mode;
        this.target = target;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int size = this.mode;
        J.p_2 composer = (J.p_2) obj;
        Integer num = (Integer) obj2;
        switch (size) {
            case 0:
                num.intValue();
                // changed | 1 sets the low bit before the value goes through J.d_2.W, e.g. changed
                // 4 becomes 5; every branch does the same with its stored flags.
                int changedFlags = J.d_2.W(this.changed | 1);
                ChatSupport.videoPlayer((File) this.target, (Function1) this.content, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int changedFlags2 = J.d_2.W(this.changed | 1);
                ComposeSupport.renderSessionItem((RemoteSessionInfo) this.target, (Function0) this.content, composer, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int changedFlags3 = J.d_2.W(this.changed | 1);
                SettingsScreensKt.RetryErrorView((String) this.target, (Function0) this.content, composer, changedFlags3);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int changedFlags4 = J.d_2.W(this.changed | 1);
                SettingsScreensKt.SettingsPage((ChatViewModel) this.target, (Function1) this.content, composer, changedFlags4);
                return Unit.INSTANCE;
            default:
                // Like intValue() in the other branches, num.getClass() throws if the Integer is
                // null; the value itself is not used.
                num.getClass();
                int changedFlags5 = J.d_2.W(this.changed | 1);
                AppTheme.ApplyTheme((ThemeMode) this.target, (R.a_2) this.content, composer, changedFlags5);
                return Unit.INSTANCE;
        }
    }
}
