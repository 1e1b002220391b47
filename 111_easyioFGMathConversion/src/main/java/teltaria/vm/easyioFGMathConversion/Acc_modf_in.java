/*
 * Float get and set for modf.in; any p not a modf throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_modf_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((modf)p).in;  }
  public final void  setFloat (Object p, float v) { ((modf)p).in = v; }
}
