/*
 * Gets and sets an SMT131's parity as an int in a short. setInt(70000) stores and reads back 4464.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_parity extends SlotAccessor
{
  public final int getInt(Object obj) { SMT131 o = (SMT131) obj; return o.parity & 0xFFFF; }
  public final void setInt(Object obj, int val) { SMT131 o = (SMT131) obj; o.parity = (short) val; }
}
