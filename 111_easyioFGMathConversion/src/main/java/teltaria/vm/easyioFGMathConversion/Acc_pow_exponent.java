/*
 * Float get and set for pow.exponent, a float here unlike frexp and ldexp; non-pow p throws.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_pow_exponent extends SlotAccessor
{
  public final float getFloat (Object p) { return ((pow)p).exponent;  }
  public final void  setFloat (Object p, float v) { ((pow)p).exponent = v; }
}
