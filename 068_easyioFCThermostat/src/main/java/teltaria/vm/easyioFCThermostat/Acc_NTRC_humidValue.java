/*
 * Gets and sets an NTRC's humidValue, copying the float value through unchanged in both
 * directions.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_humidValue extends SlotAccessor
{
  public final float getFloat(Object obj) { NTRC o = (NTRC) obj; return o.humidValue; }
  public final void setFloat(Object obj, float val) { NTRC o = (NTRC) obj; o.humidValue = val; }
}
