package app.chat3;

import app.chat2.ChatScreenHandler;
import app.chat2.StreamLineCollector;
import app.relay.RelayHelper;
import kotlin.jvm.functions.Function1;

/**
 * The coroutineScope body of RelayHelper.streamChatCompletion. It keeps its coroutine context in
 * coroutineScope (readStreamResponse checks it before every line), cancels the call as soon as the
 * coroutine is cancelled, and reads the event stream.
 */
public final class RefreshTask extends y1.i_2 implements E1.e_2 {
    public final RelayHelper relayHelper;
    public final b2.i_2 call;
    public final boolean showRouting;
    public final Function1 textSink;
    public final StreamLineCollector streamLineCollector;
    public final ChatScreenHandler chatScreenHandler;
    public final Function1 routeCallback;
    public w1.i_2 coroutineScope;

    public RefreshTask(RelayHelper relayHelper, b2.i_2 call, boolean showRouting, Function1 textSink, StreamLineCollector streamLineCollector, ChatScreenHandler chatScreenHandler, Function1 routeCallback, w1.d_2 completion) {
        super(2, completion);
        this.relayHelper = relayHelper;
        this.call = call;
        this.showRouting = showRouting;
        this.textSink = textSink;
        this.streamLineCollector = streamLineCollector;
        this.chatScreenHandler = chatScreenHandler;
        this.routeCallback = routeCallback;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((RefreshTask) i(scope, (w1.d_2) continuation)).k(s1.n_2.a);
    }

    @Override
    public final w1.d_2 i(Object value, w1.d_2 completion) {
        return new RefreshTask(relayHelper, call, showRouting, textSink, streamLineCollector, chatScreenHandler, routeCallback, completion);
    }

    @Override
    public final Object k(Object result) {
        k2.b_2.Q(result);
        kotlin.coroutines.CoroutineContext context = getContext();
        this.coroutineScope = w1.i_2.of(context);
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) context.get(kotlinx.coroutines.Job.Key);
        if (job != null) {
            // The read blocks, so a cancel must reach the call itself.
            job.invokeOnCompletion(true, true, cause -> {
                call.cancel();
                return kotlin.Unit.INSTANCE;
            });
        }
        return RelayHelper.readStreamResponse(relayHelper, call, showRouting, textSink, streamLineCollector, chatScreenHandler, routeCallback, this);
    }
}
