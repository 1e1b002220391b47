package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_relinquishDefault extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final byte getBool(Object obj)
    {
        // Returns the raw byte as stored, with no mapping to 0 or 1 and no validation.
        return ((DigitalOutput)obj).relinquishDefault;
    }

    /** Accessor callback used by the Teltaria VM engine. */
    public final void setBool(Object obj, byte val)
    {
        ((DigitalOutput)obj).relinquishDefault = val;
    }
}
