package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class item
{//start of class
	public int cmd;				// Command code
	public StrRef query = StrRef.make(1024);		// Sqlite query

	public void _iInit()
	{
		// A cmd of -1 marks a free queue slot; sqlQueue.dequeue writes the same value back.
		this.cmd = -1; 
		Str_n._iInit(query,1024, Sys.context);
	}
}
