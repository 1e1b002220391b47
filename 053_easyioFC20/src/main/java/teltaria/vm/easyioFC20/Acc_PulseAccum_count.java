/*
 * Gets and sets the count of a PulseAccum, passed as a plain Object, as a 64-bit long.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_PulseAccum_count extends SlotAccessor
{
    /**   
    * Get a 64-bit long.
    */
    public final long getLong(Object obj)
    {
        PulseAccum inst = (PulseAccum)obj;
        return inst.count; 
    }

    /**   
    * Set a 64-bit long.
    */   
    public final void setLong(Object obj, long val) 
    {
        // A null obj passes the cast but fails with NullPointerException on the field access.
        PulseAccum inst = (PulseAccum)obj;
        inst.count = val;               
    }
}
