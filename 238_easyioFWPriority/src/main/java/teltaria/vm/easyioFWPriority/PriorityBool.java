/*
 * Selects one byte value from sixteen prioritized inputs, where 2 marks an input as null, and
 * drives out from it after a delay. processSlot does the selection into the private buffer outbuff
 * and also sets ovr and the level label. It runs from start, from every changed call, and so from
 * every action method. execute later copies outbuff to out once the on or off delay since lasttick
 * has passed. outbuff and lasttick are the state shared between selection and output.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PriorityBool extends Component
{
////////////////////////////////////////////////////////////////
// PriorityBool.processSlot
////////////////////////////////////////////////////////////////  
  // The first input that is not null (2) wins; otherwise the fallback is used.
  public void processSlot() {
    // Checking in1 first gives it the top priority. For example, with in1 and in2 at 2, in3 at 0
    // and in8 at 1, the in3 branch wins: outbuff becomes 0, ovr 0 and level "@3". outbuff is
    // assigned directly, so out does not change here.
    if( (in1 != 2) ) { 
    	outbuff=in1;
    	// ovr is set to 1 only in the in1 and in8 branches; every other branch, fallback included,
    	// sets it to 0.
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)1);
    	level.copyFromStr(KitConst.str5);
    	}
    else if( (in2 != 2) ) { 
    	outbuff=in2;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str6);
    	}
    else if( (in3 != 2) ) { 
    	outbuff=in3;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str7);
    	}
    else if( (in4 != 2) ) { 
    	outbuff=in4;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str8);
    	}
    else if( (in5 != 2) ) { 
    	outbuff=in5;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str9);
    	}
    else if( (in6 != 2) ) { 
    	outbuff=in6;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str10);
    	}
    else if( (in7 != 2) ) { 
    	outbuff=in7;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str11);
    	}
    else if( (in8 != 2) ) { 
    	outbuff=in8;
    	// The in8 branch is the second place that raises ovr, matching the OverrideOn/Off/Auto
    	// actions that write in8.
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)1);
    	level.copyFromStr(KitConst.str12);
    	}
    else if( (in9 != 2) ) { 
    	outbuff=in9;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str13);
    	}
    else if( (in10 != 2) ) { 
    	outbuff=in10;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str14);
    	}
    else if( (in11 != 2) ) { 
    	outbuff=in11;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str15);
    	}
    else if( (in12 != 2) ) { 
    	outbuff=in12;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str16);
    	}
    else if( (in13 != 2) ) { 
    	outbuff=in13;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str17);
    	}
    else if( (in14 != 2) ) { 
    	outbuff=in14;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str18);
    	}
    else if( (in15 != 2) ) { 
    	outbuff=in15;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str19);
    	}
    else if( (in16 != 2) ) { 
    	outbuff=in16;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str20);
    	}
    else {
    	// Reached only when all sixteen inputs equal 2. The result is then fallback, which SetOn,
    	// SetOff and Set write.
    	outbuff=fallback;
    	this.setBool(KitConst.slotPriorityBool_ovr, (byte)0);
    	level.copyFromStr(KitConst.str21);}
  }

////////////////////////////////////////////////////////////////
// PriorityBool Methods
////////////////////////////////////////////////////////////////  

  public void start()
  {
    // Gives lasttick a baseline so the first delay in execute is measured from start, and selects
    // an initial outbuff before execute first compares it with out.
    lasttick=Sys_n.ticks(Sys.context);
    processSlot();
  }

  public void changed(Slot slot)
  {
      // Selection runs before super.changed for every slot, including out itself. The action
      // methods use this by passing the level slot just to force a reselection.
      processSlot();
      super.changed(slot);
  }
  
  // Applies outbuff to out once the on/off delay (in seconds) has elapsed.
  public void execute()
  {
	// Nothing happens while out already equals the selected value, so lasttick stays at its last
	// transition.
	if( (outbuff != out) ) { 
		// The delays are seconds scaled by 1,000,000,000 tick units. A nonzero outbuff uses
		// delayOn and zero uses delayOff. For example, with delayOn 5 and lasttick T, out becomes
		// 1 at the first execute where ticks reach T + 5,000,000,000. An outbuff of 2, possible
		// only through fallback, satisfies both tests.
		if( (((outbuff!=0)&&((Sys_n.ticks(Sys.context)>=(lasttick+1000000000L*(delayOn)))))||
				((((outbuff^1)!=0)&&((Sys_n.ticks(Sys.context)>=(lasttick+1000000000L*(delayOff))))))) ) { 
			// Restarting the timer at each applied change means the next delay counts from this
			// output change, not from when outbuff changed. An outbuff that changes after a long
			// steady period is therefore applied at the next execute.
			lasttick=Sys_n.ticks(Sys.context);
			this.setBool(KitConst.slotPriorityBool_out,outbuff);
			}
		}
  }
  
  /**
   * The Emergency actions write in1, the top-priority input: 1 or 0 forces the result, and 2
   * releases it to lower inputs.
   */
  public void EmergencyOn()
	{
	  this.setBool(KitConst.slotPriorityBool_in1,(byte)1);
	  changed(KitConst.slotPriorityBool_level);
	}

  public void EmergencyOff()
  {
    this.setBool(KitConst.slotPriorityBool_in1,(byte)0);
    changed(KitConst.slotPriorityBool_level);
  }
  
  public void EmergencyAuto()
  {
	  this.setBool(KitConst.slotPriorityBool_in1,(byte)2);
	  changed(KitConst.slotPriorityBool_level);
  }
 
  /**
   * The Override actions write in8, with the same 1, 0, 2 scheme as the Emergency actions.
   */
  public void OverrideOn()
 	{
 	  this.setBool(KitConst.slotPriorityBool_in8,(byte)1);
 	  changed(KitConst.slotPriorityBool_level);
 	}

   public void OverrideOff()
   {
     this.setBool(KitConst.slotPriorityBool_in8,(byte)0);
     changed(KitConst.slotPriorityBool_level);
   }
   
   public void OverrideAuto()
   {
 	  this.setBool(KitConst.slotPriorityBool_in8,(byte)2);
 	  changed(KitConst.slotPriorityBool_level);
   }
 
   /**
    * SetOn, SetOff and Set write fallback, which only takes effect while all sixteen inputs are 2.
    */
   public void SetOn()
	{
	  this.setBool(KitConst.slotPriorityBool_fallback,(byte)1);
	  changed(KitConst.slotPriorityBool_level);
	}

   public void SetOff()
   {
     this.setBool(KitConst.slotPriorityBool_fallback,(byte)0);
     changed(KitConst.slotPriorityBool_level);
   }

   /**
    * value is stored into fallback unchecked, so any byte, including 2, can become the fallback
    * result.
    */
   public void Set(byte value)
  {
    this.setBool(KitConst.slotPriorityBool_fallback,value);
    changed(KitConst.slotPriorityBool_level);
  }

  
////////////////////////////////////////////////////////////////
// PriorityBool Fields
////////////////////////////////////////////////////////////////  

  
  public  byte out;
  public  byte ovr;
  public  Buf level = new Buf();
  /**
   * Inputs in1 to in16 hold 0, 1 or 2, with 2 meaning null, so processSlot skips that input.
   */
  public  byte in1;
  public  byte in2;
  public  byte in3;
  public  byte in4;
  public  byte in5;
  public  byte in6;
  public  byte in7;
  public  byte in8;
  public  byte in9;
  public  byte in10;
  public  byte in11;
  public  byte in12;
  public  byte in13;
  public  byte in14;
  public  byte in15;
  public  byte in16;
  public  byte fallback;
  /**
   * Delays are in seconds, converted to ticks in execute.
   */
  public  long delayOn;
  public  long delayOff;
  public  long lasttick;
  /**
   * outbuff holds the latest selection, which execute copies into out once the delay has passed.
   */
  public  byte outbuff;
  

  /**
   * Every input starts at 2, so the first processSlot selects fallback 0. That equals out's
   * initial 0, and execute changes nothing until an input or fallback changes.
   */
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typePriorityBool;
    this.out = (byte) 0;
    this.ovr = (byte) 0;
    this.level._iInit(4);
    this.level.copyFromStr(KitConst.str21);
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
    this.delayOn = 0L;
    this.delayOff = 0L;
    this.lasttick = 0L;
    this.outbuff = (byte) 0;
  }

}
