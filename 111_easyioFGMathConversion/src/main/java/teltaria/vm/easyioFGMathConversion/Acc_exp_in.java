/*
 * Float get and set for exp.in; any p not an exp throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_exp_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((exp)p).in;  }
  public final void  setFloat (Object p, float v) { ((exp)p).in = v; }
}
