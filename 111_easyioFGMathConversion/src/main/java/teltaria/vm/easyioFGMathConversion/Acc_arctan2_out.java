/*
 * Float get and set for arctan2.out; any p not an arctan2 throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_arctan2_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((arctan2)p).out;  }
  public final void  setFloat (Object p, float v) { ((arctan2)p).out = v; }
}
