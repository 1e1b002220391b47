/*
 * Float get and set for frexp.mantissa; a non-frexp p throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_frexp_mantissa extends SlotAccessor
{
  public final float getFloat (Object p) { return ((frexp)p).mantissa;  }
  public final void  setFloat (Object p, float v) { ((frexp)p).mantissa = v; }
}
