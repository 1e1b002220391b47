/*
 * Reads and writes OneShot.out as a byte, so callers can overwrite the stored value directly.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_OneShot_out extends SlotAccessor
{
  public final byte getBool(Object o) { return ((OneShot)o).out; }
  public final void setBool(Object o, byte v) { ((OneShot)o).out = v; }
}
