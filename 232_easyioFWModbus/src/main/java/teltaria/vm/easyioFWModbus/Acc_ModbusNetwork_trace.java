/*
 * Exposes the trace flag of a ModbusNetwork as a byte through getBool and setBool, storing any
 * byte unchanged.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_trace
  extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((ModbusNetwork)o).trace;
  }
  
  public final void setBool(Object o, byte trace)
  {
    ((ModbusNetwork)o).trace = trace;
  }
}
