/*
 * Float display line that mirrors in to out on change and lets a client write out within min..max
 * when accessRight is 1. It serializes title, unit, precision and limits, followed by the current
 * out as float bits.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class LcdFloat
  extends line
{

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str29)
      setFloat(KitConst.slotLcdFloat_out, this.in);
  }

  public void writePacket(BufOutStream bos, byte full)
  {
    // The header is 0x0301 when accessRight is non-zero and 0x0300 otherwise, written high byte
    // first.
    if (this.accessRight != 0)
    {
      bos.write(769 >> 8 & 0xFF);
      bos.write(0x301 & 0xFF);
    }
    else
    {
      bos.write(768 >> 8 & 0xFF);
      bos.write(0x300 & 0xFF);
    }

    if (full != 0)
    {
      bos.writeBytes(this.title.bytes, 0, 16);

      bos.writeBytes(this.unit.bytes, 0, 6);

      FGUtil.writeEmptyBytes(24, bos);

      // Precision goes out as two bytes, high then low, so the default of 2 becomes 0x00, 0x02.
      bos.write((this.precision & 0xFFFF) >> 8 & 0xFFFF);
      bos.write(this.precision & 0xFFFF & 0xFFFF);

      FGUtil.intToByte4(Sys_n.floatToBits(this.min, Sys.context), bos);
      FGUtil.intToByte4(Sys_n.floatToBits(this.max, Sys.context), bos);
    }

    FGUtil.intToByte4(Sys_n.floatToBits(this.out, Sys.context), bos);
  }

  public byte editLine(int value)
  {
    if (this.accessRight != 1)
      return 0;

    // the new value arrives as raw float bits
    float f = Sys_n.bitsToFloat(value, Sys.context);
    // The range test is negated, so NaN, which fails every comparison, is rejected along with
    // out-of-range values. With the defaults, 100.5 is refused and 100.0 is accepted.
    if (!(f >= this.min && f <= this.max))
      return 0;

    setFloat(KitConst.slotLcdFloat_out, f);
    return 1;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdFloat;

    this.accessRight = 0;
    this.min = 0.0F;
    this.max = 100.0F;
    this.precision = 2;
    this.unit._iInit(6);
    this.in = 0.0F;
    this.out = 0.0F;
  }

  public byte accessRight;
  public float min;
  public float max;
  public short precision;
  public Buf unit = new Buf();

  public float in;
  public float out;
}
