/*
 * Returns the description buffer of a block passed as Object, cast to SerialService.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for SerialService.description
 */
public final class Acc_SerialService_description
  extends SlotAccessor
{ 
  public final Object getBuf(Object block) { return ((SerialService)block).description; } 
}
