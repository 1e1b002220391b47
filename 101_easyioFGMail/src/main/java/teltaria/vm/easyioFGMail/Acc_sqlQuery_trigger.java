/*
 * Reads and writes the byte-valued trigger flag of a sqlQuery target passed as a plain Object.
 */
package teltaria.vm.easyioFGMail;

public final class Acc_sqlQuery_trigger extends teltaria.vm.SlotAccessor
{

  public final byte getBool(Object c) { return ((teltaria.vm.easyioFGMail.sqlQuery)c).trigger; }

  public final void setBool(Object c, byte x) { ((teltaria.vm.easyioFGMail.sqlQuery)c).trigger = x; }
                

}
