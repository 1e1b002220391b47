/*
 * Reads and writes HaystackPoint.writable as a raw byte through getBool and setBool, with no
 * conversion.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;

public final class Acc_HaystackPoint_writable extends SlotAccessor
{
    public final byte getBool(Object obj) { return(((HaystackPoint)obj).writable); }

    public final void setBool(Object obj, byte val) { ((HaystackPoint)obj).writable = val; }
}
