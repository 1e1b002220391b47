/*
 * Gets and sets the debug byte of a sqlTable through SlotAccessor's bool methods, casting the
 * untyped object argument.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_debug extends SlotAccessor {
   public final byte getBool(Object obj)
   {
      return ((sqlTable)obj).debug;
   }

   public final void setBool(Object obj, byte val)
   {
      ((sqlTable)obj).debug = val;
   }
}
