/*
 * Reads and writes HaystackNetwork.licenseMode as an int through getInt and setInt, storing values
 * unchanged.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;

public final class Acc_HaystackNetwork_licenseMode extends SlotAccessor
{
    public final int getInt(Object obj) { return(((HaystackNetwork)obj).licenseMode); }

    public final void setInt(Object obj, int val) { ((HaystackNetwork)obj).licenseMode = val; }
}
