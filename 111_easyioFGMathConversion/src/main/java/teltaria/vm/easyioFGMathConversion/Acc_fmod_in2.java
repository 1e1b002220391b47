/*
 * Float get and set for fmod.in2; any p not an fmod throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_fmod_in2 extends SlotAccessor
{
  public final float getFloat (Object p) { return ((fmod)p).in2;  }
  public final void  setFloat (Object p, float v) { ((fmod)p).in2 = v; }
}
