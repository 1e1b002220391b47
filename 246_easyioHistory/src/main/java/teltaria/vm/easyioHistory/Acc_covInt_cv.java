/*
 * Slot accessor that reads and writes the cv int of a covInt block through a cast.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.SlotAccessor;

public final class Acc_covInt_cv
  extends SlotAccessor
{
public final int getInt(Object block) { return ((covInt)block).cv; }

public final void setInt(Object block, int v) { ((covInt)block).cv = v; }
}
