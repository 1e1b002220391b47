/*
 * Float LCD line that copies in to out when in changes and accepts new out values through set or
 * editLine. It serializes itself for the display with writePacket. accessRight both gates writes
 * and picks the line type code: 0x301 when writable and 0x300 otherwise. set accepts any nonzero
 * accessRight, while editLine requires exactly 1.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

//
// LcdFloat
//
public class LcdFloat
  extends line
{
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Reference comparison against the in slot name; after the superclass handles the change, a
    // new in is copied straight to out.
    if (slot.name == KitConst.str28)
      setFloat(KitConst.slotLcdFloat_out, in);
  }

  public void set(float val)
  {
    if (accessRight != 0)
      setFloat(KitConst.slotLcdFloat_out, val);
  }

  public void writePacket(BufOutStream stream, byte init)
  {
    // line type code, high byte first
    if (accessRight != 0)
    {
      stream.write(0x301 >> 8 & 0xff);
      stream.write(0x301 & 0xff);
    }
    else
    {
      stream.write(0x300 >> 8 & 0xff);
      stream.write(0x300 & 0xff);
    }

    if (init != 0)
    {
      // Init packets add a fixed layout: a 16-byte title, a 6-byte unit, 24 padding bytes, a
      // 2-byte precision, then min and max as 4-byte float bit patterns.
      stream.writeBytes(super.title.bytes, 0, 16);
      stream.writeBytes(unit.bytes, 0, 6);

      FGUtil.writeEmptyBytes(24, stream);
      // High byte then low byte, e.g. precision 2 sends 0x00 then 0x02.
      stream.write((precision & 0xffff) >> 8);
      stream.write(precision & 0xffff);

      FGUtil.intToByte4(Sys_n.floatToBits(min, Sys.context), stream);
      FGUtil.intToByte4(Sys_n.floatToBits(max, Sys.context), stream);
    }

    // Every packet, init or not, ends with the current out value.
    FGUtil.intToByte4(Sys_n.floatToBits(out, Sys.context), stream);
  }

  public byte editLine(int val)
  {
    if (accessRight != 1)
      return 0;

    // val carries raw IEEE float bits, e.g. 0x42C80000 decodes to 100.0; the method returns 1 when
    // it accepts the value and 0 when it rejects it.
    setFloat(KitConst.slotLcdFloat_out, Sys_n.bitsToFloat(val, Sys.context));
    Sys.out.print(KitConst.str38).printFloat(out).nl();

    return 1;
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLcdFloat;
    accessRight = 0;
    min = 0.0F;
    max = 100;
    // Defaults give a 0 to 100 range and 2 decimals; the unit buffer is 6 bytes, the same size
    // writePacket sends for it.
    precision = 2;
    unit._iInit(6);
    in = 0.0F;
    out = 0.0F;
  }


////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  public      byte  accessRight;
  public      float min;
  public      float max;
  public      short precision;
  public      Buf   unit = new Buf();
  public      float in;
  public      float out;
}
