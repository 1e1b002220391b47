/*
 * Reads and writes the byte-valued in slot of a lastWriteSch instance for slot access.
 */
package teltaria.vm.easyioSp;

import teltaria.vm.SlotAccessor;

public final class Acc_lastWriteSch_in extends SlotAccessor {

    public final byte getBool(Object instance) { return ((lastWriteSch)instance).in; }
    public final void setBool(Object instance, byte x) { ((lastWriteSch)instance).in = x; }

}
