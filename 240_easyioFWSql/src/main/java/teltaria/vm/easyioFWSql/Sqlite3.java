package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

//
// Wrapper class for native sqlite3 calls
//
public class Sqlite3
{//start of class
////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////
	public SQLITE3_PACKET	sqlite3_packet = new SQLITE3_PACKET();
	/**
	 * The packet's filename refers to this fixed 50-byte buffer; OpenDB copies at most 50 bytes of
	 * the caller's name into it.
	 */
	public StrRef filename	= StrRef.make(50);		// filename

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////
//
//	OpenDB
//
public int OpenDB(StrRef filename)
{//start of method

	// The name goes into this object's own buffer so the packet does not depend on the caller's
	// StrRef; the copy is bounded at 50 to match the buffer size.
	Str_n.copyFromStr(this.filename, filename,50, Sys.context);
	sqlite3_packet.filename = this.filename;

	// Each wrapper only selects a native operation by its fixed function number, here 131 for
	// open, and returns the native result code unchanged.
	return Lib_n.CallFunc(
		131,
		sqlite3_packet, Sys.context);

}//end of method

//
//	Close DB
//
public int CloseDB()
{//start of method

	return Lib_n.CallFunc(
		132,
		sqlite3_packet, Sys.context);

}//end of method

//
//	Finalise Query
//
public int Finalise()
{//start of method

	return Lib_n.CallFunc(
		133,
		sqlite3_packet, Sys.context);

}//end of method

//
//	Exec
//
public int Exec(StrRef sql)
{//start of method

	// Unlike filename, the sql StrRef is stored in the packet as given, so the packet refers to
	// the caller's string.
	sqlite3_packet.sql = sql;

	return Lib_n.CallFunc(
		134,
		sqlite3_packet, Sys.context);

}//end of method


//
//	Reset
//
public int Reset()
{//start of method

	return Lib_n.CallFunc(
		135,
		sqlite3_packet, Sys.context);

}//end of method


//
//	ErrMsg
//
public int ErrMsg()
{//start of method

	return Lib_n.CallFunc(
		136,
		sqlite3_packet, Sys.context);

}//end of method


//
//	GetData
//
public int GetData()
{//start of method

	return Lib_n.CallFunc(
		137,
		sqlite3_packet, Sys.context);

}//end of method

////////////////////////////////////////////////////////////////
// Kit Method
////////////////////////////////////////////////////////////////
public static int sqlite3_OpenDB;
public static int sqlite3_CloseDB;
public static int sqlite3_Finalise;
public static int sqlite3_Exec;
public static int sqlite3_Reset;
public static int sqlite3_ErrMsg;
public static int sqlite3_GetData;

////////////////////////////////////////////////////////////////
// Result / type codes
////////////////////////////////////////////////////////////////
public static int SQLITE_OK;
public static int SQLITE_ERROR;
public static int SQLITE_EMPTY;
public static int SQLITE_INTEGER;
public static int SQLITE_FLOAT;
public static int SQLITE_TEXT;
public static int SQLITE_BLOB;
public static int SQLITE_NULL;


/**
 * Must run before OpenDB so the packet and the 50-byte filename buffer are initialised.
 */
public void _iInit()
{
	sqlite3_packet._iInit();
	Str_n._iInit(filename, 50, Sys.context);

}//end of method
}//end of class
