/*
 * Reads and writes the float field in14 of an emonpush instance; any other argument type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_in14 extends SlotAccessor
{

   public final float getFloat(Object instance)
   {
      return ((emonpush)instance).in14;
   }

   public final void setFloat(Object instance, float value)
   {
      ((emonpush)instance).in14 = value;
   }
}
