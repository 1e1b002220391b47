/*
 * Reads and writes Not.in as a byte through the boolean slot methods.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Not_in extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Not)o).in; }
  public final void setBool(Object o, byte v) { ((Not)o).in = v; }
}
