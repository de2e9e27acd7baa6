/*
 * Bundles several unrelated one-argument callbacks into one Function1 type. The constructor
 * captures a receiver, a selector and an argument. invoke casts both captured values and its own
 * parameter to the types the chosen case expects, performs that case's single effect and returns
 * Unit. Callers must pair each selector with matching receiver, argument and parameter types; a
 * mismatch shows up as a ClassCastException only when invoke runs.
 */
package app.update;

import java.util.List;

import kotlin.Unit;
import androidx.core.util.Consumer;
import callbacks.ValueHolder;
import app.chat3.MemoryItem;
import app.chat3.NovaRoute;
import app.chat3.SkillItem;
import app.chat3.VideoModel;
import kotlin.jvm.functions.Function1;
import handler.HandlerContext;
import handler.PollRunnable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.chat2.ChatViewModel;
import app.chat2.ConfigFetchTask;
import app.chat2.ProfileRefresher;
import app.chat2.UpdateMessageModelJob;
import app.chat4.RewardsListContent;
import app.ui.actions.ItemTypeLambda;
import widgets.RowKeys;
import kotlin.text.StringsKt;

public final class CallbackDispatch implements Function1 {
    /**
     * Picks the case in invoke; any value other than 0 to 7 runs the default case, which stores
     * the auto update check flag.
     */
    public final int selector;
    /**
     * Captured object the case acts on; its type differs per selector, for example UpdateManager,
     * a List or a ChatViewModel.
     */
    public final Object receiver;
    public final Object argument;

    public CallbackDispatch(Object receiver, int selector, Object argument) {
        this.selector = selector;
        this.receiver = receiver;
        this.argument = argument;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The parameter is the byte count so far; each call builds a fresh Downloading
                // from the captured UpdateInfo and that count.
                long bytes = (Long) obj;
                R1.F_2 state = ((UpdateManager) this.receiver).state;
                Downloading downloading = new Downloading((UpdateInfo) this.argument, bytes);

                state.getClass();
                state.h(null, downloading);
                return Unit.INSTANCE;

            case 1:
                ((HandlerContext) this.receiver).handler.removeCallbacks((PollRunnable) this.argument);
                return Unit.INSTANCE;

            case 2:
                Throwable cause = (Throwable) obj;
                // The holder's value is read when the callback fires, so the consumer gets
                // whatever the holder contains at that moment.
                Object value = ((ValueHolder) this.argument).value;

                ((Consumer) this.receiver).accept(value);
                return Unit.INSTANCE;

            case 3:
                NovaRoute route = (NovaRoute) obj;
                ((ObjectRef) this.receiver).element = route;
                ((UpdateMessageModelJob) this.argument).invoke(route);
                return Unit.INSTANCE;

            case 4:
                t.h_2 lazyScope = (t.h_2) obj;
                Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyColumn");
                List list = (List) this.receiver;
                int size = list.size();

                RowKeys rowKeys = new RowKeys(0);
                // The keys and content-type objects are built from the same list that supplies the
                // item count.
                u0.S_2 keys = new u0.S_2(rowKeys, 16, list);

                ItemTypeLambda contentTypes = new ItemTypeLambda(3, list);
                RewardsListContent direct = new RewardsListContent(list, (ChatViewModel) this.argument, 2);
                lazyScope.b(size, keys, contentTypes, new R.a_2(-632812321, direct, true));
                return Unit.INSTANCE;

            case 5:
                String prompt = (String) obj;
                Intrinsics.checkNotNullParameter(prompt, "it");
                VideoModel media = (VideoModel) this.receiver;
                // With no video model the cap falls back to 2000 characters; for example, a
                // 2500-character prompt keeps only its first 2000.
                int limit = media != null ? media.promptMax : 2000;
                ((J.c0_2) this.argument).setValue(StringsKt.take(prompt, limit));
                return Unit.INSTANCE;

            case 6:
                Boolean checked = (Boolean) obj;
                boolean enabled = checked.booleanValue();
                ChatViewModel chatViewModel = (ChatViewModel) this.receiver;

                chatViewModel.getClass();
                MemoryItem memoryItem = (MemoryItem) this.argument;
                Intrinsics.checkNotNullParameter(memoryItem, "item");

                // The new switch state goes to ProfileRefresher together with the memory item.
                O1.y_2.s(androidx.lifecycle.N_2.g(chatViewModel), null, null, new ProfileRefresher(chatViewModel, memoryItem, enabled, null), 3);
                return Unit.INSTANCE;

            case 7:
                Boolean skillChecked = (Boolean) obj;
                boolean skillEnabled = skillChecked.booleanValue();
                ChatViewModel skillViewModel = (ChatViewModel) this.receiver;

                skillViewModel.getClass();
                SkillItem skillItem = (SkillItem) this.argument;
                Intrinsics.checkNotNullParameter(skillItem, "item");

                // The new switch state goes to ConfigFetchTask together with the skill item.
                O1.y_2.s(androidx.lifecycle.N_2.g(skillViewModel), null, null, new ConfigFetchTask(skillViewModel, skillItem, skillEnabled, null), 3);
                return Unit.INSTANCE;

            default:
                Boolean autoCheck = (Boolean) obj;
                boolean autoCheckEnabled = autoCheck.booleanValue();

                ((J.c0_2) this.argument).setValue(autoCheck);
                ((ChatViewModel) this.receiver).preferences.prefs.edit().putBoolean("auto_update_check", autoCheckEnabled).apply();
                return Unit.INSTANCE;
        }
    }
}
