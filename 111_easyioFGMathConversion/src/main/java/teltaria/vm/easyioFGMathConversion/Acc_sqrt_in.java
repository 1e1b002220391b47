/*
 * Float get and set for sqrt.in; any p not a sqrt throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_sqrt_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((sqrt)p).in;  }
  public final void  setFloat (Object p, float v) { ((sqrt)p).in = v; }
}
