/*
 * Integer LCD line whose out follows in. It sends code 0x200 or 0x201 depending on accessRight,
 * with a description that carries unit, min and max. Both editLine and set write out through the
 * slot.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;

public 
  
class LcdInt extends line
  
{

public  void changed (Slot p0) 
  {
    super.changed(p0);
    if ( (((p0.name ==  KitConst.str28) ? 1 : 0 )!=0 ) ) this.setInt( KitConst.slotLcdInt_out,this.in);
  }
  
  
  public  void writePacket (BufOutStream p0, byte p1) 
    {
    {
      if ((( accessRight==0 ) ? 1 : 0 )!=0 ) 
        {
          p0.write((   0x200>>8 &0xff));
          p0.write((   0x200 &0xff));
        }
        else 
        {
          p0.write((   0x201>>8 &0xff));
          p0.write((   0x201 &0xff));
        } 
      if ( (((p1!=0) ? 1 : 0 )!=0) )
      {
        p0.writeBytes(this.title.bytes, 0,  16); 
        p0.writeBytes(this.unit.bytes, 0,  6);
       
        
        // 26 padding bytes plus the two 4-byte limits keep the description at 56 bytes.
        FGUtil.writeEmptyBytes( 26, p0);
         
        FGUtil.intToByte4(this.min,p0);
        FGUtil.intToByte4(this.max,p0);
      }
      
      
      // The value is sent in every packet, whether or not the description is included.
      FGUtil.intToByte4(this.out,p0);
    }
  } 
  public void set(int v)
  {
    // Writes for any nonzero accessRight, whereas editLine accepts only accessRight 1. With
    // accessRight 2, set writes but editLine returns 0.
    if (this.accessRight != 0) this.setInt(KitConst.slotLcdInt_out, v);
  }

  public  byte editLine (int p0) 
  {
    {
      if ((this.accessRight^1) != 0) return 0;
      this.setInt( KitConst.slotLcdInt_out,p0);
      return 1;
    }
  }
  
  
  
  
  public byte accessRight;
  public int min;
  public int max;
  public Buf unit = new Buf();
  
  public int in;
  
  
  public int out;

  
  public  void _iInit ()
  {
    super._iInit();
    this.type = KitConst.typeLcdInt;
    this.accessRight=0;
    this.min=0;
    this.max=100;
    this.unit._iInit( 6);
    this.in=0;
    this.out=0;
  }
  
  

}
