/*
 * Gets and sets an SMT131's slaveId as an int held in a byte. setInt(-1) reads back as 255.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_slaveId extends SlotAccessor
{
  public final int getInt(Object obj) { SMT131 o = (SMT131) obj; return o.slaveId & 0xFF; }
  public final void setInt(Object obj, int val) { SMT131 o = (SMT131) obj; o.slaveId = (byte) val; }
}
