/*
 * Lets the VM call SerialTest.getResponse on an object passed in untyped.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

public final class Acc_SerialTest_getResponse extends SlotAccessor
{
  public final void invokeVoid(Object self) { ((SerialTest)self).getResponse(); }
}
