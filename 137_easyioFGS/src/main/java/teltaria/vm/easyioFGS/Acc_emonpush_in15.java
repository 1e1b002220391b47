/*
 * Reads and writes the float field in15 of an emonpush instance; any other argument type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_in15 extends SlotAccessor
{

   public final float getFloat(Object instance)
   {
      return ((emonpush)instance).in15;
   }

   public final void setFloat(Object instance, float value)
   {
      ((emonpush)instance).in15 = value;
   }
}
