/*
 * Float get and set for ldexp.mantissa; a non-ldexp p throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_ldexp_mantissa extends SlotAccessor
{
  public final float getFloat (Object p) { return ((ldexp)p).mantissa;  }
  public final void  setFloat (Object p, float v) { ((ldexp)p).mantissa = v; }
}
