/*
 * Reads and writes the int field tableType of a VoltCurrentTable target; a target of any other
 * type throws ClassCastException.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_VoltCurrentTable_tableType
  extends SlotAccessor
{
  public final int getInt(Object target) {
    return ((VoltCurrentTable)target).tableType;
  }
  public final void setInt(Object target, int v) {
    ((VoltCurrentTable)target).tableType = v;
  }
}
