/*
 * Returns the columnName object of an sqlRead; the class defines no setter.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlRead_columnName extends SlotAccessor {
  public Object getBuf(Object obj) { return ((sqlRead)obj).columnName; }
}
