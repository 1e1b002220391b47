/*
 * Reads and writes the long outSeconds field of an OssSchSelector directly, with no range check or
 * conversion.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OssSchSelector_outSeconds
extends SlotAccessor
{
    public Acc_OssSchSelector_outSeconds() {}
    public final long getLong(Object obj) { return ((OssSchSelector)obj).outSeconds; }
    public final void setLong(Object obj, long val) { ((OssSchSelector)obj).outSeconds = val; }
}
