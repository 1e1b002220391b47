/*
 * Reads and writes the isReady byte field of an object cast to sqlTable; other types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_isReady extends SlotAccessor {
  public final byte getBool(Object obj) { return ((sqlTable) obj).isReady; }
  public final void setBool(Object obj, byte val) { ((sqlTable) obj).isReady = val; }
}
