/*
 * Slot accessor that hands back a MotorControl's own faultCause buffer, not a copy.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_MotorControl_faultCause extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((MotorControl)obj).faultCause; }
}
