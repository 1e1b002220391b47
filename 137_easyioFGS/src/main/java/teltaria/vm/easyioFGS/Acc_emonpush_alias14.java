/*
 * Returns alias14 from an emonpush instance; other types throw ClassCastException.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_alias14 extends SlotAccessor
{

   public final Object getBuf(Object instance)
   {
      return ((emonpush)instance).alias14;
   }
}
