/*
 * Reads and writes Or2.out as a byte; writes replace the stored value without any check.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Or2_out extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Or2)o).out; }
  public final void setBool(Object o, byte v) { ((Or2)o).out = v; }
}
