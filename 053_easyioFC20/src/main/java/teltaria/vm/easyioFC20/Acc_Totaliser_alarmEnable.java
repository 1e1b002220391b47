/*
 * Gets and sets the alarmEnable flag of a Totaliser, with the bool carried as a byte.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_Totaliser_alarmEnable extends SlotAccessor
{
    /**   
    * Get a bool.
    */
    public final byte getBool(Object obj)
    {
        // Casting throws ClassCastException for any other type.
        Totaliser inst = (Totaliser)obj;
        return inst.alarmEnable;               
    }

    /**   
    * Set a bool.
    */   
    public final void setBool(Object obj, byte val)
    {
        Totaliser inst = (Totaliser)obj;
        inst.alarmEnable = val;               
    }

}
