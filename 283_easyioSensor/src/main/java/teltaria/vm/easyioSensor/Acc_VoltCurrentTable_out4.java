/*
 * Reads and writes the float field out4 of a VoltCurrentTable target; a target of any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_VoltCurrentTable_out4
  extends SlotAccessor
{
  public final float getFloat(Object target) {
    return ((VoltCurrentTable)target).out4;
  }
  public final void setFloat(Object target, float v) {
    ((VoltCurrentTable)target).out4 = v;
  }
}
