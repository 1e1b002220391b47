package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Column under a sqlTable. A registered colIndex is 0..19; anything else means unregistered.
 */
public abstract class sqlColumn extends Component
{//start of class
	public Buf status	= new Buf();// Status
	public byte columnReady;		// Is the column ready
	public Buf columnName = new Buf(); // column name
	public byte firstStart;			// First start check
	public int colIndex;			// Column Index
	public long registerTimer;		// Register Timer

	public static int ERR_DUPNAME;
	public static int ERR_NONAME;
	public static int ERR_XTABLE;
	public static int ERR_MAXCOLUMN;

////////////////////////////////////////////////////////////////
// Component Callbacks
////////////////////////////////////////////////////////////////
	public void start()
	{
		this.firstStart = 1;
		// The timer is set before registering so execute() waits a full retry period after start.
		this.registerTimer = Sys_n.ticks(Sys.context);
		this.registerColumn();
	}

	public void stop()
	{
		sqlTable tbl = this.getTable();
		// Without a parent table the column is neither unregistered nor has its colIndex reset.
		if (!(tbl != null)) return;

		this.unregisterColumn();
		tbl.revalidate = 1;
	}

	public void changed(Slot slot)
	{
		super.changed(slot);

		// Slot names are compared by reference, so only the KitConst StrRef instances match.
		if ((slot.name == KitConst.str15)) this.callUpdateRecord();
		if ((slot.name == KitConst.str16))
		{
			// Revalidation is skipped until the app is running.
			if (Sys.app.isRunning() == 0) return;
			sqlTable  tbl = this.getTable();

			if ((tbl != null))
			{
				tbl.validate();
			}
		}
	}

	public void execute()
	{
		if (Sys.app.isRunning() != 0)
		{
			if (this.firstStart != 0)
			{
				// The result is discarded; the call only sets ERR_XTABLE status when the parent is
				// not a sqlTable.
				this.getTable();
				this.firstStart = 0;
			}
			else 
			{
				// An index outside 0..19 means the table refused the column, so registration is
				// retried.
				if ((this.colIndex < 0 || this.colIndex >= 20))
				{
					// Table Register Timer
					if ((Sys_n.ticks(Sys.context) - this.registerTimer) > 10000000000L)
					{
						this.registerColumn();
						this.registerTimer = Sys_n.ticks(Sys.context);
					}
				}
			}
		}
	}

	/**
	 * Returns 0 on error. The max-column case returns 1 even though it marks the column not ready.
	 */
	public byte validateColumn()
	{
		// Prepare for Column Registration
		Component sqlTableComp = null;

		sqlTableComp = Sys.app.lookup(this.parent & 0xffff);
		if (!(sqlTableComp != null)) 
		{
			this.setErrStatus(-3 /* sqlColumn.ERR_XTABLE */, null);
			return  0;
		}

		// Check if the parent is correct
		if (sqlTableComp.type.is(KitConst.typesqlTable) == 0) 
		{
			// This check uses type.is, which accepts subtypes, while getTable() requires the exact
			// sqlTable type.
			this.setErrStatus(-3 /* sqlColumn.ERR_XTABLE */, null);
			return  0;
		}

		// Check column count Table
		if ((this.colIndex < 0 || this.colIndex >= 20))
		{
			this.setErrStatus(-4 /* sqlColumn.ERR_MAXCOLUMN */, null);
			this.setBool(KitConst.slotsqlColumn_columnReady, (byte) 0);
			return  1;
		}

		// Check if the sqlColumn name is empty or not 
		if ((Str_n.equals(Buf_n.toStr(this.columnName, Sys.context), KitConst.str14, Sys.context) != 0))
		{
			// A name equal to KitConst.str14 is rejected as ERR_NONAME.
			this.setErrStatus( -2 /* sqlColumn.ERR_NONAME */, null);
			return  0;
		}

		// The duplicate check runs last, so parent, index and name errors are reported first.
		if (this.checkDupColName() == 0) return 0;

		this.setBool(KitConst.slotsqlColumn_columnReady, (byte) 1);
		return  1;

	}

	/**
	 * Returns 1 (no duplicate) when the parent is missing or not a table. The first match sets
	 * ERR_DUPNAME naming the other column's component.
	 */
	public byte checkDupColName()
	{
		// Check the parent table name 
		Component parentTable = Sys.app.lookup(this.parent & 0xffff);
		Component child = null;
		if ((parentTable == null)) return  1;

		// Check parent TeltariaType
		if (parentTable.type.is(KitConst.typesqlTable) == 0) return 1;

		// Check the duplicate column Name "columnName" on Table 
		child = Sys.app.lookup(parentTable.children & 0xffff);
		// Walks the sibling chain by 16-bit ids; the loop ends when lookup returns null.
		while ((child != null))
		{
			if ((child.type.is( KitConst.typesqlColumn) != 0))
			{
				// Self is excluded by component name, not by identity.
				if (Str_n.equals(child.name, this.name, Sys.context) == 0)
				{
					if ((Str_n.equals(Buf_n.toStr(((sqlColumn) child).columnName, Sys.context), Buf_n.toStr(this.columnName, Sys.context), Sys.context) != 0))
					{
						this.setErrStatus(-1 /* sqlColumn.ERR_DUPNAME */, ((sqlColumn) child).name);
						return  0;
					}
				}
			}
			// Next child
			child = Sys.app.lookup(child.nextSibling & 0xffff);
		}

		this.status.copyFromStr(KitConst.str14);
		this.changed(KitConst.slotsqlColumn_status);

		return 1;
	}

////////////////////////////////////////////////////////////////
// Function Utilities
////////////////////////////////////////////////////////////////
public void setOk()
{//start of method
	this.status.copyFromStr(KitConst.str14);
	this.changed(KitConst.slotsqlColumn_status);
}//end of method

/**
 * Always clears columnReady and fires a status change. An unknown errno leaves the status text as
 * it was.
 */
public void setErrStatus(int errno, StrRef name)
{//start of method
	switch (errno)
	{//start of switch

		case -1:// ERR_DUPNAME: duplicate column name
			this.status.copyFromStr(KitConst.str17);
			this.status.concat(KitConst.str18);
			this.status.concat(name);
			this.status.concat(KitConst.str19);
			break;
		case -2:// ERR_NONAME: empty column name
			this.status.copyFromStr(KitConst.str20);
			break;

		case -3:// ERR_XTABLE: NULL Parent or Not a sqlTable
			this.status.copyFromStr(KitConst.str21);
			break;
		case -4:// ERR_MAXCOLUMN: Exceed Maximum Column Allowed
			this.status.copyFromStr(KitConst.str22);
			break;

	}//end of switch

	this.setBool(KitConst.slotsqlColumn_columnReady, (byte) 0);
	this.changed(KitConst.slotsqlColumn_status);
}//end of method

////////////////////////////////////////////////////////////////
// Database Processing
////////////////////////////////////////////////////////////////

public void callUpdateRecord()
{//start of method

	sqlTable  tbl = this.getTable();
	if (!(tbl != null)) return;

	// Records are pushed from here only for COV tables.
	if (tbl.isCov() == 0) return;

	tbl.callUpdateRecord();

}//end of method

/**
 * A missing parent returns null silently; a wrong parent type also sets ERR_XTABLE.
 */
public sqlTable getTable()
{//start of method

	Component parentTable = Sys.app.lookup(this.parent & 0xffff);
	if (!(parentTable != null)) return null;

	// Check if the parent is correct
	if (!(parentTable.type == KitConst.typesqlTable))
	{
		this.setErrStatus(-3 /*sqlColumn.ERR_XTABLE*/, null);
		return null;
	}

	return (sqlTable) parentTable;

}//end of method

////////////////////////////////////////////////////////////////
// Abstract Methods
////////////////////////////////////////////////////////////////
public abstract StrRef getInStr();
public abstract StrRef getTypeStr();
////////////////////////////////////////////////////////////////
// Parent Registration
////////////////////////////////////////////////////////////////
public StrRef getColName() 
{//start of method
	return Buf_n.toStr(this.columnName, Sys.context);
}//end of method

public byte registerColumn()
{//start of method

	sqlTable  tbl = this.getTable();
	if ((tbl != null))
	{
		// Without a table, colIndex keeps its previous value.
		this.colIndex = tbl.registerColumn(this);
	}

	// Process entry into Query String
	if ((this.colIndex >= 0 && this.colIndex < 20))
	{
		this.validateColumn();
		return  1;
	}

	// Not registered: column is not ready
	this.setBool(KitConst.slotsqlColumn_columnReady, (byte) 0);
	return  0;

}//end of method

public void unregisterColumn()
{//start of method

	sqlTable  tbl = this.getTable();
	if ((tbl != null))
	{
		// The current colIndex is passed even when it is -1.
		tbl.unregisterColumn(this.colIndex, this);
	}

	this.colIndex = -1;

}//end of method

public void _iInit()
{
	super._iInit();
	this.type = KitConst.typesqlColumn;
	status._iInit(128);
	this.columnReady = 0;
	this.columnName._iInit(32);
	this.firstStart = 1;
	this.colIndex = -1;
	this.registerTimer = 0L;
}
}//end of class
