/*
 * Gets and sets an SMT131's enable flag, passing the byte value through unchanged both ways.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_enable extends SlotAccessor
{
  public final byte getBool(Object obj) { SMT131 o = (SMT131) obj; return o.enable; }
  public final void setBool(Object obj, byte val) { SMT131 o = (SMT131) obj; o.enable = val; }
}
