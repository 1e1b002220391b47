/*
 * Float get and set for pow.out; any p not a pow throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_pow_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((pow)p).out;  }
  public final void  setFloat (Object p, float v) { ((pow)p).out = v; }
}
