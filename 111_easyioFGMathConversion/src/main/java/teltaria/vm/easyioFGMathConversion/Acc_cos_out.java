/*
 * Float get and set for cos.out; any p not a cos throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_cos_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((cos)p).out;  }
  public final void  setFloat (Object p, float v) { ((cos)p).out = v; }
}
