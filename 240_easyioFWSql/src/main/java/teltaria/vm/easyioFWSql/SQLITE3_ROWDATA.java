/*
 * Holds the per-column arrays colname, coltype, coltypeStr and colval, together with a column
 * count in numOfCol.
 */
package teltaria.vm.easyioFWSql;

public class SQLITE3_ROWDATA {
  public teltaria.vm.StrRef[] colname;
  public int[] coltype;
  public int numOfCol;
  public teltaria.vm.StrRef[] colval;
  public teltaria.vm.StrRef[] coltypeStr;
  public void _iInit() {}
}
