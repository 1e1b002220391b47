/*
 * Gets and sets alarmResetType on a Totaliser through the bool slot methods, as a byte.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_Totaliser_alarmResetType extends SlotAccessor
{
    /**   
    * Get a bool.
    */
    public final byte getBool(Object obj)
    {
        Totaliser inst = (Totaliser)obj;
        return inst.alarmResetType;               
    }

    /**   
    * Set a bool.
    */   
    public final void setBool(Object obj, byte val)
    {
        // Any byte value is written unchanged.
        Totaliser inst = (Totaliser)obj;
        inst.alarmResetType = val;               
    }

}
