/*
 * Exposes the int setActive field of a LeadLagRuntime through the int get and set of SlotAccessor,
 * casting the passed object on each call.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_LeadLagRuntime_setActive extends SlotAccessor {
    public Acc_LeadLagRuntime_setActive() {
    }

    public final int getInt(Object o) {
        return ((LeadLagRuntime) o).setActive;
    }

    public final void setInt(Object o, int v) {
        ((LeadLagRuntime) o).setActive = v;
    }
}
