/*
 * Slot accessor for PresetTempTable's byte unit: it reads the value unsigned (0–255) and stores
 * only the low eight bits, so 300 becomes 44.
 */
package teltaria.vm.easyioFTSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_PresetTempTable_unit extends SlotAccessor
{
  public final int getInt(Object o) { return ((PresetTempTable)o).unit & 0xff; }
  public final void setInt(Object unit, int v) { ((PresetTempTable)unit).unit = (byte)v; }
}
