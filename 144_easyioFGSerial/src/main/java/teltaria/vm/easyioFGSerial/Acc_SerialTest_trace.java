/*
 * Reads and writes SerialTest.trace as a bool slot, which is stored as a byte, through the
 * SlotAccessor get and set methods.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

public final class Acc_SerialTest_trace extends SlotAccessor
{
  public final byte getBool(Object o) { return ((SerialTest)o).trace; }
  public final void setBool(Object o, byte v) { ((SerialTest)o).trace = v; }
}
