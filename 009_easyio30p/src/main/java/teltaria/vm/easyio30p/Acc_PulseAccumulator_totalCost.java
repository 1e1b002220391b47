package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_PulseAccumulator_totalCost extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final float getFloat(Object obj)
    {
        // The float passes through unchanged; NaN, negatives and infinities are stored as given.
        return ((PulseAccumulator)obj).totalCost;
    }

    /** Accessor callback used by the Teltaria VM engine. */
    public final void setFloat(Object obj, float val)
    {
        ((PulseAccumulator)obj).totalCost = val;
    }
}
