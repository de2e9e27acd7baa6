package app.chat3;

import java.util.Iterator;
import java.util.LinkedHashSet;

import app.flow.internal.BaseContinuation;
import app.lang.MessageState;

public final class SyncContinuation extends BaseContinuation {
    public int batch;
    public int count;
    public SyncUsage current;
    public int index;
    public Iterator iterator;
    public LinkedHashSet messageIds;
    public final SyncEngine owner;
    public DirtySet page;
    public MessageState ref;
    public Object result;
    public SyncDelta delta;
    public LinkedHashSet threadIds;
    public int total;
    public int step;
    public SyncEngine engine;
    public int label;

    public SyncContinuation(SyncEngine syncEngine, BaseContinuation completion) {
        super(completion);
        this.owner = syncEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters runSync with this continuation and returns its result. The top bit set on
        // label marks the call as a resume.
        return this.owner.runSync(this);
    }
}
