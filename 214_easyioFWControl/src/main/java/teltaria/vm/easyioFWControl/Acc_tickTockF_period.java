/*
 * Reads and writes the int period field of a tickTockF passed as Object; any other object type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_tickTockF_period
        extends SlotAccessor {

    public final int getInt(final Object obj) {
        return ((tickTockF) obj).period;
    }

    public final void setInt(final Object obj, final int v) {
        ((tickTockF) obj).period = v;
    }
}
