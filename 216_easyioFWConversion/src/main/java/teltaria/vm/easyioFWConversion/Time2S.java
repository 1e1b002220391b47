/*
 * Parses a text slot holding a time range into two numeric output slots. execute pulls the text
 * from the first linked source bound to the str6-named slot; when it differs, in is replaced and
 * changed re-parses it. changed validates the nine-character layout and splits it into two
 * four-digit numbers, or sets both outputs to 65535 when the layout does not match. Substring
 * extraction goes through the shared strBuf.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Link;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class Time2S extends Component {

  /*+------------------------------------------------------------*
   | teltaria.vm.easyioFWConversion.Time2S.changed
   *+------------------------------------------------------------*/

  public void changed(Slot slot) {
    super.changed(slot);
    if (slot.name == KitConst.str6) {
      StrRef temp = Buf_n.toStr(in, Sys.context);
      if (checkTimeFormat(temp) != 0) {
        setInt(KitConst.slotTime2S_outStart, getStart(temp));
        setInt(KitConst.slotTime2S_outStop, getStop(temp));
      } else {
        // 65535 in both outputs marks input that failed the format check.
        setInt(KitConst.slotTime2S_outStart, 65535);
        setInt(KitConst.slotTime2S_outStop, 65535);
      }
    }
  }

  public void execute() {
    updateFromLinkSource();
  }

  public int getStart(StrRef text) {
    // Characters 0 to 3 inclusive, e.g. "0830-1715" gives 830.
    return getNum4(subStr(text, 0, 3));
  }

  public int getStop(StrRef text) {
    // Characters 5 to 8, the four after the separator; the example above gives 1715.
    return getNum4(subStr(text, 5, 8));
  }

  public StrRef subStr(StrRef text, int pStart, int pEnd) {
    clearbuff(strBuf);
    strBuf.clear();
    // Copies pEnd - pStart + 1 bytes, so both bounds are inclusive.
    strBuf.copyFromBytes(Str_n.toBytes(text, Sys.context), pStart, (pEnd - pStart) + 1);
    // null-terminate the copied range
    strBuf.bytes[strBuf.size & 65535] = 0;
    strBuf.size++;
    return Buf_n.toStr(strBuf, Sys.context);
  }

  public int getNum4(StrRef text) {
    int number = 0;
    int multi = 1000;
    for (int index = 0; index < 4; index++) {
      // Each character minus 48 ('0') is weighted 1000, 100, 10, 1 in turn; no digit check happens
      // here, so changed only calls this after checkTimeFormat passes.
      number = number + ((Str_n.get(text, index, Sys.context) - 48) * multi);
      multi = (multi / 10);
    }
    return number;
  }

  // expects "HHMM-HHMM"
  public byte checkTimeFormat(StrRef text) {
    // Only the characters are checked, not hour or minute ranges, so "9999-9999" passes; anything
    // after index 8 is ignored.
    for (int index = 0; index < 9; index++) {
      if (index == 4) {
        if (Str_n.get(text, index, Sys.context) != 45) {
          return 0;
        }
      } else if (isNum(Str_n.get(text, index, Sys.context)) == 0) {
        return 0;
      }
    }
    return 1;
  }


  public void clearbuff(Buf buf) {
    int size = buf.size & 65535;
    for (int index = 0; index < size; index++) {
      buf.bytes[index] = 0;
    }
  }

  public byte isNum(int ch) {
    int digit = ch - 48;
    if (digit >= 0 && digit <= 9) {
      return 1;
    }
    return 0;
  }

  public void updateFromLinkSource() {
    for (Link link = super.linksTo; link != null; link = link.nextTo) {
      if (Str_n.equals(super.type.slot(link.toSlot & 255).name, KitConst.str6, Sys.context) != 0) {
        Component sourceComp = Sys.app.lookup(link.fromComp & 65535);
        if (sourceComp != null) {
          Buf sourceValue = Component_n.getBuf(sourceComp, sourceComp.type.slot(link.fromSlot & 255), Sys.context);
          if (Str_n.equals(Buf_n.toStr(in, Sys.context), Buf_n.toStr(sourceValue, Sys.context), Sys.context) == 0) {
            in.copyFromBuf(sourceValue);
            changed(KitConst.slotTime2S_in);
          }
          // Returns after the first source component found, so at most one link feeds in per
          // execute.
          return;
        }
      }
    }
  }

  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeTime2S;
    in._iInit(12);
    in.copyFromStr(KitConst.str7);
    strBuf._iInit(20);
    tempBuf._iInit(8);
  }

  /*+------------------------------------------------------------*
   | Slot Definitions
   *+------------------------------------------------------------*/
  public Buf in = new Buf();
  public short outStart;
  public short outStop;
  public Buf strBuf = new Buf();
  public Buf tempBuf = new Buf();

}
