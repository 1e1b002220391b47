/*
 * Float get and set for arcsin.out; any p not an arcsin throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_arcsin_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((arcsin)p).out;  }
  public final void  setFloat (Object p, float v) { ((arcsin)p).out = v; }
}
