/*
 * Finds a page's line component by number: it builds the name "line1" to "line6" in the reused
 * lineName buffer and looks the component up by that name.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class page1 
  extends Component
{ 
  public Component getLineComp(int i)
  {
    if ((i>6)||(i<1)) return null;
    else
    {
      setLineName(i);
      return lookupByName(Buf_n.toStr(lineName, Sys.context));
    }
  }

  // builds "line<i>" by replacing the terminator of "line" with the digit
  public void setLineName(int i)
  {
    lineName.copyFromStr(KitConst.str65);
    lineName.size--;
    int a = lineName.size&0xffff;
    lineName.size++;
    // 48 is ASCII '0', so i=3 stores '3'. Only one digit fits, which the 1..6 check in getLineComp
    // ensures.
    lineName.bytes[a] = (byte)(48+i);
    a = lineName.size&0xffff;
    lineName.size++;
    lineName.bytes[a] = (byte)0;  // null terminated      
  }
  
  public static int maxLine;
  public Buf title = new Buf();
  public Buf lineName = new Buf();
  public void _iInit()
{
  super._iInit();
  type = KitConst.typepage1;
  title._iInit(17);
  lineName._iInit(8);
}
}
