/*
 * Float get and set for sqrt.out; any p not a sqrt throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_sqrt_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((sqrt)p).out;  }
  public final void  setFloat (Object p, float v) { ((sqrt)p).out = v; }
}
