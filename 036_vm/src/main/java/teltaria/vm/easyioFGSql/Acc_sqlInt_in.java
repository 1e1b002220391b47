/*
 * Reads and writes the in int field of an object cast to sqlInt, passing values through unchanged.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlInt_in extends SlotAccessor {
  public final int getInt(Object obj) { return ((sqlInt) obj).in; }
  public final void setInt(Object obj, int val) { ((sqlInt) obj).in = val; }
}
