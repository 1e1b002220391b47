/*
 * Boolean LCD line whose out follows in. changed copies in to out, and writePacket sends a type
 * code, an optional description and the current value. editLine applies a client value only when
 * accessRight is 1.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;

public 
  
  
class LcdBool extends line
  
{


public  void changed (Slot p0) 
  {
    super.changed(p0);
    if ( (((p0.name ==  KitConst.str28) ? 1 : 0 )!=0 ) ) this.setBool( KitConst.slotLcdBool_out,this.in);
  }
  
  
  public  void writePacket (BufOutStream p0, byte p1) 
    {
    {
      // accessRight 0 selects code 0x100 (sent as bytes 1 then 0), and any other value selects
      // 0x101.
      if ((( accessRight==0 ) ? 1 : 0 )!=0 ) 
        {
          p0.write((   0x100>>8 &0xff));
          p0.write((   0x100 &0xff));
        }
        else 
        {
          p0.write((   0x101>>8 &0xff));
          p0.write((   0x101 &0xff));
        }
        // When p1 is nonzero, the description adds 16 + 6 + 12 + 12 + 10 = 56 bytes, the same
        // length that every Lcd line class here writes.
        if ( (((p1!=0) ? 1 : 0 )!=0) )
        {
          p0.writeBytes(this.title.bytes, 0,  16); 
          FGUtil.writeEmptyBytes( 6, p0);
          
          p0.writeBytes(this.trueText.bytes, 0,  12);
          p0.writeBytes(this.falseText.bytes, 0,  12);
          
          
          FGUtil.writeEmptyBytes( 10, p0);
        }
        
      // out 2 is sent as 2, and any other nonzero value, for example 5, is sent as 1.
      if ( (((this.out==2) ? 1 : 0 )!=0) ) FGUtil.intToByte4(  2, p0);
      else FGUtil.intToByte4(((this.out!=0) ? 1 : 0 ), p0);
    }
  }
  
  
  public  byte editLine (int p0) 
  {
    {
      // Rejects p0 outside 0..2, and rejects any accessRight other than exactly 1, because
      // accessRight ^ 1 is nonzero for every other value.
      if ((((p0>2) ? 1 : 0 )!=0 ) || (( p0<0 )?1:0)!=0 || ((this.accessRight)^1)!=0  ) return 0;
      else
      {
        if ( (((p0==2) ? 1 : 0 )!=0)){this.setBool( KitConst.slotLcdBool_out,(byte)2);return 1; }
        this.setBool( KitConst.slotLcdBool_out,(((p0==1) ? 1 : 0 )!=0) ? (byte)1:(byte)0 );
        return 1;
      }
    }
  }

  
  public Buf trueText = new Buf();
  
  
  public Buf falseText = new Buf();
  
  
  public byte accessRight;
  
  
  public byte in;
  
  public byte out;

  
  public  void _iInit ()
  {
    super._iInit();
    this.type = KitConst.typeLcdBool;
    this.accessRight=0;
    this.trueText._iInit( 12);
    this.trueText.copyFromStr( KitConst.str29);
    this.falseText._iInit( 12);
    this.falseText.copyFromStr( KitConst.str29);
  }
  
  

}
