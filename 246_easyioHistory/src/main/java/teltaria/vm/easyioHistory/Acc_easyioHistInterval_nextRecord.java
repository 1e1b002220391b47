/*
 * Read-only slot accessor that returns the nextRecord text buffer of an easyioHistInterval block.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioHistInterval_nextRecord
  extends SlotAccessor
{
public final Object getBuf(Object block) { return ((easyioHistInterval)block).nextRecord; }
}
