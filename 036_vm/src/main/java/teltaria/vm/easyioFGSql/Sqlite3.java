/*
 * Calls native sqlite3 functions through one shared packet object. Each method puts the inputs it
 * needs into that packet, passes it to Lib_n.CallFunc and returns the integer result unchanged.
 * Because the packet is shared, the file name set by OpenDB and the SQL set by Exec stay in it for
 * the calls that follow.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

// Thin wrapper over the native sqlite3 functions; the numbers passed to
// Lib_n.CallFunc are the native function ids.
public class Sqlite3
{
  public SQLITE3_PACKET sqlite3_packet;

  public Sqlite3()
  {
    sqlite3_packet =  new SQLITE3_PACKET();
  }

  public int OpenDB(StrRef dbName)
  {
    Str_n.copyFromStr(filename, dbName, 50, Sys.context);

    // The packet holds a reference to this same buffer, so each OpenDB call rewrites the text the
    // packet already points to.
    sqlite3_packet.filename = filename;

    return Lib_n.CallFunc(163, sqlite3_packet, Sys.context);
  }

  public StrRef filename = StrRef.make(50);

  public int CloseDB()
  {
    return Lib_n.CallFunc(164, sqlite3_packet, Sys.context);
  }

  public int Finalise()
  {
    return Lib_n.CallFunc(165, sqlite3_packet, Sys.context);
  }

  public int Exec(StrRef sql)
  {
    // The SQL reference stays in the shared packet after this call, so later GetData, Reset or
    // ErrMsg calls run on the same packet with it still set.
    sqlite3_packet.sql = sql;

    return Lib_n.CallFunc(166, sqlite3_packet, Sys.context);
  }

  public int Reset()
  {
    return Lib_n.CallFunc(167, sqlite3_packet, Sys.context);
  }

  public int ErrMsg()
  {
    return Lib_n.CallFunc(168, sqlite3_packet, Sys.context);
  }

  public int GetData()
  {
    return Lib_n.CallFunc(169, sqlite3_packet, Sys.context);
  }

  public void _iInit()
  {
    sqlite3_packet._iInit();
    Str_n._iInit(filename, 50, Sys.context);
  }

  public static int sqlite3_OpenDB;
  public static int sqlite3_CloseDB;
  public static int sqlite3_Finalise;
  public static int sqlite3_Exec;
  public static int sqlite3_Reset;
  public static int sqlite3_ErrMsg;
  public static int sqlite3_GetData;
  public static int SQLITE_OK;
  public static int SQLITE_ERROR;
  public static int SQLITE_EMPTY;
  public static int SQLITE_INTEGER;
  public static int SQLITE_FLOAT;
  public static int SQLITE_TEXT;
  public static int SQLITE_BLOB;
  public static int SQLITE_NULL;

}
