/*
 * Float get and set for tan.out; any p not a tan throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_tan_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((tan)p).out;  }
  public final void  setFloat (Object p, float v) { ((tan)p).out = v; }
}
