/*
 * Gets and sets an SMT131's unoccupiedColdSetpoint as an int held in a byte. setInt(256) stores 0,
 * and setInt(-1) reads back as 255.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_unoccupiedColdSetpoint extends SlotAccessor
{
  public final int getInt(Object obj) { SMT131 o = (SMT131) obj; return o.unoccupiedColdSetpoint & 0xFF; }
  public final void setInt(Object obj, int val) { SMT131 o = (SMT131) obj; o.unoccupiedColdSetpoint = (byte) val; }
}
