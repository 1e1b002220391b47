/*
 * Formats two unsigned 16-bit values, inStart and inStop, into the out text buffer as a four-digit
 * start, the KitConst.str6 separator and a four-digit stop. When inStop is zero it writes
 * KitConst.str5 instead. changed rebuilds the text and writeTime and writebuff append to the
 * zero-terminated buffer, while execute pushes out to linked targets whose text differs.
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

public class S2Time extends Component
{
  ////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  @Override
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeS2Time;
    out._iInit(12);
    out.copyFromStr(KitConst.str5);
    tempBuf._iInit(8);
  }



public Buf out=new Buf();

public short inStart;

public short inStop;

public Buf tempBuf=new Buf();

////////////////////////////////////////////////////////////////
// Runtime
////////////////////////////////////////////////////////////////


  @Override
  public void changed(Slot slot)
  {
    super.changed(slot);
    if ((slot.name == KitConst.str3) || (slot.name == KitConst.str4)) {
        clearbuff(out);
        out.clear();
        // Masking with 0xffff reads the short as unsigned, so values up to 65535 stay positive.
        int stope=inStop&0xffff;
        if (stope==0) {
            out.copyFromStr(KitConst.str5);
        }
        else {
            int slotStart= inStart&0xffff;

            writeTime(out, slotStart);
            writebuff(out, KitConst.str6);
            writeTime(out, stope);
        }

        changed(KitConst.slotS2Time_out);
    }
  }

/**
 * Digits go into tempBuf first so their length is known before padding; 930 has three characters,
 * so one KitConst.str7 precedes it. Padding is written to the out field and the digits to inOut,
 * and every caller passes out.
 */
public void writeTime(Buf inOut, int value) {
    clearbuff(tempBuf);
    tempBuf.clear();
    tempBuf.copyFromStr(Sys_n.intStr(value,Sys.context));
    StrRef inStr = Buf_n.toStr (tempBuf,Sys.context); ;
    int strLen = Str_n.length (Buf_n.toStr (tempBuf,Sys.context),Sys.context);
    // left-pad to four digits
    int padneed = 4 - strLen;
    while (padneed > 0) {
        writebuff(out,KitConst.str7);
        --padneed;
    }
    
    writebuff(inOut,inStr);
}

/**
 * size counts the terminating zero: the old terminator is overwritten by the first new byte and a
 * new zero follows the last. Appending four characters to an empty buffer leaves size 5.
 */
public void writebuff(Buf inOut, StrRef instr) {
    byte[] buffPtr = Str_n.toBytes(instr,Sys.context);
    int strLength = Str_n.length(instr,Sys.context);
    int index = ((inOut.size&0xffff)!=0)?(inOut.size&0xffff)-1:0;
    int k = 0;
    // overwrite the previous terminating zero
    if ((inOut.size&0xffff)>0) --inOut.size;
    while (k<Str_n.length(instr,Sys.context)) {
        inOut.bytes[(inOut.size&0xffff)]=Str_n.get (instr,k,Sys.context);
        ++inOut.size;
        ++k;
    }

    inOut.bytes[inOut.size&0xffff]=(byte)0;
    ++inOut.size;
}

  public void clearbuff(Buf inOut) {

    int k = 0;
    int buffsize = (inOut.size&0xffff);
    while (k<buffsize) {
        inOut.bytes[k]=(byte)0;
        ++k;
    }

}

  @Override
  public void execute()
  {
updateLinkTarget();
  }

  public void updateLinkTarget() {
    Component  targetComp;
    Slot targetSlot;
    
    Link l = linksFrom;
    while (l!=null) {
      StrRef ref = type.slot(l.fromSlot & 0xff).name;
      if (Str_n.equals(ref,KitConst.str8,Sys.context) != 0) {
          targetComp=Sys.app.lookup(l.toComp & 0xffff);
          if (targetComp!=null) {
              targetSlot=targetComp.type.slot(l.toSlot & 0xff);
              Buf current= Component_n.getBuf(targetComp,targetSlot,Sys.context);
              // Copying and notifying only on a difference keeps each execute from re-firing
              // changed on targets that already match.
              if (Str_n.equals(Buf_n.toStr (out,Sys.context),Buf_n.toStr (current,Sys.context),Sys.context) == 0) {
                  current.copyFromBuf(out);
                  targetComp.changed(targetSlot);
              }
          }
      }
      l=l.nextFrom;
    }
}








}
