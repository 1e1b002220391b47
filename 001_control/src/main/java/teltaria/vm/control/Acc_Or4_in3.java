/*
 * Reads and writes Or4.in3 as a byte by casting the argument to Or4.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Or4_in3 extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Or4)o).in3; }
  public final void setBool(Object o, byte v) { ((Or4)o).in3 = v; }
}
