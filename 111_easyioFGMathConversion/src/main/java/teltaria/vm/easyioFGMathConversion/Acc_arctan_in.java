/*
 * Float get and set for arctan.in; any p not an arctan throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_arctan_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((arctan)p).in;  }
  public final void  setFloat (Object p, float v) { ((arctan)p).in = v; }
}
