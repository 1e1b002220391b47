/*
 * Gets and sets an SMT131's diSts, copying the float value through unchanged both ways.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_diSts extends SlotAccessor
{
  public final float getFloat(Object obj) { SMT131 o = (SMT131) obj; return o.diSts; }
  public final void setFloat(Object obj, float val) { SMT131 o = (SMT131) obj; o.diSts = val; }
}
