/*
 * Slot accessor that reads and writes the byte-valued in field of a ModbusSvrCoilPoint by casting
 * the target object.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrCoilPoint_in extends SlotAccessor
{

  public Acc_ModbusSvrCoilPoint_in() {}

  public final byte getBool(Object obj)
  {
    return ((ModbusSvrCoilPoint)obj).in;
  }

  public final void setBool(Object obj, byte val)
  {
    ((ModbusSvrCoilPoint)obj).in = val;
  }
}
