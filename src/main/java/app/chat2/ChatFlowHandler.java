/*
 * Handles values collected for the chat view model, chosen by kind. Kind 0 treats each Unit value
 * as a cue to reset the image cache with null and to call a(null) on its pending job when there is
 * one. The other kind handles session events: an AuthLost error goes to handleAuthError, and a
 * Changed event runs PendingActionHandler on V1.d_2.f.
 */
package app.chat2;

import app.chat3.AuthLost;
import app.chat3.Changed;
import app.chat3.SessionEvent;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ChatFlowHandler implements R1.e_2 {

	public final ChatViewModel viewModel;
	public final int kind;

	public ChatFlowHandler(ChatViewModel chatViewModel, int kind) {
		this.kind = kind;
		this.viewModel = chatViewModel;
	}

	@Override
	public final Object a(Object value, w1.d_2 continuation) {
		Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
		Object unit = Unit.INSTANCE;
		ChatViewModel chatViewModel = this.viewModel;
		switch (this.kind) {
			case 0: {
				kotlin.Unit signal = (kotlin.Unit) value;
				chatViewModel.imageCache.reset(null);
				if (chatViewModel.imageCache.pendingJob != null) chatViewModel.imageCache.pendingJob.a(null);
				return unit;
			}
			default: {
				SessionEvent event = (SessionEvent) value;
				chatViewModel.getClass();
				Object result;
				if (event instanceof AuthLost) {
					chatViewModel.handleAuthError(((AuthLost) event).error);
					result = unit;
				} else {
					if (!(event instanceof Changed)) {
						// Any other SessionEvent type throws, so a new event type needs its own
						// branch here.
						throw new O1.p_2();
					}
					V1.e_2 dispatcher = O1.F_2.a;
					result = O1.y_2.A(V1.d_2.f, new PendingActionHandler(chatViewModel, event, null), continuation);
					if (result != suspended) {
						result = unit;
					}
				}
				// The COROUTINE_SUSPENDED marker is passed back unchanged so that the caller
				// suspends; any other outcome becomes Unit.
				return result == suspended ? result : unit;
			}
		}
	}
}
