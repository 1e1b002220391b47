/*
 * Returns the nextEventTime object of an OptimizedStartStop as stored, without copying; this
 * accessor only reads.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_nextEventTime extends SlotAccessor
  {
    
      public final Object getBuf(Object obj) { return ((OptimizedStartStop)obj).nextEventTime; }




  }
