/*
 * Zero-argument actions on a chat view model, chosen by kind. Kinds 0 to 4 read state: the current
 * account id paired with the session apiKey, the busy flag, or the account id alone. Kind 5 is the
 * send-or-stop action, which stops a running send when busy and otherwise checks the draft and
 * launches a send. The remaining kinds toggle web search, resend or dismiss a remote outbox, and
 * reload models, rewards, usage, personalization or updates, each returning Unit.
 */
package app.chat2;

import org.json.JSONObject;

import java.util.List;

import app.chat3.Account;
import app.chat3.RemoteSessionController;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ChatActions implements Function0 {

	public final ChatViewModel viewModel;
	public final int kind;

	public ChatActions(ChatViewModel chatViewModel, int kind) {
		this.kind = kind;
		this.viewModel = chatViewModel;
	}

	@Override
	public final Object invoke() {
		Object accountId = null;
		switch (this.kind) {
			case 0: {
				ChatViewModel chatViewModel = this.viewModel;
				Account account = chatViewModel.session.currentAccount();
				// With no current account, the first element is null; the apiKey is still paired.
				String id = account != null ? account.id : null;
				String sessionId = chatViewModel.session.apiKey;
				return new Pair(id, sessionId);
			}
			case 1: {
				return Boolean.valueOf(this.viewModel.isBusy());
			}
			case 2: {
				ChatViewModel chatViewModel = this.viewModel;
				Account account = chatViewModel.session.currentAccount();
				if (account != null) {
					accountId = account.id;
				}
				String sessionId = chatViewModel.session.apiKey;
				return new Pair(accountId, sessionId);
			}
			case 3: {
				ChatViewModel chatViewModel = this.viewModel;
				Account account = chatViewModel.session.currentAccount();
				String id = account != null ? account.id : null;
				String sessionId = chatViewModel.session.apiKey;
				return new Pair(id, sessionId);
			}
			case 4: {
				Account account = this.viewModel.session.currentAccount();
				if (account != null) {
					accountId = account.id;
				}
				return accountId;
			}
			case 5: {
				ChatViewModel chatViewModel = this.viewModel;
				// When busy, the press acts as stop: it calls a(null) on the stored send job if
				// there is one, then clears transient state, and nothing is sent.
				if (chatViewModel.isBusy()) {
					O1.e0_2 job = chatViewModel.sendJob;
					if (job != null) {
						job.a(null);
					}
					chatViewModel.clearTransientState();
				} else {
					chatViewModel.clearTransientState();
					// Trimming makes whitespace-only input count as empty text.
					String text = StringsKt.trim((String) chatViewModel.draftInput.getValue()).toString();
					List pendingFiles = chatViewModel.getPendingFiles();
					Object sendAccountId;
					// A send needs non-empty text or at least one pending file, an idle view model
					// and a known account id. Otherwise the press does nothing past the cleared
					// state; for example, a draft of "  " with no files sends nothing.
					if ((text.length() != 0 || !pendingFiles.isEmpty()) && !chatViewModel.isBusy() && (sendAccountId = chatViewModel.getAccountId()) != null) {
						// With no models loaded yet, it starts a refresh that is not forced and
						// asks the user to retry instead of sending.
						if (chatViewModel.getModels().isEmpty()) {
							chatViewModel.refreshModels(false);
							chatViewModel.setStatusMessage("Models are still loading. Refresh and try again.");
						} else {
							// The preparing flag is set before the launch, and ModelRefresher
							// receives the account id, the trimmed text and the pending-file list
							// read here.
							chatViewModel.setPreparingSend(true);
							O1.y_2.s(androidx.lifecycle.N_2.g(chatViewModel), null, null, new ModelRefresher(chatViewModel, (String) sendAccountId, text, pendingFiles, null), 3);
						}
					}
				}
				return Unit.INSTANCE;
			}
			case 6: {
				this.viewModel.refreshModels(true);
				return Unit.INSTANCE;
			}
			case 7: {
				this.viewModel.refreshModels(true);
				return Unit.INSTANCE;
			}
			case 8: {
				ChatViewModel chatViewModel = this.viewModel;
				// Flips the current value and stores the new one under "web_search", so the choice
				// persists in preferences as well as in memory.
				boolean enabled = !((Boolean) chatViewModel.webSearchEnabled.getValue()).booleanValue();
				chatViewModel.webSearchEnabled.setValue(Boolean.valueOf(enabled));
				chatViewModel.preferences.prefs.edit().putBoolean("web_search", enabled).apply();
				return Unit.INSTANCE;
			}
			case 9: {
				RemoteSessionController controller = this.viewModel.remoteSession;
				// With no stored outbox, nothing is dispatched.
				JSONObject outbox = controller.stored.optJSONObject("outbox");
				if (outbox != null) {
					RemoteSessionController.dispatchCommand(controller, outbox, null, null, true, 6);
				}
				return Unit.INSTANCE;
			}
			case 10: {
				RemoteSessionController controller = this.viewModel.remoteSession;
				// Dismissal is ignored while the controller is busy. Otherwise it removes the
				// outbox, clears pairing, persists that state and warns that the request may
				// already have arrived.
				if (!controller.isBusy()) {
					controller.stored.remove("outbox");
					controller.setPaired(false);
					controller.persistState();
					controller.setSendError("Request dismissed locally. It may already have reached the computer—check the timeline before sending it again.");
				}
				return Unit.INSTANCE;
			}
			case 11: {
				this.viewModel.loadRewards();
				return Unit.INSTANCE;
			}
			case 12: {
				this.viewModel.reloadPersonalization();
				return Unit.INSTANCE;
			}
			case 13: {
				this.viewModel.loadUsage();
				return Unit.INSTANCE;
			}
			case 14: {
				this.viewModel.reloadPersonalization();
				return Unit.INSTANCE;
			}
			case 15: {
				this.viewModel.reloadPersonalization();
				return Unit.INSTANCE;
			}
			case 16: {
				this.viewModel.updateManager.restart();
				return Unit.INSTANCE;
			}
			case 17: {
				this.viewModel.updateManager.refresh(true);
				return Unit.INSTANCE;
			}
			default: {
				this.viewModel.updateManager.refresh(true);
				return Unit.INSTANCE;
			}
		}
	}
}
