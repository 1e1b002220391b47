/*
 * Floating-point priority selector: processSlot puts the first of in1 to in16 that is not NaN into
 * outbuff, or fallback if none is set, and marks the winner through ovr and the level string.
 * execute publishes outbuff to out once delay seconds have passed since the last publish, and that
 * single delay applies in both directions. start, changes to most slots, and the Emergency,
 * Override and Set commands rerun the selection; the commands do this by writing in1, in8 or
 * fallback and then calling changed.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PriorityFloat extends Component
{

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

   public void processSlot()
   {
      // An input counts as set unless VmUtil.floatEQ reports it equal to NaN; e.g. in1 NaN and in2
      // 21.5 give outbuff 21.5 and level KitConst.str11.
      if((VmUtil.floatEQ(in1, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in1;
           // ovr is raised only for in1 and in8, as in the boolean selector.
           setBool(KitConst.slotPriorityFloat_ovr, (byte)1);
         level.copyFromStr(KitConst.str10);
      } else if((VmUtil.floatEQ(in2, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in2;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str11);
      } else if((VmUtil.floatEQ(in3, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in3;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str12);
      } else if((VmUtil.floatEQ(in4, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in4;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str13);
      } else if((VmUtil.floatEQ(in5, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in5;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str14);
      } else if((VmUtil.floatEQ(in6, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in6;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str15);
      } else if((VmUtil.floatEQ(in7, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in7;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str16);
      } else if((VmUtil.floatEQ(in8, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in8;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)1);
         level.copyFromStr(KitConst.str17);
      } else if((VmUtil.floatEQ(in9, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in9;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str18);
      } else if((VmUtil.floatEQ(in10, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in10;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str19);
      } else if((VmUtil.floatEQ(in11, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in11;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str20);
      } else if((VmUtil.floatEQ(in12, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in12;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str21);
      } else if((VmUtil.floatEQ(in13, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in13;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str22);
      } else if((VmUtil.floatEQ(in14, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in14;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str23);
      } else if((VmUtil.floatEQ(in15, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in15;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str24);
      } else if((VmUtil.floatEQ(in16, Float.NaN)?(byte)0:(byte)1)!=0)  {
         outbuff = in16;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str25);
      } else {
         // With every input at NaN, the fallback value is selected; it is 0 by default.
         outbuff = fallback;
         setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
         level.copyFromStr(KitConst.str26);
      }
   }

   public void start()
   {
      // Starting lasttick at the current tick means the first publish still waits the full delay.
      lasttick = Sys_n.ticks(Sys.context);
      processSlot();
   }

   public void changed(Slot slot)
   {
      // Changes to the slot named by KitConst.str27 skip reselection but still reach
      // super.changed.
      if((((slot.name==KitConst.str27) ? (byte)1 : (byte)0)==0)) {
         processSlot();
      }
      super.changed(slot);
   }

   public void execute()
   {
      // delay is in seconds, ticks in nanoseconds
      if(VmUtil.floatNE(outbuff, out) && ((((Sys_n.ticks(Sys.context)) < (lasttick+1000000000L*delay)) ? (byte)1 : (byte)0)==0)) {

         // Example: with delay 2 and outbuff differing from out, execute publishes once ticks
         // reach lasttick + 2,000,000,000, then starts the wait again from that moment.
         lasttick = Sys_n.ticks(Sys.context);
         setFloat(KitConst.slotPriorityFloat_out, outbuff);
      }
   }

   public void Emergency(float valueIn)
   {
      setFloat(KitConst.slotPriorityFloat_in1, valueIn);
      // Calling changed with the level slot reruns processSlot, so the new in1 takes effect before
      // the next execute.
      changed(KitConst.slotPriorityFloat_level);
   }

   public void EmergencyAuto()
   {
      // Writing NaN returns in1 to auto, which lets lower-priority inputs win again.
      setFloat(KitConst.slotPriorityFloat_in1, Float.NaN);
      changed(KitConst.slotPriorityFloat_level);
   }

   public void Override(float valueIn)
   {
      setFloat(KitConst.slotPriorityFloat_in8, valueIn);
      changed(KitConst.slotPriorityFloat_level);
   }

   public void OverrideAuto()
   {
      setFloat(KitConst.slotPriorityFloat_in8, Float.NaN);
      changed(KitConst.slotPriorityFloat_level);
   }

   public void Set(float valueIn)
   {
      setFloat(KitConst.slotPriorityFloat_fallback, valueIn);
      // fallback only decides out while every input is NaN.
      changed(KitConst.slotPriorityFloat_level);
   }

   public void _iInit()
   {
      super._iInit();
      type = KitConst.typePriorityFloat;
      out = 0;
      ovr = 0;
      level._iInit(4);
      level.copyFromStr(KitConst.str26);
      // Every input starts at NaN, so the first processSlot selects fallback.
      in1 = Float.NaN;
      in2 = Float.NaN;
      in3 = Float.NaN;
      in4 = Float.NaN;
      in5 = Float.NaN;
      in6 = Float.NaN;
      in7 = Float.NaN;
      in8 = Float.NaN;
      in9 = Float.NaN;
      in10 = Float.NaN;
      in11 = Float.NaN;
      in12 = Float.NaN;
      in13 = Float.NaN;
      in14 = Float.NaN;
      in15 = Float.NaN;
      in16 = Float.NaN;
      fallback = 0;
      delay = 0;
      lasttick = 0;
      outbuff = Float.NaN;
   }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

   public float out;  // slot
   public Buf level = new Buf();  // slot
   public byte ovr;  // slot
   public float fallback;  // slot
   // inputs use NaN for "auto" (not set)
   public float in1;  // slot
   public float in2;
   public float in3;
   public float in4;
   public float in5;
   public float in6;
   public float in7;
   public float in8;  // slot
   public float in9;
   public float in10;
   public float in11;
   public float in12;
   public float in13;
   public float in14;
   public float in15;
   public float in16;
   /**
    * Unlike the boolean selector's separate delayOn and delayOff, this one delay applies to every
    * change of out, up or down.
    */
   public long delay;
   public long lasttick;
   public float outbuff;
}
