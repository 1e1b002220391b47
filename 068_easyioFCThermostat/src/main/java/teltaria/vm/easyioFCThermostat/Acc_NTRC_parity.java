/*
 * Gets and sets an NTRC's parity as an int. The stored short is zero-extended, so (short)-1 reads
 * 65535.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_parity extends SlotAccessor
{
  public final int getInt(Object obj) { NTRC o = (NTRC) obj; return o.parity & 0xFFFF; }
  public final void setInt(Object obj, int val) { NTRC o = (NTRC) obj; o.parity = (short) val; }
}
