/*
 * Float get and set for tanh.in; any p not a tanh throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_tanh_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((tanh)p).in;  }
  public final void  setFloat (Object p, float v) { ((tanh)p).in = v; }
}
