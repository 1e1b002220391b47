/*
 * Reads and writes the byte enable field of a PriorityFloat by casting self, so passing any other
 * object throws ClassCastException.
 */
package teltaria.vm.easyioFCPriority;

import teltaria.vm.SlotAccessor;

public final  class Acc_PriorityFloat_enable extends SlotAccessor
{
    public final byte getBool( Object self )
    {
        return ( ( teltaria.vm.easyioFCPriority.PriorityFloat )self ).enable ;
    }
    public final void setBool( Object self, byte value )
    {
        ( ( teltaria.vm.easyioFCPriority.PriorityFloat )self ).enable = value ;
    }
}
