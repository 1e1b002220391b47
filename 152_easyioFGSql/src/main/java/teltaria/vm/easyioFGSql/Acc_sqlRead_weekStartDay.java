/*
 * Gets and sets sqlRead.weekStartDay as a plain int with no range check; the object must be a
 * sqlRead.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Acc_sqlRead_weekStartDay extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((sqlRead)o).weekStartDay;
  }

  public final void setInt(Object o, int v)
  {
    ((sqlRead)o).weekStartDay = v;
  }
}
