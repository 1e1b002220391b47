/*
 * Reads and writes the int status field of a block cast to SerialService; any other block type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for SerialService.status
 */
public final class Acc_SerialService_status
  extends SlotAccessor
{ 
  public final int getInt(Object block) { return ((SerialService)block).status; } 
  public final void setInt(Object block, int value) { ((SerialService)block).status = value; }
}
