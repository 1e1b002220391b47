/*
 * Reads and writes the byte in field of a restrtApp passed as Object; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_restrtApp_in
        extends SlotAccessor {

    public final byte getBool(Object obj) {
        return ((restrtApp) obj).in;
    }

    public final void setBool(Object obj, byte v) {
        ((restrtApp) obj).in = v;
    }
}
