/*
 * Builds a text slot from two unsigned 16-bit times and pushes that text to linked components.
 * Changing either time slot rebuilds out. When the stop is zero, out becomes str10. Otherwise it
 * holds the start and stop, each padded to four digits, joined by str11. On every execute the
 * component walks its outgoing links and copies out into each target buffer that differs.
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
import teltaria.vm.sys.Sys_n;

public class S2Time
  extends Component
{
  public Buf out = new Buf();
  
  public short inStart;
  
  public short inStop;
  
  public Buf tempBuf = new Buf();
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Slot names are compared by reference, so only the two shared name constants match.
    if ((slot.name == KitConst.str8) || (slot.name == KitConst.str9))
    {
      clearbuff(out);
      out.clear();
      // The mask reads the short as unsigned, from 0 to 65535, and a stop of 0 selects the fixed
      // text.
      if ((inStop & 0xFFFF) == 0) {
        out.copyFromStr(KitConst.str10);
      } else {
        writeTime(out, inStart & 0xFFFF);
        writebuff(out, KitConst.str11);
        writeTime(out, inStop & 0xFFFF);
      }
      changed(KitConst.slotS2Time_out);
    }
  }
  
  public void execute() {
    updateLinkTarget();
  }
  
  public void writeTime(Buf buf, int time) {
    clearbuff(tempBuf);
    tempBuf.clear();
    tempBuf.copyFromStr(Sys_n.intStr(time, Sys.context));
    StrRef tempStr = Buf_n.toStr(tempBuf, Sys.context);
    // pad to four digits
    int count = 4 - Str_n.length(Buf_n.toStr(tempBuf, Sys.context), Sys.context);
    int i = 0;
    for (;;) if ((count > i ? 1 : 0) != 0)
      {
        writebuff(out, KitConst.str1);
        i++; } else { break;
      }
    writebuff(buf, tempStr);
  }
  
  // appends str over the previous terminating zero and terminates again
  public void writebuff(Buf tempBuf, StrRef str) {
    Str_n.toBytes(str, Sys.context);
    Str_n.length(str, Sys.context);
    int size = (tempBuf.size & 0xFFFF) == 0 ? 0 : (tempBuf.size & 0xFFFF) - 1;
    // Take a size of 3 holding "ab" plus its zero, and append "cd". The size drops to 2, c and d
    // bring it to 4, and the new zero makes it 5. An empty buffer starts writing at index 0.
    if ((tempBuf.size & 0xFFFF) > 0) {
      tempBuf.size = ((short)((tempBuf.size & 0xFFFF) - 1));
    }
    for (int i = 0; (Str_n.length(str, Sys.context) > i ? 1 : 0) != 0; i++) {
      tempBuf.bytes[(tempBuf.size & 0xFFFF)] = ((byte)Str_n.get(str, i, Sys.context));
      tempBuf.size = ((short)((tempBuf.size & 0xFFFF) + 1));
    }
    tempBuf.bytes[(tempBuf.size & 0xFFFF)] = 0;
    tempBuf.size = ((short)((tempBuf.size & 0xFFFF) + 1));
  }
  
  public void clearbuff(Buf buf) {
    int size = buf.size & 0xFFFF;
    for (int i = 0; (size > i ? 1 : 0) != 0; i++) {
      buf.bytes[i] = 0;
    }
  }
  

  public void updateLinkTarget()
  {
    Component lSourceComp = null;
    
    Buf bfFrom = null;
    
    Link next = linksFrom;
    for (;;) if ((next != null ? 1 : 0) != 0)
      {
        // Only links leaving the slot named str12 are followed, and each target slot is resolved
        // on the target component's own type.
        Slot fromSlot = type.slot(next.fromSlot & 0xFF);
        if (Str_n.equals(fromSlot.name, KitConst.str12, Sys.context) != 0)
        {
          lSourceComp = Sys.app.lookup(next.toComp & 0xFFFF);
          if ((lSourceComp != null ? 1 : 0) != 0)
          {
            Slot fs = lSourceComp.type.slot(next.toSlot & 0xFF);
            bfFrom = (Buf)Component_n.getBuf(lSourceComp, fs, Sys.context);
            // Copying and firing changed only when the texts differ avoids re-triggering the
            // target on every scan.
            if ((Str_n.equals(Buf_n.toStr(out, Sys.context), Buf_n.toStr(bfFrom, Sys.context), Sys.context) ^ 0x1) != 0) {
              bfFrom.copyFromBuf(out);
              lSourceComp.changed(fs);
            }
          }
        }
        next = next.nextFrom;
      }
      else { return;
      }
  }
  
  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typeS2Time;
    
    out._iInit(12);
    out.copyFromStr(KitConst.str10);
    
    tempBuf._iInit(8);
  }
}
