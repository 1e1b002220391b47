/*
 * Forwards invokeBuf to HaystackNetwork.LicenseUpdate, casting the target to HaystackNetwork and
 * the argument to Buf.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;
import teltaria.vm.sys.Buf;

public final class Acc_HaystackNetwork_LicenseUpdate extends SlotAccessor
{
    public final void invokeBuf(Object obj, Object readBuf) { ((HaystackNetwork)obj).LicenseUpdate((Buf)readBuf); }
}
