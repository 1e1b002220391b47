/*
 * Reads and writes the DiffPressure out float, the value that DiffPressure.execute publishes after
 * clamping and scaling.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_DiffPressure_out extends SlotAccessor
{
 public final float getFloat(Object self) { return ((DiffPressure)self).out; }
 public final void setFloat(Object self, float val) { ((DiffPressure)self).out = val; }
}
