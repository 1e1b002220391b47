/*
 * Float get and set for fmod.in1; any p not an fmod throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_fmod_in1 extends SlotAccessor
{
  public final float getFloat (Object p) { return ((fmod)p).in1;  }
  public final void  setFloat (Object p, float v) { ((fmod)p).in1 = v; }
}
