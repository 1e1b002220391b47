package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_PulseAccumulator_totalCount extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final int getInt(Object obj)
    {
        // This is a plain int with no masking, so the full signed range, negatives included,
        // round-trips.
        return ((PulseAccumulator)obj).totalCount;
    }

    /** Accessor callback used by the Teltaria VM engine. */
    public final void setInt(Object obj, int val)
    {
        ((PulseAccumulator)obj).totalCount = val;
    }
}
