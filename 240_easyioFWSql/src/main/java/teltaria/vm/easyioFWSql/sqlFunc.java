package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

/**
 * Reads one aggregate of a column. DELTA (func 5) builds its own query; all other functions use
 * sqlRead's.
 */
public class sqlFunc extends sqlRead
{//start of class
	public static StrRef funcRange;
	public float out;			// Output
	public int func;			// Default Function
	public byte firstRead;		// Check if first read in result function before (for delta)
	public float firstData;		// First data
	public float lastData;		// Last data

////////////////////////////////////////////////////////////////
// Init Response variables
////////////////////////////////////////////////////////////////
public void initResp()
{//start of method
	this.lastData = 0.0f; 
	this.firstData = 0.0f; 
	// With firstRead set, the next DELTA row becomes lastData.
	this.firstRead = 1;
}//end of method

public StrRef getQuery()
{//start of method

	if ((this.func == 5 /* DELTA*/))
	{//start of if
		Str_n.clear(this.query, Sys.context);
		Str_n.concat(this.query, KitConst.str59, Sys.context);
		Str_n.concat(this.query, KitConst.str31, Sys.context);
		Str_n.concat(this.query, this.getColumn(), Sys.context);
		Str_n.concat(this.query, KitConst.str29, Sys.context);
		Str_n.concat(this.query, KitConst.str30, Sys.context);
		Str_n.concat(this.query, KitConst.str31, Sys.context);
		Str_n.concat(this.query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
		Str_n.concat(this.query, KitConst.str29, Sys.context);
		Str_n.concat(this.query, KitConst.str60, Sys.context);
		Str_n.concat(this.query, KitConst.str61, Sys.context);
		Str_n.concat(this.query, KitConst.str31, Sys.context);
		Str_n.concat(this.query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
		Str_n.concat(this.query, KitConst.str29, Sys.context);
		// The range text is produced at this point of the build, so this call must stay between
		// these appends; it is repeated below for the second subquery.
		this.getTimeRangeQuery(); //Range
		Str_n.concat(this.query, KitConst.str62, Sys.context);
		Str_n.concat(this.query, KitConst.str31, Sys.context);
		Str_n.concat(this.query, this.getColumn(), Sys.context);
		Str_n.concat(this.query, KitConst.str29, Sys.context);
		Str_n.concat(this.query, KitConst.str63, Sys.context);
		Str_n.concat(this.query, KitConst.str64, Sys.context);
		Str_n.concat(this.query, KitConst.str61, Sys.context);
		Str_n.concat(this.query, KitConst.str31, Sys.context);
		Str_n.concat(this.query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
		Str_n.concat(this.query, KitConst.str29, Sys.context);
		this.getTimeRangeQuery(); //Range
		Str_n.concat(this.query, KitConst.str62, Sys.context);
		Str_n.concat(this.query, KitConst.str31, Sys.context);
		Str_n.concat(this.query, this.getColumn(), Sys.context);
		Str_n.concat(this.query, KitConst.str29, Sys.context);
		Str_n.concat(this.query, KitConst.str63, Sys.context);
		Str_n.concat(this.query, KitConst.str65, Sys.context);
		Str_n.concat(this.query, KitConst.str66, Sys.context);
		Str_n.concat(this.query, KitConst.str32, Sys.context);

		return this.query;
	}//end of if

	return super.getQuery();
}//end of method

/**
 * Rebuilds the shared col buffer on every call, so a StrRef returned earlier is overwritten. An
 * out-of-range func behaves like 0, and DELTA yields the bare column name.
 */
public StrRef getColumn() 
{
	Str_n.clear(this.col, Sys.context);
	switch (this.func)
	{

		case 0:
			Str_n.concat(this.col, KitConst.str67, Sys.context);
			break;

		case 1:
			Str_n.concat(this.col, KitConst.str68, Sys.context);
			break;

		case 2:
			Str_n.concat(this.col, KitConst.str69, Sys.context);
			break;

		case 3:
			Str_n.concat(this.col, KitConst.str70, Sys.context);
			break;

		case 4:
			Str_n.concat(this.col, KitConst.str71, Sys.context);
			break;

		case 5:// DELTA: plain column name
			Str_n.concat(this.col, Buf_n.toStr(this.columnName, Sys.context), Sys.context);
			return this.col;
		default:
			// Same as function 0 if out of range
			Str_n.concat(this.col, KitConst.str67, Sys.context);
			break;
	}

	Str_n.concat(this.col, KitConst.str31, Sys.context);
	Str_n.concat(this.col, Buf_n.toStr(this.columnName, Sys.context), Sys.context);
	Str_n.concat(this.col, KitConst.str29, Sys.context);

	Str_n.concat(this.col, KitConst.str72, Sys.context);

	// Return the column
	return this.col;
}

public void processColumn(SQLITE3_ROWDATA rowData, int indx)
{//start of method

	// Copy to local variable
	StrRef snColName = rowData.colname[indx];
	StrRef snColVal = rowData.colval[indx];
	float getFloat = 0.0f;

	// Only handle the requested column
	if (Str_n.equals(snColName, this.getColumn(), Sys.context) == 0)
	{//start of if
		return;
	}//end of if

	// Delta
	if ((this.func == 5 /*sqlFunc.DELTA*/))
	{//start of if

		if (!(snColVal != null && (this.isFloat(rowData, indx) != 0 || this.isInteger(rowData, indx) != 0))) return;

		getFloat = this.toFloat(rowData, indx);
		// The first row sets lastData and every later row overwrites firstData. Rows 50 then 42
		// give out 8. With only one row, firstData stays at its reset value of 0, so out equals
		// 50.
		if ((this.firstRead != 0))
		{
			this.lastData = getFloat;
			this.firstRead = 0;
		}
		else
		{
			this.firstData = getFloat;
		}

		this.setFloat(KitConst.slotsqlFunc_out, (this.lastData - this.firstData));
		return;
	}//end of if (this.func == sqlFunc.DELTA)	

	if (!(snColVal != null && (this.isFloat(rowData, indx) != 0 || this.isInteger(rowData, indx) != 0)))
	{//start of if
		// A null or non-numeric value sets out to 0, except for DELTA, which leaves out unchanged.
		this.setFloat(KitConst.slotsqlFunc_out, 0.0f);
		return;
	}//end of if

	// Get the column value
	getFloat = this.toFloat(rowData, indx);
	this.setFloat(KitConst.slotsqlFunc_out, getFloat);

}//end of method

public void _iInit()
{
	super._iInit();
	this.type = KitConst.typesqlFunc;
	this.func = 0;
	this.firstRead = 1;
}
}//end of class
