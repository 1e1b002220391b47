/*
 * Reads and writes LSeq.out1 as a byte, the form this accessor uses for boolean slots.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_out1 extends SlotAccessor
{
  public final byte getBool(Object o) { return ((LSeq)o).out1; }
  public final void setBool(Object o, byte v) { ((LSeq)o).out1 = v; }
}
