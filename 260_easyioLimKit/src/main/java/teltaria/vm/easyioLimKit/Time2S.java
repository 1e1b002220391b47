/*
 * Parses a text slot shaped as HHMM-HHMM into two integer outputs. On each execute, the component
 * pulls the text from the first resolvable link into the slot named str4. It copies that text into
 * in and fires changed only when the text differs. changed then checks the format and sets
 * outStart and outStop from the digit groups at positions 0-3 and 5-8. When the check fails, both
 * are set to 65535.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Link;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class Time2S
  extends Component
{
  public short outStart;
  
  public short outStop;
  
  public Buf in = new Buf();
  
  public Buf strBuf = new Buf();
  
  public Buf tempBuf = new Buf();
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    StrRef temp;
    if (slot.name == KitConst.str4) {
      temp = Buf_n.toStr(in, Sys.context);
      if (checkTimeFormat(temp) != 0) {
        setInt(KitConst.slotTime2S_outStart, getStart(temp));
        setInt(KitConst.slotTime2S_outStop, getStop(temp));
      }
      else {
        setInt(KitConst.slotTime2S_outStart, 65535);
        setInt(KitConst.slotTime2S_outStop, 65535);
      }
    }
  }
  
  public void execute() {
    updateFromLinkSource();
  }
  
  public int getStart(StrRef temp) {
    // Positions are inclusive, so 0..3 covers the four start digits and 5..8 covers the stop
    // digits.
    return getNum4(subStr(temp, 0, 3));
  }
  
  public int getStop(StrRef temp) {
    return getNum4(subStr(temp, 5, 8));
  }
  
  public StrRef subStr(StrRef temp, int from, int to) {
    clearbuff(strBuf);
    strBuf.clear();
    // Copies to-from+1 bytes, then appends a zero so the result reads as a string.
    strBuf.copyFromBytes(Str_n.toBytes(temp, Sys.context), from, to - from + 1);
    strBuf.bytes[(strBuf.size & 0xFFFF)] = 0;
    strBuf.size = ((short)((strBuf.size & 0xFFFF) + 1));
    return Buf_n.toStr(strBuf, Sys.context);
  }
  
  public int getNum4(StrRef temp)
  {
    // Digits weigh 1000, 100, 10 and 1, so "0930" gives 0+900+30+0 = 930. Only the first four
    // characters are read.
    int result = 0;int count = 1000;
    for (int i = 0; (i < 4 ? 1 : 0) != 0; i++) {
      result += (Str_n.get(temp, i, Sys.context) - 48) * count;
      count /= 10;
    }
    return result;
  }
  
  // expects "HHMM-HHMM"
  public byte checkTimeFormat(StrRef temp) {
    for (int i = 0; (i < 9 ? 1 : 0) != 0; i++) {
      if ((i == 4 ? 1 : 0) != 0) {
        // Position 4 must be byte 45, the hyphen, and every other position among the first nine
        // must be a digit. Text past nine characters is not examined.
        if ((Str_n.get(temp, i, Sys.context) == 45 ? 1 : 0) == 0) return 0;
      } else if ((isNum(Str_n.get(temp, i, Sys.context)) ^ 0x1) != 0) { return 0;
      }
    }
    return 1;
  }
  
  public void clearbuff(Buf buf) {
    int size = buf.size & 0xFFFF;
    for (int i = 0; (size > i ? 1 : 0) != 0; i++) {
      buf.bytes[i] = 0;
    }
  }
  
  public byte isNum(int A) {
    // Subtracting 48, the code of '0', maps digit characters to 0-9.
    int num = A - 48;
    if (((num >= 0 ? 1 : 0) != 0) && ((num <= 9 ? 1 : 0) != 0)) { return 1;
    }
    return 0;
  }
  

  public void updateFromLinkSource()
  {
    Component lSourceComp = null;
    
    Buf bfFrom = null;
    
    for (Link next = linksTo; (next != null ? 1 : 0) != 0; next = next.nextTo) {
      Slot toSlot = type.slot(next.toSlot & 0xFF);
      if (Str_n.equals(toSlot.name, KitConst.str4, Sys.context) != 0) {
        lSourceComp = Sys.app.lookup(next.fromComp & 0xFFFF);
        if ((lSourceComp != null ? 1 : 0) != 0) {
          Slot fs = lSourceComp.type.slot(next.fromSlot & 0xFF);
          bfFrom = (Buf)Component_n.getBuf(lSourceComp, fs, Sys.context);
          if ((Str_n.equals(Buf_n.toStr(in, Sys.context), Buf_n.toStr(bfFrom, Sys.context), Sys.context) ^ 0x1) != 0) {
            in.copyFromBuf(bfFrom);
            changed(KitConst.slotTime2S_in);
          }
          // Returns after the first link whose source exists, so any further links into in are
          // ignored.
          return;
        }
      }
    }
  }
  

  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typeTime2S;
    
    in._iInit(12);
    in.copyFromStr(KitConst.str13);
    
    strBuf._iInit(20);
    
    tempBuf._iInit(8);
  }
}
