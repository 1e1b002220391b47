/*
 * Parses text of the form HHMM-HHMM from the in buffer into two integers, outStart and outStop.
 * execute pulls the text from the first resolvable link into in and calls changed. changed checks
 * the layout, cuts each four-character field into strBuf with subStr and converts it with getNum4.
 * Text that fails the check sets both outputs to 65535.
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

public class Time2S extends Component
{
  ////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  @Override
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeTime2S;
    in._iInit(12);
    in.copyFromStr(KitConst.str9);
    strBuf._iInit(20);
    tempBuf._iInit(8);
}

public   short outStart;
public   short outStop;
public Buf in=new Buf ();
public Buf strBuf=new Buf();
public Buf tempBuf=new Buf();

////////////////////////////////////////////////////////////////
// Runtime
////////////////////////////////////////////////////////////////

  @Override
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name==KitConst.str0)
    {

        StrRef inStr = Buf_n.toStr (in,Sys.context);
        if (checkTimeFormat (inStr)==1)
        {
            setInt (KitConst.slotTime2S_outStart,getStart (inStr));
            setInt (KitConst.slotTime2S_outStop,getStop (inStr));

        }
        else {
        	setInt (KitConst.slotTime2S_outStart,65535);
        	setInt(KitConst.slotTime2S_outStop,65535);

        }
    }
  }



  public int getStart (StrRef in) {
    StrRef start = subStr(in, 0, 3);
    return getNum4 (start);
  }

  public int getStop (StrRef in) {
    StrRef stop = subStr (in, 5, 8);
    return getNum4 (stop);
  }


  public StrRef subStr(StrRef str, int startIdx, int endIdx) {
    clearbuff(strBuf);
    strBuf.clear();
    // Copies endIdx - startIdx + 1 bytes, so the bounds are inclusive: 0..3 and 5..8 each give
    // four characters, followed by a zero terminator.
    strBuf.copyFromBytes(Str_n.toBytes(str,Sys.context),startIdx,(endIdx - startIdx) + 1);
    strBuf.bytes[strBuf.size&0xffff]=0;
    ++strBuf.size;
    return Buf_n.toStr(strBuf,Sys.context);

  }

  public int getNum4 (StrRef str) {
    int scaler = 1000;
    int out = 0;

    int k=0;
    while (k<4) {
            // Subtracting 48 turns an ASCII digit into its value; "0930" gives 0*1000 + 9*100 +
            // 3*10 + 0 = 930.
            out += ( Str_n.get(str,k,Sys.context) - 48) * scaler;
            scaler /= 10;

        ++k;
    }
    return out;
  }

  public byte checkTimeFormat(StrRef str) {
  int i = 0;
  // All nine positions are checked: digits at 0-3 and 5-8, and ASCII 45 ('-') at 4. "0930-1745"
  // passes, while "930-1745" fails at index 3.
  while (i<9) { //HHMM-HHMM
      if (i == 4) {
          if ((Str_n.get (str,i,Sys.context) != 45)) return 0; //-

          } else {
              if (isNum (Str_n.get(str,i,Sys.context))==0) return 0;//digits

        }
      ++i;
      }
      return (byte)1;
  }

  public void clearbuff(Buf inOut) {
int k = 0;
int buffsize = (inOut.size&0xffff);
while (k<buffsize) {
    inOut.bytes[k]=(byte)0;
    ++k;
}

}

  public byte isNum (int ch) {
    int ascii = ch - 48;
    // Accepts only ASCII 48 to 57.
    if ((ascii<0) || (ascii>9)) return (byte)0;
    return (byte)1;
 }

  @Override
  public void execute()
  {
  updateFromLinkSource ();

  }

  public void updateFromLinkSource() {
      Component  targetComp;
      Link l = linksTo;
      while (l!=null) {
          StrRef ref = type.slot(l.toSlot & 0xff).name;
          if (Str_n.equals(ref,KitConst.str0,Sys.context) != 0) {
              targetComp=Sys.app.lookup(l.fromComp & 0xffff);
              if (targetComp!=null) {
                  Buf current= Component_n.getBuf(targetComp,targetComp.type.slot(l.fromSlot & 0xff),Sys.context);
                  // A source text is copied and announced only when it differs. The return after
                  // the first link that resolves means later links into in are ignored, and links
                  // whose source component is not found are skipped.
                  if (Str_n.equals(Buf_n.toStr (in,Sys.context),Buf_n.toStr (current,Sys.context),Sys.context) == 0) {
                      in.copyFromBuf(current);
                      changed(KitConst.slotTime2S_in);
                  }
                  return;
              }
          }
          l=l.nextTo;
      }




  }




}
