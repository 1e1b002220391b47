/*
 * Returns the status field of a sqlTable, cast from the untyped argument, through SlotAccessor's
 * getBuf.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_status extends SlotAccessor {
   public final Object getBuf(Object obj)
   {
      return ((sqlTable)obj).status;
   }
}
