/*
 * Picks one float from sixteen ranked inputs plus a fallback and publishes it to out, with an
 * optional hold-off between writes. processSlot checks in1 through in16 in order and stores the
 * first set value in outbuff, along with its ovr flag and level text. execute later copies outbuff
 * to out, but only when the value differs and the delay has passed since the last write. start,
 * changed and the two Auto helpers call processSlot directly, and execute is the only method here
 * that writes out.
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
	/**
	 * Published value; set only from execute through setFloat, so it can lag behind outbuff.
	 */
	public float out;

	/**
	 * Set to 1 only when in1 or in8 wins the scan, and to 0 for every other input and for the
	 * fallback.
	 */
	public byte ovr;

	/**
	 * Text naming the winning input; _iInit sizes it with 4.
	 */
	public Buf level = new Buf();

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

	/**
	 * Used only when all sixteen inputs are unset.
	 */
	public float fallback;

	/**
	 * Minimum gap between writes to out, counted in units of 1,000,000,000 ticks.
	 */
	public long delay;

	/**
	 * Tick of the last write to out, or of start.
	 */
	public long lasttick;

	/**
	 * Value chosen by the latest scan that is waiting to be copied to out.
	 */
	public float outbuff;

	public void processSlot()
	{

	// Chain order is the priority, so a set in1 hides all the others. An input counts as set when
	// VmUtil.floatEQ does not match it to NaN, the value _iInit gives every input.
	if((!VmUtil.floatEQ(in1,Float.NaN)))
     {
        outbuff = in1;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)1);
        level.copyFromStr(KitConst.str15);
     }
	else if(!VmUtil.floatEQ(in2,Float.NaN))
     {
        outbuff = in2;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str16);
     }
	else if(!VmUtil.floatEQ(in3,Float.NaN))
     {
        outbuff = in3;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str17);
     }
	else if(!VmUtil.floatEQ(in4,Float.NaN))
     {
        outbuff = in4;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str18);
     }
	else if(!VmUtil.floatEQ(in5,Float.NaN))
     {
        outbuff = in5;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str19);
     }
	else if(!VmUtil.floatEQ(in6,Float.NaN))
     {
        outbuff = in6;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str20);
     }
	else if(!VmUtil.floatEQ(in7,Float.NaN))
     {
        outbuff = in7;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str21);
     }
	else if(!VmUtil.floatEQ(in8,Float.NaN))
     {
        outbuff = in8;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)1);
        level.copyFromStr(KitConst.str22);
     }
	else if(!VmUtil.floatEQ(in9,Float.NaN))
     {
        outbuff = in9;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str23);
     }
	else if(!VmUtil.floatEQ(in10,Float.NaN))
     {
        outbuff = in10;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str24);
     }
	else if(!VmUtil.floatEQ(in11,Float.NaN))
     {
        outbuff = in11;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str25);
     }
	else if(!VmUtil.floatEQ(in12,Float.NaN))
     {
        outbuff = in12;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str26);
     }
	else if(!VmUtil.floatEQ(in13,Float.NaN))
     {
        outbuff = in13;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str27);
     }
	else if(!VmUtil.floatEQ(in14,Float.NaN))
     {
        outbuff = in14;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str28);
     }
	else if(!VmUtil.floatEQ(in15,Float.NaN))
     {
        outbuff = in15;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str29);
     }
	else if(!VmUtil.floatEQ(in16,Float.NaN))
     {
        outbuff = in16;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str30);
     }
	else
     {
        // All inputs are unset, so level gets the same string that _iInit writes at start-up.
        outbuff = fallback;
        setBool(KitConst.slotPriorityFloat_ovr,(byte)0);
        level.copyFromStr(KitConst.str31);
     }

	}

	public void start()
	{
		// Stamping lasttick here means that with delay > 0 the first write to out waits a full
		// delay after start.
		lasttick = Sys_n.ticks(Sys.context);
		processSlot();
	}

	public void changed(Slot slot)
	{
		// Any slot change except out (str34) re-runs the priority scan.
		if(slot.name != KitConst.str34) processSlot();
		// The scan runs before super.changed, so outbuff is already current when the base class
		// handles the change.
		super.changed(slot);
	}

	public void execute()
	{
	// Example: with delay 2 and lasttick 5,000,000,000, a new value is held until ticks reach
	// 7,000,000,000. With delay 0, any difference is written on the next execute.
	if(VmUtil.floatNE(outbuff,out)&&((Sys_n.ticks(Sys.context)<(lasttick+1000000000L*delay))==false))
        {
        lasttick=Sys_n.ticks(Sys.context);
        setFloat(KitConst.slotPriorityFloat_out,outbuff);
        }
	}

	public void Emergency(float val)
	{
		setFloat(KitConst.slotPriorityFloat_in1, val);
	        //Level writes automatically with in1
	}

	public void EmergencyAuto()
	{
		//NaN value on in1 - standin for default
		setFloat(KitConst.slotPriorityFloat_in1, Float.NaN);
		// Rescanning right away lets a lower input or the fallback take over outbuff without
		// waiting for another slot change.
		processSlot();
	}

	public void Override(float val)
	{
		setFloat(KitConst.slotPriorityFloat_in8, val);
		//Level writes automatically with in8
	}

	public void OverrideAuto()
	{
		//NaN value on in8 - standin for default
		setFloat(KitConst.slotPriorityFloat_in8, Float.NaN);
		processSlot();
	}

	/**
	 * Changes only fallback, which has an effect only while in1 to in16 are all unset.
	 */
	public void Set(float val)
	{
		//value used when no priority input is set
		setFloat(KitConst.slotPriorityFloat_fallback, val);
	}

	public void _iInit()
	{
		super._iInit();
		super.type = KitConst.typePriorityFloat;
		out = 0.0F;
		ovr = 0;
		level._iInit(4);
		level.copyFromStr(KitConst.str31);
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
		fallback = 0.0F;
		delay = 0L;
		lasttick = 0L;
		// outbuff stays NaN until the first scan; start runs that scan before any execute needs
		// it.
		outbuff = Float.NaN;
	}

}
