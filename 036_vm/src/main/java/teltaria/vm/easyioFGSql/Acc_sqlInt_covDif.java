/*
 * Reads and writes the covDif int field of an object cast to sqlInt, passing values through
 * unchanged.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlInt_covDif extends SlotAccessor {
  public final int getInt(Object obj) { return ((sqlInt) obj).covDif; }
  public final void setInt(Object obj, int val) { ((sqlInt) obj).covDif = val; }
}
