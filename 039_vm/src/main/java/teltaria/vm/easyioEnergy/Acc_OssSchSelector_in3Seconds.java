/*
 * Reads and writes the long in3Seconds field of an OssSchSelector directly, with no range check or
 * conversion.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OssSchSelector_in3Seconds
extends SlotAccessor
{
    public Acc_OssSchSelector_in3Seconds() {}
    public final long getLong(Object obj) { return ((OssSchSelector)obj).in3Seconds; }
    public final void setLong(Object obj, long val) { ((OssSchSelector)obj).in3Seconds = val; }
}
