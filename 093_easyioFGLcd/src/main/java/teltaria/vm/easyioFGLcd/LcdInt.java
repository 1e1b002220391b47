/*
 * Integer component that copies in to out each time its in slot changes; min, max and unit are set
 * up in _iInit but are not used by this code.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class LcdInt extends Component
{
  public Buf title = new Buf();
  public byte accessRight;
  public int min;
  public int max;
  public Buf unit = new Buf();
  public int in;
  public int out;

  public void changed(Slot slot)
  {
    super.changed(slot);

    // The reference comparison with str11 limits the copy to changes of in.
    if (slot.name == KitConst.str11)
      setInt(KitConst.slotLcdInt_out, this.in);
  }

  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeLcdInt;
    this.title._iInit(16);
    this.accessRight = ((byte)0);
    this.min = 0;
    this.max = 100;
    this.unit._iInit(6);
    this.in = 0;
    this.out = 0;
  }
}
