/*
 * Gets and sets an NTRC's setpoint, copying the float value through unchanged both ways.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_setpoint extends SlotAccessor
{
  public final float getFloat(Object obj) { NTRC o = (NTRC) obj; return o.setpoint; }
  public final void setFloat(Object obj, float val) { NTRC o = (NTRC) obj; o.setpoint = val; }
}
