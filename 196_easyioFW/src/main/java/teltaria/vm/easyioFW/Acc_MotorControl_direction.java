/*
 * Reads and writes MotorControl.direction as a raw byte through the generic bool accessor pair,
 * casting the target object.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_MotorControl_direction extends SlotAccessor
{
  public final byte   getBool  (Object c) { return ((MotorControl)c).direction; }
  public final void   setBool  (Object c, byte v) { ((MotorControl)c).direction = v; }
}
