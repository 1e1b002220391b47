/*
 * Reads and writes the int field tableType of a TempTable target; a target of any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_TempTable_tableType
  extends SlotAccessor
{
  public final int getInt(Object target) {
    return ((TempTable)target).tableType;
  }
  public final void setInt(Object target, int v) {
    ((TempTable)target).tableType = v;
  }
}
