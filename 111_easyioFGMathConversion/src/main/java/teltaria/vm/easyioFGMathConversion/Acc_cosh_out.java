/*
 * Float get and set for cosh.out; any p not a cosh throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_cosh_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((cosh)p).out;  }
  public final void  setFloat (Object p, float v) { ((cosh)p).out = v; }
}
