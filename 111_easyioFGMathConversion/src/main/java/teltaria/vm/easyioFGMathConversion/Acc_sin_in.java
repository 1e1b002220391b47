/*
 * Float get and set for sin.in; any p not a sin throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_sin_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((sin)p).in;  }
  public final void  setFloat (Object p, float v) { ((sin)p).in = v; }
}
