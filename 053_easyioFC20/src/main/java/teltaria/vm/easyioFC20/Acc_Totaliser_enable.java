/*
 * Gets and sets the enable flag of a Totaliser, a bool held as a byte.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_Totaliser_enable extends SlotAccessor
{
    /**   
    * Get a bool.
    */
    public final byte getBool(Object obj)
    {
        // A null obj fails with NullPointerException here.
        Totaliser inst = (Totaliser)obj;
        return inst.enable;               
    }

    /**   
    * Set a bool.
    */   
    public final void setBool(Object obj, byte val)
    {
        Totaliser inst = (Totaliser)obj;
        inst.enable = val;               
    }

}
