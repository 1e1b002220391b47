/*
 * Returns the object stored in OptimizedStartStop.parameterResetTime itself; this accessor only
 * reads.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_parameterResetTime extends SlotAccessor
  {
    
      public final Object getBuf(Object obj) { return ((OptimizedStartStop)obj).parameterResetTime; }




  }
