/*
 * Float get and set for arccos.in; any p not an arccos throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_arccos_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((arccos)p).in;  }
  public final void  setFloat (Object p, float v) { ((arccos)p).in = v; }
}
