/*
 * Reads and writes the float selector field of an OssSchSelector, storing any value given without
 * clamping or rounding.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OssSchSelector_selector
extends SlotAccessor
{
    public Acc_OssSchSelector_selector() {}
    public final float getFloat(Object obj) { return ((OssSchSelector)obj).selector; }
    public final void setFloat(Object obj, float val) { ((OssSchSelector)obj).selector = val; }
}
