/*
 * Counts how many times execute runs before the value from Lib_n.CallFunc 9 moves more than 1000
 * past previousTick, then publishes that count in the cyclePerSecond slot and starts a new window.
 * start seeds previousTick with a first reading, so the first window is measured from that base.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class Benchmark extends Component {

///////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////// 

  public int cyclePerSecond;
  public long previousTick;
  public int count;

  public Param__Long param1 = new Param__Long();

//////////////////////////////////////////////////////////////////////////
// Methods
//////////////////////////////////////////////////////////////////////////  

  public void execute()
  {
    count++;
    Lib_n.CallFunc(9, param1, Sys.context);
    // The test is strictly greater, so a difference of exactly 1000 keeps counting.
    if (param1.Out - previousTick > 1000)
    {
      setInt(KitConst.slotBenchmark_cyclePerSecond, count);
      count = 0;
      previousTick = param1.Out;
    }
    return;
  }

  public void start()
  {
    Lib_n.CallFunc(9, param1, Sys.context);
    previousTick = param1.Out;
    return;
  }

  public void stop()
  {
    return;
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeBenchmark;
    this.count = 0;
    this.param1._iInit();
    return;
  }

}
