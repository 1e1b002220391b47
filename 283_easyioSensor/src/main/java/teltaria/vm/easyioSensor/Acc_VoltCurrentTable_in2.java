/*
 * Reads and writes the float field in2 of a VoltCurrentTable target; a target of any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_VoltCurrentTable_in2
  extends SlotAccessor
{
  public final float getFloat(Object target) {
    return ((VoltCurrentTable)target).in2;
  }
  public final void setFloat(Object target, float v) {
    ((VoltCurrentTable)target).in2 = v;
  }
}
