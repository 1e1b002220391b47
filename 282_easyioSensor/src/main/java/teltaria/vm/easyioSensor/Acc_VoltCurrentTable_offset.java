/*
 * Exposes a VoltCurrentTable's float offset field through SlotAccessor, casting the untyped object
 * to VoltCurrentTable on each get and set.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_VoltCurrentTable_offset extends SlotAccessor
{
  public final float getFloat(Object o) { return ((VoltCurrentTable)o).offset; }
  public final void setFloat(Object o, float v) { ((VoltCurrentTable)o).offset = v; }
}
