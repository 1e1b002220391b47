/*
 * Reads and writes the enable byte field of an object cast to sqlBase; other types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlBase_enable extends SlotAccessor {
  public final byte getBool(Object obj) { return ((sqlBase) obj).enable; }
  public final void setBool(Object obj, byte val) { ((sqlBase) obj).enable = val; }
}
