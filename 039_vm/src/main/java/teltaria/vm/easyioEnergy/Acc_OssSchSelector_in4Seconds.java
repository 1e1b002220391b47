/*
 * Reads and writes the long in4Seconds field of an OssSchSelector directly, with no range check or
 * conversion.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OssSchSelector_in4Seconds
extends SlotAccessor
{
    public Acc_OssSchSelector_in4Seconds() {}
    public final long getLong(Object obj) { return ((OssSchSelector)obj).in4Seconds; }
    public final void setLong(Object obj, long val) { ((OssSchSelector)obj).in4Seconds = val; }
}
