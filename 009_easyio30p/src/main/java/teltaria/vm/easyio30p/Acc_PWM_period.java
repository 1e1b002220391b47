package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_PWM_period extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final int getInt(Object obj)
    {
        // This is a plain int with no masking, so negative values round-trip unchanged.
        return ((PWM)obj).period;
    }

    /** Accessor callback used by the Teltaria VM engine. */
    public final void setInt(Object obj, int val)
    {
        ((PWM)obj).period = val;
    }
}
