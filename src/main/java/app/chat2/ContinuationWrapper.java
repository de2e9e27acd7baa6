package app.chat2;

/**
 * Wraps a Continuation object with an associated ChatViewModel and an optional state for resuming execution.
 */
public final class ContinuationWrapper extends y1.c_2 {

    public ChatViewModel savedViewModel;

    public final ChatViewModel owner;

    public Object result;

    public int label;

    /**
     * Wraps a Continuation object with an associated ChatViewModel and an optional state for resuming execution.
     *
     * @param viewModel    the ChatViewModel associated with the continuation
     * @param continuation the underlying Continuation object
     */
    public ContinuationWrapper(ChatViewModel viewModel, w1.d_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    /** {@inheritDoc} */
    @Override
    public final Object k(Object result) {
        // The resumed value is stored before runGuarded is called with this wrapper.
        this.result = result;
        // Sets only the sign bit; the lower bits of label keep whatever value they held before
        // this resume.
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.runGuarded(this.owner, null, this);
    }
}
