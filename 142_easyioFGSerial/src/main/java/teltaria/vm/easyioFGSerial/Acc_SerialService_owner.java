/*
 * Returns the owner buffer of a block passed as Object, cast to SerialService.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for SerialService.owner
 */
public final class Acc_SerialService_owner
  extends SlotAccessor
{ 
  public final Object getBuf(Object block) { return ((SerialService)block).owner; } 
}
