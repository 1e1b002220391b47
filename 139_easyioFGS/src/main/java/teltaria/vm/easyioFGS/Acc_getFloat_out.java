/*
 * Gets and sets the float out field of a getFloat; any other object fails the cast.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_getFloat_out extends SlotAccessor
{

  public final void setFloat(Object $o, float $v)
  {
    ((getFloat)$o).out = $v;
  }

  public final float getFloat(Object $o)
  {
    return ((getFloat)$o).out;
  }
}
