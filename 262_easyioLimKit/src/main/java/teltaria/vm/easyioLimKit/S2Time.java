/*
 * Formats two 16-bit inputs as text in out, each padded with zeros to four digits and joined by a
 * dash, so 930 and 1745 give 0930-1745. changed rebuilds out when inStart or inStop changes.
 * execute then walks linksFrom and copies out into each linked target buffer whose text differs.
 * writebuff appends to a buffer whose size counts a trailing zero byte.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Link;
import teltaria.vm.sys.Slot;

public class S2Time extends Component
{
 
  public void changed (Slot slot)
  {
    super.changed(slot);
    
    // The == compares StrRef objects by reference, so a name with equal text held in a different
    // StrRef would not match.
    if ((slot.name == KitConst.str0) || (slot.name == KitConst.str1))
    {
      clearbuff(out);
      out.clear();
      
      // The mask treats the short as unsigned, so -1 formats as 65535, and five digits get no
      // padding.
      writeTime(out,inStart&0x0000ffff);
      writebuff(out,KitConst.str2);
      writeTime(out,inStop&0x0000ffff);
      changed(KitConst.slotS2Time_out);
    }
  }
  
  public void execute()
  {
    updateLinkTarget();
  }
  
  public void writeTime(Buf Out,int toInt)
  {
    clearbuff(tempBuf);
    
    tempBuf.clear();
    tempBuf.copyFromStr((teltaria.vm.sys.Sys_n.intStr(toInt,teltaria.vm.sys.Sys.context)));
    
    StrRef TempString;
    int Order;
    
    TempString = teltaria.vm.sys.Buf_n.toStr(tempBuf,teltaria.vm.sys.Sys.context);
    
    // Order is the number of zeros to prepend: 930 has length 3, so one zero.
    Order = 4 - teltaria.vm.sys.Str_n.length(teltaria.vm.sys.Buf_n.toStr(tempBuf,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context);
    
    while (Order > 0)
    {
     writebuff(out,KitConst.str3);          
      Order--;
    }            
    writebuff(Out,TempString);    
  }

  public void writebuff(Buf Out,StrRef str)
  {
    byte[] bs = teltaria.vm.sys.Str_n.toBytes(str,teltaria.vm.sys.Sys.context);
    int n = teltaria.vm.sys.Str_n.length(str,teltaria.vm.sys.Sys.context);
    int i;

    int Existence = ((Out.size&0x0000ffff) == 0)?0:((Out.size&0x0000ffff) - 1);

    // size counts the zero terminator, so backing up one lets the new text overwrite it and join
    // with no gap.
    if ((Out.size&0x0000ffff) > 0)
    {
      Out.size--;//remove null character
    }

    for (i=0;i<teltaria.vm.sys.Str_n.length(str,teltaria.vm.sys.Sys.context);i++)
    {
      // Writes each character as one byte at index size; the byte array must hold the whole text
      // plus the terminator.
      Out.bytes[Out.size&0x0000ffff] = (byte)teltaria.vm.sys.Str_n.get(str,i,teltaria.vm.sys.Sys.context);
      Out.size++;
    }

    Out.bytes[Out.size&0x0000ffff] = 0;
    Out.size++;
  }
  
  public void clearbuff(Buf obuf)
  {
    int i;
    int lenbuf = obuf.size&0x0000ffff;
    
    for (i = 0; i < lenbuf; i++)
    {
      obuf.bytes[i] = 0;
    }
  }
  
  public void updateLinkTarget()
  {
    Link link = linksFrom;  
    while (link != null)
    {
      Slot fs = type.slot(link.fromSlot&0x000000ff);
      // Only links leaving the slot named out are handled; slot indices are masked to 0..255 and
      // the component id to 0..65535.
      if (teltaria.vm.sys.Str_n.equals(fs.name, KitConst.str4,teltaria.vm.sys.Sys.context) != 0)
      {
          Component target = teltaria.vm.sys.Sys.app.lookup(link.toComp & 0x0000FFFF);
          if (target != null)
          {
            Slot slot = target.type.slot(link.toSlot&0x000000ff);
            Buf buf = (Buf)teltaria.vm.sys.Component_n.getBuf(target, slot, teltaria.vm.sys.Sys.context);
            // Copies only when the text differs, so an unchanged value does not fire the target's
            // changed on every execute.
            if (teltaria.vm.sys.Str_n.equals(teltaria.vm.sys.Buf_n.toStr(out,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Buf_n.toStr(buf,teltaria.vm.sys.Sys.context),teltaria.vm.sys.Sys.context) != 0)
            {
          
            }
            else
            {
            buf.copyFromBuf(out);
            target.changed(slot);
            }
          }
      }
      link = link.nextFrom;   
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeS2Time;
    out._iInit(12);

    out.copyFromStr(KitConst.str5);

    tempBuf._iInit(8);
  }

  public short inStart;
  
  public short inStop;
  public Buf out = new Buf();
  
  public Buf tempBuf = new Buf();
}
