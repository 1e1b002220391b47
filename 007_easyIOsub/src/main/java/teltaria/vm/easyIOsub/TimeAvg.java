package teltaria.vm.easyIOsub;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

/**
 * Block average of in: out is refreshed every scan during the first period, then once per period.
 */
public class TimeAvg extends Component
{

////////////////////////////////////////////////////////////////
// Config Properties
////////////////////////////////////////////////////////////////

  /**
   * Time
   */
  public int time;

////////////////////////////////////////////////////////////////
// Runtime Properties
////////////////////////////////////////////////////////////////

  /**
   * Input
   */
  public float in;

  /**
   * Average of the input over the time period
   */
  public float out;

  /**
   * Constructor
   */
  public TimeAvg()
  {
  }

  /**
   * Clear the running sum and restart averaging.
   */
  public void reset()
  {
    // Setting first makes out follow the partial average until a full period completes.
    first = 1;
    sum = 0;
    execCount = 0;
  }

  public void start()
  {
    reset();
  }

  /**
   * Calculate main application
   */
  public void execute() 
  {
    // number of scans per averaging period
    scansPerCalc = Sys.max(1, time / Sys.app.scanPeriod);

    // scansPerCalc is recomputed every scan; time 10000 and scanPeriod 100 give 100, and any time
    // under one scan gives 1.
    execCount++;
    sum += in;

    // The running average shows during the first period instead of out staying at its old value.
    if (first != 0) setFloat(KitConst.slotTimeAvg_out, sum / execCount);

    // Using >= closes the period at once if time is shortened mid-period.
    if (execCount >= scansPerCalc)
    {
      setFloat(KitConst.slotTimeAvg_out, sum / execCount);
      // Sum and count restart, so each period averages only its own samples.
      sum = 0;
      execCount = 0;
      first = 0;
    }
  }

  //////////////////////////////////////////////////////////////
  // Transient Properties
  //////////////////////////////////////////////////////////////

  public byte first;

  public float sum;
  
  public int execCount;
  
  public int scansPerCalc;
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeTimeAvg;
    // The default averaging period is 10000 ms.
    time=10000;
  }
}
