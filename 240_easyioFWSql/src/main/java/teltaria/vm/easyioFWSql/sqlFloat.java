package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class sqlFloat extends sqlColumn
{//start of class
	public float in;				// Slot Input
	public float lastIn;			// Change of Value Last Value
	public float lastRecordedValue;	// Actual Value
	public float covDif;			// Change of Value Difference Setup
	public byte trendDelta;			// Trending data / Delta data
////////////////////////////////////////////////////////////////
// Attribute Changed
////////////////////////////////////////////////////////////////

public StrRef getInStr()
{//start of method
	float diff;

	if ((this.trendDelta != 0))
	{
		// The delta is taken before the validity check. On NaN or infinite input lastIn is not
		// updated, so the next valid sample is compared with the older value.
		diff = this.in - this.lastIn;
		if (Sys.isFloatValid(this.in) == 0)
		{
			// Return Clear for NAN / INFINITE
			return KitConst.str26;
		}
		this.setFloat(KitConst.slotsqlFloat_lastIn, this.in);
		this.setLastRecordedValue(diff);
		return Sys_n.floatStr(diff,Sys.context);
	}

	// On the plain path lastIn and lastRecordedValue are updated before the validity check, so a
	// NaN is stored there too.
	this.setFloat(KitConst.slotsqlFloat_lastIn, this.in);
	this.setLastRecordedValue(this.in);

	if (Sys.isFloatValid(this.in) == 0)
	{
		// Return Clear for NAN / INFINITE
		return KitConst.str26;
	}

	return Sys_n.floatStr(this.in, Sys.context);
}//end of method

//
//	getTypeStr
//
public StrRef getTypeStr()
{//start of method
	return KitConst.str27;
}//end of method

public void callUpdateRecord()
{//start of method

	sqlTable tbl = this.getTable();
	if (!(tbl != null)) return;

	if (tbl.isCov() == 0) return;

	// Skips only when both values are valid and the change is under covDif in both directions.
	// Example: lastIn 10.0 and covDif 1.0 skip at in 10.9 but update at 11.0.
	if (((this.lastIn - this.in) < this.covDif && (this.in - this.lastIn) < this.covDif && Sys.isFloatValid(this.in) != 0 && Sys.isFloatValid(this.lastIn) != 0))
	{
		return;
	}

	tbl.callUpdateRecord();

}//end of method

public void setLastRecordedValue(float lastRecordedValue)
{//start of method
	setFloat(KitConst.slotsqlFloat_lastRecordedValue,lastRecordedValue);
}//end of method

public void _iInit()
{
	super._iInit();
	this.type = KitConst.typesqlFloat;
	this.covDif	= 1.0f;
	this.trendDelta = 0;
}
}//end of class
