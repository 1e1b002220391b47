/*
 * Flags a mismatch between a boolean command and its feedback after a settling delay. A change to
 * any of three watched slots arms a timed compare in changed(). After that, each execute() cycle
 * counts delayCountDown down toward the deadline held in cmprTime. Once the deadline has passed,
 * execute() writes feedback XOR command to out and disarms the compare.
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

  public void changed(Slot p)
  {
    boolean triggerCompare = false;
    super.changed(p);
    // The names are compared by reference, so the compare arms only when p.name is the very same
    // instance as one of these constants.
    triggerCompare = (p.name == KitConst.str0) || (p.name == KitConst.str1) || (p.name == KitConst.str2);
    if ((triggerCompare) && (this.enabled != 0))
    {
      this.cmprActive = 1;
      // The deadline is counted in whole units of 10^9 ticks. For example, ticks of 5,300,000,000
      // truncate to 5, and a delayCmprTime of 10 then gives 15.
      this.cmprTime = ((int)(Sys_n.ticks(Sys.context) / 1000000000L) + this.delayCmprTime);
      setInt(KitConst.slotBooleanCommandFailure_delayCountDown, this.delayCmprTime);
    }
  }

  public void execute()
  {
    // Only a value of exactly 1 runs here, whereas changed() arms the compare on any nonzero
    // value.
    if (this.enabled != 1)
    {
      return;
    }
    // The compare fires once the countdown reads 0 or less, as left by an earlier cycle's
    // update.
    if (this.cmprActive != 0) if ((this.delayCountDown <= 0))
      {
        this.cmprActive = 0;
        // Out becomes 1 when feedback and command differ and 0 when they are equal.
        setBool(KitConst.slotBooleanCommandFailure_out, (byte)(this.feedback ^ this.command));
      } else {
        setInt(KitConst.slotBooleanCommandFailure_delayCountDown, this.cmprTime - (int)(Sys_n.ticks(Sys.context) / 1000000000L));
      }
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBooleanCommandFailure;
    // 2 is the null bool value
    this.out = 2;
    this.delayCountDown = 0;
    this.cmprTime = 0;
    this.cmprActive = 0;
  }
}
