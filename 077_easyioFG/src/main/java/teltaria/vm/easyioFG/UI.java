/*
 * Reads one universal input channel on each scan. execute sends channel and inputType to CallFunc
 * 19 and publishes the float result as out, then reads a digital state through CallFunc 20 into
 * digitalOut. For inputType 3 the value is relative: start records the reading at that moment in
 * pulseStart, and execute reports the reading minus pulseStart plus offset. reset moves that base
 * forward so that the count restarts at offset.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class UI extends Component {

///////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////// 

  public byte channel;
  public byte inputType;
  public float out;
  public byte digitalOut;
  public int offset;
  public float pulseStart;

  public  Param_Ints_Float param1 = new Param_Ints_Float();
  public  Param_Ints_Int param2 = new Param_Ints_Int();

//////////////////////////////////////////////////////////////////////////
// Methods
//////////////////////////////////////////////////////////////////////////
  public static StrRef channelRange;
  public static StrRef uiTypeRange;

  public void execute()
  {
    param1.In1 = (int)channel & 0xff;
    param1.In2 = (int)inputType & 0xff;
    Lib_n.CallFunc(19, param1, Sys.context);
    if ((int)inputType == 3)
      setFloat(KitConst.slotUI_out, param1.Out - pulseStart + offset);
    else
      setFloat(KitConst.slotUI_out, param1.Out);

    param2.In1 = (int)channel & 0xff;
    // param2.In2 is never set here, so only the channel is passed to this call.
    Lib_n.CallFunc(20, param2, Sys.context);
    setBool(KitConst.slotUI_digitalOut, (param2.Out == 0) ? (byte) 0 : (byte) 1);

    return;
  }

  public void start()
  {
    if ((int)inputType == 3)
    {
      param1.In1 = (int)channel & 0xff;
      param1.In2 = (int)inputType & 0xff;
      Lib_n.CallFunc(19, param1, Sys.context);
      // For any other type the base is 0, and the raw reading is published unchanged.
      pulseStart = param1.Out;
    }
    else
    {
      pulseStart = 0.0f;
    }

    return;
  }

  public void reset()
  {
    // With out 35 and offset 5, pulseStart rises by 30 to 130, so a next reading of 130 publishes
    // 5, which is offset again.
    pulseStart += out - offset;
  }

  public void setOffset(int o)
  {
    setInt(KitConst.slotUI_offset, o);
    return;
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeUI;
    // The default type 2 is not the relative mode chosen by 3.
    this.inputType = 2;
    this.offset = 0;
    this.pulseStart = 0.0f;

    this.param1._iInit();
    this.param2._iInit();
    return;
  }

}
