/*
 * Writes in to the channel through Lib_n.CallFunc 16 whenever channel or in changes, and each
 * cycle reads the channel back into out through call 17. Channel 0 skips both the write and the
 * read.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class DO
  extends Component
{
  public byte out;
  public int channel;
  public byte in;
  public Param_Ints_Int param1 = new Param_Ints_Int();
  
  public DO() {}
  
  public void changed(Slot slot) {
    super.changed(slot);
    if ((slot == KitConst.slotDO_channel) || (slot == KitConst.slotDO_in)) {
      if (this.channel != 0) {
        writeDO();
      }
    }
  }
  
  public void execute()
  {
    if (this.channel != 0) {
      readDO();
    }
  }
  
  public void writeDO() {
    this.param1.In1 = this.channel;
    // Any nonzero byte is sent as 1, so for example the values 2 and 1 drive the same state.
    this.param1.In2 = (this.in != 0 ? 1 : 0);
    Lib_n.CallFunc(16, this.param1, Sys.context);
  }
  
  public void readDO() {
    this.param1.In1 = this.channel;
    Lib_n.CallFunc(17, this.param1, Sys.context);
    // Maps the raw value to 0 or 1 without inverting it, unlike DI.readDI.
    setBool(KitConst.slotDO_out, this.param1.Out == 0 ? (byte)0 : (byte)1);
  }
  
  public void _iInit() { super._iInit();this.type = KitConst.typeDO;this.channel = 0;this.param1._iInit(); }
  
  public static StrRef channelRange;
}
