/*
 * Gets and sets an NTRC's slaveId as an int held in a byte. setInt(300) stores 44, and setInt(-1)
 * reads back as 255.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_slaveId extends SlotAccessor
{
  public final int getInt(Object obj) { NTRC o = (NTRC) obj; return o.slaveId & 0xFF; }
  public final void setInt(Object obj, int val) { NTRC o = (NTRC) obj; o.slaveId = (byte) val; }
}
