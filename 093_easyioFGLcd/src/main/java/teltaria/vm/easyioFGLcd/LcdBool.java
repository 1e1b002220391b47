/*
 * Boolean component that copies its in slot straight to out whenever in changes. title,
 * accessRight and the two text buffers are only set up in _iInit and are not read here.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class LcdBool extends Component
{
  public Buf title = new Buf();
  public byte accessRight;
  public Buf trueText = new Buf();
  public Buf falseText = new Buf();
  public byte in;
  public byte out;

  public void changed(Slot slot)
  {
    super.changed(slot);

    // Only a change to in is forwarded; a change to any other slot leaves out as it is.
    if (slot.name == KitConst.str11)
      setBool(KitConst.slotLcdBool_out, this.in);
  }

  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeLcdBool;
    this.title._iInit(16);
    this.accessRight = ((byte)0);
    this.trueText._iInit(12);
    this.trueText.copyFromStr(KitConst.str12);
    this.falseText._iInit(12);
    this.falseText.copyFromStr(KitConst.str12);
  }
}
