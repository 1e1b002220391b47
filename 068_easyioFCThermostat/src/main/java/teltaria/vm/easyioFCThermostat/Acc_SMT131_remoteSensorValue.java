/*
 * Gets and sets an SMT131's remoteSensorValue, copying the float value through unchanged in both
 * directions.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_remoteSensorValue extends SlotAccessor
{
  public final float getFloat(Object obj) { SMT131 o = (SMT131) obj; return o.remoteSensorValue; }
  public final void setFloat(Object obj, float val) { SMT131 o = (SMT131) obj; o.remoteSensorValue = val; }
}
