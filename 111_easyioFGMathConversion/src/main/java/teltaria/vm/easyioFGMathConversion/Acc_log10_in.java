/*
 * Float get and set for log10.in; any p not a log10 throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_log10_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((log10)p).in;  }
  public final void  setFloat (Object p, float v) { ((log10)p).in = v; }
}
