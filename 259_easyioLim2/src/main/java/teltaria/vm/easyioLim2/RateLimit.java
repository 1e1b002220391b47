/*
 * Moves out toward in at a limited rate each time execute runs. A change of in, detected against
 * last, sets a per-tick slope cov from the gap and from rateUp or rateDown. Every run then
 * advances out by cov times the ticks since lastTime and stops it at in, while a zero rate makes
 * out jump straight to in.
 */
package teltaria.vm.easyioLim2;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class RateLimit extends Component
{

// out - teltariaVar: float
  public float out;

// in - teltariaVar: float
  public float in;

// disable - teltariaVar: bool
  public byte disable;

// rateUp - teltariaVar: long
  public long rateUp;

// rateDown - teltariaVar: long
  public long rateDown;

// last - teltariaVar: float
  public float last;

// lastTime - teltariaVar: long
  public long lastTime;

// cov - teltariaVar: float
  public float cov;


  public void execute()
  {
    if (VmUtil.floatNE(in, last))     {
      last = in;
      float delta = in - out;
      lastTime = (Sys_n.ticks(Sys.context));
      // Rising gap: for delta 10 and rateUp 5, cov is 10/(5×10^9) = 2e-9 per tick, so out reaches
      // in after 5×10^9 ticks.
      if (((delta <= 0.0f)  ? 0 :  1)  != 0)         {
        if (((rateUp != 0L)  ? 0 :  1)  != 0)           setFloat(KitConst.slotRateLimit_out, in);
        else       cov = delta / (rateUp * (1000L * 1000L * 1000L));
      }
      else       if ((!(delta < 0.0f)  ? 0 :  1)  != 0)         {
        // On a falling gap delta is negative, so cov also comes out negative and out ramps down.
        if (((rateDown != 0L)  ? 0 :  1)  != 0)           setFloat(KitConst.slotRateLimit_out, in);
        else       cov = delta / (rateDown * (1000L * 1000L * 1000L));
      }
;    }
;    if (VmUtil.floatNE(in, out))     {
      setFloat(KitConst.slotRateLimit_out, out + (cov * (Sys_n.ticks(Sys.context) - lastTime)));
      lastTime = (Sys_n.ticks(Sys.context));
      // If the step overshoots in in the direction of cov, out is set back to in, so it stops
      // there.
      if (((cov <= 0.0f)  ? 0 :  1)  != 0)         {
        if (((out <= in)  ? 0 :  1)  != 0)           setFloat(KitConst.slotRateLimit_out, in);
      }
      else       if ((!(cov < 0.0f)  ? 0 :  1)  != 0)         {
        if ((!(out < in)  ? 0 :  1)  != 0)           setFloat(KitConst.slotRateLimit_out, in);
      }
;    }
  }

  public void _iInit()   {
    super._iInit();
    super.type=KitConst.typeRateLimit;
    disable   =  0;
    rateUp   =  0l;
    rateDown   =  0l;
    last   =  0.0f;
    lastTime   =  0l;
    cov   =  0.0f;
  }

}
