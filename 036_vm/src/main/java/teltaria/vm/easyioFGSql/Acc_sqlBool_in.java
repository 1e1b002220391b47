/*
 * Reads and writes the in byte field of an object cast to sqlBool; other types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlBool_in extends SlotAccessor {
  public final byte getBool(Object obj) { return ((sqlBool) obj).in; }
  public final void setBool(Object obj, byte val) { ((sqlBool) obj).in = val; }
}
