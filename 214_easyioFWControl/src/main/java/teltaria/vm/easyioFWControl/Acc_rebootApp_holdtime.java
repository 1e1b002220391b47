/*
 * Reads and writes the int holdtime field of a rebootApp passed as Object; any other object type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_rebootApp_holdtime
        extends SlotAccessor {

    public final int getInt(Object obj) {
        return ((rebootApp) obj).holdtime;
    }

    public final void setInt(Object obj, int v) {
        ((rebootApp) obj).holdtime = v;
    }
}
