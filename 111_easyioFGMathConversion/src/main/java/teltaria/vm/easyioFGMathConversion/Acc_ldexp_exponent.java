/*
 * Int, not float, get and set for ldexp.exponent; a non-ldexp p throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_ldexp_exponent extends SlotAccessor
{
  public final int  getInt (Object p) { return ((ldexp)p).exponent;  }
  public final void setInt (Object p, int v) { ((ldexp)p).exponent = v; }
}
