/*
 * Slot accessor that reads and writes the isUseBacObject flag of a BACSvrTrendLog, stored as a
 * byte rather than a boolean.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_isUseBacObject extends SlotAccessor
{
    public final void setBool(Object o, byte b)    
    { ((BACSvrTrendLog)o).isUseBacObject = b; }
    public final byte getBool(Object o)           
    { return ((BACSvrTrendLog)o).isUseBacObject; }
}
