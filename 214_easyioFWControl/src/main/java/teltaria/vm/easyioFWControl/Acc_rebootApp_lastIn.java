/*
 * Reads and writes the byte lastIn field of a rebootApp passed as Object; any other object type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_rebootApp_lastIn
        extends SlotAccessor {

    public final byte getBool(Object obj) {
        return ((rebootApp) obj).lastIn;
    }

    public final void setBool(Object obj, byte v) {
        ((rebootApp) obj).lastIn = v;
    }
}
