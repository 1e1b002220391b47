/*
 * Slot accessor for the byte readWrite flag of a ModbusSvrHoldingPoint; while it is nonzero,
 * changes to in are pushed to the holding register.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrHoldingPoint_readWrite extends SlotAccessor
{

  public Acc_ModbusSvrHoldingPoint_readWrite() {}

  public final byte getBool(Object obj)
  {
    return ((ModbusSvrHoldingPoint)obj).readWrite;
  }

  public final void setBool(Object obj, byte val)
  {
    ((ModbusSvrHoldingPoint)obj).readWrite = val;
  }
}
