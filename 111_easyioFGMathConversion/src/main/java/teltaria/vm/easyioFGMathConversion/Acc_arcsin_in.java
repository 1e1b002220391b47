/*
 * Float get and set for arcsin.in; any p not an arcsin throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_arcsin_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((arcsin)p).in;  }
  public final void  setFloat (Object p, float v) { ((arcsin)p).in = v; }
}
