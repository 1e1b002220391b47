/*
 * Reads and writes Or2.in2 as a byte; the object must be an Or2 or the cast throws.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Or2_in2 extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Or2)o).in2; }
  public final void setBool(Object o, byte v) { ((Or2)o).in2 = v; }
}
