/*
 * Gets and sets an NTRC's onlineSts flag, passing the byte value through unchanged both ways.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_onlineSts extends SlotAccessor
{
  public final byte getBool(Object obj) { NTRC o = (NTRC) obj; return o.onlineSts; }
  public final void setBool(Object obj, byte val) { NTRC o = (NTRC) obj; o.onlineSts = val; }
}
