/*
 * Reads one thread's info and its message list from the view model's chat store and returns both
 * as a Pair, thread first. k rethrows a failed incoming result before reading, and reads the
 * thread before the messages. i builds a fresh copy with the same view model and thread id, and g
 * runs k on that copy with Unit.
 */
package app.chat2;

import java.util.ArrayList;

import app.chat3.ConversationInfo;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class ThreadLoader extends y1.i_2 implements Function2 {
   public final String threadId;
   public final ChatViewModel viewModel;

   public ThreadLoader(ChatViewModel viewModel, String threadId, w1.d_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.threadId = threadId;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((ThreadLoader)i((O1.w_2)scope, (w1.d_2)completion)).k(Unit.INSTANCE);
   }

   @Override
   public final w1.d_2 i(Object receiver, w1.d_2 completion) {
      return new ThreadLoader(this.viewModel, this.threadId, completion);
   }

   @Override
   public final Object k(Object obj) {
      ResultKt.throwOnFailure(obj);
      ChatViewModel viewModel = this.viewModel;
      ConversationInfo thread = viewModel.chatStore.getThread(this.threadId);
      ArrayList messages = viewModel.chatStore.getMessages(this.threadId);
      return new Pair(thread, messages);
   }
}
