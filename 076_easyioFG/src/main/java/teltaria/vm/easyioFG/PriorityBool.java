/*
 * Boolean priority selector that scans sixteen inputs in order from in1 (highest) to in16 and
 * takes the first one not equal to 2 as the pending value outbuff; when all sixteen are 2 it uses
 * fallback. processSlot runs this scan at start and after every slot change, and also updates ovr
 * and the level text. execute copies outbuff to out only after the on or off delay has passed
 * since lasttick, the tick of the last output change or of start. The action methods write in1,
 * in8 or fallback and then call changed so the scan runs again.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Inputs hold a three-state byte: 1 for on, 0 for off and 2 for not set. _iInit sets every input
 * to 2, so fallback decides until some input is driven.
 */
public class PriorityBool extends Component {
  public byte out;
  public byte ovr;
  public Buf level = new Buf();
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
   * Tick count at the last change of out, or at start; both delays are measured from it, not from
   * the moment outbuff changed.
   */
  public long lasttick;
  /**
   * Value chosen by processSlot that execute has not yet published to out.
   */
  public byte outbuff;

@Override
public void start() {
  // Seeds lasttick before the first scan, so the first delay counts from start rather than from
  // tick 0.
  lasttick = Sys_n.ticks(Sys.context);
  processSlot();
}
  
@Override
public void changed(Slot slot) {
  // Reruns the scan before the base handling, so outbuff, ovr and level already reflect the new
  // input when super.changed runs.
  processSlot();
  super.changed(slot);
}
  
// Takes the first input that is not null (2); otherwise the fallback value
public void processSlot() {
  if (in1 != 2) {
    outbuff = in1;
    // ovr is set to 1 only when in1 or in8 wins; every other branch, fallback included, writes 0.
    setBool(KitConst.slotPriorityBool_ovr, (byte) 1);
    level.copyFromStr(KitConst.str15);
  } else if (in2 != 2) {
    outbuff = in2;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str16);
  } else if (in3 != 2) {
    outbuff = in3;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str17);
  } else if (in4 != 2) {
    outbuff = in4;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str18);
  } else if (in5 != 2) {
    outbuff = in5;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str19);
  } else if (in6 != 2) {
    outbuff = in6;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str20);
  } else if (in7 != 2) {
    outbuff = in7;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str21);
  } else if (in8 != 2) {
    outbuff = in8;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 1);
    level.copyFromStr(KitConst.str22);
  } else if (in9 != 2) {
    outbuff = in9;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str23);
  } else if (in10 != 2) {
    outbuff = in10;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str24);
  } else if (in11 != 2) {
    outbuff = in11;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str25);
  } else if (in12 != 2) {
    outbuff = in12;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str26);
  } else if (in13 != 2) {
    outbuff = in13;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str27);
  } else if (in14 != 2) {
    outbuff = in14;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str28);
  } else if (in15 != 2) {
    outbuff = in15;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str29);
  } else if (in16 != 2) {
    outbuff = in16;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str30);
  } else {
    // Reached only when all sixteen inputs are 2.
    outbuff = fallback;
    setBool(KitConst.slotPriorityBool_ovr, (byte) 0);
    level.copyFromStr(KitConst.str31);
  }

}

  // Delays are in seconds; ticks are nanoseconds
  public void execute()
  {
    if (outbuff != out)
    {
      // Example: with delayOn=3 and out=0, if outbuff becomes 1 two seconds after lasttick, out
      // stays 0 until the ticks reach lasttick+3000000000; then out becomes 1 and lasttick
      // restarts.
      if (outbuff != 0 && Sys_n.ticks(Sys.context) >= lasttick + 1000000000L*delayOn)
        {
        lasttick = Sys_n.ticks(Sys.context);
        setBool(KitConst.slotPriorityBool_out, outbuff);
      }
      else if (outbuff != 1 && Sys_n.ticks(Sys.context) >= lasttick + 1000000000L*delayOff)
      {
      lasttick = Sys_n.ticks(Sys.context);
      setBool(KitConst.slotPriorityBool_out, outbuff);
    }
    }
  }
  
  // Action Methods
  public void EmergencyOn()
  {
    // Drives in1, the top input, so it beats everything; the Auto variant writes 2 to release it.
    // Passing the level slot to changed reruns processSlot.
    setBool(KitConst.slotPriorityBool_in1, (byte) 1);
    changed(KitConst.slotPriorityBool_level);
  }
  
  public void EmergencyOff()
  {
    setBool(KitConst.slotPriorityBool_in1, (byte) 0);
    changed(KitConst.slotPriorityBool_level);
  }
  
  public void EmergencyAuto()
  {
    setBool(KitConst.slotPriorityBool_in1, (byte) 2);
    changed(KitConst.slotPriorityBool_level);
  }
  
  public void OverrideOn()
  {
    // Works on in8, so any input from in1 to in7 that is driven still beats it.
    setBool(KitConst.slotPriorityBool_in8, (byte) 1);
    changed(KitConst.slotPriorityBool_level);
  }
  
  public void OverrideOff()
  {
    setBool(KitConst.slotPriorityBool_in8, (byte) 0);
    changed(KitConst.slotPriorityBool_level);
  }
  
  public void OverrideAuto()
  {
    setBool(KitConst.slotPriorityBool_in8, (byte) 2);
    changed(KitConst.slotPriorityBool_level);
  }
  
  public void SetOn()
  {
    // Changes the output only while every input is 2.
    setBool(KitConst.slotPriorityBool_fallback, (byte) 1);
    changed(KitConst.slotPriorityBool_level);
  }
  
  public void SetOff()
  {
    setBool(KitConst.slotPriorityBool_fallback, (byte) 0);
    changed(KitConst.slotPriorityBool_level);
  }
  
  public void Set(byte value)
  {
    setBool(KitConst.slotPriorityBool_fallback, value);
    changed(KitConst.slotPriorityBool_level);
  }
  public void _iInit()
    {
    super._iInit();
    type = KitConst.typePriorityBool;
    // With out 0 and fallback 0, the first processSlot picks 0, so execute finds no difference to
    // publish until an input or fallback changes.
    out = 0;
    ovr = 0;
    level._iInit(4);
    level.copyFromStr(KitConst.str31);
    in1 = 2;
    in2 = 2;
    in3 = 2;
    in4 = 2;
    in5 = 2;
    in6 = 2;
    in7 = 2;
    in8 = 2;
    in9 = 2;
    in10 = 2;
    in11 = 2;
    in12 = 2;
    in13 = 2;
    in14 = 2;
    in15 = 2;
    in16 = 2;
    fallback = 0;
    delayOn = 0L;
    delayOff = 0L;
    lasttick = 0L;
    outbuff = 0;
    }

}
