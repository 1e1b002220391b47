/*
 * Abstract base for the display lines: it holds a 16-byte title, requires subclasses to write
 * their packet and handle edits, and calls Sys.app.save() whenever the out slot changes.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public abstract class line
  extends Component
{

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (slot.name == KitConst.str28)
      Sys.app.save();
  }

  public abstract void writePacket(BufOutStream bos, byte full);

  public abstract byte editLine(int value);

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeline;

    this.title._iInit(16);
  }

  public Buf title = new Buf();
}
