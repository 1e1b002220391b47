package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_in6 extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final byte getBool(Object obj)
    {
        // Returns the raw byte as stored; nothing here maps it to 0 or 1.
        return ((DigitalOutput)obj).in6;
    }

    /** Accessor callback used by the Teltaria VM engine. */
    public final void setBool(Object obj, byte val)
    {
        ((DigitalOutput)obj).in6 = val;
    }
}
