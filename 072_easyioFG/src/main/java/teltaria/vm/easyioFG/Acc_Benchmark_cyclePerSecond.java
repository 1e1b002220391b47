/*
 * Slot accessor that reads and writes the cyclePerSecond int of a Benchmark passed as an untyped
 * object.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_Benchmark_cyclePerSecond extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((Benchmark)o).cyclePerSecond;
  }
  public final void setInt     (Object o, int v) { ((Benchmark)o).cyclePerSecond = v; }
}
