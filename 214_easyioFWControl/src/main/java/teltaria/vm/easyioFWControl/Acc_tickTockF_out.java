/*
 * Reads and writes the byte out field of a tickTockF passed as Object; any other object type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_tickTockF_out
        extends SlotAccessor {

    public final byte getBool(final Object obj) {
        return ((tickTockF) obj).out;
    }

    public final void setBool(final Object obj, final byte v) {
        ((tickTockF) obj).out = v;
    }
}
