/*
 * Float get and set for arccos.out; any p not an arccos throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_arccos_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((arccos)p).out;  }
  public final void  setFloat (Object p, float v) { ((arccos)p).out = v; }
}
