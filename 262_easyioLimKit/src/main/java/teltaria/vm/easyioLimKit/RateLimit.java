/*
 * Slews out toward in at a bounded slope. When in differs from last, execute stores it, restamps
 * lastTime and sets the slope cov from rateUp or rateDown, or copies in straight to out if that
 * rate is 0. On each pass while out differs from in, it adds elapsed ticks times cov and snaps to
 * in on overshoot.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class RateLimit extends Component
{
  public void execute()
  {

    if (VmUtil.floatNE(in, last))
    {
      last = in;
      float delta = in - out;
      lastTime = Sys_n.ticks(Sys.context);

      if (!(delta <= 0))
      {
        if (rateUp == 0)
        {
          setFloat(KitConst.slotRateLimit_out, in);
        }
        else
        {
          // A gap of 10 with rateUp 5 gives cov = 10 / 5e9 = 2e-9 per tick, so closing the gap
          // takes 5e9 ticks.
          cov = delta / (rateUp * 1000000000L);
        }
      }
      else if (delta < 0)
      {
        if (rateDown == 0)
        {
          setFloat(KitConst.slotRateLimit_out, in);
        }
        else
        {
          cov = delta / (rateDown * 1000000000L);
        }
      }
    }
    
    if (VmUtil.floatNE(in,out))
    {
      setFloat(KitConst.slotRateLimit_out, (Sys_n.ticks(Sys.context) - lastTime) * cov + out);
      lastTime = Sys_n.ticks(Sys.context);
      
      if (!(cov <= 0) && !(out <= in))
        setFloat(KitConst.slotRateLimit_out, in);
      else if (cov < 0 && out < in)
        setFloat(KitConst.slotRateLimit_out, in);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeRateLimit;
    disable = 0;
    rateUp = 0;
    rateDown = 0;
    last = 0;
    lastTime = 0;
    cov = 0;
  }
  public float out;
  public float in;
  public byte disable;
  public long rateUp;
  public long rateDown;

  public float last;
  public long lastTime;
  public float cov;

}
