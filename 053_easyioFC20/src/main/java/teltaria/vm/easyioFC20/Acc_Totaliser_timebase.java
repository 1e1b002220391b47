package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_Totaliser_timebase extends SlotAccessor
{
    /**   
    * Get an int (the short read as unsigned).
    */
    public final int getInt(Object obj)
    {
        Totaliser inst = (Totaliser)obj;
        // The mask reads the short as unsigned, so a stored -1 returns 65535.
        return inst.timebase & 0xFFFF;               
    }

    /**   
    * Set an int, stored as a short.
    */   
    public final void setInt(Object obj, int val)
    {
        Totaliser inst = (Totaliser)obj;
        // Values outside 0..65535 keep only their low 16 bits.
        inst.timebase =  (short)val;               
    }


}
