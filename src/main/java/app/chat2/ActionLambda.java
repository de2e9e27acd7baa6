package app.chat2;

import site.talknova.app.MainActivity;

import app.chat3.ModelSelector;
import app.chat3.UsagePool;
import app.update.Downloading;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
	public final Object target;
	public final int kind;

	public ActionLambda(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		kotlin.Unit unit = Unit.INSTANCE;
		switch (this.kind) {
			case 0: {
				int flags = MainActivity.FLAGS;
				((MainActivity) this.target).pendingLink.setValue(null);
				break;
			}
			case 1: {
				((c.i_2) this.target).c0("image/*");
				break;
			}
			case 2: {
				((ModelSelector) this.target).refresh();
				break;
			}
			case 3: {
				Downloading downloading = (Downloading) this.target;
				// The divisor is the size raised to at least 1, so a size of zero never divides by
				// zero. For example, 50 bytes of a 200-byte size gives 0.25, and any overshoot
				// clamps to 1.
				return Float.valueOf(RangesKt.coerceIn(((float) downloading.bytes) / RangesKt.coerceAtLeast(downloading.info.size, 1L), 0.0f, 1.0f));
			}
			default: {
				UsagePool pool = (UsagePool) this.target;
				// The sum is divided by limit before the float cast and then clamped into 0..1.
				// For example, 150 used against a limit of 100 gives 1.
				return Float.valueOf(RangesKt.coerceIn((float) ((pool.used + pool.reserved) / pool.limit), 0.0f, 1.0f));
			}
		}
		return unit;
	}
}
