/*
 * Reads and writes SerialTest's int baudrate field on a block passed as Object, without any range
 * check.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for SerialTest.baudrate
 */
public final class Acc_SerialTest_baudrate
  extends SlotAccessor
{ 
  public final int getInt(Object block) { return ((SerialTest)block).baudrate; } 
  public final void setInt(Object block, int value) { ((SerialTest)block).baudrate = value; }
}
