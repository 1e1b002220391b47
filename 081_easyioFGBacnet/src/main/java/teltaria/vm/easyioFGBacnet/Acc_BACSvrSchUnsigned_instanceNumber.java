/*
 * Slot accessor that reads and writes the int instanceNumber field of a BACSvrSchUnsigned passed
 * as a plain Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchUnsigned_instanceNumber extends SlotAccessor
{
    public final void setInt(Object o, int i)    
    { ((BACSvrSchUnsigned)o).instanceNumber = i; }
    public final int  getInt(Object o)           
    { return ((BACSvrSchUnsigned)o).instanceNumber; }
}
