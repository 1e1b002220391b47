/*
 * Float get and set for modf.intPart; any p not a modf throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_modf_intPart extends SlotAccessor
{
  public final float getFloat (Object p) { return ((modf)p).intPart;  }
  public final void  setFloat (Object p, float v) { ((modf)p).intPart = v; }
}
