/*
 * getBuf returns the version object of a ModbusNetwork; this accessor defines no setter.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_version
  extends SlotAccessor
{
  public final Object getBuf(Object o)
  {
    return ((ModbusNetwork)o).version;
  }
}
