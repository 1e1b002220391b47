/*
 * Reads and writes the value float of a Totaliser given as a plain Object.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_Totaliser_value extends SlotAccessor
{
    /**   
    * Get a float.
    */
    public final float getFloat(Object obj)
    {
        // A null obj passes the cast but fails here with NullPointerException.
        Totaliser inst = (Totaliser)obj;
        return inst.value;               
    }

    /**   
    * Set a float.
    */   
    public final void setFloat(Object obj, float val)                     
    {
        Totaliser inst = (Totaliser)obj;
        inst.value = val;               
    }


}
