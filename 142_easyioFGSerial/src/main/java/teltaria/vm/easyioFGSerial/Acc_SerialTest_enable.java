/*
 * Reads and writes SerialTest's enable flag as a byte; SerialTest treats any nonzero value as
 * enabled.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for SerialTest.enable
 */
public final class Acc_SerialTest_enable
  extends SlotAccessor
{ 
  public final byte getBool(Object block) { return ((SerialTest)block).enable; } 
  public final void setBool(Object block, byte value) { ((SerialTest)block).enable = value; }
}
