/*
 * Reads and writes the int retryInterval field of a sqlTable passed as Object, casting it first,
 * so any other object type throws ClassCastException.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_retryInterval extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    sqlTable s = (sqlTable)obj;
    return s.retryInterval;
  }
  public final void setInt(Object obj, int value)
  {
    sqlTable s = (sqlTable)obj;
    s.retryInterval = value;
  }
}
