/*
 * Float get and set for OptimizedStartStop.runtimePerDegreeCooling; the value is stored exactly as
 * given, with no rounding or limits.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_runtimePerDegreeCooling extends SlotAccessor
  {
    
      public final float getFloat(Object obj) { return ((OptimizedStartStop)obj).runtimePerDegreeCooling; }

      public final void setFloat(Object obj, float val) { ((OptimizedStartStop)obj).runtimePerDegreeCooling = val; }



  }
