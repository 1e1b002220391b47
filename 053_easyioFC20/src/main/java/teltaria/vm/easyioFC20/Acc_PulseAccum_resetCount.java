/*
 * Gets and sets the resetCount flag of a PulseAccum, with the bool held as a byte in both
 * directions.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_PulseAccum_resetCount extends SlotAccessor
{
    /**   
    * Get a bool.
    */
    public final byte getBool(Object obj)
    {
        // Casting throws ClassCastException for other types.
        PulseAccum inst = (PulseAccum)obj;
        return inst.resetCount;               
    }

    /**   
    * Set a bool.
    */   
    public final void setBool(Object obj, byte val)
    {
        PulseAccum inst = (PulseAccum)obj;
        inst.resetCount = val;               
    }

}
