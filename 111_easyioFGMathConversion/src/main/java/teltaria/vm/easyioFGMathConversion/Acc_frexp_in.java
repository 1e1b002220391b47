/*
 * Float get and set for frexp.in; any p not a frexp throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_frexp_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((frexp)p).in;  }
  public final void  setFloat (Object p, float v) { ((frexp)p).in = v; }
}
