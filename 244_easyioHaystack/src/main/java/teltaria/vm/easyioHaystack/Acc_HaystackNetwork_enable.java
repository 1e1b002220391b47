/*
 * Reads and writes HaystackNetwork.enable as a raw byte through getBool and setBool, with no
 * conversion.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;

public final class Acc_HaystackNetwork_enable extends SlotAccessor
{
    public final byte getBool(Object obj) { return(((HaystackNetwork)obj).enable); }

    public final void setBool(Object obj, byte val) { ((HaystackNetwork)obj).enable = val; }
}
