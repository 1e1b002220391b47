/*
 * Float get and set for floor.in; any p not a floor throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_floor_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((floor)p).in;  }
  public final void  setFloat (Object p, float v) { ((floor)p).in = v; }
}
