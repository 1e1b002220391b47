/*
 * Reads and writes the byte-valued enabled flag of a sqlQuery target passed as a plain Object.
 */
package teltaria.vm.easyioFGMail;

public final class Acc_sqlQuery_enabled extends teltaria.vm.SlotAccessor
{

  public final byte getBool(Object c) { return ((teltaria.vm.easyioFGMail.sqlQuery)c).enabled; }

  public final void setBool(Object c, byte x) { ((teltaria.vm.easyioFGMail.sqlQuery)c).enabled = x; }
                

}
