package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * The setter keeps only the low 8 bits, so 256 is stored as 0.
 */
public final class Acc_Totaliser_rateTimebase extends SlotAccessor {

    /** Accessor callback used by the Teltaria VM engine. */
    public final int getInt(Object obj)
    {
        // Reads the byte unsigned, so the result is always 0 to 255.
        return ((Totaliser)obj).rateTimebase & 0xff;
    }

    /** Accessor callback used by the Teltaria VM engine. */
    public final void setInt(Object obj, int val)
    {
        ((Totaliser)obj).rateTimebase = (byte)val;
    }
}
