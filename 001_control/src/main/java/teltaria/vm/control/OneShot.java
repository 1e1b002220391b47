/*
 * execute detects a change of in from 0 to nonzero by comparing it with lastIn, starts the pulse
 * at the current Sys_n tick, and ends it once pulseWidth seconds' worth of ticks have passed.
 * start must run before the first execute so that lastIn is primed.
 */
package teltaria.vm.control;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * A rising edge of in sets out for pulseWidth seconds. With canRetrig, an edge during the pulse
 * starts it again; clear ends it at once.
 */
public class OneShot extends Component
{
  public byte out;
  public byte in;
  public float pulseWidth;
  public byte canRetrig;

  byte lastIn;
  long pulseStart;

  public void start()
  {
    // an input already high at start is no edge
    lastIn = in;
  }

  public void execute()
  {
    long now = Sys_n.ticks(Sys.context);
    // Without canRetrig, an edge while out is set is ignored and the pulse keeps its first start
    // time. lastIn is still updated below on every scan.
    if (in != 0 && lastIn == 0 && (out == 0 || canRetrig != 0))
    {
      pulseStart = now;
      setBool(KitConst.slotOneShot_out, (byte)1);
    }
    lastIn = in;
    // pulseWidth is scaled by 1e9 into tick units, so 0.5 s ends the pulse 500000000 ticks after
    // pulseStart.
    if (out != 0 && now - pulseStart >= (long)(pulseWidth * 1e9))
      setBool(KitConst.slotOneShot_out, (byte)0);
  }

  /**
   * Only out is cleared; lastIn and pulseStart are kept. A still-high input does not fire again
   * until it drops and rises.
   */
  public void clear()
  {
    setBool(KitConst.slotOneShot_out, (byte)0);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeOneShot;
  }
}
