/*
 * Slot accessor that reads and writes Benchmark.cyclePerSecond, the call count that
 * Benchmark.execute publishes each time a measuring window ends.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_Benchmark_cyclePerSecond
  extends SlotAccessor
{
  public final int getInt(Object o) {
    return ((Benchmark)o).cyclePerSecond;
  }
  
  public final void setInt(Object o, int cyclePerSecond) {
    ((Benchmark)o).cyclePerSecond = cyclePerSecond;
  }
  
  public Acc_Benchmark_cyclePerSecond() {}
}
