/*
 * Gets and sets an NTRC's stopBit as an int. The stored short is zero-extended, so setInt(-1)
 * reads 65535.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_stopBit extends SlotAccessor
{
  public final int getInt(Object obj) { NTRC o = (NTRC) obj; return o.stopBit & 0xFFFF; }
  public final void setInt(Object obj, int val) { NTRC o = (NTRC) obj; o.stopBit = (short) val; }
}
