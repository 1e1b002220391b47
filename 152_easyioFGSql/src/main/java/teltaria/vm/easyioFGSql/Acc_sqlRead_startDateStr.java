/*
 * Returns the sqlRead's startDateStr object itself as a buffer; only a getter is defined.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Acc_sqlRead_startDateStr extends SlotAccessor
{
  public final Object getBuf(Object o)
  {
    return ((sqlRead)o).startDateStr;
  }
}
