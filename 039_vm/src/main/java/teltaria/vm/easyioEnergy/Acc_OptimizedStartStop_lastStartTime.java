/*
 * Returns the object held in OptimizedStartStop.lastStartTime itself, not a copy; reading is the
 * only access offered.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_lastStartTime extends SlotAccessor
  {
    
      public final Object getBuf(Object obj) { return ((OptimizedStartStop)obj).lastStartTime; }




  }
