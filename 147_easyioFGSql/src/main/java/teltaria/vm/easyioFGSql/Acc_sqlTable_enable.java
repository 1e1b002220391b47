/*
 * Gets and sets the enable byte of a sqlTable through SlotAccessor's bool methods, casting the
 * untyped object argument.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_enable extends SlotAccessor {
   public final byte getBool(Object obj)
   {
      return ((sqlTable)obj).enable;
   }

   public final void setBool(Object obj, byte val)
   {
      ((sqlTable)obj).enable = val;
   }
}
