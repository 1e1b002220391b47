/*
 * Gets and sets an NTRC's fanSpeed, copying the float value through unchanged both ways.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_fanSpeed extends SlotAccessor
{
  public final float getFloat(Object obj) { NTRC o = (NTRC) obj; return o.fanSpeed; }
  public final void setFloat(Object obj, float val) { NTRC o = (NTRC) obj; o.fanSpeed = val; }
}
