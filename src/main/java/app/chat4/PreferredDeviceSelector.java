/*
 * Settles a selection state on a model id when run. If the current id matches an entry's id,
 * nothing is written. Otherwise it takes the first entry that is available and whose availability
 * is not "unavailable", falls back to the first entry, and writes that entry's id. An empty list
 * yields "". g builds a copy through i and runs k with Unit.
 */
package app.chat4;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class PreferredDeviceSelector extends y1.i_2 implements Function2 {
    public final ArrayList devices;
    public final J.c0_2 selectedDevice;

    public PreferredDeviceSelector(ArrayList arrayList, J.c0_2 mutableState, w1.d_2 continuation) {
        super(2, continuation);
        this.devices = arrayList;
        this.selectedDevice = mutableState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        PreferredDeviceSelector preferredDeviceSelector = (PreferredDeviceSelector) i((O1.w_2) obj, (w1.d_2) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        preferredDeviceSelector.k(unit);
        return unit;
    }

    @Override
    public final w1.d_2 i(Object obj, w1.d_2 continuation) {
        return new PreferredDeviceSelector(this.devices, this.selectedDevice, continuation);
    }

    @Override
    public final Object k(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = this.devices;
        // Keep the current selection while it is still in the list.
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // The entry's id is compared with equals, so a null selected value never matches
                // and the search falls through to the choice below.
                if (((app.chat3.ModelInfo) it.next()).id.equals((String) this.selectedDevice.getValue())) {
                    return Unit.INSTANCE;
                }
            }
        }
        Iterator it2 = arrayList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                // obj is reused as the search result; null means no entry passed both checks.
                obj = null;
                break;
            }
            obj = it2.next();
            // Both conditions must hold. An entry whose available is true but whose availability
            // is "unavailable" is passed over.
            if (((app.chat3.ModelInfo) obj).available && !((app.chat3.ModelInfo) obj).availability.equals("unavailable")) {
                break;
            }
        }
        app.chat3.ModelInfo modelInfo = (app.chat3.ModelInfo) obj;
        if (modelInfo == null) {
            // With no qualifying entry, the first entry is used anyway: for [a, b], both
            // unavailable, a is selected.
            modelInfo = (app.chat3.ModelInfo) CollectionsKt.firstOrNull(arrayList);
        }
        String str = modelInfo != null ? modelInfo.id : null;
        // An empty list writes "" rather than null.
        this.selectedDevice.setValue(str != null ? str : "");
        return Unit.INSTANCE;
    }
}
