/*
 * Gets and sets a UO's float in, the value UO.execute sends to uop_n.set.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_UO_in extends SlotAccessor {
public final float getFloat(Object obj) { return ((UO)obj).in; }
public final void setFloat(Object obj, float val) { ((UO)obj).in = val; }
}
