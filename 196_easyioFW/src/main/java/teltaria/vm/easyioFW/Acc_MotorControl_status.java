/*
 * Gives generic int slot access to MotorControl.status by casting the target object to
 * MotorControl.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_MotorControl_status extends SlotAccessor
{
  public final int    getInt   (Object c) { return ((MotorControl)c).status; }
  public final void   setInt   (Object c, int v) { ((MotorControl)c).status = v; }
}
