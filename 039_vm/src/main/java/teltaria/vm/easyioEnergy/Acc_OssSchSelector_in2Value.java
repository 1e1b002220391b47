/*
 * Gets and sets the in2Value flag of an OssSchSelector as a byte, passed through unchanged.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OssSchSelector_in2Value
extends SlotAccessor
{
    public Acc_OssSchSelector_in2Value() {}
    public final byte getBool(Object obj) { return ((OssSchSelector)obj).in2Value; }
    public final void setBool(Object obj, byte val) { ((OssSchSelector)obj).in2Value = val; }
}
