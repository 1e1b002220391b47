/*
 * Gets and sets the resetAlarm flag of a Totaliser, a bool carried as a byte.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_Totaliser_resetAlarm extends SlotAccessor
{
    /**   
    * Get a bool.
    */
    public final byte getBool(Object obj)
    {
        // Casting throws ClassCastException for other types.
        Totaliser inst = (Totaliser)obj;
        return inst.resetAlarm;               
    }

    /**   
    * Set a bool.
    */   
    public final void setBool(Object obj, byte val)
    {
(( Totaliser)obj).resetAlarm = val;               
    }

}
