package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

/**
 * Drives one digital output from in and publishes the read-back state as out.
 */
public class DO extends Component {

  public static StrRef channelRange;
  public byte channel;  // MUST configure
  public byte out;      // published relay state
  public byte in;       // requested relay state
  
  public Param_Ints_Int  param1 = new Param_Ints_Int();
  public Param__Long     param2 = new Param__Long();
  public long delayStart;

  public void start()
  {
    // store a start time of now + 300 ticks
    // execute will wait for BSP to start
    Lib_n.CallFunc(9, param2, Sys.context);  // get tick
    delayStart = param2.Out + 300;
  }

  public void execute()
  {
    // This checks the cached tick first. Once the delay has passed param2 is never refreshed, so
    // later cycles skip the tick call.
    if ( param2.Out < delayStart )
    {
      // make get ticks call again, in case caching ticks
      Lib_n.CallFunc(9, param2, Sys.context);
      if ( param2.Out < delayStart )
      {
        return;
      }
    }
    
    if (channel == 0) return;  // MUST configure
    
    param1.In1 = channel & 0xFF;
    param1.In2 = in != 0 ? 1 : 0;
    
    Lib_n.CallFunc(31, param1, Sys.context);  // set digital output
    
    // param1 is reused, so In1 still names the channel just set. out reflects the read-back, not
    // in.
    Lib_n.CallFunc(32, param1, Sys.context);  // read back digital output
    
    ((Component)this).setBool(KitConst.slotDO_out, param1.Out != 0 ? (byte)1 : (byte)0);
  }
    
  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeDO;
    in = 0;
    param1._iInit();
    param2._iInit();
    delayStart = 0;
  }

}
