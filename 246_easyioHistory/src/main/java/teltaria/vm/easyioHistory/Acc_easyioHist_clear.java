/*
 * Action accessor: invokeVoid casts the block to easyioHist and runs clear, which writes a fresh
 * header and zeroes the records.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioHist_clear
  extends SlotAccessor
{
public final void invokeVoid(Object block) { ((easyioHist)block).clear();
 }
}
