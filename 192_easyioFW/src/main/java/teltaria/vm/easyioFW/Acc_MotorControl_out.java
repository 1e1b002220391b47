/*
 * Slot accessor for MotorControl.out; it reads and writes the field directly, not through
 * Component.setFloat.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_MotorControl_out extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((MotorControl)obj).out; }
  public final void  setFloat(Object obj, float v) { ((MotorControl)obj).out = v; }
}
