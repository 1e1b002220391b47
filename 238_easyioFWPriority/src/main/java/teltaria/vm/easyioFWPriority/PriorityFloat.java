/*
 * Selects one float from sixteen prioritized inputs, where NaN marks an input as null, and drives
 * out from it after a single delay. processSlot picks the winner into outbuff and sets ovr and the
 * level label. start and changed call it, and changed skips it when the slot named by str22
 * changes. execute copies outbuff to out once delay seconds have passed since lasttick, the last
 * applied change. The action methods write in1, in8 or fallback and then call changed to reselect.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PriorityFloat extends Component
{
////////////////////////////////////////////////////////////////
// PriorityFloat.processSlot
////////////////////////////////////////////////////////////////  
  // The first input that is not null (NaN) wins; otherwise the fallback is used.
  public void processSlot() {
    // A plain == comparison with NaN is always false in Java, so the null test relies on how
    // VmUtil.floatEQ treats NaN against NaN.
    if( !VmUtil.floatEQ(in1,Float.NaN) ) { 
    	outbuff=in1;
    	// As in the boolean version, ovr is 1 only when in1 or in8 wins.
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)1);
    	level.copyFromStr(KitConst.str5);
    	}
    else if( !VmUtil.floatEQ(in2,Float.NaN) ) { 
    	outbuff=in2;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str6);
    	}
    else if( !VmUtil.floatEQ(in3,Float.NaN) ) { 
    	outbuff=in3;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str7);
    	}
    else if( !VmUtil.floatEQ(in4,Float.NaN) ) { 
    	outbuff=in4;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str8);
    	}
    else if( !VmUtil.floatEQ(in5,Float.NaN) ) { 
    	outbuff=in5;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str9);
    	}
    else if( !VmUtil.floatEQ(in6,Float.NaN) ) { 
    	outbuff=in6;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str10);
    	}
    else if( !VmUtil.floatEQ(in7,Float.NaN) ) { 
    	outbuff=in7;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str11);
    	}
    else if( !VmUtil.floatEQ(in8,Float.NaN) ) { 
    	outbuff=in8;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)1);
    	level.copyFromStr(KitConst.str12);
    	}
    else if( !VmUtil.floatEQ(in9,Float.NaN) ) { 
    	outbuff=in9;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str13);
    	}
    else if( !VmUtil.floatEQ(in10,Float.NaN) ) { 
    	outbuff=in10;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str14);
    	}
    else if( !VmUtil.floatEQ(in11,Float.NaN) ) { 
    	outbuff=in11;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str15);
    	}
    else if( !VmUtil.floatEQ(in12,Float.NaN) ) { 
    	outbuff=in12;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str16);
    	}
    else if( !VmUtil.floatEQ(in13,Float.NaN) ) { 
    	outbuff=in13;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str17);
    	}
    else if( !VmUtil.floatEQ(in14,Float.NaN) ) { 
    	outbuff=in14;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str18);
    	}
    else if( !VmUtil.floatEQ(in15,Float.NaN) ) { 
    	outbuff=in15;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str19);
    	}
    else if( !VmUtil.floatEQ(in16,Float.NaN) ) { 
    	outbuff=in16;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str20);
    	}
    else {
    	// All sixteen inputs are NaN here, so fallback is used and level gets str21.
    	outbuff=fallback;
    	this.setBool(KitConst.slotPriorityFloat_ovr, (byte)0);
    	level.copyFromStr(KitConst.str21);}
  }

////////////////////////////////////////////////////////////////
// PriorityFloat Methods
////////////////////////////////////////////////////////////////  
  
  public void start()
  {
    // The initial processSlot replaces outbuff's NaN from _iInit with the fallback 0.0, which
    // equals out's 0.0, so nothing is written until something changes.
    lasttick=Sys_n.ticks(Sys.context);
    processSlot();
  }

  public void changed(Slot slot)
  {
  // The reference comparison with str22 skips reselection when the changed slot's name is that
  // same StrRef object. Every other slot reselects before the notification goes on to
  // super.changed.
  if( (slot.name != KitConst.str22) ) { 
    processSlot();
    }
    super.changed(slot);
  }

  // Applies outbuff to out once the delay (in seconds) has elapsed.
  public void execute()
  {
	  // Unlike the boolean version, there is one delay for any change. For example, with delay 3,
	  // lasttick T and outbuff 21.5 differing from out, out becomes 21.5 at the first execute
	  // where ticks reach T + 3,000,000,000.
	  if(
			 (VmUtil.floatNE(outbuff,out))&&
			  ((Sys_n.ticks(Sys.context)>=(lasttick+1000000000L*(delay))))
			 ) {
		  // Resetting lasttick makes the next change wait a full delay from this one.
		  lasttick=Sys_n.ticks(Sys.context);
		  this.setFloat(KitConst.slotPriorityFloat_out,outbuff);
	  		}
  }

  /**
   * Any non-NaN value forces the top-priority result, while NaN has the same effect as
   * EmergencyAuto.
   */
  public void Emergency(float value)
	{
	  this.setFloat(KitConst.slotPriorityFloat_in1,value);
	  changed(KitConst.slotPriorityFloat_level);
	} 

  /**
   * Writing NaN nulls in1, so selection falls to in2 and below.
   */
  public void EmergencyAuto()
	{
	  this.setFloat(KitConst.slotPriorityFloat_in1,Float.NaN);
	  changed(KitConst.slotPriorityFloat_level);
	}

  /**
   * Writes in8, which still yields to in1 through in7.
   */
  public void Override(float value)
	{
	  this.setFloat(KitConst.slotPriorityFloat_in8,value);
	  changed(KitConst.slotPriorityFloat_level);
	}

  public void OverrideAuto()
	{
	  this.setFloat(KitConst.slotPriorityFloat_in8,Float.NaN);
	  changed(KitConst.slotPriorityFloat_level);
	}
  
  /**
   * The fallback is used only while all sixteen inputs are NaN.
   */
  public void Set(float value)
	{
	  this.setFloat(KitConst.slotPriorityFloat_fallback,value);
	  changed(KitConst.slotPriorityFloat_level);
	}

////////////////////////////////////////////////////////////////
// PriorityFloat Fields
////////////////////////////////////////////////////////////////  

  
  public  float out;
  public  byte ovr;
  public  Buf level = new Buf();
  /**
   * Inputs in1 to in16 hold NaN when null.
   */
  public  float in1;
  public  float in2;
  public  float in3;
  public  float in4;
  public  float in5;
  public  float in6;
  public  float in7;
  public  float in8;
  public  float in9;
  public  float in10;
  public  float in11;
  public  float in12;
  public  float in13;
  public  float in14;
  public  float in15;
  public  float in16;
  public  float fallback;
  /**
   * delay is in seconds and applies to every change of out.
   */
  public  long delay;
  public  long lasttick;
  public  float outbuff;
  

  /**
   * All inputs start as NaN, so selection falls to fallback until an input is set.
   */
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typePriorityFloat;
    this.out = 0.0F;
    this.ovr = (byte) 0;
    this.level._iInit(4);
    this.level.copyFromStr(KitConst.str21);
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
    this.fallback = 0.0F;
    this.delay = 0L;
    this.lasttick = 0L;
    this.outbuff = Float.NaN;
  }
  
}
