/*
 * Gets and sets a UO's float out, which UO.execute refreshes from uop_n.get.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_UO_out extends SlotAccessor {
public final float getFloat(Object obj) { return ((UO)obj).out; }
public final void setFloat(Object obj, float val) { ((UO)obj).out = val; }
}
