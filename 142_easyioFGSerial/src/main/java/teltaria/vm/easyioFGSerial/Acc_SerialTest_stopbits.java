/*
 * Exposes SerialTest's byte stopbits field as an int slot.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for SerialTest.stopbits
 */
public final class Acc_SerialTest_stopbits
  extends SlotAccessor
{ 
  /**
   * The mask makes the byte unsigned on read; setInt keeps only the low 8 bits, so 256 is stored
   * as 0.
   */
  public final int getInt(Object block) { return ((SerialTest)block).stopbits & 0xFF; } 
  public final void setInt(Object block, int value) { ((SerialTest)block).stopbits = (byte)value; }
}
