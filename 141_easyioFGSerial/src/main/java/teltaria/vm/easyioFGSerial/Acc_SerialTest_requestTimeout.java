/*
 * Lets the VM read and write SerialTest.requestTimeout directly on an untyped object, without
 * going through a method call.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

public final class Acc_SerialTest_requestTimeout extends SlotAccessor
{
  public final long getLong(Object self) { return ((SerialTest)self).requestTimeout; }
  public final void setLong(Object self, long val) { ((SerialTest)self).requestTimeout = val; }
}
