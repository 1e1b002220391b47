/*
 * Slot accessor that calls getTable on a target cast to TempTable, passing its int argument
 * through.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_TempTable_getTable
  extends SlotAccessor
{
  public final void invokeInt(Object target, int a0) {
    ((TempTable)target).getTable(a0);
  }
}
