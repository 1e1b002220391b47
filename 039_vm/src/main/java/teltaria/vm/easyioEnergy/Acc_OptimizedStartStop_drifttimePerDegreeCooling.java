/*
 * Float get and set for OptimizedStartStop.drifttimePerDegreeCooling; every value, NaN and
 * infinities included, is stored and returned unchanged.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_drifttimePerDegreeCooling extends SlotAccessor
  {
    
      public final float getFloat(Object obj) { return ((OptimizedStartStop)obj).drifttimePerDegreeCooling; }

      public final void setFloat(Object obj, float val) { ((OptimizedStartStop)obj).drifttimePerDegreeCooling = val; }



  }
