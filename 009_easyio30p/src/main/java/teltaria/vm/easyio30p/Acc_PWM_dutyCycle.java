package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_PWM_dutyCycle extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final float getFloat(Object obj)
    {
        // The float passes through unchanged; NaN and values outside any range are kept as given.
        return ((PWM)obj).dutyCycle;
    }

    /** Accessor callback used by the Teltaria VM engine. */
    public final void setFloat(Object obj, float val)
    {
        ((PWM)obj).dutyCycle = val;
    }
}
