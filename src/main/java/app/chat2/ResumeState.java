/*
 * Holds saved values and a label for ChatViewModel.loadModels. k records the incoming result, sets
 * the top bit of label, and calls loadModels again, passing this same object.
 */
package app.chat2;

public final class ResumeState extends y1.c_2 {
   public Object result;
   public int label;
   public ChatViewModel savedViewModel;
   public final ChatViewModel viewModel;
   public ChatViewModel savedTarget;
   public String savedText;

   public ResumeState(ChatViewModel viewModel, w1.d_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object k(Object object) {
      this.result = object;
      this.label = this.label | Integer.MIN_VALUE;
      return ChatViewModel.loadModels(this.viewModel, this);
   }
}
