/*
 * Recomputes out from nominalTemp, nominalRes, BValue and inRes whenever another slot changes, by
 * passing them through param to Lib_n.CallFunc with code 79 and writing param.out to the out slot.
 * Defaults are 25, 10000 and 3950.
 */
package teltaria.vm.easyioFTSensor;

import teltaria.vm.easyioFT.Lib_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class steinhart
  extends Component
{
  public float nominalTemp;
  public float nominalRes;
  public float BValue;
  public float inRes;
  public param_float4_float param = new param_float4_float();
  public float out;
  
  public static int NTC_RES_TEMP;
  
  public void changed(Slot slot)
  {
    super.changed(slot);
	  
    // Recompute the output through the native function whenever an input slot changes
    if (slot != KitConst.slotsteinhart_out)
    {
       // The inputs are copied in fixed order, in1 to in4, before each call.
       param.in1 = nominalTemp;
       param.in2 = nominalRes;
       param.in3 = BValue;
       param.in4 = inRes;
      Lib_n.CallFunc(79, param, Sys.context);
      setFloat(KitConst.slotsteinhart_out, param.out);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typesteinhart;
    nominalTemp = 25;
    nominalRes = 10000;
    BValue = 3950;
    // Resets the shared parameter object after the defaults are set.
    param._iInit();
  }
	  
	public steinhart()
	{
	}
}
