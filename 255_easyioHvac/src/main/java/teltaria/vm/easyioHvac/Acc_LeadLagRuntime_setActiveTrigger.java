/*
 * Exposes the byte setActiveTrigger field of a LeadLagRuntime as a boolean slot value; both
 * methods cast the passed object to LeadLagRuntime, so any other object type fails with a
 * ClassCastException.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_LeadLagRuntime_setActiveTrigger extends SlotAccessor {
    public Acc_LeadLagRuntime_setActiveTrigger() {
    }

    public final byte getBool(Object o) {
        return ((LeadLagRuntime) o).setActiveTrigger;
    }

    public final void setBool(Object o, byte v) {
        ((LeadLagRuntime) o).setActiveTrigger = v;
    }
}
