/*
 * Float get and set for sinh.out; any p not a sinh throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_sinh_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((sinh)p).out;  }
  public final void  setFloat (Object p, float v) { ((sinh)p).out = v; }
}
