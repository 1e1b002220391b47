package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class DO
  extends Component
{
  public static StrRef channelRange;

  public byte channel;
  public byte out;
  public byte in;
  public Param_Ints_Int param1 = new Param_Ints_Int();
  public Param__Long param2 = new Param__Long();
  public long delayStart;

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeDO;
    in = 0;
    param1._iInit();
    param2._iInit();
    delayStart = 0L;
  }

  public void start()
  {
    Lib_n.CallFunc(9, param2, Sys.context);
    // Gate opens once a later param2.Out reaches the start reading plus 300.
    delayStart = (param2.Out + 300L);
  }

  public void execute()
  {
    // hold the output until the start-up delay has elapsed
    if (param2.Out < delayStart) {
      // Refreshed only while short; once past, param2.Out stays put so the gate stays open.
      Lib_n.CallFunc(9, param2, Sys.context);
      if (param2.Out < delayStart) {
        return;
      }
    }
    // Unsigned view, so a byte of -1 gives 255; channel 0 skips output entirely.
    int k = channel & 0xFF;

    if (k == 0) {
      return;
    }
    param1.In1 = (channel & 0xFF);
    // Any nonzero in is sent as 1.
    param1.In2 = (in != 0 ? 1 : 0);
    Lib_n.CallFunc(17, param1, Sys.context);
    Lib_n.CallFunc(18, param1, Sys.context);
    // Net result: out is 1 when param1.Out is nonzero, else 0.
    setBool(KitConst.slotDO_out, (param1.Out == 0 ? 1 : 0) != 0 ? (byte) 0 : (byte) 1);
  }
}
