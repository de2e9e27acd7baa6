/*
 * Deletes messages of one thread through chatStore.deleteMessagesFrom, passing the thread id and
 * the given message's id, then returns Unit. k first rethrows a failed incoming result. i builds a
 * fresh copy with the same thread, view model and message, and g runs k on that copy with Unit.
 */
package app.chat2;

import app.chat3.ChatMessage;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class SetSyncTimestamp extends y1.i_2 implements Function2 {
   public final ChatViewModel viewModel;
   public final ChatMessage message;
   public final String threadId;

   /**
    * The parameter order is thread id, continuation, view model, message, which differs from the
    * order the fields are declared in.
    */
   public SetSyncTimestamp(String threadId, w1.d_2 continuation, ChatViewModel chatViewModel, ChatMessage message) {
      super(2, continuation);
      this.threadId = threadId;
      this.viewModel = chatViewModel;
      this.message = message;
   }

   @Override
   public final Object g(Object object, Object object2) {
      return ((SetSyncTimestamp)this.i((O1.w_2)object, (w1.d_2)object2)).k(Unit.INSTANCE);
   }

   @Override
   public final w1.d_2 i(Object object, w1.d_2 continuation) {
      return new SetSyncTimestamp(this.threadId, continuation, this.viewModel, this.message);
   }

   @Override
   public final Object k(Object object) {
      ResultKt.throwOnFailure(object);
      this.viewModel.chatStore.deleteMessagesFrom(this.threadId, this.message.id);
      return Unit.INSTANCE;
   }
}
