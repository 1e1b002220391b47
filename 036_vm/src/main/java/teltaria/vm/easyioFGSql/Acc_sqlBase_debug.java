/*
 * Reads and writes the debug byte field of an object cast to sqlBase; a null argument throws
 * NullPointerException.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlBase_debug extends SlotAccessor {
  public final byte getBool(Object obj) { return ((sqlBase) obj).debug; }
  public final void setBool(Object obj, byte val) { ((sqlBase) obj).debug = val; }
}
