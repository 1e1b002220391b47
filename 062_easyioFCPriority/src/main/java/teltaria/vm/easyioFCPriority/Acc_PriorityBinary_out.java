/*
 * Reads and writes the byte out field of a PriorityBinary by casting self, so passing any other
 * object throws ClassCastException.
 */
package teltaria.vm.easyioFCPriority;

import teltaria.vm.SlotAccessor;

public final  class Acc_PriorityBinary_out extends SlotAccessor
{
    public final byte getBool( Object self )
    {
        return ( ( teltaria.vm.easyioFCPriority.PriorityBinary )self ).out ;
    }
    public final void setBool( Object self, byte value )
    {
        ( ( teltaria.vm.easyioFCPriority.PriorityBinary )self ).out = value ;
    }
}
