/*
 * Float line: a change to in is copied to out, and set or editLine let the display write out when
 * accessRight permits it. writePacket sends out, and with details also the title, unit, precision
 * and the min and max limits; each float is sent as its int bit pattern from floatToBits, and
 * editLine turns a received int back into a float with bitsToFloat.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class LcdFloat extends line 
{
  public byte accessRight;
  public float min;
  public float max;
  public short precision;
  public Buf unit = new Buf();
  public float in;
  public float out;

/////////////////////////////////////////////////////////////////
// Methods
/////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);
    // This runs after the base handling. A change to in overwrites out, even if the display set
    // out earlier.
    boolean is_in = (slot.name == KitConst.str28); if (is_in)
    {
      this.setFloat(KitConst.slotLcdFloat_out, this.in);
      return;
    }
  }

/////////////////////////////////////////////////////////////////
// Float
/////////////////////////////////////////////////////////////////


  public void set(float v)
  {
    if (this.accessRight != (byte)0)
    {
      this.setFloat(KitConst.slotLcdFloat_out, v);
    }
  }

public void writePacket(BufOutStream out, byte details)
  {
    // A writable line reports 769 (bytes 3, 1) and a read-only line reports 768 (bytes 3, 0).
    if (this.accessRight != (byte)0)
    {
      int image_id = 769;
      out.write(((image_id >> 8) & 255)); // 0
      out.write(((image_id >> 0) & 255)); // 1

    }
    else
    {
      int image_id = 768;
      out.write(((image_id >> 8) & 255)); // 0
      out.write(((image_id >> 0) & 255)); // 1

    }

    if (details != 0)
    {
      out.writeBytes(this.title.bytes, 0, 16); // 2-17
      out.writeBytes(this.unit.bytes, 0, 6); // 18-23
      FGUtil.writeEmptyBytes(24, out);
      // precision fills bytes 48-49, high part first; the default of 2 is sent as 0 and then 2.
      out.write(((this.precision & 65535) >> 8) & 65535);
      out.write((this.precision & 65535) & 65535);

      int minInt = teltaria.vm.sys.Sys_n.floatToBits(this.min,Sys.context);
      FGUtil.intToByte4(minInt, out); // 50-53

      int maxInt = teltaria.vm.sys.Sys_n.floatToBits(this.max,Sys.context);
      FGUtil.intToByte4(maxInt, out); // 54-57
    }

    int outInt = teltaria.vm.sys.Sys_n.floatToBits(this.out,Sys.context);
    FGUtil.intToByte4(outInt, out);
  }


  public byte editLine(int val)
  {
    // accessRight ^ 1 is zero only when accessRight is 1, so editLine accepts only that value,
    // while set accepts any nonzero accessRight.
    boolean is_readonly = ((this.accessRight ^ 1) != 0); if (is_readonly)
    {
      return (byte) 0;
    }  
    float newVal =  teltaria.vm.sys.Sys_n.bitsToFloat(val,Sys.context);
    this.setFloat(KitConst.slotLcdFloat_out, newVal);
    return 1;
  } 

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdFloat;
    this.accessRight = (byte) 0;
    this.min = 0.0F;
    this.max = 100;
    this.precision = 2;
    this.unit._iInit(6);
    this.in = 0.0F;
    this.out = 0.0F;
  }
}
