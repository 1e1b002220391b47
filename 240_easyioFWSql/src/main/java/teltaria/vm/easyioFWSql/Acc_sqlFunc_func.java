/*
 * Gets and sets sqlFunc.func as a plain int, with no mapping of its values.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlFunc_func extends SlotAccessor {
  public int getInt(Object obj) { return ((sqlFunc)obj).func; }
  public void setInt(Object obj, int val) { ((sqlFunc)obj).func = val; }
}
