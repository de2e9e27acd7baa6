/*
 * Reads all stored messages of one thread from the view model's chat store. k rethrows a failed
 * incoming result, otherwise returns chatStore.getMessages for threadId. i builds a fresh copy
 * carrying the same view model and thread id, and g runs k on that copy with Unit.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;


public final class LoadAttachments extends y1.i_2 implements Function2 {
   public final String threadId;
   public final ChatViewModel viewModel;

   public LoadAttachments(ChatViewModel chatViewModel, String threadId, w1.d_2 continuation) {
      super(2, continuation);
      this.viewModel = chatViewModel;
      this.threadId = threadId;
   }

   @Override
   public final Object g(Object object, Object object2) {
      return ((LoadAttachments)this.i((O1.w_2)object, (w1.d_2)object2)).k(Unit.INSTANCE);
   }

   @Override
   public final w1.d_2 i(Object object, w1.d_2 continuation) {
      return new LoadAttachments(this.viewModel, this.threadId, continuation);
   }

   @Override
   public final Object k(Object object) {
      ResultKt.throwOnFailure(object);
      return this.viewModel.chatStore.getMessages(this.threadId);
   }
}
