/*
 * Float component that copies in to out whenever the in slot changes. min, max and precision start
 * at 0, 100 and 2 in _iInit, and neither they nor unit are read here.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class LcdFloat extends Component
{
  public Buf title = new Buf();
  public byte accessRight;
  public float min;
  public float max;
  public short precision;
  public Buf unit = new Buf();
  public float in;
  public float out;

  public void changed(Slot slot)
  {
    super.changed(slot);

    // An identity test against str11, so only a change to the in slot triggers the copy.
    if (slot.name == KitConst.str11)
      setFloat(KitConst.slotLcdFloat_out, this.in);
  }

  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeLcdFloat;
    this.title._iInit(16);
    this.accessRight = ((byte)0);
    this.min = 0.0F;
    this.max = 100.0F;
    this.precision = ((short)2);
    this.unit._iInit(6);
    this.in = 0.0F;
    this.out = 0.0F;
  }
}
