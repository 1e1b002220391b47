/*
 * Gets and sets a sqlQuery's int weekStartDay directly, with no masking or range check.
 */
package teltaria.vm.easyioFGMail;

public final class Acc_sqlQuery_weekStartDay extends teltaria.vm.SlotAccessor
{

  public final int getInt(Object c) { return ((teltaria.vm.easyioFGMail.sqlQuery)c).weekStartDay; }

  public final void setInt(Object c, int x) { ((teltaria.vm.easyioFGMail.sqlQuery)c).weekStartDay = x; }
                

}
