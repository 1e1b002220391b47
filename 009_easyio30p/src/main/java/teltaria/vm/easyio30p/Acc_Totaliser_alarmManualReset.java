package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_Totaliser_alarmManualReset extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final byte getBool(Object obj)
    {
        // Returns the raw byte as stored, with no mapping to 0 or 1 and no validation.
        return ((Totaliser)obj).alarmManualReset;
    }

    /** Accessor callback used by the Teltaria VM engine. */
    public final void setBool(Object obj, byte val)
    {
        ((Totaliser)obj).alarmManualReset = val;
    }
}
