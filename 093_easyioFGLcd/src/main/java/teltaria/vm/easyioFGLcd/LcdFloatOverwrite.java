/*
 * Float version of the overwrite selector: each execute sets out from in, overwriteOnValue or
 * overwriteOffValue according to mode, and both overwrite values start at 0.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;

public class LcdFloatOverwrite extends Component
{
  public Buf title = new Buf();

  public static StrRef overwriteMode;
  public byte mode;
  public float overwriteOnValue;
  public float overwriteOffValue;
  public float in;
  public float out;

  public void execute() {
    switch (this.mode & 0xFF)
    {
    case 0:
      setFloat(KitConst.slotLcdFloatOverwrite_out, this.in); break;
    case 1:
      setFloat(KitConst.slotLcdFloatOverwrite_out, this.overwriteOnValue); break;
    case 2:
      setFloat(KitConst.slotLcdFloatOverwrite_out, this.overwriteOffValue); break;
    // Any mode other than 1 or 2, including values above 2 after the 0xFF mask, falls back to
    // passing in through.
    default:
      setFloat(KitConst.slotLcdFloatOverwrite_out, this.in);
    }
  }

  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeLcdFloatOverwrite;
    this.title._iInit(16);
    this.mode = ((byte)0);
    this.overwriteOnValue = 0.0F;
    this.overwriteOffValue = 0.0F;
    this.in = 0.0F;
    this.out = 0.0F;
  }
}
