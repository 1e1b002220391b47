/*
 * Slot accessor that reads and writes a PresetTempTable's float in field by casting the object.
 */
package teltaria.vm.easyioFTSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_PresetTempTable_in extends SlotAccessor
{
  public final float getFloat(Object o) { return ((PresetTempTable)o).in; }
  public final void setFloat(Object o, float v) { ((PresetTempTable)o).in = v; }
}
