/*
 * Gets and sets the float in3 field of an emonpush; any other object fails the cast.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_in3 extends SlotAccessor
{

  public final void setFloat(Object $o, float $v)
  {
    ((emonpush)$o).in3 = $v;
  }

  public final float getFloat(Object $o)
  {
    return ((emonpush)$o).in3;
  }
}
