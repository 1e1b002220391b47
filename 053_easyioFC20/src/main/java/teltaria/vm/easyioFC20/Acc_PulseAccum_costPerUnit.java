/*
 * Reads and writes the costPerUnit float of a PulseAccum passed as a plain Object.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_PulseAccum_costPerUnit extends SlotAccessor
{
    /**   
    * Get a float.
    */
    public final float getFloat(Object obj)
    {
        // The cast throws ClassCastException if obj is not a PulseAccum.
        PulseAccum inst = (PulseAccum)obj;
        return inst.costPerUnit;               
    }

    /**   
    * Set a float.
    */   
    public final void setFloat(Object obj, float val)                   
    {
        PulseAccum inst = (PulseAccum)obj;
        inst.costPerUnit = val;               
    }


}
