/*
 * Runs one SQLite connection and a queue of table tasks as a polled service. work() serves one
 * queue entry at a time, and after each switch to the next entry it waits before calling again.
 * The other methods wrap open, close, exec, reset, fetch and error calls, turn the result codes
 * into 1 or 0, and can print the outcome. execute() validates all sqlTable children when
 * revalidate is set. status holds either an ok string or the name of the first failing table.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class sqlite3Service extends Service  {  

//////////////////////////////////////////////////////////////////
// Slot-sheet
//////////////////////////////////////////////////////////////////



	public static int   ERR_TABLE;
	
	public  Buf    status     =  new Buf();
	public  Buf    dbfileName     =  new Buf();
	public  byte   revalidate     ;
	
/////////////////////////////////////////////////////////
// Runtime data
/////////////////////////////////////////////////////////
	public  int    curInd;
	public  long    nextTrans;
	public Sqlite3 sqlite = new Sqlite3();
	public  taskQueue    queue = new taskQueue();
/////////////////////////////////////////////////////////
// Interface methods
/////////////////////////////////////////////////////////
	public void changed(Slot slot) 
{
		
		super.changed(slot);
		if(slot.name == KitConst.str72)
		{
		}
		if(slot.name == KitConst.str198)
		{
		}

	}

	public void execute() 
{
		// The flag is cleared only after the pass ends, so setting it again queues exactly one
		// more full validation.
		if(this.revalidate != 0)
		{
			validateAllTable();
			this.revalidate = 0;
		}
	}

	public byte work() 
{
		
		// No work is done until 500000000 ticks have passed since nextTrans. Only nextTable sets
		// nextTrans, so the wait counts from the last table switch; with nextTrans at 0, the first
		// calls can proceed at once.
		if(Sys_n.ticks(Sys.context)-this.nextTrans < 1000000000/2) return 0;
		// An empty queue rewinds the index, so the next task added is served starting from slot 0.
		if(queue.isEmpty() != 0) 
		{
			curInd=0;
			return 0;
		}
		
		sqlBase qtbl = queue.readQueue(curInd);
		// An empty slot at curInd is skipped, and skipping it restarts the wait.
		if(qtbl == null)
		{
			nextTable();
			return 0;
		}
		
		int rez = qtbl.qInterface();
		
		// -1 means this table's interface is finished, so it is reset and the service moves on.
		// Any other result keeps curInd, and the same table continues on the next call.
		if(rez == -1)
		{
			qtbl.qInterface_reset();
			nextTable();
			return 0;
		}
		
		return 0; 
	}
	
	public void nextTable()
	{
		// The index wraps around: with maxID 4 it visits 0, 1, 2, 3 and then 0 again.
		if(curInd >= (queue.maxID-1))
		  curInd = 0;
		else 
			curInd++;
		
		this.nextTrans=Sys_n.ticks(Sys.context);
	}

	public taskQueue getQueue()
	{
	   return queue;	
	}

	
	public byte openDB(byte loging)
	{
		int res;
		
		res = sqlite.OpenDB(Buf_n.toStr(dbfileName, Sys.context));
		if(loging != 0)
		{
			if(res==0)
				((OutStream) Sys.out).print(KitConst.str199).nl();
			else 
				((OutStream) Sys.out).print(KitConst.str200).printInt(res).print(KitConst.str70).nl();
		}
		// The library's 0 success code becomes 1 and any other code becomes 0; the other wrappers
		// follow the same rule.
		return (res==0)?(byte)1:(byte)0;
	}

	public byte closeDB(byte loging)
	{
		 int res;
		 
		 res = sqlite.CloseDB(); 
			
		 if(loging != 0)
		 {
			  if(res==0)
				 ((OutStream) Sys.out).print(KitConst.str201).nl();
			  else 
				 ((OutStream) Sys.out).print(KitConst.str202).printInt(res).print(KitConst.str203).nl();
		 }
		return (res==0)?(byte)1:(byte)0;
		 
	}
	
	public void finalise()
	{
		 sqlite.Finalise();
	}

	public byte sendQuery(byte loging, StrRef qry)
	{
		 int res;
		 
		 res = sqlite.Exec(qry);
		 if(res==0)
		 {
			if(loging != 0)
				((OutStream) Sys.out).print(KitConst.str204).nl();
			return 1;
		 }else
		 {
			 if(loging != 0)
			     ((OutStream) Sys.out).print(KitConst.str205).printInt(res).print(KitConst.str203).nl();	 
		    return 0;
		 }
	}

	public byte resetData(byte loging)
	{
		 int res;
		 
		 res = sqlite.Reset();
		 

		 if(res==0)
		 {
			if(loging != 0)
				((OutStream) Sys.out).print(KitConst.str206).nl();
			return 1;
		 }else
		 {
			 if(loging != 0)
			     ((OutStream) Sys.out).print(KitConst.str207).printInt(res).print(KitConst.str203).nl();	 
			 return 0;
		 }
	}

	public byte nextDataAval(byte loging)
	{
		 int res;
		 
		 // A result of 0 is reported as data available, and the row is then read through getData.
		 res = sqlite.GetData();
		 
		 if(res==0)
		 {
			if(loging != 0)
				((OutStream) Sys.out).print(KitConst.str208).nl();
			return 1;
		 }else
		 {
			 if(loging != 0)
			     ((OutStream) Sys.out).print(KitConst.str209).printInt(res).print(KitConst.str203).nl();	 
			 return 0;
		 }
	}
	
	public SQLITE3_ROWDATA getData()
	{	
		return sqlite.sqlite3_packet.data;
	}
	
	public StrRef getErr()
	{
		// The packet's errmsg is returned only when ErrMsg succeeds with 0; otherwise a fixed
		// string is returned.
		if(sqlite.ErrMsg() == 0)
		return sqlite.sqlite3_packet.errmsg;
		else 
			return KitConst.str210;
	}		
	
/////////////////////////////////////////////////////////
// Helper Methods
/////////////////////////////////////////////////////////
	public void setErrorStatus(int error, StrRef arg0) {
		Buf b = status;
		switch (error) {
		
		// Only code -1 writes a message built from the table name. Other codes leave status
		// unchanged, but the change is still signalled.
		case -1: b.copyFromStr(KitConst.str211); b.concat(arg0); b.concat(KitConst.str212); break;
		}
		changed(KitConst.slotsqlite3Service_status);
	}

	public void setOk() 
{
		status.copyFromStr(KitConst.str14);
		changed(KitConst.slotsqlite3Service_status);
	}

	/**
	 * Validates every sqlTable child and reports the first failing one in status.
	 */
	public void validateAllTable() {

		setOk();
		Component table;
		// children and nextSibling carry component ids in their low 16 bits, and the walk stops
		// when lookup yields null.
		table = Sys.app.lookup(children & 0xffff);			
		
		// Enumerate all the different sqlite tables under myself
		boolean noErrorYet = true;
		
		while (table != null) {
			// Every table is validated, but only the first failure
			// is reported in the status.
			if (table.type.is(KitConst.typesqlTable) != 0)
				
			{
				if(((sqlTable)table).validate() == 0 && noErrorYet)
				{
					// oops, something is not right in the table
					noErrorYet = false;
					setErrorStatus(-1, table.name);
				}	
			}
			
			table = Sys.app.lookup(table.nextSibling & 0xffff);
		}
		return;
	}

	public void checkValidate() {
		setOk();
		Component c;
		c = Sys.app.lookup(children & 0xffff);
		
		while (c != null) {
			
			if (c.type.is(KitConst.typesqlTable) != 0)
				
			{
				// This reads only isReady, without revalidating, and stops at the first table that
				// is not ready.
				if(((sqlTable)c).isReady == 0)
				{
					setErrorStatus(-1, c.name);
					return;
				}	
			}
			c = Sys.app.lookup(c.nextSibling & 0xffff);	
		}
		
	}
		public void _iInit()
	{
		super._iInit();
		this.type = KitConst.typesqlite3Service;
		// status has room for 128 bytes, and dbfileName, which receives the default file name, has
		// room for 32.
		this.status._iInit(128);
		this.dbfileName._iInit(32);
		this.dbfileName.copyFromStr(KitConst.str213);
		this.revalidate = 0;
		this.curInd = 0;
		this.nextTrans = 0L;
		this.sqlite._iInit();
		this.queue._iInit();
	}
}
