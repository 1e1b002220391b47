/*
 * Reads and writes the UO out float directly, with no conversion either way.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_UO_out extends SlotAccessor
{
 public final float getFloat(Object self) { return ((UO)self).out; }
 public final void setFloat(Object self, float val) { ((UO)self).out = val; }
}
