/*
 * Gets and sets an SMT131's onlineSts flag, passing the byte value through unchanged in both
 * directions.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_onlineSts extends SlotAccessor
{
  public final byte getBool(Object obj) { SMT131 o = (SMT131) obj; return o.onlineSts; }
  public final void setBool(Object obj, byte val) { SMT131 o = (SMT131) obj; o.onlineSts = val; }
}
