package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_Totaliser_enable extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final byte getBool(Object obj)
    {
        // Returns the raw byte as stored; nothing here maps it to 0 or 1.
        return ((Totaliser)obj).enable;
    }

    /** Accessor callback used by the Teltaria VM engine. */
    public final void setBool(Object obj, byte val)
    {
        ((Totaliser)obj).enable = val;
    }
}
