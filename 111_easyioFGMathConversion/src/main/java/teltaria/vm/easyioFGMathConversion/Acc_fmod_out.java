/*
 * Float get and set for fmod.out; any p not an fmod throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_fmod_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((fmod)p).out;  }
  public final void  setFloat (Object p, float v) { ((fmod)p).out = v; }
}
