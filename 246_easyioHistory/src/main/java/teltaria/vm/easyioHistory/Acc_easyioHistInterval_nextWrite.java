/*
 * Slot accessor for nextWrite in easyioHistInterval, the epoch second due for the next record,
 * with get and set.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioHistInterval_nextWrite
  extends SlotAccessor
{
public final long getLong(Object block) { return ((easyioHistInterval)block).nextWrite; }

public final void setLong(Object block, long v) { ((easyioHistInterval)block).nextWrite = v; }
}
