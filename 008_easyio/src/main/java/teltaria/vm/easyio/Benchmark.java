/*
 * Counts execute calls per second: the registered 1 ms timer advances timer.uTimer, and each 1000
 * it reaches publishes the tally to cyclePerSecond and resets the count.
 */
package teltaria.vm.easyio;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

/**
 * Benchmark - counts execute cycles per second.
 */
public class Benchmark extends Component
{
  public int cyclePerSecond;
  public SDTimer timer;
  public int count ;

  public Benchmark() 
  {
    timer = new SDTimer();
  }
  
  public void execute()
  {
    count ++;
    boolean oneSec = timer.uTimer >= 1000;
    
    if(oneSec)
    {
      // Subtracting 1000 instead of zeroing keeps any overshoot, so 1003 leaves 3 toward the next
      // second.
      timer.uTimer -= 1000;
      setInt(KitConst.slotBenchmark_cyclePerSecond, count);
      count = 0;
    }
    
  }

  public void start()
  {
    //reg 1 milli sec timer
    Timer_n.reg1msTimer(timer, Sys.context);
  }
  
  public void stop()
  { 
    //unreg 1 milli sec timer
    Timer_n.unreg1msTimer(timer, Sys.context);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBenchmark;
    count = 0;
    timer._iInit();
  }  
}
