package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

/**
 * a page whose lines are child components named line1 to line6
 *
 */
public 
  
  
class page1 extends Component
  
{
  
  public Component getLineComp (int x) 
    {
    {
      // Line numbers outside 1..6 return null without touching lineName.
      if ( ((x>6) ? 1:0)!=0 ||  (( x < 1 )?1:0)!=0 ) return null;
      this.setLineName(x);
      return this.lookupByName( Buf_n.toStr(this.lineName, Sys.context) );
    }
  }
  
  public  void setLineName (int i) 
    {
    {
       this.lineName.copyFromStr( KitConst.str39);
       this.lineName.size--;//drop the ending 0 (indicate the end of string)
       int l=this.lineName.size++ & 0xffff;//append the line digit
       // Adding 48 gives the ASCII digit: i 3 becomes '3', so the name is "line3". Only one digit
       // fits, which is why the range stops at 6.
       this.lineName.bytes[l++]= (byte)(i + 48);
       l=this.lineName.size++ & 0xffff;//set the ending 0 (indicate the end of string)
       this.lineName.bytes[l++]=(byte)0;
    }
  } 

  
  public Buf title = new Buf();
 
  

  public Buf lineName = new Buf();

  public static int maxLine;
  
  public  void _iInit ()
  {
    super._iInit();
    this.type = KitConst.typepage1;
    this.title._iInit( 17);
    // 8 bytes holds "line", one digit and the terminator (6 bytes).
    this.lineName._iInit( 8);
  }
  
  

}
