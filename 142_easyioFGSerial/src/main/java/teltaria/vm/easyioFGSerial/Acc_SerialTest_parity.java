/*
 * Exposes SerialTest's byte parity field as an int slot.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for SerialTest.parity
 */
public final class Acc_SerialTest_parity
  extends SlotAccessor
{ 
  /**
   * The mask makes the byte unsigned on read; setInt keeps only the low 8 bits, so 258 is stored
   * as 2.
   */
  public final int getInt(Object block) { return ((SerialTest)block).parity & 0xFF; } 
  public final void setInt(Object block, int value) { ((SerialTest)block).parity = (byte)value; }
}
