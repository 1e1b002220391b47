/*
 * Reads and writes the func int field of an object cast to sqlFunc, passing values through
 * unchanged.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlFunc_func extends SlotAccessor {
  public final int getInt(Object obj) { return ((sqlFunc) obj).func; }
  public final void setInt(Object obj, int val) { ((sqlFunc) obj).func = val; }
}
