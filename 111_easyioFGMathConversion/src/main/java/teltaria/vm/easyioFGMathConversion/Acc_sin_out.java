/*
 * Float get and set for sin.out; any p not a sin throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_sin_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((sin)p).out;  }
  public final void  setFloat (Object p, float v) { ((sin)p).out = v; }
}
