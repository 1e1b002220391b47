/*
 * Boolean priority selector: sixteen ranked inputs, each 0, 1 or 2 where 2 means unset, resolve to
 * one pending value, and the out slot follows it after an on or off delay. processSlot resolves
 * that value into outbuff whenever start or changed runs. execute, called each cycle, copies
 * outbuff to out through setBool once the delay measured from lasttick has passed. The action
 * methods write in1, in8 or fallback, which give emergency, override and default levels.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PriorityBool extends Component
{
////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public byte out;
  public byte in1;
  public byte in2;
  public byte in3;
  public byte in4;
  public byte in5;
  public byte in6;
  public byte in7;
  public byte in8;
  public byte in9;
  public byte in10;
  public byte in11;
  public byte in12;
  public byte in13;
  public byte in14;
  public byte in15;
  public byte in16;
  public byte fallback;
  public long delayOn;
  public long delayOff;
  /**
   * Tick of the last output change, or of start; execute measures both delays from this tick.
   */
  public long lasttick;
  public byte outbuff;

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  // Picks the first input that is not null (2), else the fallback.
  public void processSlot()
{
  if (in1 != 2)
  {
    outbuff = in1;
  }
  else if (in2 != 2)
  {
    outbuff = in2;
  }
  else if (in3 != 2)
  {
    outbuff = in3;
  }
  else if (in4 != 2)
  {
    outbuff = in4;
  }
  else if (in5 != 2)
  {
    outbuff = in5;
  }
  else if (in6 != 2)
  {
    outbuff = in6;
  }
  else if (in7 != 2)
  {
    outbuff = in7;
  }
  else if (in8 != 2)
  {
    outbuff = in8;
  }
  else if (in9 != 2)
  {
    outbuff = in9;
  }
  else if (in10 != 2)
  {
    outbuff = in10;
  }
  else if (in11 != 2)
  {
    outbuff = in11;
  }
  else if (in12 != 2)
  {
    outbuff = in12;
  }
  else if (in13 != 2)
  {
    outbuff = in13;
  }
  else if (in14 != 2)
  {
    outbuff = in14;
  }
  else if (in15 != 2)
  {
    outbuff = in15;
  }
  else if (in16 != 2)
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
  // Recomputing before super.changed keeps outbuff current by the time the change is passed on;
  // this also runs when out itself changes.
  this.processSlot();
  super.changed(slot);
}

  public void execute()
{
  // A pending 1 waits for delayOn, a pending 0 waits for delayOff, and a pending 2, reachable only
  // through fallback, passes on either delay; each delay unit is 1,000,000,000 ticks. Because
  // lasttick only moves when out changes, a change after a long quiet spell applies at once. For
  // example, with delayOn 3 and out last changed at T, a new 1 is written at the first execute at
  // or after T + 3,000,000,000.
  if ((outbuff != this.out) && (((outbuff != 0) && (Sys_n.ticks(Sys.context) >= (lasttick + (1000000000L * delayOn)))) || ((outbuff != 1) && (Sys_n.ticks(Sys.context) >= (lasttick + (1000000000L * delayOff))))))
  {
    lasttick = Sys_n.ticks(Sys.context);
    this.setBool(KitConst.slotPriorityBool_out, outbuff);
  }
}

  public void EmergencyOn()
{
  this.setBool(KitConst.slotPriorityBool_in1, (byte) 1);
}

  public void EmergencyOff()
{
  this.setBool(KitConst.slotPriorityBool_in1, (byte) 0);
}

  public void EmergencyAuto()
{
  this.setBool(KitConst.slotPriorityBool_in1, (byte) 2);
}

  public void OverrideOn()
{
  this.setBool(KitConst.slotPriorityBool_in8, (byte) 1);
}

  public void OverrideOff()
{
  this.setBool(KitConst.slotPriorityBool_in8, (byte) 0);
}

  public void OverrideAuto()
{
  this.setBool(KitConst.slotPriorityBool_in8, (byte) 2);
}

  public void SetOn()
{
  this.setBool(KitConst.slotPriorityBool_fallback, (byte) 1);
}

  public void SetOff()
{
  this.setBool(KitConst.slotPriorityBool_fallback, (byte) 0);
}

  public void Set(byte val)
{
  this.setBool(KitConst.slotPriorityBool_fallback, val);
}

  public void _iInit()
{
  super._iInit();
  this.type = KitConst.typePriorityBool;
  this.out = (byte) 0;
  this.in1 = (byte) 2;
  this.in2 = (byte) 2;
  this.in3 = (byte) 2;
  this.in4 = (byte) 2;
  this.in5 = (byte) 2;
  this.in6 = (byte) 2;
  this.in7 = (byte) 2;
  this.in8 = (byte) 2;
  this.in9 = (byte) 2;
  this.in10 = (byte) 2;
  this.in11 = (byte) 2;
  this.in12 = (byte) 2;
  this.in13 = (byte) 2;
  this.in14 = (byte) 2;
  this.in15 = (byte) 2;
  this.in16 = (byte) 2;
  this.fallback = (byte) 0;
  this.delayOn = 0;
  this.delayOff = 0;
  this.lasttick = 0;
  this.outbuff = (byte) 0;
}
}
