/*
 * Sets out when a float feedback lies outside a percentage band around its command for a delay.
 * When the command or a limit percentage changes, changed() recomputes the band limits. When a
 * compared slot changes, it classes feedback as inside (0) or outside (1), and it arms a countdown
 * only if that class differs both from out and from the previous class. execute() counts the armed
 * delay down from a deadline in seconds and, at zero or below, writes the class as it stands at
 * that moment.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FloatCommandFailure
  extends Component
{
  public byte enabled;
  public byte out;
  public float feedback;
  public float command;
  public int delayCmprTime;
  public int delayCountDown;
  public float commandHighLimit;
  public float commandHighLimitVal;
  public float commandLowLimit;
  public float commandLowLimitVal;
  public int cmprTime;
  public byte cmprActive;
  public byte lastTempOut;
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if ((slot.name == KitConst.str3) || (slot.name == KitConst.str4) || (slot.name == KitConst.str1))
    {
      // Scaling by the absolute value keeps the band around the command when the command is
      // negative: command -50 with high 10 and low 20 gives limits -45 and -60.
      float commandAbs = this.command;
      if (this.command < 0.0F) {
        commandAbs *= -1.0F;
      }
      setFloat(KitConst.slotFloatCommandFailure_commandHighLimitVal, this.command + commandAbs * this.commandHighLimit / 100.0F);
      setFloat(KitConst.slotFloatCommandFailure_commandLowLimitVal, this.command - commandAbs * this.commandLowLimit / 100.0F);
    }
    boolean changed = (
      (slot.name == KitConst.str0) || (slot.name == KitConst.str5) || (slot.name == KitConst.str6) || (slot.name == KitConst.str2));
    if ((changed) && (this.enabled != 0))
    {
      // 1 when the feedback lies outside the allowed band around the command
      byte tempOut = (byte)(((this.feedback <= this.commandHighLimitVal) && !(this.feedback < this.commandLowLimitVal)) ? 0 : 1);
      // A class that matches out cancels any pending change. A class equal to lastTempOut leaves a
      // running countdown alone instead of restarting it.
      if (tempOut == this.out)
      {
        this.cmprActive = 0;
        setInt(KitConst.slotFloatCommandFailure_delayCountDown, 0);
      }
      else if (tempOut != this.lastTempOut)
      {
        this.cmprActive = 1;
        this.cmprTime = ((int)(Sys_n.ticks(Sys.context) / 1000000000L) + this.delayCmprTime);
        setInt(KitConst.slotFloatCommandFailure_delayCountDown, this.delayCmprTime);
      }
      this.lastTempOut = tempOut;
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
        
        // The class is re-evaluated at expiry rather than taken from when the countdown was armed.
        byte tempOut = (byte)(((this.feedback <= this.commandHighLimitVal) && !(this.feedback < this.commandLowLimitVal)) ? 0 : 1);
        setBool(KitConst.slotFloatCommandFailure_out, tempOut);
        setInt(KitConst.slotFloatCommandFailure_delayCountDown, 0);
      }
      else
      {
        setInt(KitConst.slotFloatCommandFailure_delayCountDown, this.cmprTime - (int)(Sys_n.ticks(Sys.context) / 1000000000L));
      }
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeFloatCommandFailure;
    
    this.out = 0;
    this.delayCountDown = 0;
    this.cmprTime = 0;
    this.cmprActive = 0;
    this.lastTempOut = 0;
  }
}
