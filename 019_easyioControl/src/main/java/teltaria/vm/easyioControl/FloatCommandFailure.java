/*
 * Flags a float feedback that strays outside a percentage band around its command once a settling
 * delay has passed. changed() recomputes the band limits when any of three slots changes, and arms
 * a timed compare when any of four others changes. execute() counts delayCountDown toward cmprTime
 * and, once it has expired, writes 0 to out for a feedback inside the band and 1 for one outside
 * it.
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
  public int cmprTime;
  public byte cmprActive;
  public float commandHighLimit;
  public float commandHighLimitVal;
  public float commandLowLimit;
  public float commandLowLimitVal;

  public void changed(Slot p)
  {
    boolean triggerLimitCalc = false;
    boolean triggerCompare = false;
    super.changed(p);
    // Names are matched by reference, and this recalculation runs whether or not the component is
    // enabled.
    triggerLimitCalc = (p.name == KitConst.str3) || (p.name == KitConst.str4) || (p.name == KitConst.str1);
    if (triggerLimitCalc)
    {
      // The band is a percentage of |command| taken on either side of command. For example, a
      // command of -50 with commandHighLimit 10 and commandLowLimit 20 gives limits of -45 and
      // -60. A command of 0 gives a zero-width band at 0.
      float commandAbs = this.command;
      if (this.command < 0.0F) commandAbs *= -1.0F;
      setFloat(KitConst.slotFloatCommandFailure_commandHighLimitVal, this.command + commandAbs * this.commandHighLimit / 100.0F);

      setFloat(KitConst.slotFloatCommandFailure_commandLowLimitVal, this.command - commandAbs * this.commandLowLimit / 100.0F);
    }

    triggerCompare = (p.name == KitConst.str0) || (p.name == KitConst.str5) || (p.name == KitConst.str6) || (p.name == KitConst.str2);
    if ((triggerCompare) && (this.enabled != 0))
    {
      this.cmprActive = 1;
      // The deadline uses whole units of 10^9 ticks, the same scheme as the boolean variant.
      this.cmprTime = ((int)(Sys_n.ticks(Sys.context) / 1000000000L) + this.delayCmprTime);

      setInt(KitConst.slotFloatCommandFailure_delayCountDown, this.delayCmprTime);
    }
  }

  public void execute()
  {
    if (this.enabled != 1)
    {
      return;
    }
    if (this.cmprActive != 0) if ((this.delayCountDown <= 0))
      {
        this.cmprActive = 0;
        // Out is 0 only when commandLowLimitVal <= feedback <= commandHighLimitVal. Against limits
        // of -60 to -45, a feedback of -50 gives 0, -40 gives 1, and a NaN feedback gives 1.
        setBool(KitConst.slotFloatCommandFailure_out, (byte)((this.feedback <= this.commandHighLimitVal) && !(this.feedback < this.commandLowLimitVal) ? 0 : 1));
      } else {
        setInt(KitConst.slotFloatCommandFailure_delayCountDown, this.cmprTime - (int)(Sys_n.ticks(Sys.context) / 1000000000L));
      }
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeFloatCommandFailure;
    // 2 is the null bool value
    this.out = 2;
    this.delayCountDown = 0;
    this.cmprTime = 0;
    this.cmprActive = 0;
  }
}
