/*
 * Counts how often execute runs and publishes that count to the cyclePerSecond slot. start reads
 * an initial tick from native function 9 into previousTick. Each execute call then increments
 * count and reads the tick again through the same param1. Once more than 1000 ticks have passed
 * since previousTick, it publishes the count, clears it and moves previousTick forward. If execute
 * runs without start, previousTick keeps its default of zero.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class Benchmark extends Component
{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public  int                cyclePerSecond;  // cycle per second
  /**
   * The window closes only when the difference exceeds 1000. For example, with previousTick at
   * 5000, a tick of 6000 does not publish, but a tick of 6001 does.
   */
  public  long               previousTick;
  public  int                count;           // cycle counter

  public  Param__Long        param1 = new Param__Long();

////////////////////////////////////////////////////////////////
// Runnable
////////////////////////////////////////////////////////////////

  public void execute()
  {
    count++;

    Lib_n.CallFunc(9, param1, Sys.context);  // get tick

    // every second, publish cps
    if (param1.Out - previousTick > 1000) {
      ((Component)this).setInt(KitConst.slotBenchmark_cyclePerSecond, count);
      count = 0;
      previousTick = param1.Out;
    }
  }
  
////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  public void start()
  {
    Lib_n.CallFunc(9, param1, Sys.context);  // get tick
    previousTick = param1.Out;
  }
  
  public void stop()
  {
  }

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBenchmark;
    count = 0;
    param1._iInit();
  }
}
