/*
 * Float get and set for ldexp.out; any p not an ldexp throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_ldexp_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((ldexp)p).out;  }
  public final void  setFloat (Object p, float v) { ((ldexp)p).out = v; }
}
