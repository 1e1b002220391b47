/*
 * Reads and writes the cyclePerSecond int field of a Benchmark through the generic SlotAccessor
 * get/set pair.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_Benchmark_cyclePerSecond extends SlotAccessor
{
 public final int getInt(Object self) { return ((Benchmark)self).cyclePerSecond; }
 public final void setInt(Object self, int val) { ((Benchmark)self).cyclePerSecond = val; }
}
