/*
 * Gets and sets an SMT131's unoccupiedHeatSetpoint as an int held in a byte. setInt(256) stores 0,
 * and setInt(-1) reads back as 255.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_unoccupiedHeatSetpoint extends SlotAccessor
{
  public final int getInt(Object obj) { SMT131 o = (SMT131) obj; return o.unoccupiedHeatSetpoint & 0xFF; }
  public final void setInt(Object obj, int val) { SMT131 o = (SMT131) obj; o.unoccupiedHeatSetpoint = (byte) val; }
}
