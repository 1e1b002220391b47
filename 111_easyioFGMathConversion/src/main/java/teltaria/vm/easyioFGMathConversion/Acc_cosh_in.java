/*
 * Float get and set for cosh.in; any p not a cosh throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_cosh_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((cosh)p).in;  }
  public final void  setFloat (Object p, float v) { ((cosh)p).in = v; }
}
