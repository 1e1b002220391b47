/*
 * Reads and writes SerialTest's int port field on a block passed as Object, without a range check.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for SerialTest.port
 */
public final class Acc_SerialTest_port
  extends SlotAccessor
{ 
  public final int getInt(Object block) { return ((SerialTest)block).port; } 
  public final void setInt(Object block, int value) { ((SerialTest)block).port = value; }
}
