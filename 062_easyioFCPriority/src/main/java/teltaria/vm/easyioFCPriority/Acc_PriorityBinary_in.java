/*
 * Reads and writes the byte in field of a PriorityBinary by casting self, so passing any other
 * object throws ClassCastException.
 */
package teltaria.vm.easyioFCPriority;

import teltaria.vm.SlotAccessor;

public final  class Acc_PriorityBinary_in extends SlotAccessor
{
    public final byte getBool( Object self )
    {
        return ( ( teltaria.vm.easyioFCPriority.PriorityBinary )self ).in ;
    }
    public final void setBool( Object self, byte value )
    {
        ( ( teltaria.vm.easyioFCPriority.PriorityBinary )self ).in = value ;
    }
}
