/*
 * Float priority selector laid out like PriorityBool, but with NaN as the inactive input value.
 * processSlot takes the first of in1 to in16 that floatEQ does not report equal to NaN, or else
 * fallback, and sets outbuff, ovr and level. execute forwards outbuff to out once a single delay
 * has passed since out was last written. The Emergency and Override methods write in1 and in8,
 * their Auto forms write NaN back and rerun processSlot, and Set writes fallback.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PriorityFloat
    extends Component
{
  public float out;
  
  public byte ovr;
  
  public Buf level = new Buf();
  
  /**
   * Inputs start as NaN (0.0F / 0.0F) in _iInit; any other value makes the input active.
   */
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
  /**
   * Delay in seconds, scaled by 1000000000 against ticks in execute and used for both rising and
   * falling changes.
   */
  public long delay;
  public long lasttick;
  public float outbuff;
  
  public void processSlot()
  {
    if (!VmUtil.floatEQ(this.in1, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in1;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr1);
    }
    else if (!VmUtil.floatEQ(this.in2, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in2;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr2);
    }
    else if (!VmUtil.floatEQ(this.in3, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in3;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr3);
    }
    else if (!VmUtil.floatEQ(this.in4, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in4;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr4);
    }
    else if (!VmUtil.floatEQ(this.in5, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in5;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr5);
    }
    else if (!VmUtil.floatEQ(this.in6, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in6;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr6);
    }
    else if (!VmUtil.floatEQ(this.in7, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in7;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr7);
    }
    else if (!VmUtil.floatEQ(this.in8, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in8;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr8);
    }
    else if (!VmUtil.floatEQ(this.in9, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in9;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr9);
    }
    else if (!VmUtil.floatEQ(this.in10, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in10;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr10);
    }
    else if (!VmUtil.floatEQ(this.in11, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in11;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr11);
    }
    else if (!VmUtil.floatEQ(this.in12, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in12;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr12);
    }
    else if (!VmUtil.floatEQ(this.in13, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in13;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr13);
    }
    else if (!VmUtil.floatEQ(this.in14, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in14;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr14);
    }
    else if (!VmUtil.floatEQ(this.in15, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in15;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr15);
    }
    else if (!VmUtil.floatEQ(this.in16, (0.0F / 0.0F)) )
    {
      this.outbuff = this.in16;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 1);
      this.level.copyFromStr(KitConst.levelStr16);
    }
    else
    {
      // All sixteen inputs are inactive: fallback is used, ovr is cleared and level is emptied.
      this.outbuff = this.fallback;
      setBool(KitConst.slotPriorityFloat_ovr, (byte) 0);
      this.level.copyFromStr(KitConst.emptyStr);
    }
  }
  
  
  public void start()
  {
    this.lasttick = Sys_n.ticks(Sys.context);
    
    // Called here so that outbuff holds a selection instead of its NaN start value once start
    // returns.
    processSlot();
  }
  
  
  public void changed(Slot slot)
  {
    // Skips reselection when the change is to out, compared by reference with KitConst.outStr; a
    // change to any other slot reruns processSlot.
    if ((slot.name != KitConst.outStr ? 1 : 0) != 0)
    {
      processSlot();
    }
    super.changed(slot);
  }
  

  public void execute()
  {
    // floatNE decides whether out differs from outbuff; e.g. with delay 3 and out last written at
    // 20 s, a new in8 of 21.5 set at 22 s reaches out at the first execute at or after 23 s.
    if (VmUtil.floatNE(this.outbuff, this.out) && 
        (Sys_n.ticks(Sys.context) >= this.lasttick + 1000000000L * this.delay ? 1 : 0) != 0)
    {
      // lasttick is reset only here and in start, so successive writes to out are at least delay
      // seconds apart.
      this.lasttick = Sys_n.ticks(Sys.context);
      setFloat(KitConst.slotPriorityFloat_out, this.outbuff);
    }
  }
  
  /**
   * in1 is checked first, so an emergency value beats every other input until EmergencyAuto writes
   * NaN.
   */
  public void Emergency(float input)
  {
    setFloat(KitConst.slotPriorityFloat_in1, input);
  }
  

  public void EmergencyAuto()
  {
    setFloat(KitConst.slotPriorityFloat_in1, (0.0F / 0.0F));
    



    processSlot();
  }
  
  /**
   * in8 loses to any active input among in1 to in7.
   */
  public void Override(float input)
  {
    setFloat(KitConst.slotPriorityFloat_in8, input);
  }
  
  public void OverrideAuto()
  {
    setFloat(KitConst.slotPriorityFloat_in8, (0.0F / 0.0F));
    



    processSlot();
  }
  
  /**
   * fallback is reached only when all sixteen inputs are inactive.
   */
  public void Set(float input)
  {
    setFloat(KitConst.slotPriorityFloat_fallback, input);
  }
  
  public void _iInit()
  {
    super._iInit();
    
    super.type = KitConst.typePriorityFloat;
    
    this.out = 0.0F;
    this.ovr = 0;
    this.level._iInit(4);
    this.level.copyFromStr(KitConst.emptyStr);
    this.in1 = (0.0F / 0.0F);
    this.in2 = (0.0F / 0.0F);
    this.in3 = (0.0F / 0.0F);
    this.in4 = (0.0F / 0.0F);
    this.in5 = (0.0F / 0.0F);
    this.in6 = (0.0F / 0.0F);
    this.in7 = (0.0F / 0.0F);
    this.in8 = (0.0F / 0.0F);
    this.in9 = (0.0F / 0.0F);
    this.in10 = (0.0F / 0.0F);
    this.in11 = (0.0F / 0.0F);
    this.in12 = (0.0F / 0.0F);
    this.in13 = (0.0F / 0.0F);
    this.in14 = (0.0F / 0.0F);
    this.in15 = (0.0F / 0.0F);
    this.in16 = (0.0F / 0.0F);
    this.fallback = 0.0F;
    this.delay = 0L;
    this.lasttick = 0L;
    this.outbuff = (0.0F / 0.0F);
  }
}
