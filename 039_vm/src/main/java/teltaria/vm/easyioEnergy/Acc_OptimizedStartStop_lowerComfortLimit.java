/*
 * Reads and writes the float lowerComfortLimit of an OptimizedStartStop; written values are stored
 * without any bounds check.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_lowerComfortLimit extends SlotAccessor
  {
    
      public final float getFloat(Object obj) { return ((OptimizedStartStop)obj).lowerComfortLimit; }

      public final void setFloat(Object obj, float val) { ((OptimizedStartStop)obj).lowerComfortLimit = val; }



  }
