/*
 * Gets and sets an SMT131's occupancySts, copying the float value through unchanged in both
 * directions.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_occupancySts extends SlotAccessor
{
  public final float getFloat(Object obj) { SMT131 o = (SMT131) obj; return o.occupancySts; }
  public final void setFloat(Object obj, float val) { SMT131 o = (SMT131) obj; o.occupancySts = val; }
}
