/*
 * Reads and writes OneShot.canRetrig as a byte, the form used here for boolean slots.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_OneShot_canRetrig extends SlotAccessor
{
  public final byte getBool(Object o) { return ((OneShot)o).canRetrig; }
  public final void setBool(Object o, byte v) { ((OneShot)o).canRetrig = v; }
}
