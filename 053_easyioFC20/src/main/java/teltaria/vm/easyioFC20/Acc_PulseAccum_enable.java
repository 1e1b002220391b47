/*
 * Gets and sets the enable flag of a PulseAccum, a bool carried as a byte rather than a Java
 * boolean.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_PulseAccum_enable extends SlotAccessor
{
    /**   
    * Get a bool.
    */
    public final byte getBool(Object obj)
    {
        PulseAccum inst = (PulseAccum)obj;
        return inst.enable;               
    }

    /**   
    * Set a bool.
    */   
    public final void setBool(Object obj, byte val)
    {
        PulseAccum inst = (PulseAccum)obj;
        // Any byte value is stored unchanged.
        inst.enable = val;               
    }

}
