/*
 * Counts execute calls in each window, measured by the tick that Lib_n.CallFunc 8 writes into
 * param1.Out; start must run first to seed previousTick.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class Benchmark
  extends Component
{
  public int cyclePerSecond;
  public long previousTick;
  public int count;
  public Param__Long param1 = new Param__Long();
  
  public Benchmark() {}
  
  public void execute() {
    Lib_n.CallFunc(8, this.param1, Sys.context);
    this.count += 1;
    // For example, with previousTick at 5000, the 250th call that reads 6001 publishes 250, resets
    // count and starts a new window.
    if (this.param1.Out - this.previousTick > 1000L) {
      setInt(KitConst.slotBenchmark_cyclePerSecond, this.count);
      this.count = 0;
      this.previousTick = this.param1.Out;
    }
  }
  
  public void start() {
    Lib_n.CallFunc(8, this.param1, Sys.context);
    this.previousTick = this.param1.Out;
  }
  
  public void stop() {}
  
  public void _iInit() { super._iInit();this.type = KitConst.typeBenchmark;this.count = 0;this.param1._iInit(); }
}
