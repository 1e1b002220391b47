/*
 * Drives an output channel: whenever the channel or in slot changes and channel is nonzero,
 * writeAO sends in through Lib_n.CallFunc 15 and mirrors it into out. Channel 0 turns off both the
 * write and the per-cycle readAO call.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class AO
  extends Component
{
  public float out;
  public int channel;
  public float in;
  public Param_Ints_Float param1 = new Param_Ints_Float();
  
  public AO() {}
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (((slot == KitConst.slotAO_channel) || (slot == KitConst.slotAO_in)) && (this.channel != 0)) {
      writeAO();
    }
  }
  
  public void execute()
  {
    if (this.channel != 0) {
      readAO();
    }
  }
  
  public void writeAO()
  {
    this.param1.In1 = this.channel;
    this.param1.In2 = 0;
    // The native call gets the unclamped value, so an in of 12.5 is sent as 12.5 while out shows
    // 10.
    this.param1.Out = this.in;
    Lib_n.CallFunc(15, this.param1, Sys.context);
    // reported output is clamped to 0..10
    if (this.in > 10) {
      setFloat(KitConst.slotAO_out, 10);
    } else if (this.in < 0.0F) {
      setFloat(KitConst.slotAO_out, 0.0F);
    } else {
      setFloat(KitConst.slotAO_out, this.in);
    }
  }
  
  public void readAO() {}
  
  public void _iInit() {
    super._iInit();this.type = KitConst.typeAO;this.channel = 0;this.param1._iInit(); }
  
  public static StrRef channelRange;
}
