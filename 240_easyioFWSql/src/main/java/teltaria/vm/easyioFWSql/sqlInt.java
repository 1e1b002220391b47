package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

//
//	Int column Processing
//
public class sqlInt extends sqlColumn
{//start of class
	public int in;					// Slot Input
	public int lastIn;				// Change of Value Last Value
	public int lastRecordedValue;	// Actual Last Value
	public int covDif;				// Change of Value Difference Setup
	public byte trendDelta;				// Trending data / Delta data
////////////////////////////////////////////////////////////////
// Attribute Changed
////////////////////////////////////////////////////////////////
@Override public StrRef getInStr()
{//start of method
    // Prepare the Data
	int intVal;
	if ((this.trendDelta != 0))
	{//start of if
		// The subtraction is 32-bit and wraps on overflow.
		intVal = this.in - this.lastIn;
		// Update last recorded Item and last recorded Value
		this.setInt(KitConst.slotsqlInt_lastIn, this.in);
		// lastIn is updated before recording, so the next delta starts from this input.
		this.setLastRecordedValue(intVal); 

		return Sys_n.intStr(intVal, Sys.context);
	}//end of if

	this.setInt(KitConst.slotsqlInt_lastIn, this.in);
	this.setLastRecordedValue(this.in); // Same as in
	return Sys_n.intStr(this.in, Sys.context);
}//end of method
public void setLastRecordedValue(int value) {setInt(KitConst.slotsqlInt_lastRecordedValue, value);}

@Override public StrRef getTypeStr()
{//start of method
	return KitConst.str75;
}//end of method

@Override public void callUpdateRecord()
{//start of method

	sqlTable tbl = this.getTable();
	if (!(tbl != null)) return;

	if (tbl.isCov() == 0) return;

	// Skip if the change is below covDif
	if (!(this.lastIn - this.in >= this.covDif || (this.in - this.lastIn) >= this.covDif))
	{//start of if
		return;
	}//end of if

	// Call the table to complete field and record new record
	tbl.callUpdateRecord();

}//end of method

public void _iInit()
{//start of _iInit
	super._iInit();
	this.type = KitConst.typesqlInt;
	// The default COV step is 1.
	this.covDif = 1;
	this.trendDelta = 0;
}//end of _iInit
}//end of class
