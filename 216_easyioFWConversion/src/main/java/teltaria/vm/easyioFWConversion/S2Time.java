/*
 * Formats two numeric slots into a text slot and pushes that text to linked components. When
 * either watched slot changes, changed rebuilds out: a zero stop value yields the default text,
 * and otherwise the start and stop values are written as four-character fields joined by a
 * separator. execute then copies out into each component linked from the str5-named slot whose
 * text differs.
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
import teltaria.vm.sys.Sys_n;

public class S2Time extends Component {

  /*+------------------------------------------------------------*
   | teltaria.vm.easyioFWConversion.S2Time.changed
   *+------------------------------------------------------------*/

  public void changed(Slot slot) {
    super.changed(slot);
    // Slot names are compared by reference, so this matches only the KitConst name objects
    // themselves, not equal strings.
    if ((slot.name == KitConst.str0) || (slot.name == KitConst.str1)) {
      clearbuff(out);
      out.clear();
      // The short is masked to 16 bits, so it is read unsigned; a stop of 0 puts the same default
      // text in out that _iInit uses.
      if ((inStop & 65535) == 0) {
        out.copyFromStr(KitConst.str2);
      } else {
        writeTime(out, (inStart & 65535));
        writebuff(out, KitConst.str3);
        writeTime(out, (inStop & 65535));
      }
      changed(KitConst.slotS2Time_out);
    }
  }

  public void execute() {
    updateLinkTarget();
  }

  public void writeTime(Buf buf, int value) {
    clearbuff(tempBuf);
    tempBuf.clear();
    tempBuf.copyFromStr(Sys_n.intStr(value, Sys.context));
    StrRef text = Buf_n.toStr(tempBuf, Sys.context);
    // pad to four digits
    for (int index = 4 - Str_n.length(Buf_n.toStr(tempBuf, Sys.context), Sys.context); index > 0; index--) {
      writebuff(out, KitConst.str4);
    }
    writebuff(buf, text);
  }

  public void writebuff(Buf buf, StrRef text) {
    Str_n.toBytes(text, Sys.context);
    Str_n.length(text, Sys.context);
    int last = (buf.size & 65535) == 0 ? 0 : (buf.size & 65535) - 1;
    // overwrite the previous null terminator
    if ((buf.size & 65535) > 0) {
      buf.size = (short) ((buf.size & 65535) - 1);
    }
    for (int index = 0; index < Str_n.length(text, Sys.context); index++) {
      buf.bytes[buf.size & 65535] = Str_n.get(text, index, Sys.context);
      buf.size++;
    }
    buf.bytes[buf.size & 65535] = 0;
    buf.size++;
  }

  public void clearbuff(Buf buf) {
    // Zeroes only the bytes currently in use, up to size, not the whole capacity.
    int size = buf.size & 65535;
    for (int index = 0; index < size; index++) {
      buf.bytes[index] = 0;
    }
  }


  public void updateLinkTarget() {
    for (Link link = super.linksFrom; link != null; link = link.nextFrom) {
      if (Str_n.equals(super.type.slot(link.fromSlot & 255).name, KitConst.str5, Sys.context) != 0) {
        Component destComp = Sys.app.lookup(link.toComp & 65535);
        if (destComp != null) {
          Slot destSlot = destComp.type.slot(link.toSlot & 255);
          Buf destValue = Component_n.getBuf(destComp, destSlot, Sys.context);
          // Copy and notify only when the texts differ, so an unchanged value does not fire
          // changed on the target on every execute.
          if (Str_n.equals(Buf_n.toStr(out, Sys.context), Buf_n.toStr(destValue, Sys.context), Sys.context) == 0) {
            destValue.copyFromBuf(out);
            destComp.changed(destSlot);
          }
        }
      }
    }
  }

  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeS2Time;
    // out gets 12 bytes and starts with the same default text that changed writes for a zero stop.
    out._iInit(12);
    out.copyFromStr(KitConst.str2);
    tempBuf._iInit(8);
  }

  /*+------------------------------------------------------------*
   | Slot Definitions
   *+------------------------------------------------------------*/
  public Buf out = new Buf();
  public short inStart;
  public short inStop;
  public Buf tempBuf = new Buf();

}
