/*
 * Bundles the int fields db and pStmt, the sql, filename, tail and errmsg texts, two byte flags,
 * and a row buffer that _iInit initializes through data._iInit.
 */
package teltaria.vm.easyioFWSql;

public class SQLITE3_PACKET {
  public int db;
  public int pStmt;
  public teltaria.vm.StrRef tail;
  public byte lastQueryExec;
  public byte finalisedNeeded;
  public teltaria.vm.StrRef filename;
  public teltaria.vm.StrRef sql;
  public teltaria.vm.StrRef errmsg;
  public SQLITE3_ROWDATA data = new SQLITE3_ROWDATA();
  public void _iInit() {
 data._iInit();
  }
}
