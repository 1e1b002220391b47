/*
 * Slot accessor that casts the target to sqlQuery and returns its faultCause buffer.
 */
package teltaria.vm.easyioFGMail;

public final class Acc_sqlQuery_faultCause extends teltaria.vm.SlotAccessor
{

  public final Object getBuf(Object c) { return ((teltaria.vm.easyioFGMail.sqlQuery)c).faultCause; }              

}
