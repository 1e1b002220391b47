/*
 * Reads and writes the columnReady byte field of an object cast to sqlColumn; other types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlColumn_columnReady extends SlotAccessor {
  public final byte getBool(Object obj) { return ((sqlColumn) obj).columnReady; }
  public final void setBool(Object obj, byte val) { ((sqlColumn) obj).columnReady = val; }
}
