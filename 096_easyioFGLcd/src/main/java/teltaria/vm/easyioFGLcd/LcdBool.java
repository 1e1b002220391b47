/*
 * Boolean display line that mirrors in to out on change and lets a client set out to false, true
 * or null. It serializes itself as a two-byte header, an optional fixed-width description and a
 * four-byte value.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;

public class LcdBool
  extends line
{

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str29) {
      setBool(KitConst.slotLcdBool_out, this.in);
    }
  }

  public void writePacket(BufOutStream bos, byte full)
  {
    // The header is 0x0101 (bytes 0x01, 0x01) when accessRight is non-zero and 0x0100 otherwise,
    // written high byte first.
    if (this.accessRight != 0)
    {
      bos.write(257 >> 8 & 0xFF);
      bos.write(0x101 & 0xFF);
    }
    else
    {
      bos.write(256 >> 8 & 0xFF);
      bos.write(0x100 & 0xFF);
    }

    // A full record is 62 bytes: 2 of header, 56 of title, padding and texts, and 4 of value. The
    // text byte counts match the buffer sizes given to _iInit.
    if (full != 0)
    {
      bos.writeBytes(this.title.bytes, 0, 16);

      FGUtil.writeEmptyBytes(6, bos);

      bos.writeBytes(this.trueText.bytes, 0, 12);
      bos.writeBytes(this.falseText.bytes, 0, 12);

      FGUtil.writeEmptyBytes(10, bos);
    }

    // 2 is the null bool value
    if (this.out == 2)
      FGUtil.intToByte4(2, bos);
    else {
      FGUtil.intToByte4((this.out != 0) ? 1 : 0, bos);
    }
  }

  public byte editLine(int value)
  {
    // Accepts 0, 1 or 2 only when accessRight is exactly 1. Any other case returns 0 and leaves
    // out unchanged.
    if (value <= 2 && value >= 0 && this.accessRight == 1)
    {
      if (value == 2)
      {
        setBool(KitConst.slotLcdBool_out, (byte) 2);
      }
      else
      {
        setBool(KitConst.slotLcdBool_out, (value == 1) ? (byte) 1 : (byte) 0);
      }
      return 1;
    }
    return 0;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdBool;

    this.accessRight = 0;
    this.trueText._iInit(12);
    this.trueText.copyFromStr(KitConst.str30);
    this.falseText._iInit(12);
    this.falseText.copyFromStr(KitConst.str30);
  }

  public byte accessRight;
  public byte in;
  public byte out;
  public Buf trueText = new Buf();

  public Buf falseText = new Buf();
}
