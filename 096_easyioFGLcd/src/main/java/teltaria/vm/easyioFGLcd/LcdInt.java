/*
 * Integer display line: in is copied to out on change, and a client may set out to any value
 * within min..max when accessRight is 1. The record carries title, unit and both limits before the
 * value.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;

public class LcdInt
  extends line
{

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str29)
      setInt(KitConst.slotLcdInt_out, this.in);
  }

  public void writePacket(BufOutStream bos, byte full)
  {
    if (this.accessRight != 0)
    {
      bos.write(513 >> 8 & 0xFF);
      bos.write(0x201 & 0xFF);
    }
    else
    {
      bos.write(512 >> 8 & 0xFF);
      bos.write(0x200 & 0xFF);
    }

    if (full != 0)
    {
      bos.writeBytes(this.title.bytes, 0, 16);

      bos.writeBytes(this.unit.bytes, 0, 6);

      // The 26 padding bytes are two more than the float lines use, because there is no precision
      // field; this keeps the full record at 62 bytes.
      FGUtil.writeEmptyBytes(26, bos);

      FGUtil.intToByte4(this.min, bos);
      FGUtil.intToByte4(this.max, bos);
    }

    FGUtil.intToByte4(this.out, bos);
  }

  public byte editLine(int value)
  {
    if (this.accessRight != 1)
      return 0;

    // Both limits are inclusive: with the defaults 0 and 100, a value of 100 is accepted and 101
    // returns 0.
    if (value < this.min || value > this.max)
      return 0;

    setInt(KitConst.slotLcdInt_out, value);
    return 1;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdInt;

    this.accessRight = 0;
    this.min = 0;
    this.max = 100;
    this.unit._iInit(6);
    this.in = 0;
    this.out = 0;
  }

  public byte accessRight;
  public int min;
  public int max;
  public Buf unit = new Buf();

  public int in;
  public int out;
}
