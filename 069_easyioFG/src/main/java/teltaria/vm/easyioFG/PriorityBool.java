/*
 * Priority selector for boolean values: processSlot scans in1 through in16 in order and puts the
 * first input not equal to 2 into outbuff, or fallback if none is set, while writing ovr and a
 * level string that marks the winning source. execute then copies outbuff to out only after the on
 * or off delay has passed since lasttick, so outbuff holds the pending value and out the published
 * one. start and every changed call rerun processSlot. The Emergency, Override and Set commands
 * write in1, in8 or fallback and then call changed, so the selection is redone at once.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PriorityBool extends Component
{

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

   public void processSlot()
   {
      // The first input that is not 2 wins, so a set in1 masks all the others; e.g. in1 2, in2 2
      // and in3 0 give outbuff 0 and level KitConst.str12.
      if((in1 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in1;
           // ovr is 1 only when in1 or in8 is the winning source.
           setBool(KitConst.slotPriorityBool_ovr, (byte)1);
         level.copyFromStr(KitConst.str10);
      } else if((in2 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in2;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str11);
      } else if((in3 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in3;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str12);
      } else if((in4 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in4;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str13);
      } else if((in5 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in5;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str14);
      } else if((in6 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in6;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str15);
      } else if((in7 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in7;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str16);
      } else if((in8 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in8;
         setBool(KitConst.slotPriorityBool_ovr, (byte)1);
         level.copyFromStr(KitConst.str17);
      } else if((in9 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in9;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str18);
      } else if((in10 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in10;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str19);
      } else if((in11 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in11;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str20);
      } else if((in12 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in12;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str21);
      } else if((in13 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in13;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str22);
      } else if((in14 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in14;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str23);
      } else if((in15 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in15;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str24);
      } else if((in16 !=2 ? (byte)1 : (byte)0)!=0)  {
         outbuff = in16;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str25);
      } else {
         // With all sixteen inputs at 2, the fallback slot is used.
         outbuff = fallback;
         setBool(KitConst.slotPriorityBool_ovr, (byte)0);
         level.copyFromStr(KitConst.str26);
      }
   }

   public void start()
   {
      // Seeding lasttick here makes the first delayed change count from start rather than from
      // tick 0.
      lasttick = Sys_n.ticks(Sys.context);
      processSlot();
   }

   public void changed(Slot slot)
   {
      // processSlot runs before super.changed, so outbuff and level are already updated when the
      // base class handles the slot.
      processSlot();
      super.changed(slot);
   }

   public void execute()
   {
      // delays are in seconds, ticks in nanoseconds
      if((outbuff != out ? (byte)1 : (byte)0)!=0 && (((outbuff !=0  && (((Sys_n.ticks(Sys.context)) < (lasttick+1000000000L*delayOn)) ? (byte)1 : (byte)0)==0)?(byte)1:(byte)0)!=0 || (((outbuff ^ 1)!=0 && (((Sys_n.ticks(Sys.context)) < (lasttick+1000000000L*delayOff)) ? (byte)1 : (byte)0)==0)?(byte)1:(byte)0)!=0)) {

         // Writing out restarts lasttick, so each delay counts from the last publish; e.g. with
         // delayOn 5 and out 0, an outbuff of 1 is published once ticks reach lasttick +
         // 5,000,000,000.
         lasttick = Sys_n.ticks(Sys.context);
         setBool(KitConst.slotPriorityBool_out, (byte)outbuff);
      }
   }

   public void EmergencyOn()
   {
      setBool(KitConst.slotPriorityBool_in1, (byte)1);
      // Passing the level slot reruns processSlot through changed, so the command takes effect
      // without waiting for another slot change.
      changed(KitConst.slotPriorityBool_level);
   }

   public void EmergencyOff()
   {
      setBool(KitConst.slotPriorityBool_in1, (byte)0);
      changed(KitConst.slotPriorityBool_level);
   }

   public void EmergencyAuto()
   {
      setBool(KitConst.slotPriorityBool_in1, (byte)2);
      changed(KitConst.slotPriorityBool_level);
   }

   public void OverrideOn()
   {
      setBool(KitConst.slotPriorityBool_in8, (byte)1);
      changed(KitConst.slotPriorityBool_level);
   }

   public void OverrideOff()
   {
      setBool(KitConst.slotPriorityBool_in8, (byte)0);
      changed(KitConst.slotPriorityBool_level);
   }

   public void OverrideAuto()
   {
      setBool(KitConst.slotPriorityBool_in8, (byte)2);
      changed(KitConst.slotPriorityBool_level);
   }

   public void SetOn()
   {
      setBool(KitConst.slotPriorityBool_fallback, (byte)1);
      changed(KitConst.slotPriorityBool_level);
   }

   public void SetOff()
   {
      setBool(KitConst.slotPriorityBool_fallback, (byte)0);
      changed(KitConst.slotPriorityBool_level);
   }

   public void Set(byte valueIn)
   {
      // valueIn is written to fallback unchanged, so it only decides out when in1 through in16 are
      // all 2.
      setBool(KitConst.slotPriorityBool_fallback, (byte)valueIn);
      changed(KitConst.slotPriorityBool_level);
   }

   public void _iInit()
   {
      super._iInit();
      type = KitConst.typePriorityBool;
      out = 0;
      ovr = 0;
      // level's buffer is initialized before the starting level string is copied into it.
      level._iInit(4);
      level.copyFromStr(KitConst.str26);
      // Every input starts at 2, so until one is set processSlot picks fallback, which starts at
      // 0.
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
      delayOn = 0;
      delayOff = 0;
      lasttick = 0;
      outbuff = 0;
   }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

   public byte out;  // slot
   public Buf level = new Buf();  // slot
   public byte ovr;  // slot
   public byte fallback;  // slot
   // inputs use 2 for "auto" (not set)
   public byte in1;  // slot
   public byte in2;
   public byte in3;
   public byte in4;
   public byte in5;
   public byte in6;
   public byte in7;
   public byte in8;  // slot
   public byte in9;
   public byte in10;
   public byte in11;
   public byte in12;
   public byte in13;
   public byte in14;
   public byte in15;
   public byte in16;
   /**
    * The execute condition checks delayOn when outbuff is non-zero and delayOff when outbuff is
    * not 1; a delay of 0 lets a change through on the next execute.
    */
   public long delayOn;
   public long delayOff;
   public long lasttick;
   /**
    * Value chosen by processSlot that execute has not yet published to out.
    */
   public byte outbuff;
}
