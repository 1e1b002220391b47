package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.SlotAccessor;

/**
 * Teltaria bools are held as bytes; the network code treats any nonzero value as true.
 */
public final class Acc_ModbusSlaveNetwork_enable extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((ModbusSlaveNetwork)obj).enable;
  }
  public final void setBool(Object obj, byte nval)
  {
    ((ModbusSlaveNetwork)obj).enable = nval;
  }
}
