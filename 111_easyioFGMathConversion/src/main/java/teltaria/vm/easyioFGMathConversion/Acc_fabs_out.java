/*
 * Float get and set for fabs.out; any p not a fabs throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_fabs_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((fabs)p).out;  }
  public final void  setFloat (Object p, float v) { ((fabs)p).out = v; }
}
