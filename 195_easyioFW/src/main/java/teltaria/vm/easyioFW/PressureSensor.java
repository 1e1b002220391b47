/*
 * Component that fills param1 through a library call on each execute and writes a unit-scaled
 * result to its out slot.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class PressureSensor extends Component
{
  public  byte  unitType;	  
  public static StrRef unitTypeRange;
  public  float  out;
  public	Param_Ints_Float 	param1	= new Param_Ints_Float();	

  public void execute()	
  {
	// Must stay before the switch, which reads param1.Out after this call.
	Lib_n.CallFunc(107,param1,Sys.context);  

	// scale the raw reading according to the selected unit
	switch(unitType&0xff)
	{	
	// The 0xff mask maps unitType to 0 through 255; only 0 and 1 write out, so any other value
	// leaves it unchanged.
	case 0:	setFloat(KitConst.slotPressureSensor_out,param1.Out/14945);break;
	case 1:	setFloat(KitConst.slotPressureSensor_out,param1.Out/60);    break;
	}  
  }  
	
  public void _iInit()
  {
	super._iInit();

    type = KitConst.typePressureSensor;
	
    unitType	= 0;
  
    param1._iInit();
  }

}
