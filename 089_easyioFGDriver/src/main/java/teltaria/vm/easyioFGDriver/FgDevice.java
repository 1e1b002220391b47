/*
 * Component with index, status, enable and a fault cause buffer; setDown changes only bit 0 of
 * status through setInt, and setFaultCause fills the buffer and then signals the change.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;

public   class FgDevice   extends Component
{



  public  void setDown(byte down)
  {
    // bit 0 of status is the down flag
    if (down != 0) {
      // The OR keeps the other status bits, so status 2 becomes 3.
      setInt(KitConst.slotFgDevice_status, status | 1);
    }
    else {
      setInt(KitConst.slotFgDevice_status, status & (~1));
    }
  }

  public static StrRef statusRange;
  public int index;
  public int status;
  public Buf faultCause = new Buf(64);
  public byte enable;

  /** Sets the fault cause text and publishes it. */
  public void setFaultCause(StrRef msg)
  {
    faultCause.copyFromStr(msg);
    changed(KitConst.slotFgDevice_faultCause);
  }

  public  void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeFgDevice;
    this.index = -1;
    // Starts at 3, so bit 0 is already set before setDown is first called.
    this.status = 3;
    this.enable = 0;
  }
}
