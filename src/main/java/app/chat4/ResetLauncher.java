/*
 * Holds a scope, three c0_2 holders, a ChatViewModel, a timeout and an Attachment. On invoke it
 * sets the loading holder and clears the error holder, then passes the scope and a new
 * VideoFileLoader built from the rest to y_2.s.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import app.chat3.Attachment;
import kotlin.jvm.functions.Function0;
import J.c0_2;
import O1.y_2;
import T1.c_2;
import kotlin.Unit;

/**
 * Starts a VideoFileLoader for the stored repository, timeout and request.
 */
public final class ResetLauncher implements Function0 {
    public final c_2 scope;
    public final c0_2 isLoading;
    public final c0_2 errorMessage;
    public final ChatViewModel repository;
    public final long timeoutMs;
    public final Attachment request;
    public final c0_2 fileState;

    public ResetLauncher(c_2 scope, c0_2 isLoading, c0_2 errorMessage, ChatViewModel repository, long timeoutMs, Attachment request, c0_2 fileState) {
        this.scope = scope;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.repository = repository;
        this.timeoutMs = timeoutMs;
        this.request = request;
        this.fileState = fileState;
    }

    @Override
    public final java.lang.Object invoke() {
        // Both holders are updated before VideoFileLoader is created, and the loader receives the
        // same isLoading and errorMessage holders, so it starts from loading true and no error.
        this.isLoading.setValue(true);
        this.errorMessage.setValue(null);
        y_2.s(this.scope, null, null, new VideoFileLoader(this.repository, this.timeoutMs, this.request, this.fileState, this.errorMessage, this.isLoading, null), 3);
        return Unit.INSTANCE;
    }
}
