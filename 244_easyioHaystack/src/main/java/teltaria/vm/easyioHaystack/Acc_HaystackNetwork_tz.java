/*
 * Reads and writes HaystackNetwork.tz as an int through getInt and setInt, storing values
 * unchanged.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;

public final class Acc_HaystackNetwork_tz extends SlotAccessor
{
    public final int getInt(Object obj) { return(((HaystackNetwork)obj).tz); }

    public final void setInt(Object obj, int val) { ((HaystackNetwork)obj).tz = val; }
}
