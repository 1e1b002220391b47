/*
 * Selects one of sixteen prioritised int inputs, or a fallback, and passes it to out no faster
 * than the delay allows. processSlot puts the lowest-numbered input that isn't Sys.nullInt into
 * outbuff and records its level label. changed() reruns processSlot for any slot whose name starts
 * with in and for fallback. execute copies outbuff to out only when the two differ and delay
 * seconds have passed since lasttick. Emergency and Override write in1 and in8, and their Auto
 * variants set those back to null so lower levels take over.
 */
package teltaria.vm.easyioFW;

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
  public int out;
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
  public long delay;
  /**
   * Tick of the last write to out, or of start. It is only updated on a write, so after a long
   * idle period a new value goes out at the next execute.
   */
  public long lasttick;
  /**
   * Value chosen by processSlot that waits for execute to copy it into out.
   */
  public int outbuff;

  public void processSlot()
  {
    if (this.in1 != Sys.nullInt) { outbuff = this.in1; setBool(KitConst.slotPriorityInt_ovr, (byte)1); this.level.copyFromStr(KitConst.level1);
    } else if (this.in2 != Sys.nullInt) { outbuff = this.in2; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.level2);
    } else if (this.in3 != Sys.nullInt) { outbuff = this.in3; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.level3);
    } else if (this.in4 != Sys.nullInt) { outbuff = this.in4; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.level4);
    } else if (this.in5 != Sys.nullInt) { outbuff = this.in5; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.level5);
    } else if (this.in6 != Sys.nullInt) { outbuff = this.in6; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.level6);
    } else if (this.in7 != Sys.nullInt) { outbuff = this.in7; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.level7);
    } else if (this.in8 != Sys.nullInt) { outbuff = this.in8; setBool(KitConst.slotPriorityInt_ovr, (byte)1); this.level.copyFromStr(KitConst.level8);
    } else if (this.in9 != Sys.nullInt) { outbuff = this.in9; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.level9);
    } else if (this.in10 != Sys.nullInt) { outbuff = this.in10; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.level10);
    } else if (this.in11 != Sys.nullInt) { outbuff = this.in11; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.level11);
    } else if (this.in12 != Sys.nullInt) { outbuff = this.in12; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.level12);
    } else if (this.in13 != Sys.nullInt) { outbuff = this.in13; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.level13);
    } else if (this.in14 != Sys.nullInt) { outbuff = this.in14; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.level14);
    } else if (this.in15 != Sys.nullInt) { outbuff = this.in15; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.level15);
    } else if (this.in16 != Sys.nullInt) { outbuff = this.in16; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.level16); }
    else {
      // No input is set, so fallback wins and level is left empty.
      outbuff = this.fallback; setBool(KitConst.slotPriorityInt_ovr, (byte)0); this.level.copyFromStr(KitConst.emptyStr);
    }
    changed(KitConst.slotPriorityInt_level);
  }

  public void start()
  {
    this.lasttick = Sys_n.ticks(Sys.context);
    processSlot();
  }

  public void changed(Slot property)
  {
    super.changed(property);
    // Besides in1 to in16, any other slot whose name starts with in also triggers a reselection.
    if ((Str_n.startsWith(property.name, KitConst.inPrefix, Sys.context) != 0) || (property == KitConst.slotPriorityInt_fallback)) {
      processSlot();
    }
  }

  public void execute()
  {
    // delay is in seconds, ticks are nanoseconds
    if ((this.outbuff != this.out) && (Sys_n.ticks(Sys.context) >= this.lasttick + 1000000000L * this.delay)) {
      this.lasttick = Sys_n.ticks(Sys.context);
      super.setInt(KitConst.slotPriorityInt_out, this.outbuff);
    }
  }

  /**
   * Sets the top-priority input in1, and EmergencyAuto sets it back to Sys.nullInt.
   */
  public void Emergency(int val)
  {
    setInt(KitConst.slotPriorityInt_in1, val);
    changed(KitConst.slotPriorityInt_level);
  }

  public void EmergencyAuto()
  {
    setInt(KitConst.slotPriorityInt_in1, Sys.nullInt);
    changed(KitConst.slotPriorityInt_level);
  }

  /**
   * Works like Emergency but on in8, so in1 to in7 still outrank it.
   */
  public void Override(int val)
  {
    setInt(KitConst.slotPriorityInt_in8, val);
    changed(KitConst.slotPriorityInt_level);
  }

  public void OverrideAuto()
  {
    setInt(KitConst.slotPriorityInt_in8, Sys.nullInt);
    changed(KitConst.slotPriorityInt_level);
  }

  /**
   * Sets fallback, which is used only when all sixteen inputs are null.
   */
  public void Set(int val)
  {
    setInt(KitConst.slotPriorityInt_fallback, val);
    changed(KitConst.slotPriorityInt_level);
  }

  /**
   * The default depends on the slot's type id. Int slots named in... go to Sys.nullInt, not 0,
   * because 0 would count as a set value and win priority; bool slots named in... get 2 and all
   * others get 0.
   */
  public void setToDefault(Slot s)
  {
    switch (s.type.id)
    {
    case 1:
      if (Str_n.startsWith(s.name, KitConst.inPrefix, Sys.context) != 0)
        setBool(s, (byte)2);
      else {
        setBool(s, (byte)0);
      }
      break;
    case 2:
    case 3:
      setInt(s, 0);
      break;
    case 4:
      if (Str_n.startsWith(s.name, KitConst.inPrefix, Sys.context) != 0)
        setInt(s, Sys.nullInt);
      else {
        setInt(s, 0);
      }
      break;
    case 5:
      setLong(s, 0L);
      break;
    case 6:
      setFloat(s, 0.0F);
      break;
    case 7:
      setDouble(s, 0.0D);
      break;
    case 8:
      ((Buf)Component_n.getBuf(this, s, Sys.context)).clear();
    }
  }

  /**
   * All inputs start null, so until one is set processSlot picks fallback 0. level gets a 4-byte
   * buffer.
   */
  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typePriorityInt;
    this.out = 0;
    this.ovr = 0;
    this.level._iInit(4);
    this.level.copyFromStr(KitConst.emptyStr);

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
    this.outbuff = Sys.nullInt;
  }
}
