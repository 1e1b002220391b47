/*
 * Drives one universal output channel on each scan. execute passes channel, outputType and the in
 * value to CallFunc 21. CallFunc 22 then refills param1.Out, which is published as out.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class UO extends Component {

///////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////// 

  public byte channel;
  public byte outputType;
  public float out;
  public float in;

  public  Param_Ints_Float param1 = new Param_Ints_Float();
  
//////////////////////////////////////////////////////////////////////////
// Methods
//////////////////////////////////////////////////////////////////////////  
  public static StrRef channelRange;
  public static StrRef uiTypeRange;

  public void execute()
  {
    param1.In1 = (int)channel & 0xff;
    param1.In2 = (int)outputType & 0xff;
    // The value to write travels in Out because Param_Ints_Float has only int inputs. CallFunc 22
    // then overwrites it.
    param1.Out = in;
    Lib_n.CallFunc(21, param1, Sys.context);

    Lib_n.CallFunc(22, param1, Sys.context);
    setFloat(KitConst.slotUO_out, param1.Out);

    return;
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeUO;
    this.outputType = 0;
    this.in = 0;

    this.param1._iInit();
    return;
  }

}
