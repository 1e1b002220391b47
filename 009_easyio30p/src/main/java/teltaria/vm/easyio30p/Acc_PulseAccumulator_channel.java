package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * The setter keeps only the low 8 bits, so 300 is stored as 44.
 */
public final class Acc_PulseAccumulator_channel extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final int getInt(Object obj)
    {
        // Reads the byte unsigned, 0 to 255, so a stored -56 returns 200.
        return ((PulseAccumulator)obj).channel & 0xff;
    }

    /** Accessor callback used by the Teltaria VM engine. */
    public final void setInt(Object obj, int val)
    {
        ((PulseAccumulator)obj).channel = (byte)val;
    }
}
