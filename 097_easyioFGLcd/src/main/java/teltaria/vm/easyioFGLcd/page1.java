/*
 * Finds its line components by name: getLineComp() accepts indexes 1 to 6 and returns null
 * otherwise, then builds the name in lineName and looks it up.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class page1 extends Component{

    public Component getLineComp(int index)
    {
        if(index>6||index<1)
        return null;
        setLineName(index);
	return this.lookupByName(Buf_n.toStr(lineName, Sys.context));
    }
    
    public void setLineName(int line)
    {
	lineName.copyFromStr(KitConst.str37);
	// The null is dropped, line + 48 adds the ASCII digit (3 becomes '3'), and a new null follows,
	// so the size counts the terminator.
	lineName.size = (short)((lineName.size & 0xFFFF)-1);	//Removing null
	lineName.bytes[lineName.size & 0xFFFF]= (byte)(line+48);
	lineName.size = (short)((lineName.size & 0xFFFF)+1);
	lineName.bytes[lineName.size & 0xFFFF]=0;
	lineName.size = (short)((lineName.size & 0xFFFF)+1);
    }

    public void _iInit()
    {
	super._iInit();
	type = KitConst.typepage1;
	title._iInit(17);
	lineName._iInit(8);
    }

    public Buf title = new Buf();
    public Buf lineName = new Buf();
    
    public static int maxLine;
}
