/*
 * Float line whose out is picked by mode at each execute: 0 follows in, 1 forces overwriteOnValue
 * and 2 forces overwriteOffValue. Client edits set mode only, and the packet's value field carries
 * mode, not the float out.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.sys.BufOutStream;

public class LcdFloatOverwrite
  extends line
{

  public void execute()
  {
    switch (this.mode)
    {
    case 0:
      setFloat(KitConst.slotLcdFloatOverwrite_out, this.in);
      break;
    case 1:
      setFloat(KitConst.slotLcdFloatOverwrite_out, this.overwriteOnValue);
      break;
    case 2:
      setFloat(KitConst.slotLcdFloatOverwrite_out, this.overwriteOffValue);
      break;
    default:
      // Modes other than 0, 1 and 2 fall back to passing in through.
      setFloat(KitConst.slotLcdFloatOverwrite_out, this.in);
    }
  }

  public void writePacket(BufOutStream bos, byte full)
  {
    bos.write(771 >> 8 & 0xFF);
    bos.write(0x303 & 0xFF);

    if (full != 0)
    {
      bos.writeBytes(this.title.bytes, 0, 16);

      FGUtil.writeEmptyBytes(40, bos);
    }

    FGUtil.intToByte4(this.mode & 0xFF, bos);
  }

  public byte editLine(int value)
  {
    // Rejects values outside 0..2 with 0 and leaves mode untouched.
    if (value > 2 || value < 0)
      return 0;
    setInt(KitConst.slotLcdFloatOverwrite_mode, value);
    return 1;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdFloatOverwrite;

    this.mode = 0;
    this.overwriteOnValue = 0.0F;
    this.overwriteOffValue = 0.0F;
    this.in = 0.0F;
    this.out = 0.0F;
  }

  public static StrRef overwriteMode;
  public byte mode;
  public float overwriteOnValue;
  public float overwriteOffValue;
  public float in;
  public float out;
}
