/*
 * Reads and writes the unitPerPulse float of a PulseAccum given as a plain Object.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_PulseAccum_unitPerPulse extends SlotAccessor
{
    /**   
    * Get a float.
    */
    public final float getFloat(Object obj)
    {
        PulseAccum inst = (PulseAccum)obj;
        return inst.unitPerPulse;               
    }

    /**   
    * Set a float.
    */   
    public final void setFloat(Object obj, float val)                   
    {
        // A ClassCastException results when obj is not a PulseAccum.
        PulseAccum inst = (PulseAccum)obj;
        inst.unitPerPulse = val;               
    }


}
