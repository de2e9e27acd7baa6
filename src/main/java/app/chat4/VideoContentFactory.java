/*
 * Acts as one of two one-argument callbacks, fixed by which constructor ran. With a ChatViewModel
 * (kind 0), it takes an h_2 list scope and passes the model's searchResults to listScope.b; when
 * that list is empty, it first passes an a_2 wrapping AgentListComposables to h_2.a. With a File
 * (kind 1), it builds a VideoView for a Context, stores it in viewState and points it at the file.
 * It then attaches prepared, completion and error listeners that share the c0_2 holders.
 */
package app.chat4;

import android.content.Context;
import android.widget.VideoView;
import app.chat2.ChatViewModel;
import app.update.UpdateFeedDispatch;
import kotlin.jvm.functions.Function1;
import J.c0_2;
import java.io.File;
import java.util.List;
import t.h_2;
import u0.S_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/* Lazy list content and video view factories. */
public final class VideoContentFactory implements Function1 {
    /**
     * The ChatViewModel constructor sets 0 and the File constructor sets 1. invoke treats any
     * value other than 0 as the File case.
     */
    public final int kind;
    /**
     * Holds a ChatViewModel or a File, cast to whichever type the kind branch expects.
     */
    public final Object source;
    public final c0_2 viewState;
    public final c0_2 positionState;
    public final c0_2 errorState;
    public final c0_2 readyState;
    /**
     * Its run-time type depends on kind. It is cast to Function0 for kind 0 and to Function1 for kind 1,
     * so a mismatched cast throws ClassCastException.
     */
    public final kotlin.Function onError;

    /**
     * The Function0 is stored in onError and later passed to ChatItemContent; viewState is passed
     * to AgentListComposables.
     */
    public VideoContentFactory(ChatViewModel state, c0_2 viewState, Function0 onMenuClick,
                               c0_2 positionState, c0_2 errorState,
                               c0_2 readyState) {
        this.kind = 0;
        this.source = state;
        this.viewState = viewState;
        this.onError = onMenuClick;
        this.positionState = positionState;
        this.errorState = errorState;
        this.readyState = readyState;
    }

    public VideoContentFactory(File source, c0_2 viewState, c0_2 positionState,
                               c0_2 errorState, c0_2 readyState, Function1 onError) {
        this.kind = 1;
        this.source = source;
        this.viewState = viewState;
        this.positionState = positionState;
        this.errorState = errorState;
        this.readyState = readyState;
        this.onError = onError;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        switch (this.kind) {
            case 0: {
                h_2 listScope = (h_2)obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                ChatViewModel state = (ChatViewModel)this.source;
                // An empty list still goes on to listScope.b, with size 0.
                // searchResults.getValue() is read again below, and that second list is the one
                // passed on.
                if (((List)state.searchResults.getValue()).isEmpty()) {
                    h_2.a(listScope, null, new R.a_2(-2143011968, new AgentListComposables(state, 1, this.viewState), true), 3);
                }
                List results = (List)state.searchResults.getValue();
                UpdateFeedDispatch keySelector = new UpdateFeedDispatch(29);
                // size, itemKeys, contentTypes and itemContent are all built from the same results
                // reference.
                int size = results.size();
                S_2 itemKeys = new S_2(keySelector, 15, results);
                ItemTypeLambda contentTypes = new ItemTypeLambda(2, results);
                ChatItemContent itemContent = new ChatItemContent(results, state, (Function0)this.onError, this.positionState, this.errorState, this.readyState);
                listScope.b(size, itemKeys, contentTypes, new R.a_2(-632812321, itemContent, true));
                return Unit.INSTANCE;
            }
        }
        // Any kind other than 0 lands here, so obj must be a Context and source a File.
        Context ctx = (Context)obj;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        VideoView videoView = new VideoView(ctx);
        // viewState is set before setVideoPath and the listeners, so it holds the view even if a
        // later step throws.
        this.viewState.setValue(videoView);
        videoView.setVideoPath(((File)this.source).getPath());
        videoView.setOnPreparedListener(new VideoPreparedListener(videoView, this.positionState));
        // VideoCompletionListener takes errorState as playing, so completion sets errorState to
        // false. It stores the positionState value as a Float into readyState.
        videoView.setOnCompletionListener(new VideoCompletionListener(this.errorState, this.positionState, this.readyState));
        // The error listener receives the Function1 stored in onError and the same errorState
        // holder.
        videoView.setOnErrorListener(new PlaybackErrorListener((Function1)this.onError, this.errorState));
        return videoView;
    }
}
