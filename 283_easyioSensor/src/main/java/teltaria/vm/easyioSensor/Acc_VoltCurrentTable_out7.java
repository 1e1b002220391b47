/*
 * Reads and writes the float field out7 of a VoltCurrentTable target; a target of any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_VoltCurrentTable_out7
  extends SlotAccessor
{
  public final float getFloat(Object target) {
    return ((VoltCurrentTable)target).out7;
  }
  public final void setFloat(Object target, float v) {
    ((VoltCurrentTable)target).out7 = v;
  }
}
