/*
 * Finds a child component for a line number from 1 to 6 by appending the line digit to the base
 * name KitConst.str38 and looking the result up by name; other numbers yield null.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public 
class page1 extends Component
{
  public 
  Component getLineComp(int line)
  {
    if (line > 6 || line < 1)
    {
      return null;
    }
    this.setLineName(line);
    return this.lookupByName(Buf_n.toStr(this.lineName, Sys.context));
  }
  
  // Replaces the terminator of the base name with the line digit and re-terminates it
  public void setLineName(int lineNo)
  {
    this.lineName.copyFromStr(KitConst.str38);
    this.lineName.size -= 1;
    this.lineName.bytes[this.lineName.size & 0xFFFF] = (byte)((int)(lineNo + 48));
    this.lineName.size += 1;
    this.lineName.bytes[this.lineName.size & 0xFFFF] = (byte)0;
    this.lineName.size += 1;
  }
  
  public 
  void _iInit()
  {
    super._iInit();
    super.type = KitConst.typepage1;
    this.title._iInit(17);
    this.lineName._iInit(8);
  }
  
  public Buf title = new Buf();
  
  public Buf lineName = new Buf();
  
  public static int maxLine;
}
