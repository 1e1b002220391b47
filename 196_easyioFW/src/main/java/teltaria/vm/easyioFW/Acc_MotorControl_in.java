/*
 * Gives generic float slot access to MotorControl.in by casting the target object to MotorControl.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_MotorControl_in extends SlotAccessor
{
  public final float  getFloat (Object c) { return ((MotorControl)c).in; }
  public final void   setFloat (Object c, float v) { ((MotorControl)c).in = v; }
}
