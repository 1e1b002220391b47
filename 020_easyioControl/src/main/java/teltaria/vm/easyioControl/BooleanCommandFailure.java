/*
 * Raises out when a boolean feedback and command disagree once a delay has passed. While enabled,
 * changed() arms a comparison whenever the slot named by KitConst.str0, str1 or str2 changes, and
 * it records a deadline in seconds. execute() refreshes delayCountDown from that deadline and,
 * once it is zero or less, writes feedback XOR command to out and disarms. Every new change
 * re-arms the comparison, so the delay runs from the latest change.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BooleanCommandFailure
  extends Component
{
  public byte enabled;
  public byte out;
  public byte feedback;
  public byte command;
  public int delayCmprTime;
  public int delayCountDown;
  public int cmprTime;
  public byte cmprActive;
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean changed = (
      (slot.name == KitConst.str0) || (slot.name == KitConst.str1) || (slot.name == KitConst.str2));
    if ((changed) && (this.enabled != 0))
    {
      this.cmprActive = 1;
      // The deadline is the tick count divided by 1,000,000,000, plus delayCmprTime; for example,
      // 500 plus a delay of 10 gives 510.
      this.cmprTime = ((int)(Sys_n.ticks(Sys.context) / 1000000000L) + this.delayCmprTime);
      setInt(KitConst.slotBooleanCommandFailure_delayCountDown, this.delayCmprTime);
    }
  }
  
  public void execute()
  {
    if (this.enabled == 0) {
      return;
    }
    if (this.cmprActive != 0)
    {
      if (this.delayCountDown <= 0)
      {
        this.cmprActive = 0;
        
        // With 0/1 bytes, feedback 1 and command 0 give out 1, and equal values give 0.
        byte tempVal = (byte)(this.feedback ^ this.command);
        setBool(KitConst.slotBooleanCommandFailure_out, tempVal);
      }
      else
      {
        setInt(KitConst.slotBooleanCommandFailure_delayCountDown, this.cmprTime - (int)(Sys_n.ticks(Sys.context) / 1000000000L));
      }
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeBooleanCommandFailure;
    
    this.out = 0;
    this.delayCountDown = 0;
    this.cmprTime = 0;
    this.cmprActive = 0;
  }
}
