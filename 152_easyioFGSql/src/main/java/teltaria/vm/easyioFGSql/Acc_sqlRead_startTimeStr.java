/*
 * Returns the sqlRead's startTimeStr object itself as a buffer; only a getter is defined.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Acc_sqlRead_startTimeStr extends SlotAccessor
{
  public final Object getBuf(Object o)
  {
    return ((sqlRead)o).startTimeStr;
  }
}
