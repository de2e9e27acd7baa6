/*
 * Holds one of three click actions, fixed by which constructor built it: kind 0, 1 or 2. Each
 * constructor stores its arguments into generic Object fields, and invoke casts them back for that
 * kind. Kind 0 passes a rename job for the conversation and then nulls a second state. Kind 1
 * offers a file to other apps through a share chooser; if that attempt fails, it writes an error
 * message to the state. Kind 2 passes a memory-save job built from two state values and a
 * StateUpdate over three states.
 */
package app.chat4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class ChatItemActions implements Function0 {
    public final int kind;
    /**
     * The field names fit kind 1 only. context holds a ChatViewModel in kinds 0 and 2. file holds
     * the ConversationInfo in kind 0, the File in kind 1 and a third state in kind 2. session
     * holds a second state in kinds 0 and 2 and the Attachment in kind 1.
     */
    public final Object context;
    public final Object file;
    public final Object session;
    public final J.c0_2 state;

    public ChatItemActions(app.chat2.ChatViewModel chatViewModel, app.chat3.ConversationInfo conversationInfo, J.c0_2 mutableState, J.c0_2 mutableState2) {
        this.kind = 0;
        this.context = chatViewModel;
        this.file = conversationInfo;
        this.state = mutableState;
        this.session = mutableState2;
    }

    public ChatItemActions(Context context, File file, app.chat3.Attachment attachment, J.c0_2 mutableState) {
        this.kind = 1;
        this.context = context;
        this.file = file;
        this.session = attachment;
        this.state = mutableState;
    }

    public ChatItemActions(app.chat2.ChatViewModel chatViewModel, J.c0_2 mutableState, J.c0_2 mutableState2, J.c0_2 mutableState3) {
        this.kind = 2;
        this.context = chatViewModel;
        this.state = mutableState;
        this.session = mutableState2;
        this.file = mutableState3;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        Object obj = this.context;
        Object obj2 = this.file;
        Object obj3 = this.session;
        J.c0_2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                app.chat3.ConversationInfo conversationInfo = (app.chat3.ConversationInfo) obj2;
                // The new title comes from the state and the id from the ConversationInfo; both
                // are checked non-null before the job is built.
                String str = (String) mutableState.getValue();
                app.chat2.ChatViewModel chatViewModel = (app.chat2.ChatViewModel) obj;
                chatViewModel.getClass();
                String str2 = conversationInfo.id;
                Intrinsics.checkNotNullParameter(str2, "id");
                Intrinsics.checkNotNullParameter(str, "title");
                m1.a_2 viewModelScope = androidx.lifecycle.N_2.g(chatViewModel);
                V1.e_2 ioDispatcher = O1.F_2.a;
                // RenameThreadJob takes the title first, then the id, then the view model.
                O1.y_2.s(viewModelScope, V1.d_2.f, null, new app.chat2.RenameThreadJob(str, str2, null, chatViewModel), 2);
                ((J.c0_2) obj3).setValue(null);
                return unit;
            case 1:
                Context context = (Context) obj;
                File file = (File) obj2;
                app.chat3.Attachment attachment = (app.chat3.Attachment) obj3;
                Object obj4;
                try {
                    // The authority is the app's package name plus ".videos", so a package p gives
                    // "p.videos". getUriForFile throws if the file is outside the provider's
                    // configured paths, and the catch below captures that.
                    Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".videos", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType(attachment.mime);
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
                    // the content URI.
                    intent.addFlags(1);
                    context.startActivity(Intent.createChooser(intent, "Share"));
                    obj4 = unit;
                } catch (Throwable th) {
                    obj4 = ResultKt.createFailure(th);
                }
                // The check is given either Unit or the wrapped throwable from the block above.
                // The state is written only when the check returns non-null; otherwise it keeps
                // its previous value.
                if (s1.j_2.a(obj4) != null) {
                    mutableState.setValue("No app could share this file.");
                }
                return unit;
            default:
                String str3 = (String) mutableState.getValue();
                String str4 = (String) ((J.c0_2) obj3).getValue();
                // The StateUpdate receives the third, first and second states in that order, along
                // with 2, and is passed into the save job.
                data.StateUpdate stateUpdate = new data.StateUpdate((J.c0_2) obj2, mutableState, (J.c0_2) obj3, 2);
                app.chat2.ChatViewModel chatViewModel2 = (app.chat2.ChatViewModel) obj;
                chatViewModel2.getClass();
                Intrinsics.checkNotNullParameter(str3, "label");
                Intrinsics.checkNotNullParameter(str4, "value");
                // The label and value are read once, before the job is built, so the job sees the
                // values from the moment of the click.
                O1.y_2.s(androidx.lifecycle.N_2.g(chatViewModel2), null, null, new app.chat2.MemorySaveJob(chatViewModel2, str3, str4, stateUpdate, null), 3);
                return unit;
        }
    }
}
