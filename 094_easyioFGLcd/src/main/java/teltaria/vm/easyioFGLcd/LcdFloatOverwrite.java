/*
 * Float override block that works like the boolean one: mode decides whether execute copies in,
 * overwriteOnValue or overwriteOffValue to out. Every setter and editLine changes only mode,
 * through its slot. Both override values start at 0.0F, so they must be set before modes 1 and 2
 * can produce anything other than zero.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.sys.BufOutStream;

public class LcdFloatOverwrite extends line
{
  public static StrRef overwriteMode;
  public byte mode;
  public float overwriteOnValue;
  public float overwriteOffValue;
  public float in;
  public float out;

/////////////////////////////////////////////////////////////////
// Methods
/////////////////////////////////////////////////////////////////

public void execute()
  {
    // The unsigned read of mode sends any value outside 0 to 2 to the default case, which passes
    // in through.
    switch (this.mode & 255)
    {
      case 0: this.setFloat(KitConst.slotLcdFloatOverwrite_out, this.in); break;
      case 1: this.setFloat(KitConst.slotLcdFloatOverwrite_out, this.overwriteOnValue); break;
      case 2: this.setFloat(KitConst.slotLcdFloatOverwrite_out, this.overwriteOffValue); break;
      default: this.setFloat(KitConst.slotLcdFloatOverwrite_out, this.in); break;
    }
  }
  
  public void setAuto()
  {
    this.setInt(KitConst.slotLcdFloatOverwrite_mode, 0);
  }
  
  public void setOverwriteOn()
  {
    this.setInt(KitConst.slotLcdFloatOverwrite_mode, 1);
  }

  public void setOverwriteOff()
  {
    this.setInt(KitConst.slotLcdFloatOverwrite_mode, 2);
  }

  public void set(int val)
  {
    switch (val)
    {
      case 0:
        this.setInt(KitConst.slotLcdFloatOverwrite_mode, 0);
        break;
      case 1:
        this.setInt(KitConst.slotLcdFloatOverwrite_mode, 1);
        break;
      case 2:
        this.setInt(KitConst.slotLcdFloatOverwrite_mode, 2);
        break;
    }
  }


  public void writePacket(BufOutStream out, byte details)
  {
    // 771 is sent as bytes 3, 3.
    int image_id = 771;
    out.write(((image_id >> 8) & 255)); // 0
    out.write(((image_id >> 0) & 255)); // 1

    if (details != 0)
    {
      out.writeBytes(this.title.bytes, 0, 16); // 2-17
      // The 40 empty bytes after the 16-byte title keep the detail block at 56 bytes, so the mode
      // value starts at byte 58.
      FGUtil.writeEmptyBytes(40, out);
    }
    FGUtil.intToByte4(this.mode & 255, out);
  }

  /**
   * Returns 1 after storing a mode from 0 to 2, and 0 for anything else, where set ignores the
   * same out-of-range values without reporting them.
   */
  public byte editLine(int val)
  {
    boolean is_nan = (val > 2); if (is_nan)
    {
      return (byte) 0;
    }
    boolean is_nan2 = (val < 0); if (is_nan2)
    {
      return (byte) 0;
    }
    this.setInt(KitConst.slotLcdFloatOverwrite_mode, val);

    return 1;
  } 

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdFloatOverwrite;
    this.mode = (byte) 0;
    this.overwriteOnValue = 0.0F;
    this.overwriteOffValue = 0.0F;
    this.in = 0.0F;
    this.out = 0.0F;
  }
}
