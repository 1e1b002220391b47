/*
 * Slot accessor that reads and writes a PresetTempTable's float offset field by casting the
 * object.
 */
package teltaria.vm.easyioFTSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_PresetTempTable_offset extends SlotAccessor
{
  public final float getFloat(Object o) { return ((PresetTempTable)o).offset; }
  public final void setFloat(Object o, float v) { ((PresetTempTable)o).offset = v; }
}
