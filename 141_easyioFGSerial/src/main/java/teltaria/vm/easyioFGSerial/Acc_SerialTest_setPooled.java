/*
 * Lets the VM call SerialTest.setPooled, passing the byte argument on as the flag.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

public final class Acc_SerialTest_setPooled extends SlotAccessor
{
  public final void invokeBool(Object self, byte a) { ((SerialTest)self).setPooled(a); }
}
