package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Casts obj to PulseAccumulator, so any other type throws ClassCastException before the call.
 */
public final class Acc_PulseAccumulator_resetTotalCount extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final void invokeVoid(Object obj)
    {
        ((PulseAccumulator)obj).resetTotalCount();
    }
}
