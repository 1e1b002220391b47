/*
 * Gets and sets sqlColumn.columnReady as a byte flag, stored unchanged.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlColumn_columnReady extends SlotAccessor {
  public byte getBool(Object obj) { return ((sqlColumn)obj).columnReady; }
  public void setBool(Object obj, byte val) { ((sqlColumn)obj).columnReady = val; }
}
