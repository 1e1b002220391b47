package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Sys;

/**
 * Base for components that queue themselves with their parent sqlite3Service. qID of -1 means not
 * queued.
 */
public abstract class sqlBase extends Component
{//start of class
	public byte enable;			// Enable
	public byte debug;			// Enable Debug Message
	public byte firstStart;
	public int qID;
	public Buf status = new Buf();	// sql Status
	public sqlite3Service sqlServ;

////////////////////////////////////////////////////////////////
// Component Callbacks
////////////////////////////////////////////////////////////////
	public void start()
	{
		// run init on the next execute
		this.firstStart = 1;
	}

	/**
	 * Dequeues only when the parent service is found. With no service, qID keeps its value.
	 */
	public void stop()
	{
		// Dequeue from queue
		this.sqlServ = this.getService();
		if ((this.sqlServ != null))
		{
			if ((this.qID != -1))
			{
				this.sqlServ.getQueue().dequeue(this.qID);
			}
			this.qID = -1;
		}
	}

	public void execute()
	{
		// Init is deferred until the app is running and then runs once per start().
		if (Sys.app.isRunning() != 0)
		{
			if (this.firstStart != 0)
			{
				this.init();
				this.firstStart = 0;
			}
		}
	}

	public void init()
	{
		this.sqlServ = this.getService();
		if ((this.sqlServ != null))
		{
			// Registers only when the parent is a sqlite3Service; otherwise nothing is queued and
			// no error is reported.
			this.sqlServ.getQueue().enqueue(this);

		}
	}

////////////////////////////////////////////////////////////////
// Config Processing
////////////////////////////////////////////////////////////////
	public int qInterface()
	{
		// Returns -1 by default; subclasses override it.
		return -1;
	}

	public void qInterface_reset()
	{
		return;
	}

////////////////////////////////////////////////////////////////
// Check Parent
////////////////////////////////////////////////////////////////

public byte callQuery(sqlite3Service  sqlService, StrRef query) 
{//start of method

	if ((sqlService != null))
	{//start of if

		if ((this.debug) != 0)
		{//start of if
			Sys.out.print(KitConst.str13).print(query).nl();
		}//end of if

		// Returns 1 only if a service exists and sendQuery returns nonzero. In debug mode the
		// query is printed even when sending fails.
		if (sqlService.sendQuery(this.debug, query) != 0) return (byte) 1;
	}//end of if

	return (byte)  0;

}//end of method

public sqlite3Service getService() 
{//start of method
	Component sqlServ = null;

	// The parent id is masked to 16 bits before lookup.
	sqlServ = Sys.app.lookup(this.parent & 0xffff);
	if (!(sqlServ != null)) return null;

	// Check the type of component if it is correct
	if (!(sqlServ.type == KitConst.typesqlite3Service)) return null;

	// Reached only when the parent's type equals typesqlite3Service exactly, so a subtype yields
	// null.
	return (sqlite3Service) sqlServ;

}//end of method

public void setStatusOk()
{//start of method
	status.copyFromStr(KitConst.str14);
	changed(KitConst.slotsqlBase_status);
}//end of method

public void _iInit()
{
	super._iInit();
	this.type = KitConst.typesqlBase;
	status._iInit(128);
	this.enable = 0;
	this.debug = 0;
	this.firstStart = 1;
	this.sqlServ = null;
	this.qID = -1;
}
}//end of class
