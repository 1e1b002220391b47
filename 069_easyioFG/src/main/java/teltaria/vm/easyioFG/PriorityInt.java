/*
 * Picks one integer from sixteen ranked inputs plus a fallback: the lowest-numbered input that is
 * not Sys.nullInt wins, and processSlot stores its value in outbuff along with a level text and an
 * ovr flag. Any change to an input slot or to fallback runs that selection again. execute then
 * copies outbuff onto out, but only once delay seconds have passed since the last copy. start must
 * run before execute so that lasttick and outbuff hold real values.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PriorityInt
  extends Component
{
  /**
   * The published result, which trails outbuff by the delay that execute enforces.
   */
  public int out;
  /**
   * Set to 1 only when in1 or in8 wins the selection, and to 0 in every other case, including
   * fallback.
   */
  public byte ovr;
  public Buf level = new Buf();
  public int in1;
  public int in2;
  public int in3;
  public int in4;
  public int in5;
  public int in6;
  public int in7;
  public int in8;
  public int in9;
  public int in10;
  public int in11;
  public int in12;
  public int in13;
  public int in14;
  public int in15;
  public int in16;
  public int fallback;
  /**
   * Minimum gap between two updates of out, in seconds.
   */
  public long delay;
  /**
   * Tick of the last write to out, and also of start, so the first write still waits a full delay.
   */
  public long lasttick;
  public int outbuff;
  
  /**
   * The if-chain is the priority order, and the first input that is not nullInt stops it. For
   * example, if in1 through in4 are nullInt and in5 is 42, outbuff becomes 42, ovr becomes 0 and
   * level gets str19.
   */
  public void processSlot()
  {
    if (this.in1 != Sys.nullInt)
    {
      this.outbuff = this.in1;
      setBool(KitConst.slotPriorityInt_ovr, (byte)1);
      this.level.copyFromStr(KitConst.str15);
    }
    else if (this.in2 != Sys.nullInt)
    {
      this.outbuff = this.in2;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str16);
    }
    else if (this.in3 != Sys.nullInt)
    {
      this.outbuff = this.in3;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str17);
    }
    else if (this.in4 != Sys.nullInt)
    {
      this.outbuff = this.in4;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str18);
    }
    else if (this.in5 != Sys.nullInt)
    {
      this.outbuff = this.in5;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str19);
    }
    else if (this.in6 != Sys.nullInt)
    {
      this.outbuff = this.in6;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str20);
    }
    else if (this.in7 != Sys.nullInt)
    {
      this.outbuff = this.in7;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str21);
    }
    else if (this.in8 != Sys.nullInt)
    {
      this.outbuff = this.in8;
      // in8 raises ovr just as in1 does, which marks these two inputs apart from the rest.
      setBool(KitConst.slotPriorityInt_ovr, (byte)1);
      this.level.copyFromStr(KitConst.str22);
    }
    else if (this.in9 != Sys.nullInt)
    {
      this.outbuff = this.in9;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str23);
    }
    else if (this.in10 != Sys.nullInt)
    {
      this.outbuff = this.in10;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str24);
    }
    else if (this.in11 != Sys.nullInt)
    {
      this.outbuff = this.in11;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str25);
    }
    else if (this.in12 != Sys.nullInt)
    {
      this.outbuff = this.in12;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str26);
    }
    else if (this.in13 != Sys.nullInt)
    {
      this.outbuff = this.in13;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str27);
    }
    else if (this.in14 != Sys.nullInt)
    {
      this.outbuff = this.in14;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str28);
    }
    else if (this.in15 != Sys.nullInt)
    {
      this.outbuff = this.in15;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str29);
    }
    else if (this.in16 != Sys.nullInt)
    {
      this.outbuff = this.in16;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str30);
    }
    else
    {
      // Reached only when all sixteen inputs are nullInt. fallback itself is never tested against
      // nullInt.
      this.outbuff = this.fallback;
      setBool(KitConst.slotPriorityInt_ovr, (byte)0);
      this.level.copyFromStr(KitConst.str31);
    }
    // Level has been rewritten in place, so the change is reported by hand.
    changed(KitConst.slotPriorityInt_level);
  }
  
  public void start()
  {
    this.lasttick = Sys_n.ticks(Sys.context);
    processSlot();
  }
  
  public void changed(Slot paramSlot)
  {
    super.changed(paramSlot);
    // Only slots named with the str10 prefix, and fallback, cause a new selection. Other slots get
    // just the base handling.
    if ((Str_n.startsWith(paramSlot.name, KitConst.str10, Sys.context) != 0) || (paramSlot == KitConst.slotPriorityInt_fallback)) {
      processSlot();
    }
  }
  
  /**
   * With delay 2 and lasttick at 5,000,000,000, a new outbuff value reaches out at the first
   * execute where ticks are at least 7,000,000,000. Nothing is written while out already equals
   * outbuff.
   */
  public void execute()
  {
    // delay is given in seconds, ticks are nanoseconds
    if ((this.outbuff != this.out) && (Sys_n.ticks(Sys.context) >= this.lasttick + 1000000000L * this.delay))
    {
      this.lasttick = Sys_n.ticks(Sys.context);
      setInt(KitConst.slotPriorityInt_out, this.outbuff);
    }
  }
  
  public void Emergency(int paramInt)
  {
    // Feeds the top-priority input, so this value beats every other input on the next selection.
    setInt(KitConst.slotPriorityInt_in1, paramInt);
    changed(KitConst.slotPriorityInt_level);
  }
  
  public void EmergencyAuto()
  {
    // Setting in1 back to nullInt hands control to the next input in the chain.
    setInt(KitConst.slotPriorityInt_in1, Sys.nullInt);
    changed(KitConst.slotPriorityInt_level);
  }
  
  public void Override(int paramInt)
  {
    // in8 sits mid-chain, so inputs in1 through in7 still beat an override.
    setInt(KitConst.slotPriorityInt_in8, paramInt);
    changed(KitConst.slotPriorityInt_level);
  }
  
  public void OverrideAuto()
  {
    setInt(KitConst.slotPriorityInt_in8, Sys.nullInt);
    changed(KitConst.slotPriorityInt_level);
  }
  
  /**
   * Changes only the value used when every input is nullInt.
   */
  public void Set(int paramInt)
  {
    setInt(KitConst.slotPriorityInt_fallback, paramInt);
    changed(KitConst.slotPriorityInt_level);
  }
  
  public void setToDefault(Slot paramSlot)
  {
    // The low byte of the slot's type id chooses which setter clears the slot.
    switch (paramSlot.type.id & 0xff)
    {
    case 1: 
      if (Str_n.startsWith(paramSlot.name, KitConst.str10, Sys.context) != 0) {
        // Slots with the str10 prefix get 2 instead of 0.
        setBool(paramSlot, (byte)2);
      } else {
        setBool(paramSlot, (byte)0);
      }
      break;
    case 2: 
    case 3: 
      setInt(paramSlot, 0);
      break;
    case 4: 
      if (Str_n.startsWith(paramSlot.name, KitConst.str10, Sys.context) != 0) {
        // Integer inputs reset to nullInt, which takes them out of the selection.
        setInt(paramSlot, Sys.nullInt);
      } else {
        setInt(paramSlot, 0);
      }
      break;
    case 5: 
      setLong(paramSlot, 0L);
      break;
    case 6: 
      setFloat(paramSlot, 0.0F);
      break;
    case 7: 
      setDouble(paramSlot, 0.0D);
      break;
    case 8: 
      Component_n.getBuf(this, paramSlot, Sys.context).clear();
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typePriorityInt;
    
    this.out = 0;
    this.ovr = 0;
    // Level holds 4 bytes and starts with the same text as the fallback case.
    this.level._iInit(4);
    this.level.copyFromStr(KitConst.str31);
    
    this.in1 = Sys.nullInt;
    this.in2 = Sys.nullInt;
    this.in3 = Sys.nullInt;
    this.in4 = Sys.nullInt;
    this.in5 = Sys.nullInt;
    this.in6 = Sys.nullInt;
    this.in7 = Sys.nullInt;
    this.in8 = Sys.nullInt;
    this.in9 = Sys.nullInt;
    this.in10 = Sys.nullInt;
    this.in11 = Sys.nullInt;
    this.in12 = Sys.nullInt;
    this.in13 = Sys.nullInt;
    this.in14 = Sys.nullInt;
    this.in15 = Sys.nullInt;
    this.in16 = Sys.nullInt;
    
    this.fallback = 0;
    this.delay = 0L;
    this.lasttick = 0L;
    // Stays nullInt until start runs processSlot, so start must come before execute.
    this.outbuff = Sys.nullInt;
  }
}
