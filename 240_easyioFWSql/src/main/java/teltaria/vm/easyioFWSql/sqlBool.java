package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;

public class sqlBool extends sqlColumn
{//start of class
	public byte in;		// Slot Input
	public byte lastRecordedValue; // Actual Value
////////////////////////////////////////////////////////////////
// Attribute Changed
////////////////////////////////////////////////////////////////

public StrRef getInStr()
{
	// The raw input, including 2, is recorded before being mapped to text.
	setLastRecordedValue(this.in);
	// The value 2 must be tested before the nonzero test, or it would be reported as true.
	if ((this.in == 2))
	{
		return KitConst.str23;
	}

	if (this.in != 0)
	{
		return  KitConst.str24;
	}

	return KitConst.str7;
}

//
//	getTypeStr
//
public StrRef getTypeStr()
{//start of method
	return  KitConst.str25;
}//end of method



public void setLastRecordedValue(byte lastRecordedValue)
{//start of method
	setBool(KitConst.slotsqlBool_lastRecordedValue,lastRecordedValue);
}//end of method

public void _iInit()
{
	super._iInit();
	this.type = KitConst.typesqlBool;
}
}//end of class
