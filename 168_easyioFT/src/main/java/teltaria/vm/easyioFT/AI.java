/*
 * Samples a float through Lib_n.CallFunc 19 for the configured channel and inputType, and
 * publishes it to out after scaling. start seeds counter so that execute's interval check measures
 * from start.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class AI
  extends Component
{
  public float out;
  public int channel;
  public int inputType;
  public float scaling;
  public float offset;
  public Param_Ints_Float param1 = new Param_Ints_Float();
  public long counter;

  public AI() {}

  public void start()
  {
    this.counter = Sys_n.ticks(Sys.context);
  }
  
  public void execute()
  {
    // sample the input at most once every 300 ms
    if (Sys_n.ticks(Sys.context) - this.counter >= 300000000L)
    {
      readAI();
      this.counter = Sys_n.ticks(Sys.context);
    }
  }
  
  public void readAI()
  {
    this.param1.In1 = this.channel;
    this.param1.In2 = this.inputType;
    Lib_n.CallFunc(19, this.param1, Sys.context);
    // The result is raw * scaling + offset: raw 2.0 with scaling 1.5 and offset 0.5 gives 3.5,
    // while the _iInit defaults leave the raw value unchanged.
    setFloat(KitConst.slotAI_out, this.param1.Out * this.scaling + this.offset);
  }
  
  public void _iInit() { super._iInit();
    this.type = KitConst.typeAI;this.channel = 0;this.inputType = 0;this.scaling = 1.0F;this.offset = 0.0F;this.param1._iInit();this.counter = 0L; }
  
  public static StrRef channelRange;
  public static StrRef typeRange;
}
