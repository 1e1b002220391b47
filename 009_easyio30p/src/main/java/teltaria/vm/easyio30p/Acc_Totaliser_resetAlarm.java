package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Casts obj to Totaliser, so any other type throws ClassCastException before the call.
 */
public final class Acc_Totaliser_resetAlarm extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final void invokeVoid(Object obj)
    {
        ((Totaliser)obj).resetAlarm();
    }
}
