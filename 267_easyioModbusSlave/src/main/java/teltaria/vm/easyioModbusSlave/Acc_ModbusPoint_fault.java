/*
 * Gets and sets a ModbusPoint's fault flag, cast from an untyped object, as a byte bool.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPoint_fault extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((ModbusPoint)obj).fault;
  }

  public final void setBool(Object obj, byte val)
  {
    ((ModbusPoint)obj).fault = val;
  }
}
