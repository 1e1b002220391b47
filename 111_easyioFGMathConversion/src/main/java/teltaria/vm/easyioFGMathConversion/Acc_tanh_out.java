/*
 * Float get and set for tanh.out; any p not a tanh throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_tanh_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((tanh)p).out;  }
  public final void  setFloat (Object p, float v) { ((tanh)p).out = v; }
}
