/*
 * Reads and writes the lowCutOff float of a Totaliser given as a plain Object.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_Totaliser_lowCutOff extends SlotAccessor
{
    /**   
    * Get a float.
    */
    public final float getFloat(Object obj)
    {
        Totaliser inst = (Totaliser)obj;
        return inst.lowCutOff;               
    }

    /**   
    * Set a float.
    */   
    public final void setFloat(Object obj, float val)                  
    {
        // Stored as passed; nothing here compares it with input.
        Totaliser inst = (Totaliser)obj;
        inst.lowCutOff = val;               
    }


}
