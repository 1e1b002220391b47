/*
 * Gets and sets an NTRC's tempValue, copying the float value through unchanged both ways.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_tempValue extends SlotAccessor
{
  public final float getFloat(Object obj) { NTRC o = (NTRC) obj; return o.tempValue; }
  public final void setFloat(Object obj, float val) { NTRC o = (NTRC) obj; o.tempValue = val; }
}
