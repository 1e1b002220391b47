/*
 * Gets and sets an NTRC's status, copying the float value through unchanged both ways.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_status extends SlotAccessor
{
  public final float getFloat(Object obj) { NTRC o = (NTRC) obj; return o.status; }
  public final void setFloat(Object obj, float val) { NTRC o = (NTRC) obj; o.status = val; }
}
