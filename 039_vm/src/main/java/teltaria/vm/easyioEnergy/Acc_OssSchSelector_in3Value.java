/*
 * Gets and sets the in3Value flag of an OssSchSelector as a byte, passed through unchanged.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OssSchSelector_in3Value
extends SlotAccessor
{
    public Acc_OssSchSelector_in3Value() {}
    public final byte getBool(Object obj) { return ((OssSchSelector)obj).in3Value; }
    public final void setBool(Object obj, byte val) { ((OssSchSelector)obj).in3Value = val; }
}
