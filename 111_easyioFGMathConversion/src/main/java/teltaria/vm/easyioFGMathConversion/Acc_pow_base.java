/*
 * Float get and set for pow.base; any p not a pow throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_pow_base extends SlotAccessor
{
  public final float getFloat (Object p) { return ((pow)p).base;  }
  public final void  setFloat (Object p, float v) { ((pow)p).base = v; }
}
