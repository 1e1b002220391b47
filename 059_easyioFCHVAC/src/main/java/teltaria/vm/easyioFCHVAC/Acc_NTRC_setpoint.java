/*
 * Slot accessor that copies the float NTRC.setpoint directly on get and set, with no scaling or
 * rounding.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_setpoint extends SlotAccessor
{
  public final float getFloat(Object thisObj)
    { return ((NTRC)thisObj).setpoint; }
  public final void setFloat(Object thisObj, float val)
    { ((NTRC)thisObj).setpoint = val; }
} // Acc_NTRC_setpoint
