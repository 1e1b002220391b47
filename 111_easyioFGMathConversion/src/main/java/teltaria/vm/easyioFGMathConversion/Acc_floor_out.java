/*
 * Float get and set for floor.out; any p not a floor throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_floor_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((floor)p).out;  }
  public final void  setFloat (Object p, float v) { ((floor)p).out = v; }
}
