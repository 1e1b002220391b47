/*
 * Boolean priority line whose byte values take three states: 0, 1 and 2. A change to in is copied
 * to out. setTrue, setFalse, set and editLine send the chosen state through writeLinkSrc to the
 * slot picked by writeTo on the component linked into in, or to this line's own out when in has no
 * resolvable link. writePacket sends type 0x101 when writable and 0x100 otherwise, the two texts
 * on init, and out as a 4-byte value.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

//
// LcdPriorityBool
//
public class LcdPriorityBool
  extends LcdPriority
{
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str28)
      setBool(KitConst.slotLcdPriorityBool_out, in);
  }

  public void setTrue()  {if (accessRight != 0) {writeLinkSrc(KitConst.str28, getSrcStr(writeTo), KitConst.slotLcdPriorityBool_out, teltaria.vm.sys.KitConst.typebool, 1);}}
  public void setFalse() {if (accessRight != 0) {writeLinkSrc(KitConst.str28, getSrcStr(writeTo), KitConst.slotLcdPriorityBool_out, teltaria.vm.sys.KitConst.typebool, 0);}}

  public void set(byte val)
  {
   if (accessRight != 0)
   {
     // Input is normalized before writing: 2 stays 2, any other nonzero becomes 1, and 0 stays 0,
     // e.g. set(5) writes 1.
     if (val == 2)
       writeLinkSrc(KitConst.str28, getSrcStr(writeTo), KitConst.slotLcdPriorityBool_out, teltaria.vm.sys.KitConst.typebool, 2);
     else if (val != 0)
       writeLinkSrc(KitConst.str28, getSrcStr(writeTo), KitConst.slotLcdPriorityBool_out, teltaria.vm.sys.KitConst.typebool, 1);
     else
       writeLinkSrc(KitConst.str28, getSrcStr(writeTo), KitConst.slotLcdPriorityBool_out, teltaria.vm.sys.KitConst.typebool, 0);
   }
  }

  public void writePacket(BufOutStream stream, byte init)
  {
    // line type code, high byte first
    if (accessRight != 0)
    {
      stream.write(0x101 >> 8 & 0xff);
      stream.write(0x101 & 0xff);
    }
    else
    {
      stream.write(0x100 >> 8 & 0xff);
      stream.write(0x100 & 0xff);
    }

    if (init != 0)
    {
      // Init layout: a 16-byte title, 6 padding bytes, a 12-byte true text, a 12-byte false text,
      // then 10 padding bytes.
      stream.writeBytes(super.title.bytes, 0, 16);
      FGUtil.writeEmptyBytes(6, stream);
      stream.writeBytes(trueText.bytes, 0, 12);
      stream.writeBytes(falseText.bytes, 0, 12);
      FGUtil.writeEmptyBytes(10, stream);
    }
    // out is reported with the same normalization, so 2 is sent as 2 and any other nonzero value
    // as 1.
    if (out == 2)
      FGUtil.intToByte4(2, stream);
    else
      FGUtil.intToByte4(out == 0 ? 0 : 1, stream);
  }

  public void writeSrcSlot(Component a, Slot s, int val)
  {
    // 2 and 1 pass through as they are and every other value is stored as 0; the callers in this
    // class pass only 0, 1 or 2.
    if (val == 2)
      a.setBool(s, (byte)2);
    else if (val == 1)
      a.setBool(s, (byte)1);
    else
      a.setBool(s, (byte)0);
  }

  public byte editLine(int val)
  {
    // Rejects values outside 0 to 2, and requires accessRight to be exactly 1; an accepted value
    // goes out through writeLinkSrc unchanged.
    if (val > 2 || val < 0)
      return 0;

    if (accessRight != 1)
      return 0;

    writeLinkSrc(KitConst.str28, getSrcStr(writeTo), KitConst.slotLcdPriorityBool_out, teltaria.vm.sys.KitConst.typebool, val);
    return 1;
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLcdPriorityBool;
    // Both texts are 12-byte buffers, the same size writePacket sends for each.
    trueText._iInit(12);
    trueText.copyFromStr(KitConst.str29);
    falseText._iInit(12);
    falseText.copyFromStr(KitConst.str29);
    // writeTo 0 makes getSrcStr choose the in slot name as the target on the linked source.
    writeTo = 0;
  }

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////
  public      Buf   trueText = new Buf();
  public      Buf   falseText = new Buf();
  public      int   writeTo;
  public      byte  in;
  public      byte  out;
  public static StrRef inSrcRange;
}
