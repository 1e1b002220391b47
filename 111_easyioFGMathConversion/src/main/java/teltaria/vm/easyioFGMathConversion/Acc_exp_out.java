/*
 * Float get and set for exp.out; any p not an exp throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_exp_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((exp)p).out;  }
  public final void  setFloat (Object p, float v) { ((exp)p).out = v; }
}
