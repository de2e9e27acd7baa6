/*
 * Writes one thread's pinned flag to the threads table, then refreshes the view model's search
 * results. k stores true as 1 and false as 0 in the pinned column of the row whose id matches. i
 * builds a fresh copy with the same thread, view model and flag, and g runs k on that copy with
 * Unit.
 */
package app.chat2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;


public final class SetThreadPinned extends y1.i_2 implements Function2 {
   public final boolean pinned;
   public final ChatViewModel viewModel;
   public final String threadId;

   public SetThreadPinned(String threadId, w1.d_2 continuation, ChatViewModel chatViewModel, boolean pinned) {
      super(2, continuation);
      this.threadId = threadId;
      this.viewModel = chatViewModel;
      this.pinned = pinned;
   }

   @Override
   public final Object g(Object object, Object object2) {
      return ((SetThreadPinned)this.i((O1.w_2)object, (w1.d_2)object2)).k(Unit.INSTANCE);
   }

   @Override
   public final w1.d_2 i(Object object, w1.d_2 continuation) {
      return new SetThreadPinned(this.threadId, continuation, this.viewModel, this.pinned);
   }

   @Override
   public final Object k(Object object) {
      ResultKt.throwOnFailure(object);
      ChatViewModel viewModel = this.viewModel;
      app.chat3.ChatDatabase chatDatabase = viewModel.chatStore;
      chatDatabase.getClass();
      String id = this.threadId;
      Intrinsics.checkNotNullParameter(id, "id");
      SQLiteDatabase w = chatDatabase.getWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("pinned", Integer.valueOf(this.pinned ? 1 : 0));
      // Only rows whose id matches are changed. An unknown id updates no row and raises no error.
      w.update("threads", values, "id=?", new String[]{id});
      // Search results are refreshed only after the update has been written.
      ChatViewModel.refreshSearchResults(viewModel);
      return Unit.INSTANCE;
   }
}
