/*
 * Chooses out on each execute from mode: 0 passes in through, 1 forces overwriteOnValue, 2 forces
 * overwriteOffValue, and any other value passes in.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;

public class LcdBoolOverwrite extends Component
{
  public Buf title = new Buf();

  public static StrRef overwriteMode;
  public byte mode;
  public byte overwriteOnValue;
  public byte overwriteOffValue;
  public byte in;
  public byte out;

  public void execute() {
    // Masking with 0xFF reads mode as 0 to 255, so a negative byte such as -1 becomes 255 and
    // falls to the default case.
    switch (this.mode & 0xFF)
    {
    case 0:
      setBool(KitConst.slotLcdBoolOverwrite_out, this.in); break;
    case 1:
      setBool(KitConst.slotLcdBoolOverwrite_out, this.overwriteOnValue); break;
    case 2:
      setBool(KitConst.slotLcdBoolOverwrite_out, this.overwriteOffValue); break;
    default:
      setBool(KitConst.slotLcdBoolOverwrite_out, this.in);
    }
  }

  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeLcdBoolOverwrite;
    this.title._iInit(16);
    this.mode = ((byte)0);
    this.overwriteOnValue = ((byte)1);
    this.overwriteOffValue = ((byte)0);
  }
}
