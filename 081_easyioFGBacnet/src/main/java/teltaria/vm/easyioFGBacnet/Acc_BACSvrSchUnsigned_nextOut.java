/*
 * Slot accessor that reads and writes the long nextOut field of a BACSvrSchUnsigned passed as a
 * plain Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchUnsigned_nextOut extends SlotAccessor
{
    public final void setLong(Object o, long l)    
    { ((BACSvrSchUnsigned)o).nextOut = l; }
    public final long getLong(Object o)           
    { return ((BACSvrSchUnsigned)o).nextOut; }

}
