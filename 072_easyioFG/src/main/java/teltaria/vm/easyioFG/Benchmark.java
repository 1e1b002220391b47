/*
 * Counts execute calls and, once at least 1000 ticks of the millisecond counter have passed,
 * publishes the count through the cyclePerSecond slot and starts a new window. start seeds the
 * reference tick that execute measures against.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class Benchmark extends Component
{
  public int count;
  public int cyclePerSecond;
  public long previousTick;

//////////////////////////////////////////////////////////////////////////
// Component Lifecycle
//////////////////////////////////////////////////////////////////////////

  public void start()
  {
    this.previousTick = Timer_n.get1msTicks(Sys.context);
  }

  public void stop()
  {  }

  public void execute()
  {
    this.count+=1;

      // Example: previousTick 5000 and a current tick of 6003 give 1003 >= 1000, so the count is
      // published; at 5999 it keeps counting.
      if((Timer_n.get1msTicks(Sys.context)-this.previousTick >= 1000)!=false)
      {
        this.setInt(KitConst.slotBenchmark_cyclePerSecond, (int)(this.count));

        this.count = 0;
        // The tick is read again rather than reused, so the new window starts after the slot
        // write.
        this.previousTick = Timer_n.get1msTicks(Sys.context);
      }
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeBenchmark;

    this.count = 0;
  }

}
