/*
 * Float LCD line whose out follows in and is sent to the client as the bits from floatToBits.
 * writePacket uses code 0x300 or 0x301 depending on accessRight. editLine turns client bits back
 * into a float only when accessRight is 1.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public 
  
class LcdFloat extends line
{

public  void changed (Slot p0) 
  {
    super.changed(p0);
    if ( (((p0.name ==  KitConst.str28) ? 1 : 0 )!=0 ) ) this.setFloat( KitConst.slotLcdFloat_out,this.in);
  }
  
  
  public  void writePacket (BufOutStream p0, byte p1) 
    {
    {
      
      if ((( accessRight==0 ) ? 1 : 0 )!=0 ) 
        {
          p0.write((   0x300>>8 &0xff));
          p0.write((   0x300 &0xff));
        }
        else 
        {
          p0.write((   0x301>>8 &0xff));
          p0.write((   0x301 &0xff));
        }   
      if ( (((p1!=0) ? 1 : 0 )!=0) )
      {
        p0.writeBytes(this.title.bytes, 0,  16);
        p0.writeBytes(this.unit.bytes, 0,  6);
        
        FGUtil.writeEmptyBytes( 24, p0);
          
        // precision is sent high byte first, so the default 2 goes out as 0 then 2. The
        // description totals 16 + 6 + 24 + 2 + 4 + 4 = 56 bytes.
        p0.write((this.precision&0xffff) >>8&0xffff);
        p0.write(this.precision&0xffff&0xffff);
        FGUtil.intToByte4(Sys_n.floatToBits(this.min, Sys.context),p0);
        FGUtil.intToByte4(Sys_n.floatToBits(this.max, Sys.context),p0);
      }
      
      FGUtil.intToByte4(Sys_n.floatToBits(this.out, Sys.context),p0);
    }
  }
  
  
  public  byte editLine (int p0) 
  {
    {
      if (((this.accessRight)^1)!=0 ) return 0;
      // p0 holds float bits from the client, not a number; bitsToFloat converts them before out is
      // written.
      this.setFloat( KitConst.slotLcdFloat_out,Sys_n.bitsToFloat(p0, Sys.context));
      return 1;
    }
  }

  
  public byte accessRight;
  
  public float min;
  
  public float max;
  public short precision;
  
  public Buf unit = new Buf();
  public float in;
  
  public float out;

  
  public  void _iInit ()
  {
    super._iInit();
    this.type = KitConst.typeLcdFloat;
    this.accessRight=0;
    this.min=(float)0;
    this.max=(float)100;
    this.precision=2;
    this.unit._iInit( 6);
    this.in=(float)0;
    this.out=(float)0;
  }
  
  

}
