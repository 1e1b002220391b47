/*
 * Slot accessor that copies the float SMT131.setpoint straight through on get and set, without
 * conversion.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_setpoint extends SlotAccessor
{
  public final float getFloat(Object thisObj)
    { return ((SMT131)thisObj).setpoint; }
  public final void setFloat(Object thisObj, float val)
    { ((SMT131)thisObj).setpoint = val; }
} // Acc_SMT131_setpoint
