/*
 * Slot accessor that reads and writes a PresetTempTable's int tableType field by casting the
 * object.
 */
package teltaria.vm.easyioFTSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_PresetTempTable_tableType extends SlotAccessor
{
  public final int getInt(Object o) { return ((PresetTempTable)o).tableType; }
  public final void setInt(Object o, int v) { ((PresetTempTable)o).tableType = v; }
}
