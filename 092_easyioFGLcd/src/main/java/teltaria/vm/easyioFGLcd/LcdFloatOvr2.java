/*
 * Float line with an auto/overwrite switch. execute sets out to overwriteValue when mode is 1, and
 * to in for any other mode. setAuto, setOverwrite, set and editLineExt only ever store 0 or 1 in
 * mode, and editLineExt also stores the received overwrite value. writePacket encodes the mode in
 * the line type code and reports out last.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

//
// LcdFloatOvr2
//
public class LcdFloatOvr2
  extends line
{
  public void execute()
  {
    // Because out is recomputed here, a mode or overwriteValue change made by editLineExt shows in
    // out only after the next execute call.
    switch (mode)
    {
      case 0 : setFloat(KitConst.slotLcdFloatOvr2_out, in);            break;
      case 1 : setFloat(KitConst.slotLcdFloatOvr2_out, overwriteValue); break;
      default: setFloat(KitConst.slotLcdFloatOvr2_out, in);            break;
    }
  }

  public void setAuto()  {setInt(KitConst.slotLcdFloatOvr2_mode, 0);}
  public void setOverwrite() {setInt(KitConst.slotLcdFloatOvr2_mode, 1);}
  /**
   * Values other than 0 and 1 are ignored and leave mode unchanged.
   */
  public void set(int newMode)
  {
    switch (newMode)
    {
      case 0 : setInt(KitConst.slotLcdFloatOvr2_mode, 0); break;
      case 1 : setInt(KitConst.slotLcdFloatOvr2_mode, 1); break;
      default : break;
    }
  }

  public void writePacket(BufOutStream stream, byte init)
  {
    // line type code, high byte first
    switch (mode)
    {
      // Mode 0 sends type 0x304 and mode 1 sends 0x305, each high byte first.
      case 0 : stream.write(0x304 >> 8 & 0xff); stream.write(0x304 & 0xff); break;
      case 1 : stream.write(0x305 >> 8 & 0xff); stream.write(0x305 & 0xff); break;
      default: break;
    }
    if (init != 0)
    {
      // Init layout: a 16-byte title, 6 padding bytes, overwriteValue as 4 float-bit bytes, 8 and
      // then 12 padding bytes, a 2-byte precision, then min and max.
      stream.writeBytes(super.title.bytes, 0, 16);
      FGUtil.writeEmptyBytes(6, stream);

      FGUtil.intToByte4(Sys_n.floatToBits(overwriteValue, Sys.context), stream);
      FGUtil.writeEmptyBytes(8, stream);
      FGUtil.writeEmptyBytes(12, stream);

      stream.write((precision & 0xffff) >> 8);
      stream.write(precision & 0xffff);

      FGUtil.intToByte4(Sys_n.floatToBits(min, Sys.context), stream);
      FGUtil.intToByte4(Sys_n.floatToBits(max, Sys.context), stream);
    }
    FGUtil.intToByte4(Sys_n.floatToBits(out, Sys.context), stream);
  }


  /**
   * Plain edits are acknowledged with 1 but change no slot; only editLineExt changes mode or
   * overwriteValue.
   */
  public byte editLine(int val)
  {
    return 1;
  }


  /**
   * tab selects the mode, and val is read as float bits for overwriteValue. For example, tab 1
   * with 0x41200000 sets mode 1 and overwriteValue to 10.0, and the next execute drives out to
   * 10.0. A tab outside 0 to 1 returns 0 and changes nothing.
   */
  public byte editLineExt(int val, int tab)
  {
    if (tab > 1 || tab < 0)
      return 0;
    else
    {
      setInt(KitConst.slotLcdFloatOvr2_mode, tab);
      setFloat(KitConst.slotLcdFloatOvr2_overwriteValue, Sys_n.bitsToFloat(val, Sys.context));
      return 1;
    }
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLcdFloatOvr2;
    mode = 0;
    overwriteValue = 0.0F;
    min = 0.0F;
    max = 100;
    precision = 2;
    in = 0.0F;
    out = 0.0F;
  }


  public static StrRef overwriteMode;


////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  public      byte  mode;
  public      float overwriteValue;
  public      float min;
  public      float max;
  public      short precision;
  public      float in;
  public      float out;
}
