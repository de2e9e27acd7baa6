package app.chat2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import site.talknova.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SystemBarsController implements Function0 {
	public final MainActivity activity;
	public final boolean darkTheme;

	public SystemBarsController(MainActivity mainActivity, boolean darkTheme) {
		this.activity = mainActivity;
		this.darkTheme = darkTheme;
	}

	@Override
	public final Object invoke() {
		Activity activity = this.activity;
		Window window = activity.getWindow();
		View decorView = activity.getWindow().getDecorView();
		if (Build.VERSION.SDK_INT >= 30) {
			new d1.g_2(22, decorView).f = decorView;
		}
		int sdk = Build.VERSION.SDK_INT;
		f2.k_2 controller = (sdk >= 35 ? new d1.O_2(window) : sdk >= 30 ? new d1.N_2(window) : new d1.M_2(window));
		// light is the inverse of darkTheme; for example, darkTheme false passes true to both
		// calls.
		boolean light = !this.darkTheme;
		controller.I(light);
		controller.H(light);
		return Unit.INSTANCE;
	}
}
