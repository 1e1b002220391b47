/*
 * Picks one int from sixteen prioritized inputs and a fallback, then publishes it to out with an
 * optional hold-off. When an input or fallback slot changes, changed calls processSlot, which
 * stages the winner in outbuff and updates ovr and level. execute later copies outbuff into out
 * only when they differ and delay has elapsed since lasttick. Emergency, Override and Set write
 * in1, in8 or fallback directly.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

// PriorityInt
public class PriorityInt extends Component
{

  /**
   * Stops at the first input from in1 to in16 that is not Sys.nullInt, so a lower-numbered input
   * hides higher ones; e.g. in3 = 40 and in9 = 70 with in1 and in2 null stages 40. Only outbuff,
   * ovr and level change here; out waits for execute.
   */
  public void processSlot()
  {
    boolean _inLevel1IsValid = (in1 != Sys.nullInt);
    if (_inLevel1IsValid)
    {
      outbuff = in1;
      // ovr becomes 1 only on this branch and the in8 branch; every other winner, fallback
      // included, sets it to 0.
      setBool(KitConst.slotPriorityInt_ovr, (byte) 1);
      level.copyFromStr(KitConst.str14);
    }
    else
    {
      boolean _inLevel2IsValid = (in2 != Sys.nullInt);
      if (_inLevel2IsValid)
      {
        outbuff = in2;
        setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
        level.copyFromStr(KitConst.str15);
      }
      else
      {
        boolean _inLevel3IsValid = (in3 != Sys.nullInt);
        if (_inLevel3IsValid)
        {
          outbuff = in3;
          setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
          level.copyFromStr(KitConst.str16);
        }
        else
        {
          boolean _inLevel4IsValid = (in4 != Sys.nullInt);
          if (_inLevel4IsValid)
          {
            outbuff = in4;
            setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
            level.copyFromStr(KitConst.str17);
          }
          else
          {
            boolean _inLevel5IsValid = (in5 != Sys.nullInt);
            if (_inLevel5IsValid)
            {
              outbuff = in5;
              setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
              level.copyFromStr(KitConst.str18);
            }
            else
            {
              boolean _inLevel6IsValid = (in6 != Sys.nullInt);
              if (_inLevel6IsValid)
              {
                outbuff = in6;
                setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
                level.copyFromStr(KitConst.str19);
              }
              else
              {
                boolean _inLevel7IsValid = (in7 != Sys.nullInt);
                if (_inLevel7IsValid)
                {
                  outbuff = in7;
                  setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
                  level.copyFromStr(KitConst.str20);
                }
                else
                {
                  boolean _inLevel8IsValid = (in8 != Sys.nullInt);
                  if (_inLevel8IsValid)
                  {
                    outbuff = in8;
                    setBool(KitConst.slotPriorityInt_ovr, (byte) 1);
                    level.copyFromStr(KitConst.str21);
                  }
                  else
                  {
                    boolean _inLevel9IsValid = (in9 != Sys.nullInt);
                    if (_inLevel9IsValid)
                    {
                      outbuff = in9;
                      setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
                      level.copyFromStr(KitConst.str22);
                    }
                    else
                    {
                      boolean _inLevel10IsValid = (in10 != Sys.nullInt);
                      if (_inLevel10IsValid)
                      {
                        outbuff = in10;
                        setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
                        level.copyFromStr(KitConst.str23);
                      }
                      else
                      {
                        boolean _inLevel11IsValid = (in11 != Sys.nullInt);
                        if (_inLevel11IsValid)
                        {
                          outbuff = in11;
                          setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
                          level.copyFromStr(KitConst.str24);
                        }
                        else
                        {
                          boolean _inLevel12IsValid = (in12
                              != Sys.nullInt);
                          if (_inLevel12IsValid)
                          {
                            outbuff = in12;
                            setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
                            level.copyFromStr(KitConst.str25);
                          }
                          else
                          {
                            boolean _inLevel13IsValid = (in13
                                != Sys.nullInt);
                            if (_inLevel13IsValid)
                            {
                              outbuff = in13;
                              setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
                              level.copyFromStr(KitConst.str26);
                            }
                            else
                            {
                              boolean _inLevel14IsValid = (in14
                                  != Sys.nullInt);
                              if (_inLevel14IsValid)
                              {
                                outbuff = in14;
                                setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
                                level.copyFromStr(KitConst.str27);
                              }
                              else
                              {
                                boolean _inLevel15IsValid = (in15
                                    != Sys.nullInt);
                                if (_inLevel15IsValid)
                                {
                                  outbuff = in15;
                                  setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
                                  level.copyFromStr(KitConst.str28);
                                }
                                else
                                {
                                  boolean _inLevel16IsValid = (in16
                                      != Sys.nullInt);
                                  if (_inLevel16IsValid)
                                  {
                                    outbuff = in16;
                                    setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
                                    level.copyFromStr(KitConst.str29);
                                  }
                                  else
                                  {
                                    // Reached only when all sixteen inputs hold Sys.nullInt;
                                    // fallback is taken as is, even when it is 0.
                                    outbuff = fallback;
                                    setBool(KitConst.slotPriorityInt_ovr, (byte) 0);
                                    level.copyFromStr(KitConst.str11);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reports level as changed after its buffer was rewritten through copyFromStr rather than a
    // slot setter.
    changed(KitConst.slotPriorityInt_level);
  }

  /**
   * Stamps lasttick before the first selection, so execute holds the first write to out until
   * delay has passed; e.g. with delay 2 the write waits until ticks reach lasttick +
   * 2,000,000,000.
   */
  public void start()
  {
    lasttick = Sys_n.ticks(Sys.context);
    processSlot();
  }

  /**
   * Runs the base handling first, then reselects only for slots whose name begins with str7 ("in")
   * or for fallback; any other slot gets just the base handling.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Str_n.startsWith returns an int where nonzero means a match.
    if ((Str_n.startsWith(slot.name, KitConst.str7, Sys.context) != 0)
        || (slot == KitConst.slotPriorityInt_fallback))
    {
      processSlot();
    }
  }

  /**
   * Publishes outbuff at most once per delay window: nothing happens while it equals out, and a
   * differing value waits until ticks reach lasttick + 1000000000 * delay.
   */
  public void execute()
  {
    boolean _inChanged = outbuff != out;
    if (_inChanged)
    {
      // With delay 0 this passes whenever ticks has not fallen below lasttick; the product fits in
      // a long only while delay stays below about 9.2e9.
      boolean _delaySatisfied = (Sys_n.ticks(Sys.context)
          >= lasttick + (1000000000L * delay));
      if (_delaySatisfied)
      {
        // Taken right before the write so the next window is measured from this change of out.
        lasttick = Sys_n.ticks(Sys.context);
        setInt(KitConst.slotPriorityInt_out, outbuff);
      }
    }
  }

  /**
   * Drives in1, the first input processSlot checks, so a non-null e wins over all others and sets
   * ovr to 1 when selection next runs.
   */
  public void Emergency(int e)
  {
    setInt(KitConst.slotPriorityInt_in1, e);
    changed(KitConst.slotPriorityInt_level);
  }

  /**
   * Returns in1 to Sys.nullInt so selection falls through to in2 and below.
   */
  public void EmergencyAuto()
  {
    setInt(KitConst.slotPriorityInt_in1, Sys.nullInt);
    changed(KitConst.slotPriorityInt_level);
  }

  /**
   * Drives in8, which only in1 to in7 can outrank; like in1 it sets ovr to 1 when it wins.
   */
  public void Override(int e)
  {
    setInt(KitConst.slotPriorityInt_in8, e);
    changed(KitConst.slotPriorityInt_level);
  }

  public void OverrideAuto()
  {
    setInt(KitConst.slotPriorityInt_in8, Sys.nullInt);
    changed(KitConst.slotPriorityInt_level);
  }

  /**
   * The new fallback takes effect only while all sixteen inputs are Sys.nullInt.
   */
  public void Set(int e)
  {
    setInt(KitConst.slotPriorityInt_fallback, e);
    changed(KitConst.slotPriorityInt_level);
  }

  /**
   * Resets a slot by the low byte of its type id; ids outside 1..8 match no case and leave it
   * untouched. Example: under case 4, a slot named in5 gets Sys.nullInt and stops competing in
   * processSlot, while any other name gets 0.
   */
  public void setToDefault(Slot slot)
  {
    // slot type ids 1..8; input slots ("in" prefix) reset to null values
    switch (slot.type.id & 0xff)
    {
      case 1:
      {
        if (Str_n.startsWith(slot.name, KitConst.str7, Sys.context) != 0)
        {
          // 2 is Teltaria's null bool.
          setBool(slot, (byte) 2);
        }
        else
        {
          setBool(slot, (byte) 0);
        }
        break;
      }
      case 2:
      {
        setInt(slot, 0);
        break;
      }
      case 3:
      {
        setInt(slot, 0);
        break;
      }
      case 4:
      {
        if (Str_n.startsWith(slot.name, KitConst.str7, Sys.context) != 0)
        {
          setInt(slot, Sys.nullInt);
        }
        else
        {
          setInt(slot, 0);
        }
        break;
      }
      case 5:
      {
        setLong(slot, 0L);
        break;
      }
      case 6:
      {
        setFloat(slot, 0.0F);
        break;
      }
      case 7:
      {
        setDouble(slot, 0.);
        break;
      }
      case 8:
      {
        // Empties the slot's existing Buf in place instead of assigning a new one.
        Component_n.getBuf(this, slot, Sys.context).clear();
        break;
      }
    }
  }

  /**
   * All inputs start as Sys.nullInt and fallback as 0, so the first processSlot stages 0, equal to
   * out, and nothing is written. outbuff starts as Sys.nullInt, which differs from out, so start
   * must run before execute or that marker could be published.
   */
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typePriorityInt;
    out = 0;
    ovr = 0;
    level._iInit(4);
    level.copyFromStr(KitConst.str11);
    in1 = Sys.nullInt;
    in2 = Sys.nullInt;
    in3 = Sys.nullInt;
    in4 = Sys.nullInt;
    in5 = Sys.nullInt;
    in6 = Sys.nullInt;
    in7 = Sys.nullInt;
    in8 = Sys.nullInt;
    in9 = Sys.nullInt;
    in10 = Sys.nullInt;
    in11 = Sys.nullInt;
    in12 = Sys.nullInt;
    in13 = Sys.nullInt;
    in14 = Sys.nullInt;
    in15 = Sys.nullInt;
    in16 = Sys.nullInt;
    fallback = 0;
    delay = 0L;
    lasttick = 0L;
    outbuff = Sys.nullInt;
  }

  /**
   * Outside initialization and reset, written only by execute from outbuff.
   */
  public int out;

  public byte ovr;

  public Buf level = new Buf();

  /**
   * in1 is the highest priority and in16 the lowest; Sys.nullInt means the input is not driving.
   */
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
   * ticks value at start or at the last write to out.
   */
  public long lasttick;

  /**
   * Value chosen by processSlot, waiting for execute to copy it into out.
   */
  public int outbuff;

} // PriorityInt
