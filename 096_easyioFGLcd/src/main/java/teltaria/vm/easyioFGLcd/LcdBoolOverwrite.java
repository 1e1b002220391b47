/*
 * Boolean line whose out is chosen by mode on every execute: 0 passes in through, 1 forces
 * overwriteOnValue and 2 forces overwriteOffValue. A client edit changes only mode, and the packet
 * reports mode rather than out.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.sys.BufOutStream;

public class LcdBoolOverwrite
  extends line
{
  public void execute()
  {
    switch (this.mode)
    {
    case 0:
      setBool(KitConst.slotLcdBoolOverwrite_out, this.in);
      break;
    case 1:
      setBool(KitConst.slotLcdBoolOverwrite_out, this.overwriteOnValue);
      break;
    case 2:
      setBool(KitConst.slotLcdBoolOverwrite_out, this.overwriteOffValue);
      break;
    // Any other mode value behaves like mode 0.
    default:
      setBool(KitConst.slotLcdBoolOverwrite_out, this.in);
    }
  }

  public void writePacket(BufOutStream bos, byte full)
  {
    bos.write(259 >> 8 & 0xFF);
    bos.write(0x103 & 0xFF);

    if (full != 0)
    {
      bos.writeBytes(this.title.bytes, 0, 16);

      FGUtil.writeEmptyBytes(40, bos);
    }

    // Masking with 0xFF sends the byte mode as an unsigned value from 0 to 255.
    FGUtil.intToByte4(this.mode & 0xFF, bos);
  }

  public byte editLine(int value)
  {
    // Values outside 0..2 are rejected with 0, and mode is left as it was.
    if (value > 2 || value < 0)
      return 0;
    setInt(KitConst.slotLcdBoolOverwrite_mode, value);
    return 1;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdBoolOverwrite;

    this.mode = 0;
    this.overwriteOnValue = 1;
    this.overwriteOffValue = 0;
  }

  public static StrRef overwriteMode;
  public byte mode;
  public byte overwriteOnValue;
  public byte overwriteOffValue;
  public byte in;
  public byte out;
}
