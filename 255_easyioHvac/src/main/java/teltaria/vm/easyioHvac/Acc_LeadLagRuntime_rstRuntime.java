/*
 * Exposes the byte rstRuntime field of a LeadLagRuntime as a boolean slot value, casting the
 * passed object on every get and set.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_LeadLagRuntime_rstRuntime extends SlotAccessor {
    public Acc_LeadLagRuntime_rstRuntime() {
    }

    public final byte getBool(Object o) {
        return ((LeadLagRuntime) o).rstRuntime;
    }

    public final void setBool(Object o, byte v) {
        ((LeadLagRuntime) o).rstRuntime = v;
    }
}
