package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class UI extends Component
{

	public static StrRef channelRange;
	public static StrRef uiTypeRange;

	public byte channel;


	public byte inputType;

	public float out;

	public byte digitalOut;

	public long pulseOut;
	//pulseStart, offset and rollOver are used together during pulse accumulation:
	//pulseOut = param output - pulseStart + offset + rollOver.
	
	public long offset;

	public long pulseStart;
	public long lastParamOut; //used for rollover handling
	public long rollOver;

	public Param_Ints_Float param1 = new Param_Ints_Float();

	public Param_Ints_Int param2 = new Param_Ints_Int();

	public void execute()
	{

	  //Run the native code to read the value.
         param1.In1 = channel & 0x000000ff;
         param1.In2 = inputType & 0x000000ff;
         Lib_n.CallFunc(19,param1,Sys.context);
		 // Pulse mode. A reading lower than the previous one counts as a counter wrap. With last
		 // 65535 and now 3, rollOver grows by 65536 and pulseOut = 3 - pulseStart + offset +
		 // 65536. Only the rollOver line depends on the comparison; pulseOut is written every
		 // cycle.
		 if ((inputType & 0x000000ff) == 3) { //pulse
			if (lastParamOut> (long)param1.Out) 
				rollOver = rollOver + lastParamOut + 1; //add last param.Out to rollOver, add 1
				setLong(KitConst.slotUI_pulseOut,(long)((long)(param1.Out) - pulseStart + offset + rollOver));
				lastParamOut = (long)param1.Out;
				setFloat(KitConst.slotUI_out,0);
			}
		else {setFloat(KitConst.slotUI_out,param1.Out);}



         param2.In1 = channel & 0x000000ff;
         Lib_n.CallFunc(20,param2,Sys.context);
         // Any nonzero native result reads as true.
         setBool(KitConst.slotUI_digitalOut,(param2.Out==0?0:1)==0 ? (byte)0 : (byte)1);
	}

	public void start()
	{
		if ((inputType & 0x000000ff) == 3) { //pulse
			param1.In1 = channel & 0x000000ff;
			param1.In2 = inputType & 0x000000ff;
			Lib_n.CallFunc(19,param1,Sys.context);
			pulseStart = (long)param1.Out; //now it starts accumulating with pulseOut's current value
			// Carries the stored pulseOut forward, so counting continues from it rather than from
			// 0.
			offset = pulseOut;
			rollOver = 0;
		}
		else {pulseStart = 0;}
	}

	public void reset()
	{ //re-reads the param1 output register into pulseStart and clears offset,
	//so that pulseOut restarts at 0
			param1.In1 = channel & 0x000000ff;
			param1.In2 = inputType & 0x000000ff;
			Lib_n.CallFunc(19,param1,Sys.context);
			pulseStart=(long)param1.Out;
			offset=0;
			rollOver= 0;
	}

	/**
	 * Rebases on the current reading, so pulseOut restarts from the given offset.
	 */
	public void setOffset(long offset)
	{
		param1.In1 = channel & 0x000000ff;
		param1.In2 = inputType & 0x000000ff;
		Lib_n.CallFunc(19,param1,Sys.context);
	        pulseStart=(long)param1.Out;
		this.offset=offset;
		rollOver= 0;
	}

	public void _iInit()
	{
		super._iInit();
		super.type = KitConst.typeUI;
		inputType=2;
		param1._iInit();
		param2._iInit();
	}

}
