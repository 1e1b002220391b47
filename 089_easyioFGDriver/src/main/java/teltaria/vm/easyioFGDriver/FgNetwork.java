/*
 * Component with index, status, enable and a fault cause buffer; its start, stop, changed and
 * execute hooks only call Component's versions, and setFaultCause copies the text in before
 * signalling the change.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public   class FgNetwork   extends Component
{

  public  void start()
  {
    super.start();
  }
  public  void stop()
  {
    super.stop();
  }
  public  void changed(Slot slot)
  {
    super.changed(slot);
  }
  public  void execute()
  {
    super.execute();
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
    // Signals after the copy, so the notification follows the updated buffer.
    changed(KitConst.slotFgNetwork_faultCause);
  }

  public  void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeFgNetwork;
    this.index = -1;
    this.status = 0;
    this.enable = 0;
  }
}
