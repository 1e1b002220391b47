package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * The setter keeps only the low 16 bits, so 70000 becomes 4464.
 */
public final class Acc_DigitalOutput_interDelay extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final int getInt(Object obj)
    {
        // Reads unsigned, 0 to 65535, so a stored -25536 returns 40000.
        return ((DigitalOutput)obj).interDelay & 0xffff;
    }

    /** Accessor callback used by the Teltaria VM engine. */
    public final void setInt(Object obj, int val)
    {
        ((DigitalOutput)obj).interDelay = (short)val;
    }
}
