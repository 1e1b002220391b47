/*
 * Drives one digital output channel on each scan. execute sends the channel and the in flag, as 0
 * or 1, through CallFunc 17. CallFunc 18 then refills param1.Out, and out is published as false
 * only when that value is 0.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class DO extends Component {

///////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////// 

  public byte channel;
  public byte out;
  public byte in;

  public  Param_Ints_Int param1 = new Param_Ints_Int();

//////////////////////////////////////////////////////////////////////////
// Methods
//////////////////////////////////////////////////////////////////////////  
  public static StrRef channelRange;

  public void execute()
  {
    // Masking with 0xff keeps a byte such as -1 as channel 255 rather than a negative number.
    param1.In1 = (int)channel & 0xff;
    param1.In2 = in != 0 ? 1 : 0;
    Lib_n.CallFunc(17, param1, Sys.context);

    Lib_n.CallFunc(18, param1, Sys.context);
    setBool(KitConst.slotDO_out, (param1.Out == 0) ? (byte) 0 : (byte) 1);

    return;
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeDO;
    this.in = 0;

    this.param1._iInit();
    return;
  }

}
