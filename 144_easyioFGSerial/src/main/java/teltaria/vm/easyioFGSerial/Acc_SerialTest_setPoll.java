/*
 * Routes a bool-argument slot invocation on a SerialTest object to its setPoll method.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

public final class Acc_SerialTest_setPoll extends SlotAccessor
{
  public final void invokeBool(Object o, byte a) { ((SerialTest)o).setPoll(a); }
}
