/*
 * Drives one output channel. execute treats in as a percent and scales it to 0–10, 0–20 or 4–20
 * for outputTypes 2, 3 and 4. It hands channel, a mode and the scaled value in param1 to native
 * functions 21 and 22, then converts whatever param1.Out holds afterwards back to percent on out.
 * Any other type passes in unchanged, with outputType as the mode.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class UO extends Component
{

	public static StrRef channelRange;
	public static StrRef uiTypeRange;

	public byte channel;


	public byte outputType;

	public float out;

	public float in;

	public Param_Ints_Float param1 = new Param_Ints_Float();

	public void execute()
	{
		param1.In1 = channel & 0x000000ff;
		switch (outputType & 0x000000ff)
	{
	case 2: //voltage
		param1.In2 = 0;
		param1.Out = in / 100 * 10;
      break;
	case 3: //current
		param1.In2 = 1;
		param1.Out = in / 100 * 20;
      break;
	case 4: //current 4-20 mA
		param1.In2 = 1;
		// Example: in 50 gives 50/100*16+4 = 12, and the read-back (12-4)/16*100 returns 50.
		param1.Out = ( (in / 100) * 16 ) + 4;
      break;
	default: //digital
		param1.In2 = outputType & 0x000000ff;
		param1.Out = in;
		break;
	}
         Lib_n.CallFunc(21,param1,Sys.context);
         Lib_n.CallFunc(22,param1,Sys.context);
		// out comes from param1.Out after both native calls, not from in.
		switch (outputType & 0x000000ff)
	{
	case 2: //voltage
		setFloat(KitConst.slotUO_out, (param1.Out/10)*100);
      break;
	case 3: //current
		setFloat(KitConst.slotUO_out, (param1.Out/20)*100);
      break;
	case 4: //current 4-20 mA
		setFloat(KitConst.slotUO_out, ( (param1.Out-4) / 16) * 100 );
      break;
	default: //digital
		setFloat(KitConst.slotUO_out, param1.Out);
		break;
	}
	}

	public void _iInit()
	{
		super._iInit();
		super.type = KitConst.typeUO;
		// Type 0 falls into the default branch, so a fresh instance passes in through unscaled.
		outputType = 0;
		in = 0.0F;
		param1._iInit();
	}

}
