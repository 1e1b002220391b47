/*
 * Holds one row's column count plus parallel arrays of column names, numeric types, type strings
 * and values.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;

public class SQLITE3_ROWDATA
{
  public int numOfCol;
  public StrRef[] colname;
  public int[] coltype;
  public StrRef[] coltypeStr;
  public StrRef[] colval;


  public void _iInit()
  {
  }
}
