/*
 * Slot accessor that reads and writes the long nextEventSeconds field of a BACSvrSchUnsigned
 * passed as a plain Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchUnsigned_nextEventSeconds extends SlotAccessor
{
    public final void setLong(Object o, long l)    
    { ((BACSvrSchUnsigned)o).nextEventSeconds = l; }
    public final long  getLong(Object o)           
    { return ((BACSvrSchUnsigned)o).nextEventSeconds; }
}
