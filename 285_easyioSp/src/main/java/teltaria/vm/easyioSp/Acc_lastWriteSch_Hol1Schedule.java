/*
 * Returns the Hol1Schedule buffer of a lastWriteSch instance for slot access.
 */
package teltaria.vm.easyioSp;

import teltaria.vm.SlotAccessor;

public final class Acc_lastWriteSch_Hol1Schedule extends SlotAccessor {

    public final Object getBuf(Object instance) { return ((lastWriteSch)instance).Hol1Schedule; }

}
