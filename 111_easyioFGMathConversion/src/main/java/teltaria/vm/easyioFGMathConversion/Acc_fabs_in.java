/*
 * Float get and set for fabs.in; any p not a fabs throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_fabs_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((fabs)p).in;  }
  public final void  setFloat (Object p, float v) { ((fabs)p).in = v; }
}
