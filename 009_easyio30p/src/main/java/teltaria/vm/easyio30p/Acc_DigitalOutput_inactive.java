package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Casts obj to DigitalOutput, so any other type throws ClassCastException before the call.
 */
public final class Acc_DigitalOutput_inactive extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final void invokeVoid(Object obj)
    {
        ((DigitalOutput)obj).inactive();
    }
}
