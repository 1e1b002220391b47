/*
 * Reads and writes a Benchmark's cyclePerSecond through the generic slot interface, casting the
 * untyped instance to Benchmark on each call.
 */
package teltaria.vm.easyio;

import teltaria.vm.SlotAccessor;

/**
 * Acc_Benchmark_cyclePerSecond slot accessor for _Benchmark.cyclePerSecond
 */
public final class Acc_Benchmark_cyclePerSecond extends SlotAccessor
{
    
    public final int getInt(Object instance)
    {
        return ((Benchmark)instance).cyclePerSecond;
    }
    
    public final void setInt(Object instance, int value)
    {
        ((Benchmark)instance).cyclePerSecond = value;
    }    
           
}
