/*
 * Reads and writes the float field in7 of a VoltCurrentTable target; a target of any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_VoltCurrentTable_in7
  extends SlotAccessor
{
  public final float getFloat(Object target) {
    return ((VoltCurrentTable)target).in7;
  }
  public final void setFloat(Object target, float v) {
    ((VoltCurrentTable)target).in7 = v;
  }
}
