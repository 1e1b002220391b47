/*
 * Reads and writes the float field out of a VoltCurrentTable target; a target of any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_VoltCurrentTable_out
  extends SlotAccessor
{
  public final float getFloat(Object target) {
    return ((VoltCurrentTable)target).out;
  }
  public final void setFloat(Object target, float v) {
    ((VoltCurrentTable)target).out = v;
  }
}
