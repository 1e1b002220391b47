/*
 * Returns the reference held in the lastRead field of a sqlRead object, with no setter.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlRead_lastRead extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((sqlRead) obj).lastRead; }

}
