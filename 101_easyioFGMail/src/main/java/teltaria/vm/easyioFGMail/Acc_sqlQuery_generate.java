/*
 * Slot accessor that runs generate() on the target after casting it to sqlQuery.
 */
package teltaria.vm.easyioFGMail;

public final class Acc_sqlQuery_generate extends teltaria.vm.SlotAccessor
{

  public final void invokeVoid(Object c) { ((teltaria.vm.easyioFGMail.sqlQuery)c).generate(); }              

}
