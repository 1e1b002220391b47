/*
 * Reads and writes SerialTest's int status field; SerialTest itself changes it through the
 * matching slot.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for SerialTest.status
 */
public final class Acc_SerialTest_status
  extends SlotAccessor
{ 
  public final int getInt(Object block) { return ((SerialTest)block).status; } 
  public final void setInt(Object block, int value) { ((SerialTest)block).status = value; }
}
