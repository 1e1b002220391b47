/*
 * Abstract component that holds a 16-byte title and leaves packet writing and line editing to its
 * subclasses.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Component;

public abstract class line extends Component{

	public abstract void writePacket(BufOutStream out,byte syntax);
	
	public abstract byte editLine(int index);
	
	public Buf title = new Buf();

	public void _iInit()
	{
		super._iInit();
		type=KitConst.typeline;
		title._iInit(16);
	}
	
}
