/*
 * Reads and writes the float out field of a PriorityFloat by casting self, so passing any other
 * object throws ClassCastException.
 */
package teltaria.vm.easyioFCPriority;

import teltaria.vm.SlotAccessor;

public final  class Acc_PriorityFloat_out extends SlotAccessor
{
    public final float getFloat( Object self )
    {
        return ( ( teltaria.vm.easyioFCPriority.PriorityFloat )self ).out ;
    }
    public final void setFloat( Object self, float value )
    {
        ( ( teltaria.vm.easyioFCPriority.PriorityFloat )self ).out = value ;
    }
}
