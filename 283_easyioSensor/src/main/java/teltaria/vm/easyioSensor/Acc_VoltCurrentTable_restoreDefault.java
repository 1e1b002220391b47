/*
 * Slot accessor that calls restoreDefault, with no arguments, on a target cast to
 * VoltCurrentTable.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_VoltCurrentTable_restoreDefault
  extends SlotAccessor
{
  public final void invokeVoid(Object target) {
    ((VoltCurrentTable)target).restoreDefault();
  }
}
