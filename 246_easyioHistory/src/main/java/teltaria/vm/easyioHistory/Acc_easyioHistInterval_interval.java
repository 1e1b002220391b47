/*
 * Slot accessor for interval in easyioHistInterval, the minutes between records, with typed get
 * and set through a cast.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioHistInterval_interval
  extends SlotAccessor
{
public final int getInt(Object block) { return ((easyioHistInterval)block).interval; }

public final void setInt(Object block, int v) { ((easyioHistInterval)block).interval = v; }
}
