/*
 * Float get and set for modf.fracPart; any p not a modf throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_modf_fracPart extends SlotAccessor
{
  public final float getFloat (Object p) { return ((modf)p).fracPart;  }
  public final void  setFloat (Object p, float v) { ((modf)p).fracPart = v; }
}
