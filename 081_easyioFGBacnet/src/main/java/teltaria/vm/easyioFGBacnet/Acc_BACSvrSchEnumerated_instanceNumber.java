/*
 * Slot accessor that reads and writes the int instanceNumber field of a BACSvrSchEnumerated passed
 * as a plain Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchEnumerated_instanceNumber extends SlotAccessor
{
    public final void setInt(Object o, int i)    
    { ((BACSvrSchEnumerated)o).instanceNumber = i; }
    public final int  getInt(Object o)           
    { return ((BACSvrSchEnumerated)o).instanceNumber; }
}
