/*
 * Presents a float as an Lcd line. A change to in is copied to out, out is sent as the int
 * produced by Sys_n.floatToBits, and a writable line takes a new out from the display.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class LcdFloat extends line 
{
  /** access right : 0=r , 1=r+w */
  public byte accessRight;

  /** min operating value */
  public float min;

  /** max operating value */
  public float max;

  /** digit after point displayed */
  public short precision;

  /** unit of value */
  public Buf unit = new Buf();

  /** input float */
  public float in;

  /** output float */
  public float out;

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str10) setFloat(KitConst.slotLcdFloat_out, in);
  }

  public void writePacket(BufOutStream os, byte fullPacket)
  {
    // Header 0x301 (0x01, 0x01) when accessRight is nonzero, 0x300 (0x01, 0x00) when it is zero.
    if (this.accessRight != 0)
    {
      os.write((0x300+0x01 >> 8) & 0xFF);
      os.write((0x300+0x01 >> 0) & 0xFF);
    }
    else
    {
      os.write((0x300 >> 8) & 0xFF);
      os.write((0x300 >> 0) & 0xFF);
    }

    if(fullPacket != 0)
    {
      // The title, unit and filler take 16 + 6 + 24 = 46 bytes, and the precision follows high
      // byte first; precision 2 is written as 0 then 2. min and max therefore start at offset 48.
      os.writeBytes(this.title.bytes, 0, 16);
      os.writeBytes(this.unit.bytes, 0, 6);
      FGUtil.writeEmptyBytes(24, os);
      os.write(((this.precision & 0xFFFF) >> 8) & 0xFFFF);
      os.write((this.precision >> 0) & 0xFFFF);
      FGUtil.intToByte4(Sys_n.floatToBits(this.min, Sys.context), os);
      FGUtil.intToByte4(Sys_n.floatToBits(this.max, Sys.context), os);
    }

    FGUtil.intToByte4(Sys_n.floatToBits(this.out, Sys.context), os);
  }

  public byte editLine(int value)
  {
    // The XOR is zero only when accessRight is 1, so any other value, 2 included, makes this
    // return 0.
    if ((this.accessRight ^ 1) != 0)
    {
      return 0;
    }
    // The int is converted with Sys_n.bitsToFloat, not cast, and is not checked against min or
    // max.
    setFloat(KitConst.slotLcdFloat_out, Sys_n.bitsToFloat(value, Sys.context));
    return 1;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdFloat;
    this.accessRight = (byte)0;
    this.min = 0f;
    this.max = 100f;
    this.precision = 2;
    this.unit._iInit(6);
    this.in = 0f;
    this.out = 0f;
  }

}
