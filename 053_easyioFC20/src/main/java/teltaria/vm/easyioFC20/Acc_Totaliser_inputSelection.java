package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_Totaliser_inputSelection extends SlotAccessor
{
    /**   
    * Get an int (the short read as unsigned).
    */
    public final int getInt(Object obj)
    {
        Totaliser inst = (Totaliser)obj;
        // The mask reads the short as unsigned, so a stored -1 comes back as 65535.
        return inst.inputSelection & 0xFFFF;               
    }

    /**   
    * Set an int, stored as a short.
    */   
    public final void setInt(Object obj, int val)
    {
        Totaliser inst = (Totaliser)obj;
        // Only the low 16 bits are kept, so setting 70000 stores 4464.
        inst.inputSelection =  (short)val;               
    }


}
