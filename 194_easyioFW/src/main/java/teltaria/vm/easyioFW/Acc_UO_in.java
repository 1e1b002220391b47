/*
 * Reads and writes the UO in float directly, with no conversion either way.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_UO_in extends SlotAccessor
{
 public final float getFloat(Object self) { return ((UO)self).in; }
 public final void setFloat(Object self, float val) { ((UO)self).in = val; }
}
