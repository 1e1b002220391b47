/*
 * Int get and set for OptimizedStartStop.oldParameterMultiplier; every int value round-trips
 * exactly, with no scaling applied.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_oldParameterMultiplier extends SlotAccessor
  {
    
      public final int getInt(Object obj) { return ((OptimizedStartStop)obj).oldParameterMultiplier; }

      public final void setInt(Object obj, int val) { ((OptimizedStartStop)obj).oldParameterMultiplier = val; }



  }
