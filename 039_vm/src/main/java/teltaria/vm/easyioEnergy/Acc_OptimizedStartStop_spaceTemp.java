/*
 * Float get and set for OptimizedStartStop.spaceTemp; an argument that is not an
 * OptimizedStartStop fails the cast with ClassCastException.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_spaceTemp extends SlotAccessor
  {
    
      public final float getFloat(Object obj) { return ((OptimizedStartStop)obj).spaceTemp; }

      public final void setFloat(Object obj, float val) { ((OptimizedStartStop)obj).spaceTemp = val; }



  }
