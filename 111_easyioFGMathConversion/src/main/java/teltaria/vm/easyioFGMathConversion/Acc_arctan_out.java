/*
 * Float get and set for arctan.out; any p not an arctan throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_arctan_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((arctan)p).out;  }
  public final void  setFloat (Object p, float v) { ((arctan)p).out = v; }
}
