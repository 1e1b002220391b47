/*
 * Reads and writes the lastIn float field of an object cast to sqlFloat, passing values through
 * unchanged.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlFloat_lastIn extends SlotAccessor {
  public final float getFloat(Object obj) { return ((sqlFloat) obj).lastIn; }
  public final void setFloat(Object obj, float val) { ((sqlFloat) obj).lastIn = val; }
}
