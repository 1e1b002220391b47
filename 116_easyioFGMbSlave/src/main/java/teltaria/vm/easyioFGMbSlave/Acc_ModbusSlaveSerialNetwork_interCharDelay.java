/*
 * Slot accessor for interCharDelay: getInt masks the signed byte back to 0..255 (a stored -56
 * reads as 200), and setInt keeps only the low eight bits (300 becomes 44).
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveSerialNetwork_interCharDelay extends SlotAccessor
{
  public final int getInt(Object component)
  {
    return ((ModbusSlaveSerialNetwork)component).interCharDelay & 0xFF;
  }

  public final void setInt(Object component, int value)
  {
    ((ModbusSlaveSerialNetwork)component).interCharDelay = (byte)value;
  }
}
