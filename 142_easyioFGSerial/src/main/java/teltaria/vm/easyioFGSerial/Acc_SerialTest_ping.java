/*
 * Calls SerialTest.ping on a block passed as Object, returning nothing.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for SerialTest.ping
 */
public final class Acc_SerialTest_ping
  extends SlotAccessor
{ 
  public final void invokeVoid(Object block) { ((SerialTest)block).ping(); }  
}
