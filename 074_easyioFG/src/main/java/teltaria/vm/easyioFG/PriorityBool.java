/*
 * Boolean priority selector: processSlot picks the first of sixteen inputs that is not 2, or the
 * fallback when all are 2, and stores that choice in outbuff together with ovr and a level label.
 * execute then copies outbuff to out only after an on or off delay, so processSlot decides the
 * value and execute decides the timing. start and changed both rerun processSlot, the Emergency
 * and Override methods drive in1 and in8, and the Set methods drive fallback.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PriorityBool
  extends Component
{
  public byte out;
  public byte ovr;
  public Buf level = new Buf();
  /**
   * Inputs use 2 as the inactive state; the Emergency and Override methods write 1 and 0 as on and
   * off requests.
   */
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
   * Tick value from start or from the last write to out; the delay checks in execute are measured
   * from it.
   */
  public long lasttick;
  /**
   * Pending output chosen by processSlot and not yet passed through the delay.
   */
  public byte outbuff;
  
  public void processSlot()
  {
    // Any value other than 2 counts as active; e.g. in1 = 0 with in2 = 1 gives outbuff 0 and level
    // @1, because in1 is checked first.
    if ((this.in1 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in1;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr1);
    }
    else if ((this.in2 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in2;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr2);
    }
    else if ((this.in3 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in3;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr3);
    }
    else if ((this.in4 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in4;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr4);
    }
    else if ((this.in5 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in5;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr5);
    }
    else if ((this.in6 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in6;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr6);
    }
    else if ((this.in7 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in7;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr7);
    }
    else if ((this.in8 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in8;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr8);
    }
    else if ((this.in9 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in9;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr9);
    }
    else if ((this.in10 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in10;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr10);
    }
    else if ((this.in11 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in11;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr11);
    }
    else if ((this.in12 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in12;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr12);
    }
    else if ((this.in13 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in13;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr13);
    }
    else if ((this.in14 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in14;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr14);
    }
    else if ((this.in15 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in15;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr15);
    }
    else if ((this.in16 != 2 ? 1 : 0) != 0)
    {
      this.outbuff = this.in16;
      setBool(KitConst.slotPriorityBool_ovr, (byte)1);
      this.level.copyFromStr(KitConst.levelStr16);
    }
    else
    {
      // Reached only when all sixteen inputs are 2; ovr drops to 0 and level is cleared.
      this.outbuff = this.fallback;
      setBool(KitConst.slotPriorityBool_ovr, (byte)0);
      this.level.copyFromStr(KitConst.emptyStr);
    }
  }
  

  public void start()
  {
    this.lasttick = Sys_n.ticks(Sys.context);
    processSlot();
  }
  

  public void changed(Slot slot)
  {
    // Runs for every slot change, including writes to out made by execute.
    processSlot();
    
    super.changed(slot);
  }
  

  public void execute()
  {
    // switch on after delayOn seconds, off after delayOff seconds since the last change
    if ((this.outbuff != this.out ? 1 : 0) != 0 && (((this.outbuff != 0 && (Sys_n.ticks(Sys.context) >= this.lasttick + 1000000000L * this.delayOn ? 1 : 0) != 0) ? 1 : 0) != 0 || (((this.outbuff ^ 0x1) != 0 && (Sys_n.ticks(Sys.context) >= this.lasttick + 1000000000L * this.delayOff ? 1 : 0) != 0) ? 1 : 0) != 0))
    {
      // lasttick moves only when out is written, so the delay runs from the last output change:
      // with out last written at 10 s and delayOn 5, an outbuff of 1 arriving at 100 s passes at
      // the first execute after 100 s, while one arriving at 12 s waits until 15 s.
      this.lasttick = Sys_n.ticks(Sys.context);
      setBool(KitConst.slotPriorityBool_out, this.outbuff);
    }
  }
  


  /**
   * in1 is scanned first, so EmergencyOn and EmergencyOff beat every other input.
   */
  public void EmergencyOn()
  {
    setBool(KitConst.slotPriorityBool_in1, (byte)1);
  }
  

  public void EmergencyOff()
  {
    setBool(KitConst.slotPriorityBool_in1, (byte)0);
  }
  

  public void EmergencyAuto()
  {
    setBool(KitConst.slotPriorityBool_in1, (byte)2);
    


    // Recomputes outbuff at once after in1 returns to 2.
    processSlot();
  }
  



  /**
   * in8 comes after in1 to in7 in the scan, so an override loses to any active higher input.
   */
  public void OverrideOn()
  {
    setBool(KitConst.slotPriorityBool_in8, (byte)1);
  }
  

  public void OverrideOff()
  {
    setBool(KitConst.slotPriorityBool_in8, (byte)0);
  }
  

  public void OverrideAuto()
  {
    setBool(KitConst.slotPriorityBool_in8, (byte)2);
    


    processSlot();
  }
  



  public void SetOn()
  {
    setBool(KitConst.slotPriorityBool_fallback, (byte)1);
  }
  

  public void SetOff()
  {
    setBool(KitConst.slotPriorityBool_fallback, (byte)0);
  }
  

  /**
   * Writes input to fallback as given; it is used only while every input is 2.
   */
  public void Set(byte input)
  {
    setBool(KitConst.slotPriorityBool_fallback, input);
  }
  
  public void _iInit()
  {
    super._iInit();
    
    super.type = KitConst.typePriorityBool;
    
    this.out = 0;
    this.ovr = 0;
    this.level._iInit(4);
    this.level.copyFromStr(KitConst.emptyStr);
    this.in1 = 2;
    this.in2 = 2;
    this.in3 = 2;
    this.in4 = 2;
    this.in5 = 2;
    this.in6 = 2;
    this.in7 = 2;
    this.in8 = 2;
    this.in9 = 2;
    this.in10 = 2;
    this.in11 = 2;
    this.in12 = 2;
    this.in13 = 2;
    this.in14 = 2;
    this.in15 = 2;
    this.in16 = 2;
    this.fallback = 0;
    this.delayOn = 0L;
    this.delayOff = 0L;
    this.lasttick = 0L;
    this.outbuff = 0;
  }
}
