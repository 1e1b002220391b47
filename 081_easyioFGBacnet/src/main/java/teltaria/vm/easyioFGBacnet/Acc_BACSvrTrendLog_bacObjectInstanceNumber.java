/*
 * Slot accessor that reads and writes the int bacObjectInstanceNumber field of a BACSvrTrendLog
 * passed as a plain Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_bacObjectInstanceNumber extends SlotAccessor
{
    public final void setInt(Object o, int i)    
    { ((BACSvrTrendLog)o).bacObjectInstanceNumber = i; }
    public final int  getInt(Object o)           
    { return ((BACSvrTrendLog)o).bacObjectInstanceNumber; }

}
