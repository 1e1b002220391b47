/*
 * Exposes a point's enable byte to the VM slot machinery by casting the target object and reading
 * or writing the field.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrPoint_enable extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((ModbusSvrPoint)obj).enable;
  }
  public final void setBool(Object obj, byte nval)
  {
    ((ModbusSvrPoint)obj).enable = nval;
  }
}
