/*
 * Wraps a set of database operations as numbered calls to Lib_n.CallFunc, using function numbers
 * 163 to 169. Every call passes the same per-instance packet, so arguments travel through that
 * packet's fields rather than as parameters. OpenDB fills in the packet's filename and Exec fills
 * in its sql; the other calls send the packet as it stands. _iInit sets up the packet and the
 * filename buffer.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class Sqlite3
{
  public SQLITE3_PACKET sqlite3_packet = new SQLITE3_PACKET();
  public StrRef filename = StrRef.make(50);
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

  public int OpenDB(StrRef ref)
  {
    // The packet is given this instance's 50-character filename buffer, filled from ref, rather
    // than ref itself.
    Str_n.copyFromStr(this.filename, ref, 50, Sys.context);
    this.sqlite3_packet.filename = this.filename;
    return Lib_n.CallFunc(163, this.sqlite3_packet, Sys.context);
  }

  public int CloseDB()
  {
    return Lib_n.CallFunc(164, this.sqlite3_packet, Sys.context);
  }

  public int Finalise()
  {
    return Lib_n.CallFunc(165, this.sqlite3_packet, Sys.context);
  }

  public int Exec(StrRef sql)
  {
    // The caller's string reference is placed in the packet and stays there until the next Exec.
    this.sqlite3_packet.sql = sql;
    return Lib_n.CallFunc(166, this.sqlite3_packet, Sys.context);
  }

  public int Reset()
  {
    return Lib_n.CallFunc(167, this.sqlite3_packet, Sys.context);
  }

  public int ErrMsg()
  {
    return Lib_n.CallFunc(168, this.sqlite3_packet, Sys.context);
  }

  public int GetData()
  {
    return Lib_n.CallFunc(169, this.sqlite3_packet, Sys.context);
  }

  // Returns 1 if the string holds a space, tab, carriage return or line feed.
  public static byte containWhiteSpace(StrRef ref)
  {
    // The length is read again on each pass, and an empty string returns 0.
    for (int i = 0; i < Str_n.length(ref, Sys.context); i++)
    {
      int ch = Str_n.get(ref, i, Sys.context);
      if (ch == 32 || ch == 9 || ch == 13 || ch == 10)
        return 1;
    }
    return 0;
  }

  public void _iInit()
  {
    // Sets up both the packet and the filename buffer with the same 50-character size that OpenDB
    // uses.
    this.sqlite3_packet._iInit();
    Str_n._iInit(this.filename, 50, Sys.context);
  }
}
