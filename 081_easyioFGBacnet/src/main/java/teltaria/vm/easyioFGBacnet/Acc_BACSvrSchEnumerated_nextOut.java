/*
 * Slot accessor that reads and writes the long nextOut field of a BACSvrSchEnumerated passed as a
 * plain Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchEnumerated_nextOut extends SlotAccessor
{
    public final void setLong(Object o, long l)    
    { ((BACSvrSchEnumerated)o).nextOut = l; }
    public final long getLong(Object o)           
    { return ((BACSvrSchEnumerated)o).nextOut; }

}
