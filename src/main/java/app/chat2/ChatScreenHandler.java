/*
 * One-argument callbacks bound to a chat view model, chosen by kind. Kinds 0 to 2 require a
 * non-null error, pass it to handleAuthError and return that result. The other kinds store
 * streamed reasoning or response text, attach each picked Uri, fill a row with the pending files,
 * update the draft, or label the send button by the busy state, each returning Unit.
 */
package app.chat2;

import android.net.Uri;

import java.util.List;

import app.ui.actions.ItemTypeLambda;
import app.chat4.RewardsListContent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ChatScreenHandler implements Function1 {

	public final ChatViewModel viewModel;
	public final int kind;

	public ChatScreenHandler(ChatViewModel chatViewModel, int kind) {
		this.kind = kind;
		this.viewModel = chatViewModel;
	}

	@Override
	public final Object invoke(Object value) {
		kotlin.Unit unit = Unit.INSTANCE;
		ChatViewModel chatViewModel = this.viewModel;
		switch (this.kind) {
			case 0: {
				Throwable error = (Throwable) value;
				Intrinsics.checkNotNullParameter(error, "it");
				return chatViewModel.handleAuthError(error);
			}
			case 1: {
				Throwable error = (Throwable) value;
				Intrinsics.checkNotNullParameter(error, "it");
				return chatViewModel.handleAuthError(error);
			}
			case 2: {
				Throwable error = (Throwable) value;
				Intrinsics.checkNotNullParameter(error, "it");
				return chatViewModel.handleAuthError(error);
			}
			case 3: {
				String text = (String) value;
				chatViewModel.setReasoningText(text);
				break;
			}
			case 4: {
				String text = (String) value;
				chatViewModel.setResponseText(text);
				break;
			}
			case 5: {
				// Uris are attached one by one in list order, and an empty list attaches nothing.
				Iterable<Uri> uris = (List) value;
				Intrinsics.checkNotNullParameter(uris, "uris");
				for (Uri uri : uris) {
					chatViewModel.attachUri(uri);
				}
				break;
			}
			case 6: {
				t.h_2 scope = (t.h_2) value;
				Intrinsics.checkNotNullParameter(scope, "$this$LazyRow");
				List list = chatViewModel.getPendingFiles();
				// The item count and both item lambdas use the same list object fetched here, so
				// the count and the items come from one list.
				scope.b(list.size(), null, new ItemTypeLambda(1, list), new R.a_2(-632812321, new RewardsListContent(list, chatViewModel, 2), true));
				break;
			}
			case 7: {
				String text = (String) value;
				Intrinsics.checkNotNullParameter(text, "it");
				chatViewModel.setDraftInput(text);
				break;
			}
			default: {
				A0.i_2 semantics = (A0.i_2) value;
				Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
				// The label reflects busy at the moment this runs: "Stop generating" while busy,
				// "Send message" otherwise.
				A0.t_2.d(semantics, chatViewModel.isBusy() ? "Stop generating" : "Send message");
				break;
			}
		}
		return unit;
	}
}
