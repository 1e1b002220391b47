package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Casts obj to DigitalOutput and passes the byte through without checking its value.
 */
public final class Acc_DigitalOutput_set extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final void invokeBool(Object obj, byte value)
    {
        ((DigitalOutput)obj).set(value);
    }
}
