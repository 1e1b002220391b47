/*
 * Reads and writes OneShot.in as a byte by casting the passed object to OneShot.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_OneShot_in extends SlotAccessor
{
  public final byte getBool(Object o) { return ((OneShot)o).in; }
  public final void setBool(Object o, byte v) { ((OneShot)o).in = v; }
}
