/*
 * Boolean line for the LCD protocol: when the changed slot is the one named by str28, in is copied
 * to out, and the callbacks and editLine let the display write out directly when accessRight
 * permits it. editLine stores only 0, 1 or 2 in out, and 2 is handled as an event output both
 * there and in writePacket. writePacket serializes the line for the server, and adds the title and
 * the two texts when details are requested.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;

public class LcdBool extends line
{
  public byte accessRight;
  public Buf trueText = new Buf();
  public Buf falseText = new Buf();
  public byte in;
  public byte out;

/////////////////////////////////////////////////////////////////
// Methods
/////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);

    // This runs after the base handling. A change to in overwrites out, so a later change to in
    // replaces any value set from the display.
    boolean is_in = (slot.name == KitConst.str28); if (is_in)
    {
      this.setBool(KitConst.slotLcdBool_out, this.in);
      return;
    }
  }

/////////////////////////////////////////////////////////////////
// Callbacks
/////////////////////////////////////////////////////////////////

  public void setTrue()
  {
    // setTrue, setFalse and set accept any nonzero accessRight, whereas editLine requires
    // accessRight to be exactly 1.
    if (this.accessRight != (byte)0)
    {
      this.setBool(KitConst.slotLcdBool_out, (byte) 1);
    }
  }

  public void setFalse()
  {
    if (this.accessRight != (byte)0)
    {
      this.setBool(KitConst.slotLcdBool_out, (byte) 0);
    }
  }

  public void set(byte value)
  {
    if (this.accessRight != (byte)0)
    {
      this.setBool(KitConst.slotLcdBool_out, value);
    }
  }

/////////////////////////////////////////////////////////////////
// Service Callbacks
/////////////////////////////////////////////////////////////////

  public void writePacket(BufOutStream out, byte details)
  {
    // A writable line reports 257 (bytes 1, 1) and a read-only line reports 256 (bytes 1, 0).
    if (this.accessRight != (byte)0)
    {
      int image_id = 257;
      out.write(((image_id >> 8) & 255)); // 0
      out.write(((image_id >> 0) & 255)); // 1
    }
    else
    {
      int image_id = 256;
      out.write(((image_id >> 8) & 255)); // 0
      out.write(((image_id >> 0) & 255)); // 1
    }

    // The detail block is 56 bytes, as in the other line types, so the value starts at byte 58
    // when details are sent and at byte 2 when they are not.
    if (details != 0)
    {
      out.writeBytes(this.title.bytes, 0, 16); // 2-17
      FGUtil.writeEmptyBytes(6, out); // 18-23
      out.writeBytes(this.trueText.bytes, 0, 12); // 24-35
      out.writeBytes(this.falseText.bytes, 0, 12); // 36-47
      FGUtil.writeEmptyBytes(10, out); // 48-57
    }

    boolean is_eventOutput = (this.out == (byte)2); if (is_eventOutput)
    {
      FGUtil.intToByte4(2, out);
    }
    else
    {
      // Any out other than 0 or 2 is sent as 1; for example, 5 is sent as 1.
      byte in_b = ((this.out == (byte)0) ? ((byte) 0) : ((byte) 1)); int valInt = in_b;
      FGUtil.intToByte4(valInt, out);
    }
  }


  public byte editLine(int val)
  {
    // Returns 1 only for a val from 0 to 2 with accessRight 1. In every other case it returns 0
    // and leaves out unchanged.
    boolean is_nan = (val > 2); if (is_nan)
    {
      return (byte) 0;
    }
    boolean is_nan2 = (val < 0); if (is_nan2)
    {
      return (byte) 0;
    }
    if (this.accessRight == (byte)1)
    {
      boolean is_eventOutput = (val == 2); if (is_eventOutput)
      {
        this.setBool(KitConst.slotLcdBool_out, (byte) 2);
      }
      else
      {
        this.setBool(KitConst.slotLcdBool_out, ((val == 1) ? ((byte) 1) : ((byte) 0)));
      }

    }
    else
    {
      return (byte) 0;
    }

    return (byte) 1;
  } 

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdBool;
    this.accessRight = (byte) 0;
    this.trueText._iInit(12);
    this.trueText.copyFromStr(KitConst.str29);
    this.falseText._iInit(12);
    this.falseText.copyFromStr(KitConst.str29);
  }
}
