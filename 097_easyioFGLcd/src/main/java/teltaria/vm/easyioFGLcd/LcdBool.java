/*
 * Presents a boolean as an Lcd line. A change to in is copied to out, out is encoded for the
 * display, and a value sent back can overwrite out when the line is writable.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;

public class LcdBool extends line 
{
  /** access right : 0=r, 1=r+w */
  public byte accessRight;

  /** text string if true */
  public Buf trueText = new Buf();

  /** text string if false */
  public Buf falseText = new Buf();

  /** input bool */
  public byte in;

  /** output bool */
  public byte out;

  public void changed(Slot slot)
  {
    super.changed(slot);
    // The identity check against str10 means only the in slot triggers the copy, and the copy goes
    // through the slot handle rather than a direct field write.
    if (slot.name == KitConst.str10) setBool(KitConst.slotLcdBool_out, in);
  }

  public void writePacket(BufOutStream os, byte fullPacket)
  {
    // The header is written high byte first: 0x101 (0x01, 0x01) when accessRight is nonzero, 0x100
    // (0x01, 0x00) when it is zero.
    if (this.accessRight != 0)
    {
      os.write((0x100+0x01 >> 8) & 0xFF);
      os.write((0x100+0x01 >> 0) & 0xFF);
    }
    else
    {
      os.write((0x100 >> 8) & 0xFF);
      os.write((0x100 >> 0) & 0xFF);
    }

    if (fullPacket != 0)
    {
      // The full section is 16 + 6 + 12 + 12 + 10 = 56 bytes, and the 12-byte text widths match
      // the buffers sized in _iInit.
      os.writeBytes(this.title.bytes, 0, 16);
      FGUtil.writeEmptyBytes(6, os);
      os.writeBytes(this.trueText.bytes, 0, 12);
      os.writeBytes(this.falseText.bytes, 0, 12);
      FGUtil.writeEmptyBytes(10, os);
    }

    // The value keeps 2 as 2 and folds any other nonzero out to 1; for example, out 5 sends 1.
    if (this.out == 2) FGUtil.intToByte4(2, os);
    else FGUtil.intToByte4(this.out != 0 ? 1 : 0, os);
  }

  public byte editLine(int value)
  {
    // Only 0, 1 or 2 are accepted, and only when accessRight is exactly 1; on a 0 return, out is
    // left unchanged.
    if (value > 2 | value < 0 | this.accessRight != 1)
    {
      return 0;
    }
    if ( value == 2 ) setBool(KitConst.slotLcdBool_out, (byte)2);
    else setBool(KitConst.slotLcdBool_out, value == 1 ? (byte)1 : (byte)0);
    return 1;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdBool;
    this.accessRight = (byte)0;
    this.trueText._iInit(12);
    this.trueText.copyFromStr(KitConst.str11);
    this.falseText._iInit(12);
    this.falseText.copyFromStr(KitConst.str11);
  }

}
