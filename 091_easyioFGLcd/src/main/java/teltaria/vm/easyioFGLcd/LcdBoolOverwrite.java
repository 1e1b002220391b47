/*
 * Boolean LCD line whose out is chosen by mode on each execute cycle: it follows in, or is forced
 * to overwriteOnValue or overwriteOffValue. The client reads mode through writePacket and sets it
 * through editLine.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.sys.BufOutStream;

public 
  
  
class LcdBoolOverwrite extends line
  
{



public  void execute () 
  {
    {
      // mode is masked to 0..255, so a negative byte such as -1 becomes 255. That falls to the
      // default branch, which follows in like mode 0.
      switch( mode&0xff) 
      {
        case 0:
        {
          this.setBool( KitConst.slotLcdBoolOverwrite_out,this.in);
          break;
        }
        case 1:
        {
          this.setBool( KitConst.slotLcdBoolOverwrite_out,this.overwriteOnValue);
          break;
        }
        case 2:
        { 
          this.setBool( KitConst.slotLcdBoolOverwrite_out,this.overwriteOffValue);
          break;
        }
        default:
        {
          this.setBool( KitConst.slotLcdBoolOverwrite_out,this.in);
          break;
        }
      }
    }
  }
  
  
  
  public  void writePacket (BufOutStream p0, byte p1) 
    {
    {
      p0.write((   0x103>>8 &0xff));
      p0.write((   0x103 &0xff));
      if ( (((p1!=0) ? 1 : 0 )!=0) )
      {
          p0.writeBytes(this.title.bytes, 0,  16); 
          // The title plus 40 padding bytes keep the description at 56 bytes.
          FGUtil.writeEmptyBytes( 40, p0);
      }
      
      
      FGUtil.intToByte4(this.mode&0xff, p0);
    }
  }
  
  public  byte editLine (int p0) 
  {
    {
      // Accepts 0..2 with no access check; the new mode takes effect on the next execute.
      if (((p0>2)? 1:0) != 0 || (( p0<0 )?1:0)!=0 ) return 0;
      this.setInt( KitConst.slotLcdBoolOverwrite_mode, p0);
      return 1;
    }
  }

  
public static StrRef overwriteMode;

  
  
  
  
  
  
  public byte mode;
  public byte overwriteOnValue;
  public byte overwriteOffValue;
  public byte in ;
  public byte out ;

  
  public  void _iInit ()
  {
    super._iInit();
    this.type = KitConst.typeLcdBoolOverwrite;
    this.mode=0;
    this.overwriteOnValue=1;
    this.overwriteOffValue=0;
  }
  
  

}
