/*
 * Slot accessor that calls getTable on a target cast to VoltCurrentTable, passing its int argument
 * through.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_VoltCurrentTable_getTable
  extends SlotAccessor
{
  public final void invokeInt(Object target, int a0) {
    ((VoltCurrentTable)target).getTable(a0);
  }
}
