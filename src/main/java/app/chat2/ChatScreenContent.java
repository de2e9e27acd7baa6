/*
 * Composable content for the main activity, chosen by kind. The default kind wraps kind 0 in the
 * view model's theme. Kind 0 applies the system bars for the current dark setting, then shows
 * AuthGate with the pending link and a callback that clears that link. Both kinds skip their body
 * and call P when the low two bits of changed equal 2 and B returns true.
 */
package app.chat2;

import site.talknova.app.MainActivity;

import app.chat3.ThemeMode;
import app.chat4.AppTheme;
import app.ui2.SettingsScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatScreenContent implements Function2 {

	public final MainActivity activity;
	public final int kind;

	public ChatScreenContent(MainActivity mainActivity, int kind) {
		this.kind = kind;
		this.activity = mainActivity;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		kotlin.Unit unit = Unit.INSTANCE;
		switch (this.kind) {
			case 0: {
				J.p_2 composeNode = (J.p_2) composer;
				if ((((Number) changed).intValue() & 3) != 2 || !composeNode.B()) {
					MainActivity mainActivity = this.activity;
					boolean dark = AppTheme.currentColors(composeNode).isDark;
					composeNode.U(-2095372664);
					boolean invalid = composeNode.h(mainActivity) | composeNode.g(dark);
					Object barsEffect = composeNode.K();
					J.W_2 empty = J.l_2.a;
					// A new SystemBarsController is built only when h or g flag a change in the
					// activity or the dark value, or when the stored object is J.l_2.a. Otherwise
					// the object returned by K is reused.
					if (invalid || barsEffect == empty) {
						barsEffect = new SystemBarsController(mainActivity, dark);
						composeNode.e0(barsEffect);
					}
					composeNode.p(false);
					J.d_2.h((Function0) barsEffect, composeNode);
					int flags = MainActivity.FLAGS;
					ChatViewModel viewModel = mainActivity.getViewModel();
					String link = (String) mainActivity.pendingLink.getValue();
					composeNode.U(-2095364232);
					boolean activityChanged = composeNode.h(mainActivity);
					Object clearLink = composeNode.K();
					// The same rule applies to the clearing callback: a new ActionLambda of kind 0
					// is made only when the activity changed or nothing is stored yet.
					if (activityChanged || clearLink == empty) {
						clearLink = new ActionLambda(0, mainActivity);
						composeNode.e0(clearLink);
					}
					composeNode.p(false);
					SettingsScreensKt.AuthGate(viewModel, link, (Function0) clearLink, composeNode, 0);
					break;
				} else {
					composeNode.P();
					break;
				}
			}
			default: {
				J.p_2 composeNode = (J.p_2) composer;
				if ((((Number) changed).intValue() & 3) != 2 || !composeNode.B()) {
					int flags = MainActivity.FLAGS;
					// Kind 0 is handed over through R.f_2.b with the key 1140361345, and 48 is
					// passed as the flags.
					AppTheme.ApplyTheme((ThemeMode) this.activity.getViewModel().theme.getValue(), R.f_2.b(1140361345, new ChatScreenContent(this.activity, 0), composeNode), composeNode, 48);
					break;
				} else {
					composeNode.P();
					break;
				}
			}
		}
		return unit;
	}
}
