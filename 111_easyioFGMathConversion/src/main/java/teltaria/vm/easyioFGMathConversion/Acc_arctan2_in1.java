/*
 * Float get and set for arctan2.in1; any p not an arctan2 throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_arctan2_in1 extends SlotAccessor
{
  public final float getFloat (Object p) { return ((arctan2)p).in1;  }
  public final void  setFloat (Object p, float v) { ((arctan2)p).in1 = v; }
}
