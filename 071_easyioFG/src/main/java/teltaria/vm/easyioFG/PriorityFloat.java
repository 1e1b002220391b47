/*
 * Float priority selector: sixteen ranked inputs, where NaN means unset, resolve to one pending
 * value, and out follows it after a single delay. processSlot resolves that value into outbuff on
 * start and on changes to slots other than out. execute, called each cycle, writes outbuff to out
 * through setFloat once delay has elapsed since lasttick. Emergency and Override write in1 and
 * in8, their Auto forms reset them to NaN, and Set writes fallback.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PriorityFloat extends Component
{
////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public float out;
  public float in1;
  public float in2;
  public float in3;
  public float in4;
  public float in5;
  public float in6;
  public float in7;
  public float in8;
  public float in9;
  public float in10;
  public float in11;
  public float in12;
  public float in13;
  public float in14;
  public float in15;
  public float in16;
  public float fallback;
  public long delay;
  public long lasttick;
  public float outbuff;

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  // Picks the first input that is not null (NaN), else the fallback.
  public void processSlot()
{
  if (!VmUtil.floatEQ(in1, Float.NaN))
  {
    outbuff = in1;
  }
  else if (!VmUtil.floatEQ(in2, Float.NaN))
  {
    outbuff = in2;
  }
  else if (!VmUtil.floatEQ(in3, Float.NaN))
  {
    outbuff = in3;
  }
  else if (!VmUtil.floatEQ(in4, Float.NaN))
  {
    outbuff = in4;
  }
  else if (!VmUtil.floatEQ(in5, Float.NaN))
  {
    outbuff = in5;
  }
  else if (!VmUtil.floatEQ(in6, Float.NaN))
  {
    outbuff = in6;
  }
  else if (!VmUtil.floatEQ(in7, Float.NaN))
  {
    outbuff = in7;
  }
  else if (!VmUtil.floatEQ(in8, Float.NaN))
  {
    outbuff = in8;
  }
  else if (!VmUtil.floatEQ(in9, Float.NaN))
  {
    outbuff = in9;
  }
  else if (!VmUtil.floatEQ(in10, Float.NaN))
  {
    outbuff = in10;
  }
  else if (!VmUtil.floatEQ(in11, Float.NaN))
  {
    outbuff = in11;
  }
  else if (!VmUtil.floatEQ(in12, Float.NaN))
  {
    outbuff = in12;
  }
  else if (!VmUtil.floatEQ(in13, Float.NaN))
  {
    outbuff = in13;
  }
  else if (!VmUtil.floatEQ(in14, Float.NaN))
  {
    outbuff = in14;
  }
  else if (!VmUtil.floatEQ(in15, Float.NaN))
  {
    outbuff = in15;
  }
  else if (!VmUtil.floatEQ(in16, Float.NaN))
  {
    outbuff = in16;
  }
  else
  {
    outbuff = fallback;
  }
}

  public void start()
{
  lasttick = Sys_n.ticks(Sys.context);
  this.processSlot();
}

  public void changed(Slot slot)
{
  // Because the name is compared by reference, the recompute is skipped only when the slot's name
  // is the str5 object itself; writes of out from execute then do not rerun processSlot.
  if (slot.name != KitConst.str5)
  {
    this.processSlot();
  }
  super.changed(slot);
}

  public void execute()
{
  // One delay covers both directions. For example, with delay 2 and out last changed at T, a new
  // outbuff is written at the first execute at or after T + 2,000,000,000 ticks, or at once if
  // that moment has already passed.
  if (VmUtil.floatNE(outbuff, this.out) && (Sys_n.ticks(Sys.context) >= (lasttick + (1000000000L * delay))))
  {
    lasttick = Sys_n.ticks(Sys.context);
    this.setFloat(KitConst.slotPriorityFloat_out, outbuff);
  }
}

  public void Emergency(float val)
{
  this.setFloat(KitConst.slotPriorityFloat_in1, val);
}

  public void EmergencyAuto()
{
  this.setFloat(KitConst.slotPriorityFloat_in1, Float.NaN);
}

  public void Override(float val)
{
  this.setFloat(KitConst.slotPriorityFloat_in8, val);
}

  public void OverrideAuto()
{
  this.setFloat(KitConst.slotPriorityFloat_in8, Float.NaN);
}

  public void Set(float val)
{
  this.setFloat(KitConst.slotPriorityFloat_fallback, val);
}

  public void _iInit()
{
  super._iInit();
  this.type = KitConst.typePriorityFloat;
  this.out = 0.0f;
  this.in1 = Float.NaN;
  this.in2 = Float.NaN;
  this.in3 = Float.NaN;
  this.in4 = Float.NaN;
  this.in5 = Float.NaN;
  this.in6 = Float.NaN;
  this.in7 = Float.NaN;
  this.in8 = Float.NaN;
  this.in9 = Float.NaN;
  this.in10 = Float.NaN;
  this.in11 = Float.NaN;
  this.in12 = Float.NaN;
  this.in13 = Float.NaN;
  this.in14 = Float.NaN;
  this.in15 = Float.NaN;
  this.in16 = Float.NaN;
  this.fallback = 0.0f;
  this.delay = 0;
  this.lasttick = 0;
  // outbuff starts as NaN and gets a resolved value only when start or changed calls processSlot;
  // with every input NaN, that value is the fallback, 0.0.
  this.outbuff = Float.NaN;
}
}
