/*
 * Float get and set for sinh.in; any p not a sinh throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_sinh_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((sinh)p).in;  }
  public final void  setFloat (Object p, float v) { ((sinh)p).in = v; }
}
