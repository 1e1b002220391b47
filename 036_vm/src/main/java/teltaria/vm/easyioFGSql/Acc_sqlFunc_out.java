/*
 * Reads and writes the out float field of an object cast to sqlFunc, passing values through
 * unchanged.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlFunc_out extends SlotAccessor {
  public final float getFloat(Object obj) { return ((sqlFunc) obj).out; }
  public final void setFloat(Object obj, float val) { ((sqlFunc) obj).out = val; }
}
