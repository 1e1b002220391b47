/*
 * Returns the TueSchedule buffer of a lastWriteSch instance for slot access.
 */
package teltaria.vm.easyioSp;

import teltaria.vm.SlotAccessor;

public final class Acc_lastWriteSch_TueSchedule extends SlotAccessor {

    public final Object getBuf(Object instance) { return ((lastWriteSch)instance).TueSchedule; }

}
