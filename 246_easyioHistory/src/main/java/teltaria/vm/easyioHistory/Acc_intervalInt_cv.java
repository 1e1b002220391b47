/*
 * Slot accessor that reads and writes the cv int of an intervalInt block through a cast.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.SlotAccessor;

public final class Acc_intervalInt_cv
  extends SlotAccessor
{
public final int getInt(Object block) { return ((intervalInt)block).cv; }

public final void setInt(Object block, int v) { ((intervalInt)block).cv = v; }
}
