/*
 * Component that reads a raw value through native call 107 on each execute and publishes it on its
 * out slot, divided by a factor chosen by unitType.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class PressureSensor extends Component
{
  public static StrRef unitTypeRange;
  public byte unitType;
  public float out;
  public Param_Ints_Float param1 = new Param_Ints_Float();

  public void execute()
  {
    Lib_n.CallFunc(107,this.param1,Sys.context);

    // Negative readings publish 0. For a reading of 29890, unit 0 gives 29890 / 14945 = 2.0 and
    // unit 1 gives 29890 / 60 ≈ 498.17. Other unit types leave out unchanged.
    if ((this.param1.Out < 0.0F ? 1 : 0) != 0) {
      setFloat(teltaria.vm.easyioFW.KitConst.slotPressureSensor_out, 0.0F);
    } else
    {
      switch (this.unitType & 0xFF) { case 0:
        setFloat(teltaria.vm.easyioFW.KitConst.slotPressureSensor_out, this.param1.Out / 14945);
        break;
      case 1:
        setFloat(teltaria.vm.easyioFW.KitConst.slotPressureSensor_out, this.param1.Out / 60);
      }
    }
  }

  public void _iInit()
  {
    super._iInit();
    this.type = teltaria.vm.easyioFW.KitConst.typePressureSensor;
    this.unitType = 0;
    this.param1._iInit();
  }
}
