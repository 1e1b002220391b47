/*
 * Reads and writes the float field in6 of a VoltCurrentTable target; a target of any other type
 * throws ClassCastException.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_VoltCurrentTable_in6
  extends SlotAccessor
{
  public final float getFloat(Object target) {
    return ((VoltCurrentTable)target).in6;
  }
  public final void setFloat(Object target, float v) {
    ((VoltCurrentTable)target).in6 = v;
  }
}
