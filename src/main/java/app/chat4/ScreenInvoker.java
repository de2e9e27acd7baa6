/*
 * Replays one of two screen calls with stored arguments. Kind 0 comes from the ChatViewModel
 * constructor and runs SettingsScreensKt.AuthGate. Kind 1 comes from the List constructor and runs
 * ComposeSupport.showPanel. content and host are held as Object and kotlin.Function and cast back
 * in invoke.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import app.chat.ComposeSupport;
import java.util.List;
import app.ui2.SettingsScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenInvoker implements Function2 {
    public final int kind;
    public final String label;
    /**
     * Holds a ChatViewModel for kind 0 and a List for kind 1. Each constructor sets kind together
     * with the matching types, which is what makes the casts in invoke hold.
     */
    public final Object content;
    public final kotlin.Function host;
    public final int changed;

    public ScreenInvoker(ChatViewModel chatViewModel, String str, Function0 clickAction, int i) {
        this.kind = 0;
        this.content = chatViewModel;
        this.label = str;
        this.host = clickAction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        J.p_2 composer = (J.p_2) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed before the switch, so a null value throws, and its number
        // is not used.
        switch (i) {
            case 0:
                ChatViewModel chatViewModel = (ChatViewModel) this.content;
                String str = this.label;
                Function0 clickAction = (Function0) this.host;
                int i2 = this.changed | 1;
                // changed gets bit 1 ORed in and goes through J.d_2.W before AuthGate, so 2
                // becomes 3.
                SettingsScreensKt.AuthGate(chatViewModel, str, clickAction, composer, J.d_2.W(i2));
                return Unit.INSTANCE;
            default:
                int updatedChanged = J.d_2.W(this.changed | 1);
                // showPanel takes the label, the list cast back from content and the handler cast
                // back from host.
                ComposeSupport.showPanel(this.label, (List) this.content, (Function1) this.host);
                return Unit.INSTANCE;
        }
    }

    public ScreenInvoker(String str, List list, Function1 clickHandler, int i) {
        this.kind = 1;
        this.label = str;
        this.content = list;
        this.host = clickHandler;
        this.changed = i;
    }
}
