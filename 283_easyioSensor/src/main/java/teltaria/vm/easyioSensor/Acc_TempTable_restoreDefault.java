/*
 * Slot accessor that calls restoreDefault, with no arguments, on a target cast to TempTable.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_TempTable_restoreDefault
  extends SlotAccessor
{
  public final void invokeVoid(Object target) {
    ((TempTable)target).restoreDefault();
  }
}
