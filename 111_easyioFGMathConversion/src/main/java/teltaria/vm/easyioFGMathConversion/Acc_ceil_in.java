/*
 * Float get and set for ceil.in; any p not a ceil throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_ceil_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((ceil)p).in;  }
  public final void  setFloat (Object p, float v) { ((ceil)p).in = v; }
}
