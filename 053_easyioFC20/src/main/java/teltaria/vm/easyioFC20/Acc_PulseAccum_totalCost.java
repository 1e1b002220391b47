/*
 * Reads and writes the totalCost float of a PulseAccum given as a plain Object.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_PulseAccum_totalCost extends SlotAccessor
{
    /**   
    * Get a float.
    */
    public final float getFloat(Object obj)
    {
        PulseAccum inst = (PulseAccum)obj;
        return inst.totalCost;               
    }

    /**   
    * Set a float.
    */   
    public final void setFloat(Object obj, float val)                     
    {
        // The value is stored as passed, with no rounding or bounds check.
        PulseAccum inst = (PulseAccum)obj;
        inst.totalCost = val;               
   }


}
