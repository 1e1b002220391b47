/*
 * Reads and writes the float field out2 of a VoltCurrentTable target; a target of any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_VoltCurrentTable_out2
  extends SlotAccessor
{
  public final float getFloat(Object target) {
    return ((VoltCurrentTable)target).out2;
  }
  public final void setFloat(Object target, float v) {
    ((VoltCurrentTable)target).out2 = v;
  }
}
