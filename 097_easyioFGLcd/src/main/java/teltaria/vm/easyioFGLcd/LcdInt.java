/*
 * Presents an int as an Lcd line. A change to in is mirrored to out, out is sent with
 * FGUtil.intToByte4, and a writable line takes a new out from the display.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;

public class LcdInt extends line 
{
  /** access right : 0=r , 1=r+w */
  public byte accessRight;

  /** min operating value */
  public int min;

  /** max operating value */
  public int max;

  /** unit of value */
  public Buf unit = new Buf();

  /** input int */
  public int in;

  /** output int */
  public int out;

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str10) setInt(KitConst.slotLcdInt_out, in);
  }

  public void writePacket(BufOutStream os, byte fullPacket)
  {
    // Header 0x201 (0x01, 0x01) when accessRight is nonzero, 0x200 (0x01, 0x00) when it is zero.
    if (this.accessRight != 0)
    {
      os.write((0x200+0x01 >> 8) & 0xFF);
      os.write((0x200+0x01 >> 0) & 0xFF);
    }
    else
    {
      os.write((0x200 >> 8) & 0xFF);
      os.write((0x200 >> 0) & 0xFF);
    }

    if (fullPacket != 0)
    {
      // The title, unit and filler take 16 + 6 + 26 = 48 bytes, so min and max start at the same
      // offset as in LcdFloat.
      os.writeBytes(this.title.bytes, 0, 16);
      os.writeBytes(this.unit.bytes, 0, 6);
      FGUtil.writeEmptyBytes(26, os);
      FGUtil.intToByte4(this.min, os);
      FGUtil.intToByte4(this.max, os);
    }

    FGUtil.intToByte4(this.out, os);
  }

  public byte editLine(int value)
  {
    // Only accessRight 1 passes. The value is stored as is, without checking it against min or
    // max.
    if ((this.accessRight ^ 1) != 0)
    {
      return 0;
    }
    setInt(KitConst.slotLcdInt_out, value);
    return 1;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdInt;
    this.accessRight = (byte)0;
    this.min = 0;
    this.max = 100;
    this.unit._iInit(6);
    this.in = 0;
    this.out = 0;
  }

}
