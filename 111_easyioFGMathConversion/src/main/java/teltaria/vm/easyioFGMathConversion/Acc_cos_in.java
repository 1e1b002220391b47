/*
 * Float get and set for cos.in; any p not a cos throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_cos_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((cos)p).in;  }
  public final void  setFloat (Object p, float v) { ((cos)p).in = v; }
}
