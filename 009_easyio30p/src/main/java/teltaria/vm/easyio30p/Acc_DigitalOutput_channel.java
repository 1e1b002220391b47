package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Reads the byte unsigned, 0 to 255, so a stored -56 comes back as 200.
 */
public final class Acc_DigitalOutput_channel extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final int getInt(Object obj)
    {
        return ((DigitalOutput)obj).channel & 0xff;
    }

    /** Accessor callback used by the Teltaria VM engine. */
    public final void setInt(Object obj, int val)
    {
        ((DigitalOutput)obj).channel = (byte)val;
    }
}
