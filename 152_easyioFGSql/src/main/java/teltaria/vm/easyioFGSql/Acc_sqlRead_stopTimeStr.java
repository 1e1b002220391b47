/*
 * Returns the sqlRead's stopTimeStr object itself as a buffer; only a getter is defined.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Acc_sqlRead_stopTimeStr extends SlotAccessor
{
  public final Object getBuf(Object o)
  {
    return ((sqlRead)o).stopTimeStr;
  }
}
