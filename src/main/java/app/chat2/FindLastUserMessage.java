/*
 * Loads every message of one thread from the chat store and returns the last one whose role is
 * "user", or null when there is none. g builds a fresh instance for the given continuation and
 * runs k on it directly.
 */
package app.chat2;

import java.util.ArrayList;
import java.util.ListIterator;

import app.chat3.ChatMessage;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class FindLastUserMessage extends y1.i_2 implements Function2 {

    public final ChatViewModel repository;

    public final String threadId;


    public FindLastUserMessage(ChatViewModel viewModel,
                               String threadId, w1.d_2 continuation) {
        super(2, continuation);

        repository = viewModel;
        this.threadId = threadId;
    }

    public final Object g(Object o1, Object o2) {
        return (new FindLastUserMessage(repository, threadId,
                (w1.d_2) o2)).k(Unit.INSTANCE);
    }


    public final w1.d_2 i(Object value, w1.d_2 continuation) {

        return new FindLastUserMessage(repository, this.threadId, continuation);
    }


    public final Object k(Object result) {
        ResultKt.throwOnFailure(result);

        ArrayList messages = repository.chatStore.getMessages(this.threadId);
        Object it = null;
        // The iterator starts past the end and walks backwards, so the first match is the last one
        // in list order and the loop stops there.
        ListIterator iterator = messages.listIterator
                (messages.size());
        while (iterator.hasPrevious()) {
            Object candidate = iterator.previous();

            ChatMessage message = (ChatMessage) candidate;
            if (((ChatMessage) message).role.equals("user")) {


                it = candidate;
                break;
            }

        }

        return it;
    }


}
