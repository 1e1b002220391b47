/*
 * Abstract base component for a driver point, holding an index, a status code, an enable byte and
 * a 64-byte fault-cause buffer. Its lifecycle methods only pass through to Component, and
 * setFaultCause both stores the text and signals the slot change.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public abstract class FgPoint
  extends Component
{
  public int index;

  public int status;
  public Buf faultCause = new Buf(64);

  public byte enable;

  public static StrRef statusRange;

  public FgPoint() {}

  public void start()
  {
    super.start();
  }

  public void stop()
  {
    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
  }

  public void execute()
  {
    super.execute();
  }

  /** Sets the fault cause text and publishes it. */
  public void setFaultCause(StrRef msg)
  {
    faultCause.copyFromStr(msg);
    changed(KitConst.slotFgPoint_faultCause);
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeFgPoint;
    // Defaults start the index at -1, which no array position uses, with status zero and enable
    // zero.
    this.index = -1;
    this.status = 0;
    this.enable = ((byte)0);
  }
}
