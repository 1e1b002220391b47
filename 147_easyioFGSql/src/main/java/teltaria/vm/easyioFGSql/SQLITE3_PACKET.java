/*
 * Holds one SQLite query's state, with int handles for database and statement, string references,
 * two flag bytes and a row-data holder.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;

public class SQLITE3_PACKET
{
  public int db;
  public StrRef filename;
  public StrRef sql;
  public int pStmt;
  public StrRef tail;
  public StrRef errmsg;
  public byte lastQueryExec;
  public byte finalisedNeeded;
  public SQLITE3_ROWDATA data = new SQLITE3_ROWDATA();

  /**
   * Only the row data is initialised here.
   */
  public void _iInit()
  {
    data._iInit();
  }
}
