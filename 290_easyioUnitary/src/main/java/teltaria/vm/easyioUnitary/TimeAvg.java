/*
 * Averages in over windows of scans and publishes the result to out. The window length in scans is
 * time divided by the app scan period, with a minimum of one. The reset method clears the sum and
 * count and restarts the running-average phase.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class TimeAvg extends Component
{
  public float in;
  public int time;
  public float out;
  
  public float sum;
  public int execCount;
  public int scansPerCalc;
  public byte first;

  public void reset() {
      first = 1;
      sum = 0.0f;
      execCount = 0;    
  }
  
  //* Start Method
  public void start()
  {
    reset();
  }

  //* Execute Method
  public void execute()
  {
    if (Sys.app.isRunning() == 0) {
      return;
    }
    // With time 10000 and scanPeriod 100 this gives 100 scans. If time is smaller than scanPeriod,
    // integer division yields 0, which is raised to 1.
    scansPerCalc = Sys.max(1,time / Sys.app.scanPeriod);
    execCount++;
    sum += in;
    // Publish a running average until the first full window completes
    if (first != 0){
      this.setFloat(KitConst.slotTimeAvg_out,sum / execCount);
    }
    // Once the window fills, its average is published and the accumulators restart. After the
    // first window, out changes only once per window.
    if (execCount >= scansPerCalc) {
      this.setFloat(KitConst.slotTimeAvg_out,sum / execCount);
      sum = 0.0f;
      execCount = 0;
      first = 0;
    }
  }
  
 //************************************************************************
  //  Virtual Methods
  //************************************************************************
    public void _iInit()
    {
      super._iInit();
      this.type = KitConst.typeTimeAvg;
      this.time = 10000;
    }

}
