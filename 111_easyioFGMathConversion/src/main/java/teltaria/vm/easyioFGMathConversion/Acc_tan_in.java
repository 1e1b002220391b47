/*
 * Float get and set for tan.in; any p not a tan throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_tan_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((tan)p).in;  }
  public final void  setFloat (Object p, float v) { ((tan)p).in = v; }
}
