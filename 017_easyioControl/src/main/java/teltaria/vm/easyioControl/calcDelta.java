/*
 * While enable is set, every updateInterval minutes this publishes out = in - lastIn and then
 * copies in into lastIn, giving the change over that interval. timer holds the tick of the last
 * publish and restarts at start() and whenever the enable slot changes. Example: in 150 with
 * lastIn 100 gives out 50 and lastIn 150.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class calcDelta extends Component
{
  public byte enable;
  public float out;
  public float in;
  public float lastIn;
  public int updateInterval;
  public long timer;

  public void start()
  {
    this.timer = Sys_n.ticks(Sys.context);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    if ((slot.name == KitConst.str12 ? 1 : 0) != 0)
      this.timer = Sys_n.ticks(Sys.context);
  }

  public void execute()
  {
    boolean calcPs = this.enable != 0;

    if (calcPs)
    {
      // updateInterval is in minutes, ticks are nanoseconds
      calcPs = Sys_n.ticks(Sys.context) - this.timer >= this.updateInterval * 60000000000L;

      if (calcPs)
      {
        setFloat(KitConst.slotcalcDelta_out, this.in - this.lastIn);
        setFloat(KitConst.slotcalcDelta_lastIn, this.in);
        this.timer = Sys_n.ticks(Sys.context);
      }
    }
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typecalcDelta;
    this.enable = 0;
    this.updateInterval = 1;
    this.timer = 0L;
  }
}
