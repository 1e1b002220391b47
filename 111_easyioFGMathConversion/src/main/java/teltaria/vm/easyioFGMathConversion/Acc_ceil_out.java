/*
 * Float get and set for ceil.out; any p not a ceil throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_ceil_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((ceil)p).out;  }
  public final void  setFloat (Object p, float v) { ((ceil)p).out = v; }
}
