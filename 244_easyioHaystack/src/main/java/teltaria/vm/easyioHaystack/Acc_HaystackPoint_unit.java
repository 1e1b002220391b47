/*
 * Reads and writes HaystackPoint.unit as an int through getInt and setInt, storing values
 * unchanged.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;

public final class Acc_HaystackPoint_unit extends SlotAccessor
{
    public final int getInt(Object obj) { return(((HaystackPoint)obj).unit); }

    public final void setInt(Object obj, int val) { ((HaystackPoint)obj).unit = val; }
}
