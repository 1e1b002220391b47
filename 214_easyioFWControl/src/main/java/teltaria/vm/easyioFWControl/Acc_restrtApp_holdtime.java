/*
 * Reads and writes the int holdtime field of a restrtApp passed as Object; any other object type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_restrtApp_holdtime
        extends SlotAccessor {

    public final int getInt(Object obj) {
        return ((restrtApp) obj).holdtime;
    }

    public final void setInt(Object obj, int v) {
        ((restrtApp) obj).holdtime = v;
    }
}
