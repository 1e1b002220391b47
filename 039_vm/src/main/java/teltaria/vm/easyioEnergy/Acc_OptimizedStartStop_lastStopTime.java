/*
 * Returns the lastStopTime object of an OptimizedStartStop as it is stored; this accessor only
 * reads.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_lastStopTime extends SlotAccessor
  {
    
      public final Object getBuf(Object obj) { return ((OptimizedStartStop)obj).lastStopTime; }




  }
