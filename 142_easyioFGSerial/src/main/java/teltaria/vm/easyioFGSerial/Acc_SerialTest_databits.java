/*
 * Exposes SerialTest's byte databits field as an int slot.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for SerialTest.databits
 */
public final class Acc_SerialTest_databits
  extends SlotAccessor
{ 
  /**
   * The mask makes the byte read back unsigned, so a stored (byte)200 returns 200, not -56.
   */
  public final int getInt(Object block) { return ((SerialTest)block).databits & 0xFF; } 
  public final void setInt(Object block, int value) { ((SerialTest)block).databits = (byte)value; }
}
