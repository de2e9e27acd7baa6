/*
 * Applies a chosen route to a message. It publishes the route on the view model, then stores the
 * route's selected model and explanation on the message row, sets requested_model_id to
 * "nova-auto" and raises ver by one.
 */
package app.chat2;

import android.database.sqlite.SQLiteOpenHelper;

import app.chat3.NovaRoute;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class UpdateMessageModelJob implements Function1 {
	public final ChatViewModel viewModel;
	public final long messageId;

	public UpdateMessageModelJob(ChatViewModel chatViewModel, long messageId) {
		this.viewModel = chatViewModel;
		this.messageId = messageId;
	}

	@Override
	public final Object invoke(Object value) {
		NovaRoute route = (NovaRoute) value;
		ChatViewModel chatViewModel = this.viewModel;
		// The route is published to route before the row is written.
		chatViewModel.route.setValue(route);
		SQLiteOpenHelper chatStore = chatViewModel.chatStore;
		chatStore.getClass();
		Intrinsics.checkNotNullParameter(route, "route");
		Long id = Long.valueOf(this.messageId);
		// requested_model_id is always "nova-auto" here, whatever the route holds, and an id that
		// matches no row updates nothing.
		chatStore.getWritableDatabase().execSQL("UPDATE messages SET model=?, requested_model_id=?, route_explanation=?, ver=ver+1 WHERE id=?", new Object[]{route.selectedModel, "nova-auto", route.explanation, id});
		return Unit.INSTANCE;
	}
}
