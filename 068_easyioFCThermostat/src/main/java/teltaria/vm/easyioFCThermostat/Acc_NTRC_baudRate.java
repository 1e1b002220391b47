/*
 * Gets and sets an NTRC's baudRate as an int. The short is zero-extended, so setInt(-1) reads back
 * as 65535.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_baudRate extends SlotAccessor
{
  public final int getInt(Object obj) { NTRC o = (NTRC) obj; return o.baudRate & 0xFFFF; }
  public final void setInt(Object obj, int val) { NTRC o = (NTRC) obj; o.baudRate = (short) val; }
}
