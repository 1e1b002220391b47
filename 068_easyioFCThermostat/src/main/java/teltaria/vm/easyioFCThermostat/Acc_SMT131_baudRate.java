/*
 * Gets and sets an SMT131's baudRate as an int. The short is zero-extended, so setInt(-1) reads
 * 65535.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_baudRate extends SlotAccessor
{
  public final int getInt(Object obj) { SMT131 o = (SMT131) obj; return o.baudRate & 0xFFFF; }
  public final void setInt(Object obj, int val) { SMT131 o = (SMT131) obj; o.baudRate = (short) val; }
}
