/*
 * Returns the object stored in OptimizedStartStop.calculatedCommandTime itself; reading is the
 * only access this accessor offers.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_calculatedCommandTime extends SlotAccessor
  {
    
      public final Object getBuf(Object obj) { return ((OptimizedStartStop)obj).calculatedCommandTime; }




  }
