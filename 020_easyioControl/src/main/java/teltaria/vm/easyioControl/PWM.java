/*
 * Produces a pulse train on out: while enable is set and period is above zero, out is 1 for the
 * first onTime of each period counted from startTime and 0 for the rest. In every other case out
 * is 0. changed keeps onTime at dutyCycle percent of period and restarts the cycle on a rising
 * edge of enable. getTicks supplies time as Sys ticks divided by 1,000,000.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PWM
  extends Component
{
  public byte enable;
  public byte out;
  public float dutyCycle;
  public int period;
  public long startTime;
  public long onTime;
  public byte lastEnable;
  
  public void start()
  {
    this.lastEnable = 0;
  }
  
  public void changed(Slot slot) { super.changed(slot);
    
    if (slot.name == KitConst.str12)
    {
      // rising edge of enable restarts the cycle
      if (((this.lastEnable ^ 1) != 0) && (this.enable != 0)) {
        this.startTime = getTicks();
        this.onTime = ((long)(this.dutyCycle / 100.0F * this.period));
      }
      
      this.lastEnable = this.enable;
    }
    if ((slot.name == KitConst.str13) || (slot.name == KitConst.str14)) {
      this.onTime = ((long)(this.dutyCycle / 100.0F * this.period));
    }
  }
  
  public void execute()
  {
    if ((this.enable != 0) && (this.period > 0))
    {
      // With the defaults 50 and 1000, onTime is 500: at elapsed 1250 the remainder 250 is below
      // 500, so out is 1.
      this.setBool(KitConst.slotPWM_out, (getTicks() - this.startTime) % this.period >= this.onTime ? (byte)0 : (byte)1);
    }
    else {
      this.setBool(KitConst.slotPWM_out, (byte)0);
    }
  }
  
  public long getTicks() {
    return Sys_n.ticks(Sys.context) / 1000000L;
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typePWM;this.enable = ((byte)0);this.dutyCycle = 50.0F;this.period = 1000;this.startTime = 0L;this.onTime = 0L;this.lastEnable = ((byte)0);
  }
}
