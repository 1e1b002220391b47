/*
 * Boolean override block: mode decides what execute copies to out, with 0 passing in through, 1
 * forcing overwriteOnValue and 2 forcing overwriteOffValue. setAuto, setOverwriteOn,
 * setOverwriteOff, set and editLine change only mode, through its slot, so out changes only when
 * execute runs next. writePacket reports the mode, not out.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.sys.BufOutStream;

public class LcdBoolOverwrite extends line
{
  public static StrRef overwriteMode;
  public byte mode;
  public byte overwriteOnValue;
  public byte overwriteOffValue;
  public byte in;
  public byte out;

/////////////////////////////////////////////////////////////////
// Methods
/////////////////////////////////////////////////////////////////

public void execute()
  {
    // mode & 255 reads the byte as unsigned, so a stored -1 becomes 255 and, like any value above
    // 2, falls to the default case and passes in through.
    switch (this.mode & 255)
    {
      case 0: this.setBool(KitConst.slotLcdBoolOverwrite_out, this.in); break;
      case 1: this.setBool(KitConst.slotLcdBoolOverwrite_out, this.overwriteOnValue); break;
      case 2: this.setBool(KitConst.slotLcdBoolOverwrite_out, this.overwriteOffValue); break;
      default: this.setBool(KitConst.slotLcdBoolOverwrite_out, this.in); break;
    }
  }
   public void setAuto()
  {
    this.setInt(KitConst.slotLcdBoolOverwrite_mode, 0);
  }
  
  public void setOverwriteOn()
  {
    this.setInt(KitConst.slotLcdBoolOverwrite_mode, 1);
  }

  public void setOverwriteOff()
  {
    this.setInt(KitConst.slotLcdBoolOverwrite_mode, 2);
  }

  public void set(int val)
  {
    // Values other than 0, 1 and 2 are ignored, and mode keeps its previous value.
    switch (val)
    {
      case 0:
        this.setInt(KitConst.slotLcdBoolOverwrite_mode, 0);
        break;
      case 1:
        this.setInt(KitConst.slotLcdBoolOverwrite_mode, 1);
        break;
      case 2:
        this.setInt(KitConst.slotLcdBoolOverwrite_mode, 2);
        break;
    }
  }

  public void writePacket(BufOutStream out, byte details)
  {
    int image_id = 259;
    out.write(((image_id >> 8) & 255)); // 0
    out.write(((image_id >> 0) & 255)); // 1

    if (details != 0)
    {
      out.writeBytes(this.title.bytes, 0, 16); // 2-17
      // The 16 and 24 empty bytes keep the detail block at 56 bytes, so the mode value lands at
      // byte 58 as it does in the other lines.
      FGUtil.writeEmptyBytes(16, out); // 18-33
      FGUtil.writeEmptyBytes(24, out);
    }

    
    FGUtil.intToByte4(this.mode & 255, out);
  }


  /**
   * Unlike set, this reports the outcome: it returns 1 after storing a mode from 0 to 2, and 0 for
   * anything else.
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
    
    this.setInt(KitConst.slotLcdBoolOverwrite_mode, val);
    return 1;
  } 

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdBoolOverwrite;
    this.mode = (byte) 0;
    this.overwriteOnValue = (byte) 1;
    this.overwriteOffValue = (byte) 0;
  }
}
