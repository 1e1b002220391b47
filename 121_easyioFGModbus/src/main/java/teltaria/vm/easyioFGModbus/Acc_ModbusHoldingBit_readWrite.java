/*
 * Reads and writes a ModbusHoldingBit's readWrite field as a byte, casting the untyped object
 * passed in.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusHoldingBit_readWrite extends SlotAccessor
{
  /**
   * Any obj that is not a ModbusHoldingBit throws ClassCastException here and in setBool.
   */
  public final byte getBool(Object obj) { return ((ModbusHoldingBit)obj).readWrite; }
  public final void setBool(Object obj, byte val) { ((ModbusHoldingBit)obj).readWrite = val; }
}
