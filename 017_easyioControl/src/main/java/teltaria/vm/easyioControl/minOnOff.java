/*
 * Copies in to out, but after each change of out holds it for at least minOnTime seconds when on,
 * or minOffTime seconds when off. changed() on out sets counter to that deadline, and execute()
 * forwards in only once the tick clock reaches it; until then it reports the whole seconds left in
 * timer, so 2.9 s left reads as 2. With the zero defaults, counter lands on the current tick and
 * out follows in at the next execute.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class minOnOff extends Component
{
  public byte out;
  public byte in;
  public int timer;
  public int minOnTime;
  public int minOffTime;
  public long counter;
  public byte lastIn;

  public void changed(Slot slot)
  {
    super.changed(slot);

    if ((slot.name == KitConst.str10 ? 1 : 0) != 0)
    {
      if (this.out != 0)
        this.counter = (Sys_n.ticks(Sys.context) + this.minOnTime * 1000000000L);
      else
        this.counter = (Sys_n.ticks(Sys.context) + this.minOffTime * 1000000000L);
    }
  }

  public void execute()
  {
    boolean calcPs = Sys_n.ticks(Sys.context) >= this.counter;

    if (calcPs)
    {
      setBool(KitConst.slotminOnOff_out, this.in);
      setInt(KitConst.slotminOnOff_timer, 0);
    }
    else
    {
      // remaining hold time in seconds
      setInt(KitConst.slotminOnOff_timer, (int)((this.counter - Sys_n.ticks(Sys.context)) / 1000000000L));
    }
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeminOnOff;
    this.timer = 0;
    this.minOnTime = 0;
    this.minOffTime = 0;
    this.counter = 0L;
  }
}
