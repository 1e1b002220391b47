/*
 * Gets and sets an NTRC's enable flag, passing the byte value through unchanged both ways.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_enable extends SlotAccessor
{
  public final byte getBool(Object obj) { NTRC o = (NTRC) obj; return o.enable; }
  public final void setBool(Object obj, byte val) { NTRC o = (NTRC) obj; o.enable = val; }
}
