/*
 * Exposes SerialTest.pollInterval as a long slot, casting the target object to SerialTest on each
 * get and set.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

public final class Acc_SerialTest_pollInterval extends SlotAccessor
{
  public final long getLong(Object o) { return ((SerialTest)o).pollInterval; }
  public final void setLong(Object o, long v) { ((SerialTest)o).pollInterval = v; }
}
