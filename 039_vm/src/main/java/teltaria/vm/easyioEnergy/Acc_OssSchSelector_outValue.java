/*
 * Gets and sets the outValue flag of an OssSchSelector as a byte, passed through unchanged.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OssSchSelector_outValue
extends SlotAccessor
{
    public Acc_OssSchSelector_outValue() {}
    public final byte getBool(Object obj) { return ((OssSchSelector)obj).outValue; }
    public final void setBool(Object obj, byte val) { ((OssSchSelector)obj).outValue = val; }
}
