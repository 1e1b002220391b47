/*
 * Slot accessor that reads and writes a PresetTempTable's float out field by casting the object.
 */
package teltaria.vm.easyioFTSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_PresetTempTable_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((PresetTempTable)o).out; }
  public final void setFloat(Object o, float v) { ((PresetTempTable)o).out = v; }
}
