/*
 * Reads and writes the float field in4 of a VoltCurrentTable target; a target of any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_VoltCurrentTable_in4
  extends SlotAccessor
{
  public final float getFloat(Object target) {
    return ((VoltCurrentTable)target).in4;
  }
  public final void setFloat(Object target, float v) {
    ((VoltCurrentTable)target).in4 = v;
  }
}
