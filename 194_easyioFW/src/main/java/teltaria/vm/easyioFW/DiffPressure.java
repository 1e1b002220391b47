/*
 * Each execute call reads a float from native function 107 into param1 and publishes it to the out
 * slot. A negative reading is clamped to 0, and any other reading is divided by 14945.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class DiffPressure extends Component {
  public float  out;

  public Param_Ints_Float  param1 = new Param_Ints_Float();

  public void execute()
  {
    Lib_n.CallFunc(107, param1, Sys.context);  // get diff pressure

    // For example, a reading of -5 publishes 0.0, and a reading of 29890 publishes 2.0.
    if( param1.Out < 0.0F )
    {
      ((Component)this).setFloat(KitConst.slotDiffPressure_out, 0.0F);
    }
    else
    {
      ((Component)this).setFloat(KitConst.slotDiffPressure_out, ( param1.Out / 14945 ));
    }
  }
  
  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeDiffPressure;
    param1._iInit();
  }
}
