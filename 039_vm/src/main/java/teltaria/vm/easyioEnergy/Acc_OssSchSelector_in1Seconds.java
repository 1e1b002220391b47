/*
 * Reads and writes the long in1Seconds field of an OssSchSelector directly, with no range check or
 * conversion.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OssSchSelector_in1Seconds
extends SlotAccessor
{
    public Acc_OssSchSelector_in1Seconds() {}
    public final long getLong(Object obj) { return ((OssSchSelector)obj).in1Seconds; }
    public final void setLong(Object obj, long val) { ((OssSchSelector)obj).in1Seconds = val; }
}
